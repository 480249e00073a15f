// Stand-in for the OPPO ad network's SDK: an image of a native ad.
package com.oppo.mobad.api.params;

public interface INativeAdFile {

    String getUrl();
}
