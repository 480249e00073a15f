// Stand-in for the OPPO ad network's SDK: the callbacks of a banner ad.
package com.oppo.mobad.api.listener;

public interface IBannerAdListener {

    void onAdShow();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdReady();

    void onAdClose();
}
