/*
 * Lazily created singleton that drives the com.oppo.mobad ad library for each ad format that
 * OppoAd forwards. initSDK must run first: it reads the position ids from SDKParams into fields
 * and initializes MobAdManager, and later calls build their ads from those fields. Banner, popup
 * and reward-video ads each keep one live instance in a field; a new request destroys the previous
 * one, and the activity onDestroy callback destroys all three. Native ads wait in a map between
 * loadNativeAd and bindAdToView, and splash display is handed to SplashAdActivity with the
 * listener kept in a field. Library callbacks become listener events, with failures reported as
 * code 57, or 56 for native loads.
 */
package com.u8.sdk.ad.oppo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.u8.sdk.ActivityCallbackAdapter;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RemoteImageInfo;
import com.u8.sdk.ad.RewardedVideoAd;
import com.u8.sdk.utils.U8AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OppoAdSDK {

    /**
     * Created on the first call to getInstance and shared by all callers after that.
     */
    private static OppoAdSDK instance;

    /**
     * Ids and splash texts filled by parseSDKParams; they stay null until initSDK runs, and a
     * later initSDK overwrites them.
     */
    private String appID;
    private String splashCodeID;
    private String splashTitle;
    private String splashDesc;
    /**
     * Saved by showSplashAd and read back through getSplashListener; only the latest request's
     * listener is kept.
     */
    private IAdListener splashListener;
    private BannerAd bannerAd;
    /**
     * Container of the current banner; the next showBannerAd destroys it with
     * U8AdUtils.destroySelf before adopting the new container.
     */
    private ViewGroup bannerAdContainer;
    private String bannerCodeID;
    private InterstitialAd popupAd;
    private String popupCodeID;
    /**
     * Single reward-video slot shared by showRewardVideoAd, loadRewardVideoAd and showVideoAd, so
     * starting any of them destroys an ad another one left in the slot.
     */
    private RewardVideoAd mRewardVideoAd;
    private String rewardVideoCodeID;
    private String nativeCodeID;

    /**
     * Native ads loaded but not yet bound, keyed by the id handed to the caller in NativeAdData;
     * bindAdToView removes the entry it binds.
     */
    private Map<Integer, INativeAdData> nativeAds = new HashMap<>();

    public static OppoAdSDK getInstance(){
        if(instance == null){
            instance = new OppoAdSDK();
        }
        return instance;
    }

    private OppoAdSDK(){

    }

    /**
     * Copies the ad position ids and splash texts out of the parameter set by fixed key names.
     */
    private void parseSDKParams(SDKParams sdkParams){
        this.appID = sdkParams.getString("OPPO_AD_APP_ID");

        this.splashCodeID = sdkParams.getString("OPPO_AD_SPLASH_POS_ID");
        this.splashTitle = sdkParams.getString("OPPO_AD_SPLASH_TITLE");
        this.splashDesc = sdkParams.getString("OPPO_AD_SPLASH_DESC");

        this.bannerCodeID = sdkParams.getString("OPPO_AD_BANNER_POS_ID");
        this.popupCodeID = sdkParams.getString("OPPO_AD_POPUP_POS_ID");

        this.rewardVideoCodeID = sdkParams.getString("OPPO_AD_VIDEO_POS_ID");

        this.nativeCodeID = sdkParams.getString("OPPO_AD_NATIVE_POS_ID");
    }

    /**
     * Any exception from parsing, init or callback registration is caught and printed, so the
     * caller gets no failure signal and later ad calls run with whatever fields were set.
     */
    public void initSDK(SDKParams sdkParams){
        try {
            Log.d("U8SDK", "oppo ad sdk init begin...");
            // Parsing comes first because appID, passed to MobAdManager.init below, is set here.
            parseSDKParams(sdkParams);
            InitParams params = new InitParams.Builder()
                    .setDebug(true)
                    .build();
            MobAdManager.getInstance().init(U8SDK.getInstance().getApplication(), appID, params);

            //设置活动周期回调监听
            U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                @Override
                public void onDestroy() {
                    // On activity destroy, each live banner, popup and reward-video ad is
                    // destroyed and its field cleared, so the next request starts fresh; the
                    // native cache and the splash listener are left as they are.
                    if(bannerAd != null){
                        bannerAd.destroyAd();
                        bannerAd = null;
                    }
                    if(popupAd != null){
                        popupAd.destroyAd();
                        popupAd = null;
                    }
                    if(mRewardVideoAd != null){
                        mRewardVideoAd.destroyAd();
                        mRewardVideoAd = null;
                    }
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
        // Sits outside the try, so it logs the app id even when init threw.
        Log.d("U8SDK", "oppo ad sdk init end.appId:" + appID);
    }

    /**
     * Builds a container for the position code through U8AdUtils, then continues in the container
     * overload below.
     */
    public void showBannerAd(final Activity activity, int bannerPos, final IAdListener listener){
        ViewGroup viewGroup = U8AdUtils.generateBannerViewContainer(activity, bannerPos);
        showBannerAd(activity, viewGroup, listener);
    }

    public void showBannerAd(Activity activity, ViewGroup viewGroup, final IAdListener listener){
        try{

            // Tears down the previous banner and then its container before a new one is made, so
            // at most one banner is live at a time.
            if(bannerAd != null){
                bannerAd.destroyAd();
                bannerAdContainer.removeAllViews();
                bannerAd = null;
            }
            if(bannerAdContainer != null){
                U8AdUtils.destroySelf(bannerAdContainer);
                bannerAdContainer = null;
            }

            // From here the caller's container is the one the next call will destroy.
            bannerAdContainer = viewGroup;

            //创建Banner广告实例
            bannerAd = new BannerAd(activity, bannerCodeID);
            bannerAd.setAdListener(new IBannerAdListener() {
                @Override
                public void onAdShow() {
                    listener.onShow();
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.d("U8SDK", "oppo onAdFailed. msg:" + msg);
                    // Library load failures become code 57 carrying the library's message.
                    listener.onFailed(57, msg);
                }

                @Override
                public void onAdClick() {
                    listener.onClicked();
                }

                @Override
                public void onAdReady() {
                    listener.onLoaded();
                }

                @Override
                public void onAdClose() {
                    listener.onClosed();
                }
            });

            //展示广告
            View adView = bannerAd.getAdView();
            // The ad view is added to the container before loadAd; a null view is skipped and
            // loading still runs.
            if(null != adView) {
                bannerAdContainer.addView(adView);
            }
            //拉取广告并展示
            bannerAd.loadAd();
        }catch (Exception e){
            e.printStackTrace();
            // Exceptions from building or loading are reported to the listener as code 57 instead
            // of being thrown.
            listener.onFailed(57, "load ad failed with exception:" + e.getMessage());
        }

    }

    public void showSplashAd(Activity activity, IAdListener listener){
        Log.d("U8SDK", "showSplashAd called.");
        // With no splash id configured, the call returns without starting the activity and without
        // calling the listener.
        if(TextUtils.isEmpty(splashCodeID)){
            Log.d("U8SDK", "showPlashAd failed. splashCodeID is empty");
            return;
        }
        // Stored before startActivity, so it is already in place for getSplashListener when the
        // activity starts.
        this.splashListener = listener;
        Intent intent = new Intent(activity, SplashAdActivity.class);
        activity.startActivity(intent);
    }

    public void showPopupAd(final Activity activity, final IAdListener listener){
        Log.d("U8SDK", "showPopupAd called.");
        try {
            // Any earlier interstitial is destroyed first, so only one popup is kept.
            if(popupAd != null){
                popupAd.destroyAd();
                popupAd = null;
            }

            popupAd = new InterstitialAd(activity, popupCodeID);

            popupAd.setAdListener(new IInterstitialAdListener() {
                @Override
                public void onAdShow() {
                    listener.onShow();
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.e("U8SDK", "oppo popup ad failed." + msg);
                    listener.onFailed(57, "oppo popup ad failed." + msg);
                }

                @Override
                public void onAdClick() {
                    listener.onClicked();
                }

                @Override
                public void onAdReady() {
                    // One call both loads and displays: when the ad is ready the listener hears
                    // onLoaded, and the ad is then shown at once.
                    listener.onLoaded();

                    popupAd.showAd();
                }

                @Override
                public void onAdClose() {
                    Log.d("U8SDK", "oppo popup ad closed");

                    listener.onClosed();
                }
            });

            //拉取广告
            popupAd.loadAd();
        }catch (Exception e){
            listener.onFailed(57, "oppo popup ad failed with exception." + e.getMessage());
            e.printStackTrace();
        }
    }


    public void showVideoAd(Activity activity, final IAdListener adListener){
        Log.d("U8SDK", "showVideoAd called.");
        // Reuses the reward-video path with a placeholder reward of "none" and 0; the wrapper
        // drops onReward and forwards every other event, onSkip included, to the plain listener.
        showRewardVideoAd(activity, "none", 0, new IRewardVideoAdListener() {
            @Override
            public void onReward(String itemName, int count) {
                Log.d("U8SDK", "video ad ignore reward....");
            }

            @Override
            public void onFailed(int code, String msg) {
                adListener.onFailed(code, msg);
            }

            @Override
            public void onLoaded() {
                adListener.onLoaded();
            }

            @Override
            public void onShow() {
                adListener.onShow();
            }

            @Override
            public void onClicked() {
                adListener.onClicked();
            }

            @Override
            public void onClosed() {
                adListener.onClosed();
            }

            public void onSkip() {
                adListener.onSkip();
            }
        });

    }

    public void showRewardVideoAd(Activity activity, String reward, int amount, final IRewardVideoAdListener adListener){

        Log.d("U8SDK", "showRewardVideoAd called.");

        try{
            // Replaces any reward video already in the slot, including one loaded by
            // loadRewardVideoAd and not yet shown.
            if(mRewardVideoAd != null){
                mRewardVideoAd.destroyAd();
                mRewardVideoAd = null;
            }

            mRewardVideoAd = new RewardVideoAd(activity, rewardVideoCodeID, new com.oppo.mobad.api.listener.IRewardVideoAdListener() {
                @Override
                public void onAdSuccess() {
                    adListener.onLoaded();

                    // Shows as soon as loading succeeds; if the library reports the ad is not
                    // ready, nothing is shown and the listener has received only onLoaded.
                    if(mRewardVideoAd.isReady()) {
                        mRewardVideoAd.showAd();
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.e("U8SDK", "oppo reward video ad failed. " + msg);
                    adListener.onFailed(57, msg);
                }

                @Override
                public void onAdClick(long clickTime) {
                    adListener.onClicked();
                }

                @Override
                public void onVideoPlayStart() {
                    adListener.onShow();
                    Log.d("U8SDK", "reward video begin play");
                }

                @Override
                public void onVideoPlayComplete() {
                    // Completion only logs; the reward is granted from onReward.
                    Log.d("U8SDK", "reward video end play");
                }

                @Override
                public void onVideoPlayError(String msg) {
                    Log.e("U8SDK", "oppo reward video ad play failed. " + msg);
                    adListener.onFailed(57, "opppo reward video play failed." + msg);
                }

                @Override
                public void onVideoPlayClose(long playTime) {
                    adListener.onClosed();
                }

                @Override
                public void onLandingPageOpen() {
                    Log.d("U8SDK", "reward video landing page open");
                }

                @Override
                public void onLandingPageClose() {
                    Log.d("U8SDK", "reward video landing page close");
                }

                @Override
                public void onReward(Object... objects) {
                    // The library's reward arguments are ignored and the caller's own values are
                    // passed back, e.g. a request for "gold", 10 ends in onReward("gold", 10).
                    adListener.onReward(reward, amount);
                }
            });

            //设置广告参数并加载广告
            RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                    .setFetchTimeout(3000L)
                    .build();
            // Loads with a 3000 ms fetch timeout; success arrives in onAdSuccess above.
            mRewardVideoAd.loadAd(params);

        }catch (Exception e){
            adListener.onFailed(57, "oppo reward video ad failed with exception." + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 加载激励视频，仅加载，不显示
     */
    public void loadRewardVideoAd(Activity activity, String reward, int amount, final IRewardedAdListener adListener){

        Log.d("U8SDK", "loadRewardVideoAd called.");

        try{
            // Uses the same slot as showRewardVideoAd, so this destroys any ad that call was still
            // loading or playing.
            if(mRewardVideoAd != null){
                mRewardVideoAd.destroyAd();
                mRewardVideoAd = null;
            }

            mRewardVideoAd = new RewardVideoAd(activity, rewardVideoCodeID, new com.oppo.mobad.api.listener.IRewardVideoAdListener() {
                @Override
                public void onAdSuccess() {
                    // Shows the ad that reported this load, even if another load or a destroy ran in between.
                    final RewardVideoAd loadedAd = mRewardVideoAd;
                    adListener.onLoaded(new RewardedVideoAd() {
                        @Override
                        public void show(Activity activity) {
                            // Showing through the handle does nothing when the ad is not ready,
                            // and the activity argument is not used.
                            if(loadedAd.isReady()) {
                                loadedAd.showAd();
                            }
                        }
                    });
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.e("U8SDK", "oppo reward video ad failed. " + msg);
                    adListener.onFailed(57, msg);
                }

                @Override
                public void onAdClick(long clickTime) {
                    adListener.onClicked();
                }

                @Override
                public void onVideoPlayStart() {
                    adListener.onShow();
                    Log.d("U8SDK", "reward video begin play");
                }

                @Override
                public void onVideoPlayComplete() {
                    Log.d("U8SDK", "reward video end play");
                }

                @Override
                public void onVideoPlayError(String msg) {
                    Log.e("U8SDK", "oppo reward video ad play failed. " + msg);
                    adListener.onFailed(57, "opppo reward video play failed." + msg);
                }

                @Override
                public void onVideoPlayClose(long playTime) {
                    adListener.onClosed();
                }

                @Override
                public void onLandingPageOpen() {
                    Log.d("U8SDK", "reward video landing page open");
                }

                @Override
                public void onLandingPageClose() {
                    Log.d("U8SDK", "reward video landing page close");
                }

                @Override
                public void onReward(Object... objects) {
                    // Same reward passthrough as in showRewardVideoAd: the caller's name and
                    // amount, not the library's arguments.
                    adListener.onReward(reward, amount);
                }
            });

            //设置广告参数并加载广告
            RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                    .setFetchTimeout(3000L)
                    .build();
            mRewardVideoAd.loadAd(params);

        }catch (Exception e){
            adListener.onFailed(57, "oppo reward video ad failed with exception." + e.getMessage());
            e.printStackTrace();
        }

    }

    public boolean isSupportMethod(String methodName) {
        // Answers true for any method name.
        return true;
    }

    public String getAppID() {
        return appID;
    }

    /**
     * These splash getters return what initSDK and showSplashAd stored, or null before those have
     * run.
     */
    public String getSplashCodeID() {
        return splashCodeID;
    }

    public String getSplashTitle() {
        return splashTitle;
    }

    public String getSplashDesc() {
        return splashDesc;
    }

    public IAdListener getSplashListener() {
        return splashListener;
    }


    public void loadNativeAd(Activity activity, final INativeAdListener listener) {
        // Each call creates a fresh NativeAd and requests ads; the result arrives in the callbacks
        // below, not as a return value.
        NativeAd nativeAd = new NativeAd(activity, nativeCodeID, new com.oppo.mobad.api.listener.INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> list) {
                // A null or empty list fails with code 56; otherwise only the first ad is used and
                // any others are dropped.
                if(list == null || list.size() == 0){
                    listener.onFailed(56,"oppo native ad load failed. no ad returned.");
                    return;
                }else{
                    INativeAdData adData = list.get(0);
                    // An ad the library marks invalid is rejected before it is cached.
                    if(!adData.isAdValid()){
                        listener.onFailed(56, "oppo native ad load failed. ad returned is not valid");
                        return;
                    }

                    //缓存起来
                    int adId = U8AdUtils.nextAdId();
                    // Cached under a fresh id that is also set on the NativeAdData, so
                    // bindAdToView can find the library object again.
                    nativeAds.put(adId, adData);

                    try{
                        NativeAdData myData = new NativeAdData();
                        myData.setId(adId);
                        myData.setTitle(adData.getTitle());
                        myData.setDescription(adData.getDesc());

                        List<INativeAdFile> lst = adData.getIconFiles();
                        // Only the first icon file is used; with none, the icon stays unset.
                        if(lst != null && lst.size() > 0){
                            INativeAdFile icon = lst.get(0);
                            RemoteImageInfo img = new RemoteImageInfo(icon.getUrl());
                            myData.setIcon(img);
                        }

                        // The image list is always set, and is empty when the ad has no image
                        // files.
                        List<RemoteImageInfo> imgList = new ArrayList<RemoteImageInfo>();
                        List<INativeAdFile> adImgLst = adData.getImgFiles();
                        if(adImgLst != null && adImgLst.size() > 0){
                            for(INativeAdFile f : adImgLst){
                                imgList.add(new RemoteImageInfo(f.getUrl()));
                            }
                        }

                        myData.setImageList(imgList);

                        // Maps the library interaction type to the value set on NativeAdData: 1
                        // stays 1, 2 becomes 4, 3 stays 3, and any other value falls back to 1;
                        // e.g. a type-2 ad is reported as 4.
                        int iType = 1;
                        switch (adData.getInteractionType()){
                            case 1: iType = 1; break;
                            case 2: iType = 4; break;
                            case 3: iType = 3; break;
                        }
                        myData.setInteractionType(iType);
                        listener.onNativeAdLoaded(myData);

                    }catch (Exception e){
                        // Errors while converting are reported as load failures with code 56.
                        listener.onFailed(56, "oppo native ad load failed with exception:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                // Both a load failure and a per-ad error reach the listener as code 56 with the
                // library's message.
                Log.e("U8SDK", "oppo native ad load failed. code:"+nativeAdError.getCode() + ";msg:" + nativeAdError.getMsg());
                listener.onFailed(56, "oppo native ad load failed. " + nativeAdError.getMsg());
            }

            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                Log.e("U8SDK", "oppo native ad load error. code:"+nativeAdError.getCode() + ";msg:" + nativeAdError.getMsg());
                listener.onFailed(56, "oppo native ad load error. " + nativeAdError.getMsg());
            }
        });

        // 拉取原生广告
        nativeAd.loadAd();
    }

    /**
     * Returns false when the container is null (without notifying the listener) or when the id was
     * not cached by loadNativeAd or was already bound.
     */
    public boolean bindAdToView(Activity activity, final NativeAdData adData, final ViewGroup containerView, final List<View> clickableViews, final View dislikeView, final IAdListener listener) {
        if(containerView == null){
            Log.e("U8SDK", "containerView cannot be null");
            return false;
        }
        // The entry is removed, not just read, so each loaded ad can be bound once; a second bind
        // with the same id fails with code 57.
        final INativeAdData nativeAdData = nativeAds.remove(adData.getId());
        if(nativeAdData == null){
            listener.onFailed(57, "oppo native ad bind to view failed. the native ad data cannot be found");
            return false;
        }

        // The dislike view, if given, only hides the container; nothing is reported to the
        // library.
        if(dislikeView != null){
            dislikeView.setClickable(true);
            dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dislike only hides the container.
                    containerView.setVisibility(View.GONE);
                }
            });
        }

        // Each clickable view reports the click to the library with the tapped view, then tells
        // the listener; these handlers replace any click listener the views already had.
        if(clickableViews != null){
            for(View v : clickableViews){
                v.setClickable(true);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        nativeAdData.onAdClick(view);
                        listener.onClicked();
                    }
                });
            }

        }

        //曝光容器
        nativeAdData.onAdShow(containerView);

        // Exposure is reported on the whole container just above, and onShow fires in this same
        // call rather than on a later visibility event.
        listener.onShow();

        return true;
    }
}
