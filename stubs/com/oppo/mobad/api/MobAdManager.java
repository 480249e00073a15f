// Stand-in for the OPPO ad network's SDK: it keeps the app id that every ad request needs.
package com.oppo.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {

    private static MobAdManager instance;

    private String appId;

    public static MobAdManager getInstance() {
        if (instance == null) {
            instance = new MobAdManager();
        }
        return instance;
    }

    public void init(Context context, String appId, InitParams params) {
        this.appId = appId;
        if (params.isDebug()) {
            Log.d("MobAd", "init. appId:" + appId);
        }
    }

    public String getAppId() {
        return appId;
    }
}
