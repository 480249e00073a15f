// Stand-in for the OPPO ad network's SDK: a splash ad, a green placeholder over the title and
// description, shown in the activity at once; it ends after a short delay on the main looper.
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class SplashAd {

    private static final long DURATION_MILLIS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout layout;

    /**
     * Builds a local view with no network fetch, unlike the OPPO SDK, which loads the splash
     * creative remotely.
     */
    public SplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        String refusal = Placeholder.refusal(posId);
        if (refusal != null) {
            listener.onAdFailed(refusal);
            return;
        }
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(Placeholder.view(activity, Color.rgb(0, 160, 60), 600, v -> listener.onAdClick()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView text = new TextView(activity);
        text.setTextColor(Color.BLACK);
        text.setText(params.getTitle() + "\n" + params.getDesc());
        layout.addView(text);
        activity.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        handler.postDelayed(() -> {
            Placeholder.remove(layout);
            listener.onAdDismissed();
        }, DURATION_MILLIS);
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        Placeholder.remove(layout);
    }
}
