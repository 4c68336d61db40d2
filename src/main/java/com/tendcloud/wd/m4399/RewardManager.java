/*
 * Reward ad on AuAd that reports the reward when the ad closes and then loads the next one.
 */
package com.tendcloud.wd.m4399;

import com.mob4399.adunion.AuAd;
import com.tendcloud.wd.ad.AdWrapper;
import com.tendcloud.wd.ad.RewardWrapper;

public class RewardManager extends RewardWrapper implements AuAd.Listener {
    private AuAd mAd;

    @Override
    public void initAD() {
        mAd = new AuAd(mActivity, mAdId, this);
        mAd.load();
    }

    @Override
    public void onAdClose() {
        // Sent before the close, so the listener learns of the reward first; every close counts as
        // earning it.
        onShowMsg(true, mParam, "ok");
        super.onAdClose();
        mAd.load();
    }

    @Override
    protected void showAD() {
        mAd.show();
    }

    @Override
    public void destroy() {
        mAd.destroy();
    }

    public static class Builder extends AdWrapper.Builder<RewardManager, Builder> {
        public Builder() {
            super(new RewardManager());
        }
    }
}
