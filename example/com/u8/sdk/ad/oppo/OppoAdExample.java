/*
 * Drives the plug-in end to end the way a host would: U8SDK gets the OPPO parameters first, an
 * OppoAd is then built on a Robolectric activity, and one CallbackLog receives every callback.
 * Most calls finish on their own, but three steps need more from here: the splash only records an
 * intent to start, the loaded reward video must be shown, and the loaded native ad must be bound
 * to views. The main looper is advanced by hand so the splash's delayed close can run.
 */
package com.u8.sdk.ad.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The README's example, run by `mvn test -Pexample`: plays the host under Robolectric, calls each
 * IAd method once and prints the callbacks that each one gets.
 */
@RunWith(RobolectricTestRunner.class)
public class OppoAdExample {

    @Test
    public void run() {
        // Every placement id is non-empty, so each call below gets an ad instead of a failure; an
        // empty id would make that call report onFailed.
        Map<String, String> params = new HashMap<>();
        params.put("OPPO_AD_APP_ID", "app-1");
        params.put("OPPO_AD_SPLASH_POS_ID", "splash-1");
        params.put("OPPO_AD_SPLASH_TITLE", "My Game");
        params.put("OPPO_AD_SPLASH_DESC", "Have fun");
        params.put("OPPO_AD_BANNER_POS_ID", "banner-1");
        params.put("OPPO_AD_POPUP_POS_ID", "popup-1");
        params.put("OPPO_AD_VIDEO_POS_ID", "video-1");
        params.put("OPPO_AD_NATIVE_POS_ID", "native-1");
        // The parameters must be in U8SDK before OppoAd is constructed, the same order
        // OppoAdTest.start uses.
        U8SDK.getInstance().init(RuntimeEnvironment.getApplication(), new SDKParams(params));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OppoAd ad = new OppoAd(activity);
        CallbackLog log = new CallbackLog();
        System.out.println("isSupportMethod: " + ad.isSupportMethod("showBannerAd"));

        System.out.println("showBannerAd:");
        ad.showBannerAd(0, log);
        System.out.println("showSplashAd:");
        ad.showSplashAd(log);
        // Robolectric only records the intent from showSplashAd, so the splash activity is built
        // and started here from that recorded intent.
        Robolectric.buildActivity(SplashAdActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // Five seconds is longer than the splash's 3000 ms display time, so its dismissal, and
        // with it onClosed, runs here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("showPopupAd:");
        ad.showPopupAd(log);
        System.out.println("showVideoAd:");
        ad.showVideoAd(log);
        System.out.println("showRewardVideoAd(gold, 5):");
        ad.showRewardVideoAd("gold", 5, log);
        System.out.println("loadRewardVideoAd(gem, 2), then show:");
        ad.loadRewardVideoAd("gem", 2, log);
        // loadRewardVideoAd only delivers the ad through onLoaded(RewardedVideoAd); nothing plays
        // until show is called on that ad.
        log.rewardedAd.show(activity);
        System.out.println("loadNativeAd:");
        ad.loadNativeAd(activity, log);

        System.out.println("bindAdToView, then a click:");
        FrameLayout container = new FrameLayout(activity);
        Button button = new Button(activity);
        container.addView(button);
        // log.nativeAd is the ad from the loadNativeAd just above, and null is passed where a
        // dislike view could go; the printed boolean tells whether binding worked.
        System.out.println("  returned " + ad.bindAdToView(activity, log.nativeAd, container, Collections.singletonList(button), null, log));
        button.performClick();

        System.out.println("activity onDestroy: banner, popup and reward video destroyed");
        // The tests show this destroys the banner and the popup without a further onClosed.
        U8SDK.getInstance().onDestroy();
    }
}
