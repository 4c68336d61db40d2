/*
 * Shared router between the activity, the host app and the ad wrappers: every call goes to one
 * WdWrapper, whose four maps hold the wrappers that the show methods look up. Banners live under
 * key "0", interstitials and rewards under their param as a string, and the other interstitial
 * kind under its ad id. The SDK is set up only through onCreate, after the permission step.
 */
package com.tendcloud.wd;

import android.app.Activity;
import android.app.Application;

import com.tendcloud.wd.ad.AdWrapper;
import com.tendcloud.wd.base.WdWrapper;
import com.tendcloud.wd.grant.PermissionsManager;
import com.tendcloud.wd.listener.WDListener;
import com.tendcloud.wd.m4399.WdSDKWrapper;
import com.tendcloud.wd.util.WdLog;

import java.lang.ref.WeakReference;
import java.util.Map;

public class WdManager {
    private static final WdManager sInstance = new WdManager();
    /**
     * Created with the class, so every caller shares this one wrapper, its maps and its state.
     */
    private final WdWrapper mWrapper = new WdSDKWrapper();

    public static WdManager $() {
        return sInstance;
    }

    public void init(Application application, boolean debug) {
        mWrapper.init(application, debug);
    }

    public void onCreate(Activity activity) {
        // Weak, so the wrapper does not keep a destroyed activity alive.
        mWrapper.mActivity = new WeakReference<>(activity);
        // initSDK runs at once when every permission is already held; otherwise it runs when
        // PermissionsManager is told the answer, granted or not.
        PermissionsManager.getInstance().requestPermissions(activity, mWrapper.getPermissionsArrays(), new Runnable() {
            @Override
            public void run() {
                mWrapper.initSDK();
            }
        });
    }

    public void initBanner(Activity activity, String adId, String openId, int gravity, int limit, WDListener listener) {
        // A new banner replaces the one shown.
        mWrapper.onBannerDestroy(activity);
        mWrapper.mBMap.put("0", mWrapper.getBannerWrapper(activity, adId, openId, gravity, limit, listener));
    }

    public void initInterstitialAd(Activity activity, String adId, String openId, int param, int limit, WDListener listener) {
        // Param 5 gives key "5", which showInterstitialAd(5) looks up; a second call with the same
        // param puts the new wrapper over the old one.
        mWrapper.mIMap.put(String.valueOf(param), mWrapper.getInterstitialWrapper(activity, adId, openId, param, limit, listener));
    }

    public void initInterstitialAd2(UWD activity, String adId, String openId, int param, int limit) {
        mWrapper.mOMap.put(adId, mWrapper.getOnlyInterstitialWrapper(activity, adId, openId, param, limit));
        // Tells the activity that the wrapper for adId is stored and can now be shown.
        activity.initInterstitialAd2_Over(adId);
    }

    public void initReward(Activity activity, String adId, String openId, int param, int limit, WDListener listener) {
        mWrapper.mRMap.put(String.valueOf(param), mWrapper.getRewardWrapper(activity, adId, openId, param, limit, listener));
    }

    public void showInterstitialAd(int param) {
        show(mWrapper.mIMap, String.valueOf(param));
    }

    public void showInterstitialAd2(String adId, int param) {
        show(mWrapper.mOMap, adId);
    }

    public void showReward(int param) {
        show(mWrapper.mRMap, String.valueOf(param));
    }

    /**
     * A missing key only logs, for example showReward(2) with no reward set up logs "no ad under
     * 2"; the listener hears nothing.
     */
    private void show(Map<String, AdWrapper> map, String key) {
        AdWrapper wrapper = map.get(key);
        if (wrapper != null) {
            wrapper.show();
        } else {
            WdLog.loge("no ad under " + key);
        }
    }

    public void closeBanner() {
        mWrapper.closeBanner();
    }

    public void onResume(Activity activity) {
        mWrapper.onResume(activity);
    }

    public void onPause(Activity activity) {
        mWrapper.onPause(activity);
    }

    public void onDestroy(Activity activity) {
        mWrapper.onDestroy(activity);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mWrapper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onQuitGame(Activity activity) {
        mWrapper.onQuitGame(activity);
    }
}
