// Stand-in for the OPPO ad network's SDK: a banner, a blue placeholder that shows once it loads.
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

public class BannerAd {

    private final String posId;
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        this.adView = Placeholder.view(activity, Color.BLUE, 150, v -> listener.onAdClick());
        adView.setVisibility(View.INVISIBLE);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Calls back before returning with no network fetch, unlike the OPPO SDK, which loads over the
     * network.
     */
    public void loadAd() {
        String refusal = Placeholder.refusal(posId);
        if (refusal != null) {
            listener.onAdFailed(refusal);
            return;
        }
        listener.onAdReady();
        adView.setVisibility(View.VISIBLE);
        listener.onAdShow();
    }

    public void destroyAd() {
        Placeholder.remove(adView);
    }
}
