// Stand-in for the OPPO ad network's SDK: the settings MobAdManager.init takes.
package com.oppo.mobad.api;

public class InitParams {

    private final boolean debug;

    private InitParams(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {

        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(debug);
        }
    }
}
