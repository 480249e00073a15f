// Stand-in for the U8 host SDK: the helpers the host offers ad plug-ins.
package com.u8.sdk.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class U8AdUtils {

    private static int lastAdId;

    /** Adds a plain container for a banner to the activity's content and returns it. */
    public static ViewGroup generateBannerViewContainer(Activity activity, int pos) {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    /** Takes the view out of its parent, if it has one. */
    public static void destroySelf(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** A new id on each call. */
    public static int nextAdId() {
        return ++lastAdId;
    }
}
