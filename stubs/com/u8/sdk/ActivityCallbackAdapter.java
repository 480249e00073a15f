// Stand-in for the U8 host SDK: the activity callback a plug-in hands to U8SDK; each hook is empty
// until the plug-in overrides it.
package com.u8.sdk;

public class ActivityCallbackAdapter {

    public void onDestroy() {

    }
}
