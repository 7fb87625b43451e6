/*
 * Every getResources call applies DeviceInfo's app configuration to the returned resources, so
 * resource lookups in subclasses use that configuration rather than the system one.
 */
package com.app.apackage.base.java;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DeviceInfo;

public class DefaultResourceActivity extends AppCompatActivity {
    @Override
    public Resources getResources(){
        Resources res = super.getResources();
        Configuration config = DeviceInfo.getAppConfiguration();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }
}
