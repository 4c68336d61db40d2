/*
 * Base activity that hands each lifecycle step, the permission answer and the back key to the
 * WdManager singleton, which passes them on to its WdWrapper, while subclasses supply the abstract
 * ad entry points and the Unity callback. Each lifecycle hook calls super first, so the activity
 * is already created or resumed when the wrapper sees it.
 */
package com.tendcloud.wd;

import android.app.Activity;
import android.os.Bundle;

public abstract class UWD extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WdManager.$().onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WdManager.$().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WdManager.$().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WdManager.$().onDestroy(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        WdManager.$().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so the activity does not finish here; what happens
        // next is up to onQuitGame.
        WdManager.$().onQuitGame(this);
    }

    public abstract void UInitInterstitialAd(Activity activity, String adId, String openId, int param, int limit);

    public abstract void UInitInterstitialAd2(Activity activity, String adId, String openId, int param, int limit);

    public abstract void initInterstitialAd2_Over(String adId);

    public abstract void UInitBanner(Activity activity, String adId, String openId, int gravity, int limit);

    public abstract void UInitReward(Activity activity, String adId, String openId, int param, int limit);

    public abstract void UShowInterstitialAd(int param);

    public abstract void UShowInterstitialAd2(String adId, int param);

    public abstract void UShowReward(int param);

    public abstract void sendUnityCallBack(String methodName, String p);

    public abstract String UChannel();
}
