// Stand-in for the OPPO ad network's SDK: a native ad that the caller renders itself and reports
// back on.
package com.oppo.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {

    String getTitle();

    String getDesc();

    List<INativeAdFile> getIconFiles();

    List<INativeAdFile> getImgFiles();

    int getInteractionType();

    boolean isAdValid();

    void onAdShow(View view);

    void onAdClick(View view);
}
