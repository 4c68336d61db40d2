/*
 * Static entry points that forward to the WdManager singleton: init takes the Application and
 * debug flag, and each ad call builds a wrapper and stores it, interstitials and rewards under
 * their param and the banner in place of the previous one.
 */
package com.tendcloud.wd;

import android.app.Activity;
import android.app.Application;

import com.tendcloud.wd.listener.WBannerListener;
import com.tendcloud.wd.listener.WDListener;
import com.tendcloud.wd.listener.WRewardListener;

public class WD {
    public static void init(Application application, boolean debug) {
        WdManager.$().init(application, debug);
    }

    public static void initInterstitialAd(Activity activity, String adId, String openId, int param, int limit, WDListener listener) {
        WdManager.$().initInterstitialAd(activity, adId, openId, param, limit, listener);
    }

    public static void initBanner(Activity activity, String adId, String openId, int gravity, int limit, WBannerListener listener) {
        WdManager.$().initBanner(activity, adId, openId, gravity, limit, listener);
    }

    public static void initReward(Activity activity, String adId, String openId, int param, int limit, WRewardListener listener) {
        WdManager.$().initReward(activity, adId, openId, param, limit, listener);
    }
}
