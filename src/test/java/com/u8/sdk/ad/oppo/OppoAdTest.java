/*
 * Each test starts from setUp's full parameter set and an OppoAd built right after U8SDK is
 * initialised, then calls the plug-in. It checks the exact callback names a CallbackLog records,
 * plus what appears on screen: views in the activity's content, a dialog, or a started
 * SplashAdActivity. Tests that need other parameters edit the map and call start again, which
 * re-runs U8SDK.init and builds a new OppoAd. The ad classes used here answer at once, so most
 * events are logged before the call returns. Only the splash timer and the popup's dismiss need
 * the main looper to run.
 */
package com.u8.sdk.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oppo.mobad.api.MobAdManager;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.NativeAdData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each job of the plug-in, run as the host runs it: U8SDK gets the params, then OppoAd is built. */
@RunWith(RobolectricTestRunner.class)
public class OppoAdTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh map and log.
     */
    private final Map<String, String> params = new HashMap<>();
    private final CallbackLog log = new CallbackLog();
    private Activity activity;
    private OppoAd ad;

    @Before
    public void setUp() {
        params.put("OPPO_AD_APP_ID", "app-1");
        params.put("OPPO_AD_SPLASH_POS_ID", "splash-1");
        params.put("OPPO_AD_SPLASH_TITLE", "My Game");
        params.put("OPPO_AD_SPLASH_DESC", "Have fun");
        params.put("OPPO_AD_BANNER_POS_ID", "banner-1");
        params.put("OPPO_AD_POPUP_POS_ID", "popup-1");
        params.put("OPPO_AD_VIDEO_POS_ID", "video-1");
        params.put("OPPO_AD_NATIVE_POS_ID", "native-1");
        // With this on, starting an activity the manifest does not declare throws, so the splash
        // tests also prove SplashAdActivity is declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = start();
    }

    /**
     * Tests that change params call this again; startInitialisesTheNetworkWithTheAppId shows this
     * also replaces the app id held by MobAdManager.
     */
    private OppoAd start() {
        U8SDK.getInstance().init(RuntimeEnvironment.getApplication(), new SDKParams(params));
        return new OppoAd(activity);
    }

    private List<String> events(String... events) {
        return Arrays.asList(events);
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Runs tasks posted to the main looper, such as a dialog's dismiss listener.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric does not launch activities itself, so this takes the recorded intent, checks
     * that it targets SplashAdActivity, and creates, starts and resumes it.
     */
    private ActivityController<SplashAdActivity> startedSplash() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashAdActivity.class, intent).setup();
    }

    @Test
    public void startInitialisesTheNetworkWithTheAppId() {
        params.put("OPPO_AD_APP_ID", "app-start");
        ad = start();

        // MobAdManager is a single instance, so it holds the app id from the latest start.
        assertEquals("app-start", MobAdManager.getInstance().getAppId());
        assertTrue(ad.isSupportMethod("showBannerAd"));
    }

    @Test
    public void bannerShowsInTheHostContainerAndReportsClicks() {
        ad.showBannerAd(0, log);

        // The banner's container is the last view added to the content view, and the banner is
        // that container's first child.
        ViewGroup container = (ViewGroup) content().getChildAt(content().getChildCount() - 1);
        View banner = container.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        // onLoaded comes from the ad being ready, onShow from its display, and onClicked from the
        // click.
        assertEquals(events("onLoaded", "onShow", "onClicked"), log.events);
    }

    @Test
    public void aNewBannerDestroysTheOneBeforeAndItsContainer() {
        // The first banner gets its own log, so log records only the second banner.
        ad.showBannerAd(0, new CallbackLog());
        ViewGroup first = (ViewGroup) content().getChildAt(content().getChildCount() - 1);
        FrameLayout mine = new FrameLayout(activity);

        ad.showBannerAd(mine, log);

        // The earlier container is detached and emptied, and the new banner lands in the caller's
        // FrameLayout.
        assertNull(first.getParent());
        assertEquals(0, first.getChildCount());
        assertEquals(1, mine.getChildCount());
        assertEquals(events("onLoaded", "onShow"), log.events);
    }

    @Test
    public void splashShowsTitleAndDescThenClosesAndFinishes() {
        ad.showSplashAd(log);
        SplashAdActivity splash = startedSplash().get();

        LinearLayout layout = (LinearLayout) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The text is OPPO_AD_SPLASH_TITLE, a newline, then OPPO_AD_SPLASH_DESC.
        assertEquals("My Game\nHave fun", ((TextView) layout.getChildAt(1)).getText().toString());
        layout.getChildAt(0).performClick();
        assertFalse(splash.isFinishing());
        // Five seconds passes the splash's 3000 ms delay, so the dismissal runs and the activity
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(events("onShow", "onClicked", "onClosed"), log.events);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAppIdFailsAndWithoutSplashIdStartsNothing() {
        // Without an app id the activity still starts, but the ad is refused, so it reports 57 and
        // finishes at once.
        params.remove("OPPO_AD_APP_ID");
        ad = start();
        ad.showSplashAd(log);
        assertTrue(startedSplash().get().isFinishing());
        assertEquals(events("onFailed(57)"), log.events);

        // The app id is still missing here; with no splash id as well, nothing is started and no
        // callback arrives.
        params.remove("OPPO_AD_SPLASH_POS_ID");
        ad = start();
        CallbackLog silent = new CallbackLog();
        ad.showSplashAd(silent);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(silent.events.isEmpty());
    }

    @Test
    public void popupShowsWhenReadyAndClosesWithItsDialog() {
        ad.showPopupAd(log);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        // The dismiss listener arrives as a posted message, so onClosed only appears after idling.
        idle();
        assertEquals(events("onLoaded", "onShow", "onClicked", "onClosed"), log.events);
    }

    @Test
    public void videoPlaysWithoutReward() {
        ad.showVideoAd(log);

        // The same play-through as the reward video, but no onReward event is logged.
        assertEquals(events("onLoaded", "onShow", "onClosed"), log.events);
    }

    @Test
    public void rewardVideoPlaysWhenLoadedAndGivesTheReward() {
        ad.showRewardVideoAd("gold", 5, log);

        assertEquals(events("onLoaded", "onShow", "onReward(gold, 5)", "onClosed"), log.events);
    }

    @Test
    public void loadedRewardVideoPlaysOnlyWhenShown() {
        ad.loadRewardVideoAd("gem", 2, log);
        // Loading alone delivers only the ad object; nothing plays yet.
        assertEquals(events("onLoaded(RewardedVideoAd)"), log.events);

        log.rewardedAd.show(activity);
        assertEquals(events("onLoaded(RewardedVideoAd)", "onShow", "onReward(gem, 2)", "onClosed"), log.events);
    }

    @Test
    public void nativeLoadMapsTheAdWithANewId() {
        ad.loadNativeAd(activity, log);
        NativeAdData first = log.nativeAd;
        ad.loadNativeAd(activity, log);

        assertEquals(events("onNativeAdLoaded", "onNativeAdLoaded"), log.events);
        // Each load hands out a new id, so two loads never share one.
        assertTrue(first.getId() != log.nativeAd.getId());
        assertEquals("Ad of native-1", first.getTitle());
        assertEquals("Placeholder ad of placement native-1", first.getDescription());
        assertEquals("placeholder://native-1/icon.png", first.getIcon().getUrl());
        assertEquals("placeholder://native-1/image.png", first.getImageList().get(0).getUrl());
        assertEquals(1, first.getImageList().size());
        // The network's native data reports interaction type 2, so the 4 seen here is the value
        // after it has been converted into NativeAdData.
        assertEquals(4, first.getInteractionType());
    }

    @Test
    public void nativeBindReportsExposureAndClicksAndDislikeHides() {
        ad.loadNativeAd(activity, log);
        FrameLayout container = new FrameLayout(activity);
        Button button = new Button(activity);
        View dislike = new View(activity);
        // Clearing first makes index 0 the exposure line written during the bind.
        ShadowLog.clear();

        assertTrue(ad.bindAdToView(activity, log.nativeAd, container, Collections.singletonList(button), dislike, log));
        // Binding reports exposure at once and calls onShow; the button click then reports a click
        // and calls onClicked.
        assertEquals("native ad exposure reported. posId:native-1", ShadowLog.getLogsForTag("MobAd").get(0).msg);
        button.performClick();
        assertEquals("native ad click reported. posId:native-1", ShadowLog.getLogsForTag("MobAd").get(1).msg);
        assertEquals(events("onNativeAdLoaded", "onShow", "onClicked"), log.events);

        dislike.performClick();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeBindFailsForAnUnknownIdOrNoContainer() {
        NativeAdData unknown = new NativeAdData();
        // No load ever hands out id -1, so binding fails with 57 and returns false.
        unknown.setId(-1);
        assertFalse(ad.bindAdToView(activity, unknown, new FrameLayout(activity), null, null, log));
        assertEquals(events("onFailed(57)"), log.events);

        ad.loadNativeAd(activity, log);
        // With no container the bind returns false without any callback, so the log gains nothing.
        assertFalse(ad.bindAdToView(activity, log.nativeAd, null, null, null, log));
        assertEquals(events("onFailed(57)", "onNativeAdLoaded"), log.events);
    }

    @Test
    public void activityDestroyTakesAwayTheBannerAndPopup() {
        FrameLayout container = new FrameLayout(activity);
        ad.showBannerAd(container, new CallbackLog());
        ad.showPopupAd(log);
        Dialog popup = ShadowDialog.getLatestDialog();

        // The banner is removed and the popup dialog is taken down, but no onClosed is reported
        // for it.
        U8SDK.getInstance().onDestroy();
        // Idling lets any pending dismiss message run, so a stray onClosed would show up in the
        // check below.
        idle();

        assertEquals(0, container.getChildCount());
        assertFalse(popup.isShowing());
        assertEquals(events("onLoaded", "onShow"), log.events);
    }

    @Test
    public void emptyPlacementIdsFailWithTheirCodes() {
        for (String key : new String[]{"OPPO_AD_BANNER_POS_ID", "OPPO_AD_POPUP_POS_ID", "OPPO_AD_VIDEO_POS_ID", "OPPO_AD_NATIVE_POS_ID"}) {
            // An empty string counts as no placement id, the same as a missing key.
            params.put(key, "");
        }
        ad = start();

        ad.showBannerAd(new FrameLayout(activity), log);
        ad.showPopupAd(log);
        ad.showRewardVideoAd("gold", 5, log);
        ad.loadRewardVideoAd("gold", 5, log);
        ad.loadNativeAd(activity, log);

        // One event per call, in call order: banner, popup, reward show and reward load fail with
        // 57, and only the native load fails with 56.
        assertEquals(events("onFailed(57)", "onFailed(57)", "onFailed(57)", "onFailed(57)", "onFailed(56)"), log.events);
    }
}
