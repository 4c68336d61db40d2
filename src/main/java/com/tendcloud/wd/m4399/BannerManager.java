/*
 * Banner built on AuAd: initAD creates and loads the ad, and the ready callback shows it at once,
 * within the limit, by adding the ad view to the activity's content with mGravity.
 */
package com.tendcloud.wd.m4399;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mob4399.adunion.AuAd;
import com.tendcloud.wd.ad.AdWrapper;
import com.tendcloud.wd.ad.BannerWrapper;

public class BannerManager extends BannerWrapper implements AuAd.Listener {
    private int mGravity;
    private AuAd mAd;

    @Override
    public void initAD() {
        mAd = new AuAd(mActivity, mAdId, this);
        mAd.load();
    }

    @Override
    public void onAdReady() {
        super.onAdReady();
        // A banner therefore needs no separate show call, and a limit of 0 turns readiness
        // straight into a "limit" message.
        show();
    }

    @Override
    protected void showAD() {
        mActivity.addContentView(mAd.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mGravity));
        // Counted as shown once the view is added, which raises the limit count.
        onAdShow();
    }

    @Override
    public void closeBanner() {
        destroy();
        onAdClose();
    }

    @Override
    public void destroy() {
        mAd.destroy();
    }

    public static class Builder extends AdWrapper.Builder<BannerManager, Builder> {
        public Builder() {
            super(new BannerManager());
        }

        public Builder setGravity(int gravity) {
            mWrapper.mGravity = gravity;
            return this;
        }
    }
}
