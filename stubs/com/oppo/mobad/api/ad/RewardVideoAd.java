// Stand-in for the OPPO ad network's SDK: a reward video that, once loaded, plays through at once.
package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {

    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        String refusal = Placeholder.refusal(posId);
        if (refusal != null) {
            listener.onAdFailed(refusal);
            return;
        }
        ready = true;
        listener.onAdSuccess();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Fires start, complete, reward and close at once; the OPPO SDK plays a real video first.
     */
    public void showAd() {
        ready = false;
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(0L);
    }

    public void destroyAd() {
        ready = false;
    }
}
