/*
 * Runs a splash ad in its own activity, taking everything from the OppoAdSDK singleton instead of
 * the intent: placement id, title, description and the listener. The singleton must therefore
 * already hold them when the activity starts. Each ISplashAdListener callback maps onto one
 * IAdListener call, and the activity finishes on failure or dismissal so control returns to the
 * host. onDestroy releases the ad.
 */
package com.u8.sdk.ad.oppo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.u8.sdk.ad.IAdListener;

/**
 * Started by OppoAdSDK.showSplashAd; shows the splash ad of the configured placement and finishes
 * when the ad ends or fails.
 */
public class SplashAdActivity extends Activity {

    /**
     * Held only so onDestroy can release the ad; it stays null if building the params or the ad
     * threw.
     */
    private SplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final OppoAdSDK sdk = OppoAdSDK.getInstance();
        // Read before the try so the catch can still report a failure to the same listener.
        final IAdListener listener = sdk.getSplashListener();
        try {
            SplashAdParams params = new SplashAdParams.Builder()
                    .setTitle(sdk.getSplashTitle())
                    .setDesc(sdk.getSplashDesc())
                    .build();

            //拉取开屏广告并展示
            splashAd = new SplashAd(this, sdk.getSplashCodeID(), new ISplashAdListener() {
                @Override
                public void onAdShow() {
                    listener.onShow();
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.e("U8SDK", "oppo splash ad failed." + msg);
                    // 57 is the splash failure code, shared with the catch below; OppoAdTest
                    // expects onFailed(57) when the app id is missing.
                    listener.onFailed(57, "oppo splash ad failed." + msg);
                    finish();
                }

                @Override
                public void onAdClick() {
                    // A click does not finish the activity; only failure or dismissal does.
                    listener.onClicked();
                }

                @Override
                public void onAdDismissed() {
                    listener.onClosed();
                    finish();
                }
            }, params);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the params or the ad is reported with the same code as
            // a failed ad, and the activity closes.
            listener.onFailed(57, "oppo splash ad failed with exception." + e.getMessage());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a constructor that threw; clearing the field means a second
        // destroy does nothing.
        if (splashAd != null) {
            splashAd.destroyAd();
            splashAd = null;
        }
        // The ad is released before the activity's own teardown.
        super.onDestroy();
    }
}
