// Stand-in for the U8 host SDK: the callbacks of a reward video that is loaded first and shown
// later through the RewardedVideoAd it hands back.
package com.u8.sdk.ad;

public interface IRewardedAdListener {

    void onLoaded(RewardedVideoAd ad);

    void onFailed(int code, String msg);

    void onShow();

    void onClicked();

    void onClosed();

    void onReward(String itemName, int count);
}
