/*
 * Shared state and show logic for every ad kind: a Builder fills the fields, subclasses load in
 * initAD and display in showAD, and show() guards showAD with a per-wrapper limit counted from
 * onAdShow.
 */
package com.tendcloud.wd.ad;

import android.app.Activity;

import com.tendcloud.wd.listener.WDListener;

/** Base of the ad wrappers: relays ad events to the listener, which may be null. */
public abstract class AdWrapper implements WDListener {
    protected Activity mActivity;
    protected String mAdId;
    protected String mOpenId;
    protected int mParam;
    protected int mLimit;
    /**
     * Counts onAdShow calls, not show() calls, so an ad that never appears does not use up the
     * limit.
     */
    private int mShown;
    private WDListener mListener;

    public void setAdListener(WDListener listener) {
        mListener = listener;
    }

    public abstract void initAD();

    public void show() {
        // A negative limit means no limit. With limit 1, the first show passes at mShown 0,
        // onAdShow raises it to 1, and the next show reports failure with "limit" instead; limit 0
        // blocks every show.
        if (mLimit >= 0 && mShown >= mLimit) {
            onShowMsg(false, mParam, "limit");
        } else {
            showAD();
        }
    }

    protected abstract void showAD();

    public abstract void destroy();

    @Override
    public void onAdReady() {
        if (mListener != null) {
            mListener.onAdReady();
        }
    }

    @Override
    public void onAdClose() {
        if (mListener != null) {
            mListener.onAdClose();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (mListener != null) {
            mListener.onAdFailed(msg);
        }
    }

    @Override
    public void onShowMsg(boolean success, int param, String msg) {
        if (mListener != null) {
            mListener.onShowMsg(success, param, msg);
        }
    }

    @Override
    public void onAdClick(boolean click, int param) {
        if (mListener != null) {
            mListener.onAdClick(click, param);
        }
    }

    /**
     * No-argument forms that add mParam, for ad callbacks that carry no param, such as those of
     * AuAd.Listener.
     */
    public void onAdClick() {
        onAdClick(true, mParam);
    }

    public void onAdShow() {
        onAdShow(mParam);
    }

    @Override
    public void onAdShow(int param) {
        mShown++;
        if (mListener != null) {
            mListener.onAdShow(param);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<W extends AdWrapper, B extends Builder<W, B>> {
        protected final W mWrapper;

        protected Builder(W wrapper) {
            mWrapper = wrapper;
        }

        public B setContext(Activity activity) {
            mWrapper.mActivity = activity;
            return (B) this;
        }

        public B setAdId(String adId) {
            mWrapper.mAdId = adId;
            return (B) this;
        }

        public B setOpenId(String openId) {
            mWrapper.mOpenId = openId;
            return (B) this;
        }

        public B setParam(int param) {
            mWrapper.mParam = param;
            return (B) this;
        }

        public B setLimit(int limit) {
            mWrapper.mLimit = limit;
            return (B) this;
        }

        public W build() {
            return mWrapper;
        }
    }
}
