// Stand-in for the U8 host SDK: the plug-in's settings, as the host read them from its config.
package com.u8.sdk;

import java.util.HashMap;
import java.util.Map;

public class SDKParams {

    private final Map<String, String> configs;

    public SDKParams(Map<String, String> configs) {
        this.configs = new HashMap<>(configs);
    }

    /** The value of the key, or null when the config has no such key. */
    public String getString(String key) {
        return configs.get(key);
    }
}
