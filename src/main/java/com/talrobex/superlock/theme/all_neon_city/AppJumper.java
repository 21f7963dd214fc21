/*
 * Helpers for checking whether a package is installed and for sending the user to its store page.
 * A failed lookup means the package is not installed, and the store link carries the caller's
 * referrer tag.
 */
package com.talrobex.superlock.theme.all_neon_city;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppJumper {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details, since only whether the lookup succeeds
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openAppDownload(Context context, String packageName, String from) {
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName + "&referrer=" + from));
        // NEW_TASK lets a non-Activity context, such as an application context, start the store
        // activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
