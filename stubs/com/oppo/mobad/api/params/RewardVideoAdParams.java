// Stand-in for the OPPO ad network's SDK: the settings of a reward video request.
package com.oppo.mobad.api.params;

public class RewardVideoAdParams {

    public static class Builder {

        /** The stand-in serves at once, so no fetch can run out of time. */
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
