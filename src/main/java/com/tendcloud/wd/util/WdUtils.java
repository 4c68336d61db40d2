/*
 * Helpers that read app meta-data, turn a gravity code into layout gravity and destroy every ad in
 * a map.
 */
package com.tendcloud.wd.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;

import com.tendcloud.wd.ad.AdWrapper;

import java.util.Map;

public class WdUtils {
    public static String getMETA_Data(Context context, String key) throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData;
        // get, not getString: aapt stores a numeric value as a number.
        Object value = metaData == null ? null : metaData.get(key);
        // Null when there is no meta-data or no such key; a number such as 933 comes back as
        // "933".
        return value == null ? null : String.valueOf(value);
    }

    public static int getGravity(int gravity) {
        // 1 gives TOP | CENTER_HORIZONTAL, and any other value, such as 2, gives BOTTOM |
        // CENTER_HORIZONTAL.
        return (gravity == 1 ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
    }

    public static void onClean(Activity activity, Map<String, AdWrapper> map) {
        for (AdWrapper wrapper : map.values()) {
            wrapper.destroy();
        }
        // Cleared after destroying, so later lookups in the map find nothing.
        map.clear();
    }
}
