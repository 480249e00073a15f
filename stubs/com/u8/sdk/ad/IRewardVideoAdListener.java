// Stand-in for the U8 host SDK: the callbacks of a reward video that plays as soon as it loads.
package com.u8.sdk.ad;

public interface IRewardVideoAdListener extends IAdListener {

    void onReward(String itemName, int count);
}
