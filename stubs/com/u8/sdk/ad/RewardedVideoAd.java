// Stand-in for the U8 host SDK: a loaded reward video, shown when the caller chooses.
package com.u8.sdk.ad;

import android.app.Activity;

public interface RewardedVideoAd {

    void show(Activity activity);
}
