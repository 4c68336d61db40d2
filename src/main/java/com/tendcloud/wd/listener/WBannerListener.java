/*
 * Lets banner users implement click and show without the param, which these overrides drop before
 * passing the call on.
 */
package com.tendcloud.wd.listener;

public abstract class WBannerListener implements WDListener {
    @Override
    public void onAdClick(boolean click, int param) {
        onAdClick(click);
    }

    @Override
    public void onAdShow(int param) {
        onAdShow();
    }

    public abstract void onAdClick(boolean click);

    public abstract void onAdShow();
}
