// Stand-in for the U8 host SDK: the ad interface that the host calls on an ad plug-in.
package com.u8.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;

import java.util.List;

public interface IAd {

    boolean isSupportMethod(String methodName);

    void showBannerAd(int pos, IAdListener listener);

    void showBannerAd(ViewGroup containerView, IAdListener listener);

    void showSplashAd(IAdListener listener);

    void showPopupAd(IAdListener listener);

    void showVideoAd(IAdListener listener);

    void showRewardVideoAd(String itemName, int itemNum, IRewardVideoAdListener listener);

    void loadRewardVideoAd(String itemName, int itemNum, IRewardedAdListener listener);

    void loadNativeAd(Activity activity, INativeAdListener listener);

    boolean bindAdToView(Activity activity, NativeAdData nativeAdData, ViewGroup containerView, List<View> clickableViews, View dislikeView, IAdListener listener);
}
