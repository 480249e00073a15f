/*
 * Serves as the single listener that the tests and the example hand to every ad call. Each
 * callback prints a line with its details, but events keeps only the name, so tests can compare
 * exact sequences. The last loaded rewarded and native ads are kept so a later show or bind can
 * use them.
 */
package com.u8.sdk.ad.oppo;

import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;

/** A listener for every kind of ad: it prints each callback it gets and keeps them in order. */
public class CallbackLog implements IRewardVideoAdListener, IRewardedAdListener, INativeAdListener {

    /**
     * Names only, in arrival order, so a failure is stored as onFailed(57) without its message.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Replaced on every load and null until the first one; the same holds for nativeAd.
     */
    public RewardedVideoAd rewardedAd;
    public NativeAdData nativeAd;

    /**
     * The detail is printed but not stored.
     */
    private void add(String event, String detail) {
        System.out.println("  " + event + detail);
        events.add(event);
    }

    @Override
    public void onFailed(int code, String msg) {
        // The code is part of the stored name, so tests can tell code 57 from code 56.
        add("onFailed(" + code + ")", " " + msg);
    }

    @Override
    public void onLoaded() {
        add("onLoaded", "");
    }

    @Override
    public void onLoaded(RewardedVideoAd ad) {
        rewardedAd = ad;
        add("onLoaded(RewardedVideoAd)", "");
    }

    @Override
    public void onNativeAdLoaded(NativeAdData data) {
        nativeAd = data;
        add("onNativeAdLoaded", " id:" + data.getId() + " title:" + data.getTitle()
                + " description:" + data.getDescription() + " icon:" + data.getIcon().getUrl()
                + " images:" + data.getImageList().size() + " interactionType:" + data.getInteractionType());
    }

    @Override
    public void onShow() {
        add("onShow", "");
    }

    @Override
    public void onClicked() {
        add("onClicked", "");
    }

    @Override
    public void onClosed() {
        add("onClosed", "");
    }

    @Override
    public void onSkip() {
        add("onSkip", "");
    }

    @Override
    public void onReward(String itemName, int count) {
        // Item and count go into the name, so a reward of 5 gold is stored as onReward(gold, 5).
        add("onReward(" + itemName + ", " + count + ")", "");
    }
}
