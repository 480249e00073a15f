// Stand-in for the U8 host SDK: the host singleton. init and onDestroy are the host's side, which
// the example and the tests play.
package com.u8.sdk;

import android.app.Application;

public class U8SDK {

    private static U8SDK instance;

    private Application application;
    private SDKParams sdkParams;
    private ActivityCallbackAdapter activityCallback;

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    /** Hands the host's Application and the plug-in's params to the SDK, before a plug-in loads. */
    public void init(Application application, SDKParams sdkParams) {
        this.application = application;
        this.sdkParams = sdkParams;
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    /** Delivers the game activity's onDestroy to the callback a plug-in set. */
    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }
}
