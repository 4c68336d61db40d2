/*
 * Asks only for the permissions not yet held and runs a follow-up action once, whether they are
 * granted or denied. One pending action is kept at a time, so a second request made before the
 * answer replaces the first action.
 */
package com.tendcloud.wd.grant;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.tendcloud.wd.util.WdLog;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    private static final PermissionsManager sInstance = new PermissionsManager();
    private Runnable mAction;

    public static PermissionsManager getInstance() {
        return sInstance;
    }

    public void requestPermissions(Activity activity, String[] permissions, Runnable action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.run();
            return;
        }
        mAction = action;
        // Request code 1 is fixed, and notifyPermissionsChange does not look at it.
        activity.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // Expects grantResults to be as long as permissions; a denial is only logged.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                WdLog.loge("permission denied: " + permissions[i]);
            }
        }
        if (mAction != null) {
            mAction.run();
            // Cleared after it runs, so a repeated answer does not run the action again.
            mAction = null;
        }
    }
}
