// Stand-in for the OPPO ad network's SDK: the callbacks of a interstitial ad.
package com.oppo.mobad.api.listener;

public interface IInterstitialAdListener {

    void onAdShow();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdReady();

    void onAdClose();
}
