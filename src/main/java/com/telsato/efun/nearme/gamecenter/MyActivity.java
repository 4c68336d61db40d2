/*
 * Connects the game's Unity side to the WD ad framework. onCreate sets up interstitial, banner and
 * reward ads, and the overridden UWD hooks run show requests on the UI thread through the shared
 * WdManager.$() instance. Ad events are relayed to Unity by sendUnityCallBack, which calls the
 * method of the same name on the SDKManager object. UInitBanner attaches a listener that forwards
 * every banner event. UShowReward stores its param in currentParam so that the reward listener's
 * onAdClick can send it back.
 */
package com.telsato.efun.nearme.gamecenter;

import android.app.Activity;
import android.os.Bundle;

import com.tendcloud.wd.UWD;
import com.tendcloud.wd.WD;
import com.tendcloud.wd.WdManager;
import com.tendcloud.wd.listener.WBannerListener;
import com.tendcloud.wd.listener.WRewardListener;
import com.tendcloud.wd.util.WdLog;
import com.unity3d.player.UnityPlayer;

public class MyActivity extends UWD {
    private static final String TAG=MyActivity.class.getSimpleName();
    /**
     * Holds this activity so the anonymous Runnable in UInitBanner can pass the activity itself,
     * because inside the Runnable this refers to the Runnable.
     */
    private MyActivity mMyActivity;
    /**
     * The param from the latest UShowReward call; the reward listener's onAdClick sends it to
     * Unity as text, so 5 becomes "5".
     */
    private int currentParam;
    private long  callAdLastTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMyActivity=this;
        // All three ad types are set up once here with literal arguments; interstitial and banner
        // get no listener, so only the reward ad reports events from this setup.
        WD.initInterstitialAd(this,"937","",1,-1,null);
        WD.initBanner(this,"933","",1,-1,null);
        WD.initReward(this, "941", "", 2, -1, new WRewardListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdFailed(String p) {
            }

            @Override
            public void onShowMsg(boolean b, int p, String s) {
                // The payload joins code and message with an underscore: p 3 and s "ok" give
                // "3_ok".
                sendUnityCallBack("onShowMsg",p+"_"+s);
            }

            @Override
            public void onAdClick(boolean b, int p) {
                // Reports the param of the latest UShowReward call rather than anything carried by
                // this event.
                sendUnityCallBack("onAdClick",currentParam+"");
            }

            @Override
            public void onAdShow(int p) {
            }
        });
    }
    //普通插屏
    @Override
    public void UInitInterstitialAd(Activity activity, String adId, String openId, int param, int limit) {
        // Only logs; interstitial ads are set up in onCreate instead.
        WdLog.loge("UInitInterstitialAd");
    }
    @Override
    public void UInitInterstitialAd2(Activity activity, String adId, String openId, int param, int limit) {
        WdLog.loge("UInitInterstitialAd2");
    }

    @Override
    public void initInterstitialAd2_Over(String adId) {
    }
    @Override
    public void UInitBanner(final Activity activity, final String adId, final String openId, final int gravity, final int limit) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each event below goes to Unity under the method name of the same name, with an
                // empty payload unless the event carries data.
                WdManager.$().initBanner(mMyActivity, adId, openId, gravity, limit, new WBannerListener() {
                    @Override
                    public void onAdReady() {
                        sendUnityCallBack("onAdReady","");
                    }

                    @Override
                    public void onAdClose() {
                        sendUnityCallBack("onAdClose","");
                    }

                    @Override
                    public void onAdFailed(String p) {
                        sendUnityCallBack("onAdFailed",p);
                    }

                    @Override
                    public void onShowMsg(boolean b, int p, String s) {
                        sendUnityCallBack("onShowMsg",p+"_"+s);
                    }

                    @Override
                    public void onAdClick(boolean b) {
                        sendUnityCallBack("onAdClick","");
                    }

                    @Override
                    public void onAdShow() {
                        sendUnityCallBack("onAdShow","");
                    }
                });

            }
        });
    }
    //激励视频
    @Override
    public void UInitReward(final Activity activity, final String adId, final String openId, final int param, final int limit) {

    }
    //普通插屏
    @Override
    public void UShowInterstitialAd(final int param) {
        WdLog.loge("UShowInterstitialAd");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WdManager.$().showInterstitialAd(1);
            }
        });
    }
    @Override
    public void UShowInterstitialAd2(final String adId,final int param) {
        WdLog.loge("UShowInterstitialAd2");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WdManager.$().showInterstitialAd(1);
            }
        });

    }
    //激励视频
    @Override
    public void UShowReward(final int param) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored before showReward so that a click during this ad reports this param; both
                // steps run in the same UI-thread task, which keeps that order.
                currentParam=param;
                WdManager.$().showReward(2);
            }
        });

    }

    /**
     * 公共callBack
     */

    @Override
    public void sendUnityCallBack(String methodName, String p) {
        // Any exception from logging or UnitySendMessage is caught and logged, so a failed send
        // does not propagate into the ad callback that triggered it.
        try {
            WdLog.loge("sendUnityCallBack-methodName:"+methodName+ "- p:"+p);
            // Targets the Unity object named SDKManager; methodName picks the method invoked on
            // it, and p is its single string argument.
            UnityPlayer.UnitySendMessage("SDKManager",methodName,p);
        }catch (Exception e){
            WdLog.loge(methodName,e);
        }

    }
    @Override
    public String UChannel() {
        // Fixed channel string reported to UWD.
        return "vivo";
    }
}
