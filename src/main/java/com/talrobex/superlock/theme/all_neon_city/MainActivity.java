/*
 * Acts as the launcher entry for this theme: if the main package is installed and its transition
 * activity resolves, it starts that activity tagged with this theme's key and closes. Otherwise it
 * shows a download dialog. Every path ends in finish, so the activity never stays open on its own.
 */
package com.talrobex.superlock.theme.all_neon_city;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

public class MainActivity extends Activity {

    // Asks the user to download the main app; the activity closes once the dialog is gone.
    private void showDownloadDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(
                String.format(getString(R.string.download_main_app_desc), "Lock Master", "Lock Master"))
                .setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppJumper.openAppDownload(MainActivity.this,  "com.talrobex.superlock", "all_neon_city");
                finish();
            }
        }).create();
        if (dialog != null) {
            // Dismissal fires for back presses and outside taps as well as after the button, so
            // every way of closing the dialog ends the activity.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppJumper.isAppInstalled(MainActivity.this, "com.talrobex.superlock")) {
            Intent i = new Intent();
            String mainPackage = "com.talrobex.superlock";
            String transitionActivity = "com.talrobex.superlock.ui.activity.StartAppTransitionActivity";
            i.setComponent(new ComponentName(mainPackage, transitionActivity));
            i.putExtra("key_from",  "all_neon_city");
            i.setPackage(mainPackage);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Resolving first means an installed package that lacks this activity gives null and
            // falls through to the dialog, where startActivity would have thrown.
            ResolveInfo info = getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
            if(info != null) {
                startActivity(i);
                finish();
                return;
            }
        }
        showDownloadDialog();
    }
}
