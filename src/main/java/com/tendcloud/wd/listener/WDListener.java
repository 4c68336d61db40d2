/*
 * Ad events a wrapper reports; param is the one the ad was set up with.
 */
package com.tendcloud.wd.listener;

public interface WDListener {
    void onAdReady();

    void onAdClose();

    void onAdFailed(String msg);

    void onShowMsg(boolean success, int param, String msg);

    void onAdClick(boolean click, int param);

    void onAdShow(int param);
}
