/*
 * Base for the ad SDK adapter that WdManager owns: it keeps the app and current activity and the
 * maps of live ad wrappers, and it declares the factories, lifecycle hooks and SDK setup that a
 * subclass fills in. init runs with the Application, WdManager.onCreate sets mActivity, and
 * initSDK follows the permission step.
 */
package com.tendcloud.wd.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tendcloud.wd.ad.AdWrapper;
import com.tendcloud.wd.ad.BannerWrapper;
import com.tendcloud.wd.ad.InterstitialWrapper;
import com.tendcloud.wd.ad.OnlyInterstitialWrapper;
import com.tendcloud.wd.ad.RewardWrapper;
import com.tendcloud.wd.listener.WDListener;
import com.tendcloud.wd.util.WdLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class WdWrapper {
    /**
     * Weak references, so the wrapper held by the static WdManager does not keep the Application
     * or an Activity from being collected; get can return null.
     */
    public WeakReference<Context> mContext;
    public WeakReference<Activity> mActivity;
    public WDListener _Listener;
    /**
     * Ad wrappers by key, filled by WdManager: the banner under "0", interstitials by param, the
     * other interstitial kind by ad id and rewards by param.
     */
    public Map<String, AdWrapper> mBMap = new HashMap<>();
    public Map<String, AdWrapper> mIMap = new HashMap<>();
    public Map<String, AdWrapper> mOMap = new HashMap<>();
    public Map<String, AdWrapper> mRMap = new HashMap<>();

    public void init(Application application, boolean debug) {
        mContext = new WeakReference<Context>(application);
        // The flag is static, so it applies to all of WdLog.
        WdLog.debug = debug;
    }

    public abstract BannerWrapper getBannerWrapper(Activity activity, String adId, String openId, int gravity, int limit, WDListener listener);

    public abstract void closeBanner();

    public abstract InterstitialWrapper getInterstitialWrapper(Activity activity, String adId, String openId, int param, int limit, WDListener listener);

    public abstract OnlyInterstitialWrapper getOnlyInterstitialWrapper(Activity activity, String adId, String openId, int param, int limit);

    public abstract RewardWrapper getRewardWrapper(Activity activity, String adId, String openId, int param, int limit, WDListener listener);

    public abstract String[] getPermissionsArrays();

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onBannerDestroy(Activity activity);

    public abstract void onInterstitialAdDestroy(Activity activity);

    public abstract void onInterstitialAd2Destroy(Activity activity);

    public abstract void onRewardDestroy(Activity activity);

    public abstract void onQuitGame(Activity activity);

    public abstract void initSDK();
}
