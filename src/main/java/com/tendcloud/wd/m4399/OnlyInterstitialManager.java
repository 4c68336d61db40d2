/*
 * Interstitial on AuAd whose ad is created when showAD finds none, and which reloads after each
 * close.
 */
package com.tendcloud.wd.m4399;

import com.mob4399.adunion.AuAd;
import com.tendcloud.wd.ad.AdWrapper;
import com.tendcloud.wd.ad.OnlyInterstitialWrapper;

/** Unlike the interstitial, it loads at its first show. */
public class OnlyInterstitialManager extends OnlyInterstitialWrapper implements AuAd.Listener {
    private AuAd mAd;

    @Override
    public void initAD() {
        mAd = new AuAd(mActivity, mAdId, this);
        mAd.load();
    }

    @Override
    public void onAdClose() {
        super.onAdClose();
        mAd.load();
    }

    @Override
    protected void showAD() {
        // Creates and loads the ad when none exists, then shows it in the same call.
        if (mAd == null) {
            initAD();
        }
        mAd.show();
    }

    @Override
    public void destroy() {
        // Null until initAD or the first show, so destroying before then does nothing.
        if (mAd != null) {
            mAd.destroy();
        }
    }

    public static class Builder extends AdWrapper.Builder<OnlyInterstitialManager, Builder> {
        public Builder() {
            super(new OnlyInterstitialManager());
        }
    }
}
