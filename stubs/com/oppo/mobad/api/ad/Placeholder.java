// Stand-in for the OPPO ad network's SDK: what its ads share. A request is refused without an app
// id or a placement id; else the stand-in serves one placeholder ad at once, a solid-colour view.
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.oppo.mobad.api.MobAdManager;

final class Placeholder {

    /** Why a request for the placement is refused, or null when an ad is served. */
    static String refusal(String posId) {
        if (TextUtils.isEmpty(MobAdManager.getInstance().getAppId())) {
            return "no app id: MobAdManager.init was not given one";
        }
        if (TextUtils.isEmpty(posId)) {
            return "the placement id is empty";
        }
        return null;
    }

    static View view(Context context, int color, int minHeight, View.OnClickListener onClick) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setMinimumHeight(minHeight);
        view.setMinimumWidth(minHeight * 2);
        view.setOnClickListener(onClick);
        return view;
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
