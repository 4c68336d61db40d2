package com.mob4399.adunion.listener;

/** Stand-in for the 4399 ad union (see AdUnionSDK): the answer to init. */
public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String errorMsg);
}
