/*
 * Application class that extends MultiDexApplication for multidex support and stores the
 * application context in a public field when created.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

public class EnableMultiDex extends MultiDexApplication {

    private EnableMultiDex enableMultiDex = this;
    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
