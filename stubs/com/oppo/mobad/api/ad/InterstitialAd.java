// Stand-in for the OPPO ad network's SDK: an interstitial, an orange placeholder in a dialog;
// dismissing the dialog closes the ad.
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {

    private final Activity activity;
    private final String posId;
    private IInterstitialAdListener listener;
    private Dialog dialog;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String refusal = Placeholder.refusal(posId);
        if (refusal != null) {
            listener.onAdFailed(refusal);
            return;
        }
        listener.onAdReady();
    }

    public void showAd() {
        dialog = new Dialog(activity);
        dialog.setContentView(Placeholder.view(activity, Color.rgb(255, 140, 0), 600, v -> listener.onAdClick()));
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        listener.onAdShow();
    }

    /** Takes the dialog away without reporting a close. */
    public void destroyAd() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
