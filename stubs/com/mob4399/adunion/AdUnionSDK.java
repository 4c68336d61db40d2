package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInitListener;

/** Stand-in for the 4399 ad union's SDK, an ad service that is not here: init succeeds at once. */
public class AdUnionSDK {
    public static void init(Activity activity, AdUnionParams params, OnAuInitListener listener) {
        listener.onSucceed();
    }
}
