/*
 * Adapts the shared OppoAdSDK singleton to the IAd interface. The constructor initializes the
 * singleton with the global SDK parameters, and every ad call is then forwarded to it. Banner,
 * splash, popup and video calls pass the stored activity, while the native-ad methods pass the
 * activity the caller gives.
 */
package com.u8.sdk.ad.oppo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.IAd;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;

import java.util.List;

public class OppoAd implements IAd {

    /**
     * Activity captured at construction and passed to every banner, splash, popup and video call.
     */
    private Activity activity;

    public OppoAd(Activity context){
        this.activity = context;
        Log.d("U8SDK", "OppoAd init.....");
        // Each new OppoAd re-runs initSDK on the shared singleton, which re-reads the parameters
        // and registers the activity callback again.
        OppoAdSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method as supported, whatever name is asked.
        return true;
    }

    @Override
    public void showBannerAd(int pos, IAdListener listener) {
        OppoAdSDK.getInstance().showBannerAd(activity, pos, listener);
    }

    @Override
    public void showBannerAd(ViewGroup containerView, IAdListener listener) {
        OppoAdSDK.getInstance().showBannerAd(activity, containerView, listener);
    }

    @Override
    public void showSplashAd(IAdListener listener) {
        OppoAdSDK.getInstance().showSplashAd(activity, listener);
    }

    @Override
    public void showPopupAd(IAdListener listener) {
        OppoAdSDK.getInstance().showPopupAd(activity, listener);
    }

    @Override
    public void showVideoAd(IAdListener listener) {
        OppoAdSDK.getInstance().showVideoAd(activity, listener);
    }

    @Override
    public void showRewardVideoAd(String itemName, int itemNum, IRewardVideoAdListener listener) {
        // Loads and plays in one call; loadRewardVideoAd below only loads and hands back a handle.
        OppoAdSDK.getInstance().showRewardVideoAd(activity, itemName, itemNum, listener);
    }

    @Override
    public void loadRewardVideoAd(String itemName, int itemNum, IRewardedAdListener listener) {
        OppoAdSDK.getInstance().loadRewardVideoAd(activity, itemName, itemNum, listener);
    }

    @Override
    public void loadNativeAd(Activity activity, INativeAdListener listener) {
        // Uses the activity argument, not the stored field.
        OppoAdSDK.getInstance().loadNativeAd(activity, listener);
    }

    @Override
    public boolean bindAdToView(Activity activity, NativeAdData nativeAdData, ViewGroup containerView, List<View> clickableViews, View dislikeView, IAdListener listener) {
        return OppoAdSDK.getInstance().bindAdToView(activity, nativeAdData, containerView, clickableViews, dislikeView, listener);
    }
}
