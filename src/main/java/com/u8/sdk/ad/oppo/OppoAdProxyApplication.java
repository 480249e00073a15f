/*
 * Empty application-lifecycle listener: all four proxy callbacks do nothing, so the ad module does
 * no work at application create, attach, configuration change or terminate.
 */
package com.u8.sdk.ad.oppo;

import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.IApplicationListener;

public class OppoAdProxyApplication implements IApplicationListener {
    @Override
    public void onProxyCreate() {

    }

    @Override
    public void onProxyAttachBaseContext(Context context) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onProxyTerminate() {

    }
}
