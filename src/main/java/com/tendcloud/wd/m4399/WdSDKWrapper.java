/*
 * Adapts the WD ad framework to the AdUnion SDK. init optionally starts an extra SDK named in the
 * manifest, and initSDK starts AdUnion with the app id from meta-data, then reports the result to
 * _Listener. The get…Wrapper methods build banner, interstitial, only-interstitial and reward
 * managers through their builders. Except for the only-interstitial one, they attach the given
 * listener and start loading. closeBanner reads the inherited map mBMap, and onDestroy cleans
 * mBMap, mIMap, mOMap and mRMap. The class also supplies the runtime permission list, forwards
 * permission results and shows a quit confirmation.
 */
package com.tendcloud.wd.m4399;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.tendcloud.wd.ad.BannerWrapper;
import com.tendcloud.wd.ad.InterstitialWrapper;
import com.tendcloud.wd.ad.OnlyInterstitialWrapper;
import com.tendcloud.wd.ad.RewardWrapper;
import com.tendcloud.wd.base.WdWrapper;
import com.tendcloud.wd.grant.PermissionsManager;
import com.tendcloud.wd.listener.WDListener;
import com.tendcloud.wd.util.WdLog;
import com.tendcloud.wd.util.WdUtils;

import java.lang.reflect.Method;

public class WdSDKWrapper extends WdWrapper {

    @Override
    public void init(Application application, boolean debug) {
        // The superclass init runs first; after that, an optional extra SDK is started by
        // reflection.
        super.init(application, debug);
        try {
            //通过反射调用清单中配置的38SDK初始化方法
            String clz = WdUtils.getMETA_Data(application.getApplicationContext(),"38SDK_INIT");
            String md = WdUtils.getMETA_Data(application.getApplicationContext(),"38SDK_METHOD");
            if (!TextUtils.isEmpty(clz)&&!TextUtils.isEmpty(md)){
               Class  clazz= Class.forName(clz);
               // getMethod finds only a public method taking exactly one Context. invoke with a
               // null target needs that method to be static, and the Application is passed as the
               // Context.
               Method    method= clazz.getMethod(md, Context.class);
               method.invoke(null, application);
                WdLog.loge("init()--38sdk初始化成功");
            }
        }catch (Exception  e){
            // Any failure, such as a missing class or method, is logged, and init still returns
            // normally.
            WdLog.loge("init()--38sdkinit error",e);
        }

    }

    @Override
    public BannerWrapper getBannerWrapper(Activity activity, String adId, String openId, int gravity, int limit, WDListener listener) {
        // WdUtils.getGravity converts the int gravity given by the caller into the form the
        // builder takes.
        BannerManager.Builder builder = new BannerManager.Builder()
                .setContext(activity)
                .setAdId(adId)
                .setLimit(limit)
                .setGravity(WdUtils.getGravity(gravity));
        // openId is optional: when it is empty it is left unset and only a log line is written.
        // The other getters treat it the same way.
        if (!TextUtils.isEmpty(openId)) {
            builder.setOpenId(openId);
        } else {
            WdLog.loge("请设置openId");
        }
        BannerWrapper wrapper = builder.build();
        // The listener is attached before initAD so events raised while loading reach it; the
        // wrapper is returned already initialised.
        wrapper.setAdListener(listener);
        wrapper.initAD();
        return wrapper;
    }

    @Override
    public void closeBanner() {
        // Only the banner stored under key "0" in the inherited mBMap is closed; a missing or null
        // entry is just logged.
        if (mBMap.containsKey("0") && mBMap.get("0") != null) {
            BannerWrapper wrapper = (BannerWrapper) mBMap.get("0");
            wrapper.closeBanner();
        } else {
            WdLog.loge("BannerWrapper 不存在或被回收了");
        }
    }

    @Override
    public InterstitialWrapper getInterstitialWrapper(Activity activity, String adId, String openId, int param, int limit, WDListener listener) {
        // Same build, listen and init sequence as banners, but param is passed through and there
        // is no gravity.
        InterstitialManager.Builder builder = new InterstitialManager.Builder()
                .setContext(activity)
                .setAdId(adId)
                .setLimit(limit).setParam(param);
        if (!TextUtils.isEmpty(openId)) {
            builder.setOpenId(openId);
        } else {
            WdLog.loge("请设置openId");
        }
        InterstitialWrapper wrapper = builder.build();
        wrapper.setAdListener(listener);
        wrapper.initAD();
        return wrapper;
    }

    @Override
    public OnlyInterstitialWrapper getOnlyInterstitialWrapper(Activity activity, String adId, String openId, int param, int limit) {
        OnlyInterstitialManager.Builder builder = new OnlyInterstitialManager.Builder()
                .setContext(activity)
                .setAdId(adId)
                .setLimit(limit).setParam(param);
        if (!TextUtils.isEmpty(openId)) {
            builder.setOpenId(openId);
        } else {
            WdLog.loge("请设置openId");
        }
        // Unlike the other getters, no listener is attached and initAD is not called before
        // returning.
        return builder.build();
    }

    @Override
    public RewardWrapper getRewardWrapper(Activity activity, String adId, String openId, int param, int limit, WDListener listener) {
        RewardManager.Builder builder = new RewardManager.Builder()
                .setContext(activity)
                .setAdId(adId)
                .setLimit(limit).setParam(param);
        if (!TextUtils.isEmpty(openId)) {
            builder.setOpenId(openId);
        } else {
            WdLog.loge("请设置openId");
        }
        RewardWrapper wrapper = builder.build();
        wrapper.setAdListener(listener);
        wrapper.initAD();
        return wrapper;
    }

    @Override
    public String[] getPermissionsArrays() {
        String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
        String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
        String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
        String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
        String permissionArrays[] = null;
        // Below Android 9 (API 28), three permissions are requested; from 9 on, coarse location
        // and read storage are added, for five in all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            permissionArrays = new String[]{
                    READ_PHONE_STATE,
                    ACCESS_FINE_LOCATION,
                    WRITE_EXTERNAL_STORAGE
            };
        } else {
            permissionArrays = new String[]{
                    READ_PHONE_STATE,
                    ACCESS_FINE_LOCATION,
                    ACCESS_COARSE_LOCATION,
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE};
        }
        return permissionArrays;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed unchanged to the PermissionsManager singleton.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(final Activity activity) {
        // Each cleaner catches its own exception, so a failure while cleaning one map does not
        // stop the rest from being cleaned.
        onBannerDestroy(activity);
        onInterstitialAdDestroy(activity);
        onInterstitialAd2Destroy(activity);
        onRewardDestroy(activity);
    }

    @Override
    public void onBannerDestroy(Activity activity) {
        try {
            // WdUtils.onClean receives the activity and the banner map; the three other destroy
            // methods do the same with mIMap, mOMap and mRMap.
            WdUtils.onClean(activity, mBMap);
        } catch (Exception e) {
            WdLog.loge("onDestroy--Clean mBMap", e);
        }
    }

    @Override
    public void onInterstitialAdDestroy(Activity activity) {
        try {
            WdUtils.onClean(activity, mIMap);
        } catch (Exception e) {
            WdLog.loge("onDestroy--Clean mIMap", e);
        }
    }

    @Override
    public void onInterstitialAd2Destroy(Activity activity) {
        try {
            WdUtils.onClean(activity, mOMap);
        } catch (Exception e) {
            WdLog.loge("onDestroy--Clean mOMap", e);
        }
    }

    @Override
    public void onRewardDestroy(Activity activity) {
        try {
            WdUtils.onClean(activity, mRMap);
        } catch (Exception e) {
            WdLog.loge("onDestroy--Clean mRMap", e);
        }
    }

    @Override
    public void onQuitGame(final Activity activity) {
        // Asks for confirmation, with the title Exit and a message asking whether to quit the
        // game. Confirming finishes the activity; cancelling only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("退出")
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void initSDK() {
        try {
            //第一步：初始化参数
            String appId = WdUtils.getMETA_Data(mContext.get(), "m4399_appId");
            if (TextUtils.isEmpty(appId)) {
                WdLog.loge(  "请检查AndroidManifest.xml文件中的" +
                                "m4399_appId" + "标签元素");
                return;
            }
            // The app id is the only required parameter; SDK logging follows WdLog.debug.
            AdUnionParams params = new AdUnionParams.Builder(appId)
                    //是否打印日志
                    .setDebug(WdLog.debug)
                    .build();

            //第二步：异步初始化SDK
            AdUnionSDK.init(mActivity.get(), params, new OnAuInitListener() {
                // Init runs asynchronously, and both outcomes reach _Listener through onShowMsg
                // with code -1: true with an empty message here, or false with the error text in
                // onFailed. A null _Listener gets only the log line.
                @Override
                public void onSucceed() {
                    WdLog.loge("SDK initialize succeed");
                    if (_Listener != null) {
                        _Listener.onShowMsg(true, -1, "");
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    WdLog.loge("SDK initialize onFailed,error msg = " + errorMsg);
                    if (_Listener != null) {
                        _Listener.onShowMsg(false, -1, errorMsg);
                    }
                }
            });
        } catch (Throwable e) {
            // A Throwable thrown synchronously during setup is reported the same way as an
            // asynchronous failure, using the throwable's message.
            if (_Listener != null) {
                _Listener.onShowMsg(false, -1, e.getMessage());
            }
            WdLog.loge("WdManager-init", e);
        }


    }

    public OnlyInterstitialWrapper getOnlyNativeInterstitialWrapper(Activity activity, String adId, String openId, int param, int limit) {
        // Always returns null, so no native interstitial wrapper comes from this class;
        // getNativeInterstitialWrapper below does the same.
        return null;
    }

    public InterstitialWrapper getNativeInterstitialWrapper(Activity activity, String adId, String openId, int param, int limit, WDListener listener) {
        return null;
    }

    public void showSplash() {

    }

    /**
     * No-op, like onNativeInterstitialAd2Destroy: nothing is cleaned for native interstitials.
     */
    public void onNativeInterstitialAdDestroy(Activity activity) {
    }

    public void onNativeInterstitialAd2Destroy(Activity activity) {

    }
}
