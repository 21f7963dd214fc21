/*
 * Hides this theme's launcher icon on request. Only a broadcast with the disable action and a
 * target package under the expected prefix turns off MainActivity's component. DONT_KILL_APP keeps
 * the process running through the change.
 */
package com.talrobex.superlock.theme.all_neon_city;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ThemeHideReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String targetPackageName = intent.getPackage();
        // Broadcasts with no target package, or one outside the com.talrobex.superlock prefix, are
        // ignored.
        if (targetPackageName != null && targetPackageName.startsWith("com.talrobex.superlock")) {
            if ("com.talrobex.superlock.ACTION_DISABLE_THEME_LAUNCHER".equals(action)) {
                try {
                    PackageManager pm = context.getPackageManager();
                    pm.setComponentEnabledSetting(new ComponentName(context, MainActivity.class), 
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                } catch (Throwable e) {}

            }
        }
    }
}
