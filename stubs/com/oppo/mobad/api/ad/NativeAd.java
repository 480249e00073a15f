// Stand-in for the OPPO ad network's SDK: a native ad request, served at once with one valid ad
// whose texts and image URLs name the placement.
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd {

    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers at once with one fixed ad and no network request, unlike the OPPO SDK.
     */
    public void loadAd() {
        String refusal = Placeholder.refusal(posId);
        if (refusal != null) {
            listener.onAdFailed(new NativeAdError(-1, refusal));
            return;
        }
        listener.onAdSuccess(Collections.singletonList(new INativeAdData() {
            @Override
            public String getTitle() {
                return "Ad of " + posId;
            }

            @Override
            public String getDesc() {
                return "Placeholder ad of placement " + posId;
            }

            @Override
            public List<INativeAdFile> getIconFiles() {
                return Collections.singletonList(() -> "placeholder://" + posId + "/icon.png");
            }

            @Override
            public List<INativeAdFile> getImgFiles() {
                return Collections.singletonList(() -> "placeholder://" + posId + "/image.png");
            }

            /** 2: the ad opens a download. */
            @Override
            public int getInteractionType() {
                return 2;
            }

            @Override
            public boolean isAdValid() {
                return true;
            }

            // Only logs, where the OPPO SDK reports the exposure to its server; the click below
            // likewise.
            @Override
            public void onAdShow(View view) {
                Log.d("MobAd", "native ad exposure reported. posId:" + posId);
            }

            @Override
            public void onAdClick(View view) {
                Log.d("MobAd", "native ad click reported. posId:" + posId);
            }
        }));
    }
}
