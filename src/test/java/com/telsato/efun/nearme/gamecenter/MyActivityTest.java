/*
 * Robolectric tests that drive MyActivity through WdManager and check what lands on screen and in
 * the log: WdLog for the wrappers and Unity for messages to the game. start builds the activity
 * and answers its permission request, which lets initSDK run. The helpers find the banner as the
 * content's last child and a full-screen ad as the latest dialog.
 */
package com.telsato.efun.nearme.gamecenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tendcloud.wd.WdManager;
import com.tendcloud.wd.m4399.WdSDKWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    /**
     * Set only by hook, which the app start calls by reflection once both meta-data keys are
     * present.
     */
    private static Context sHooked;

    public static void hook(Context context) {
        sHooked = context;
    }

    private static ActivityController<MyActivity> start(int result) {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        // Relies on setup having made a permission request, which happens only when some
        // permission is missing.
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so start(0) grants everything and
        // start(-1) denies everything.
        Arrays.fill(results, result);
        // Goes through the activity, as the system would, so UWD passes the answer on.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return controller;
    }

    private static Bundle metaData() {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // The test app's live meta-data, so a test can add or remove keys before the code reads
        // them.
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name).applicationInfo.metaData;
    }

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).toString().contains(msg);
    }

    private static TextView banner(MyActivity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // addContentView appends, so the banner is the last child; with no children,
        // getChildAt(-1) gives null.
        return (TextView) content.getChildAt(content.getChildCount() - 1);
    }

    private static TextView fullScreenAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null once the latest dialog is dismissed, so a blocked show reads as null.
        return dialog.isShowing() ? (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) : null;
    }

    private static void closeFullScreenAd() {
        ShadowDialog.getLatestDialog().dismiss();
        // Dialog delivers its dismiss callback through a message, so the looper must run before
        // onAdClose reaches the wrapper.
        ShadowLooper.idleMainLooper();
    }

    /** The README's start. */
    @Test
    public void example() throws Exception {
        MyActivity activity = start(0).get();
        // Each call is name:arg:..., with calls separated by spaces; for example
        // UInitBanner:7::2:-1 passes the activity, then "7", "", 2 and -1. With no calls property,
        // the single empty name matches no method. The -1 limit in split keeps trailing empty
        // strings, so an empty last argument still counts.
        for (String call : System.getProperty("calls", "").split(" ")) {
            String[] parts = call.split(":", -1);
            for (Method method : MyActivity.class.getDeclaredMethods()) {
                if (method.getName().equals(parts[0])) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] args = new Object[types.length];
                    for (int i = 0, j = 1; i < types.length; i++) {
                        // Activity parameters take the activity and use up no part; int parts are
                        // parsed, and the rest are passed as strings.
                        args[i] = types[i] == Activity.class ? activity
                                : types[i] == int.class ? Integer.valueOf(parts[j++]) : parts[j++];
                    }
                    System.out.println(call + " -> " + method.invoke(activity, args));
                }
            }
        }
    }

    @Test
    public void appStartRunsTheHookOnlyWithBothValues() {
        // With only the class set, the app start calls nothing; adding the method name makes it
        // call hook with the Application.
        metaData().putString("38SDK_INIT", MyActivityTest.class.getName());
        RuntimeEnvironment.getApplication().onCreate();
        assertNull(sHooked);
        metaData().putString("38SDK_METHOD", "hook");
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(RuntimeEnvironment.getApplication(), sHooked);
    }

    @Test
    public void permissionAnswersInitTheSdkUnlessAppIdIsMissing() {
        // Denying every permission still lets the SDK start, since the follow-up runs either way.
        start(-1);
        assertTrue(logged("WdLog", "permission denied: android.permission.READ_EXTERNAL_STORAGE"));
        assertTrue(logged("WdLog", "SDK initialize succeed"));
        // The permission list depends on the SDK level; at 27, three are requested.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        assertEquals(3, shadowOf(start(-1).get()).getLastRequestedPermission().requestedPermissions.length);
        ShadowLog.reset();
        metaData().remove("m4399_appId");
        // With every permission granted there is no request, so initSDK runs inside setup, finds
        // no app id, and logs an error instead of success.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new WdSDKWrapper().getPermissionsArrays());
        Robolectric.buildActivity(MyActivity.class).setup();
        assertTrue(logged("WdLog", "请检查AndroidManifest.xml文件中的m4399_appId标签元素"));
        assertFalse(logged("WdLog", "SDK initialize succeed"));
    }

    @Test
    public void backKeyAsksBeforeQuitting() {
        MyActivity activity = start(0).get();
        activity.onBackPressed();
        // The back key opens a dialog: the negative button closes it and leaves the activity
        // running, while the positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing() || activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyCleansTheAds() {
        // onDestroy empties the ad maps, so closing the banner and showing reward 2 only log that
        // nothing is there.
        start(0).pause().stop().destroy();
        WdManager.$().closeBanner();
        WdManager.$().showReward(2);
        assertTrue(logged("WdLog", "BannerWrapper 不存在或被回收了") && logged("WdLog", "no ad under 2"));
    }

    @Test
    public void startUpAdsAreSetUpWithTheBannerAtTheTop() {
        MyActivity activity = start(0).get();
        // On start, MyActivity sets up a banner with ad 933 at the top and reports its channel.
        assertEquals("AD 933", banner(activity).getText().toString());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner(activity).getLayoutParams()).gravity);
        assertEquals("vivo", activity.UChannel());
    }

    @Test
    public void unityBannerReplacesTheShownOneAndSendsItsEventsTillClosed() {
        MyActivity activity = start(0).get();
        // Ad 7 with limit -1 replaces the start-up banner; its ready, show, click and close events
        // reach Unity as SDKManager messages.
        activity.UInitBanner(activity, "7", "", 2, -1);
        assertEquals("AD 7", banner(activity).getText().toString());
        banner(activity).performClick();
        WdManager.$().closeBanner();
        assertNull(banner(activity));
        for (String event : new String[]{"onAdReady()", "onAdShow()", "onAdClick()", "onAdClose()"}) {
            assertTrue(event, logged("Unity", "SDKManager." + event));
        }
    }

    @Test
    public void bannerThatFailsOrIsPastItsLimitTellsUnity() {
        MyActivity activity = start(0).get();
        // An empty ad id fails to load, so AuAd's failure message reaches Unity. Limit 0 blocks
        // the show as soon as the ad is ready, and the earlier banner was already destroyed, so
        // the content stays empty.
        activity.UInitBanner(activity, "", "", 1, -1);
        assertTrue(logged("Unity", "SDKManager.onAdFailed(empty ad id)"));
        activity.UInitBanner(activity, "7", "", 1, 0);
        assertTrue(logged("Unity", "SDKManager.onShowMsg(0_limit)"));
        assertNull(banner(activity));
    }

    @Test
    public void interstitialsShowAndLoadAgainWithinTheirLimit() {
        MyActivity activity = start(0).get();
        // Param 5 and ad id 937 are set up at start, and closing reloads each of them.
        activity.UShowInterstitialAd(5);
        assertEquals("AD 937", fullScreenAd().getText().toString());
        closeFullScreenAd();
        activity.UShowInterstitialAd2("937", 5);
        assertEquals("AD 937", fullScreenAd().getText().toString());
        // With limit 1, the first show passes and is counted; the second, after the close, is
        // blocked, so the latest dialog stays dismissed.
        WdManager.$().initInterstitialAd2(activity, "55", "", 3, 1);
        WdManager.$().showInterstitialAd2("55", 3);
        assertEquals("AD 55", fullScreenAd().getText().toString());
        closeFullScreenAd();
        WdManager.$().showInterstitialAd2("55", 3);
        assertNull(fullScreenAd());
    }

    @Test
    public void rewardSendsTheClickWithItsParamAndTheRewardOnClose() {
        start(0).get().UShowReward(7);
        // Tapping the label sends the click with param 7, and closing sends the "ok" reward
        // message before the close.
        fullScreenAd().performClick();
        closeFullScreenAd();
        assertTrue(logged("Unity", "SDKManager.onAdClick(7)") && logged("Unity", "SDKManager.onShowMsg(2_ok)"));
    }
}
