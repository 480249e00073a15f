// Stand-in for the OPPO ad network's SDK: the callbacks of a splash ad.
package com.oppo.mobad.api.listener;

public interface ISplashAdListener {

    void onAdShow();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdDismissed();
}
