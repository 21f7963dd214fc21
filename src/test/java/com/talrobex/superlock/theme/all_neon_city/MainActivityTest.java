/*
 * Robolectric tests of what MainActivity does at launch. When the main app exposes its transition
 * activity, the theme hands off to it and finishes without a dialog. Otherwise a dialog is shown:
 * confirming opens the store page and finishes, while dismissing finishes without starting
 * anything. Each test registers packages before launching, because the activity decides during
 * setup.
 */
package com.talrobex.superlock.theme.all_neon_city;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String MAIN = "com.talrobex.superlock";

    /**
     * Registers only the package with no activities, so the main app counts as installed but its
     * transition activity can't be resolved unless a test adds it.
     */
    static ShadowPackageManager installMain() {
        PackageInfo p = new PackageInfo();
        p.packageName = MAIN;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(p);
        return pm;
    }

    /**
     * Returns the most recently created alert dialog, or null if none was shown in this test.
     */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static Activity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void handsOffToMainApp() {
        ActivityInfo a = new ActivityInfo();
        a.packageName = MAIN;
        a.name = MAIN + ".ui.activity.StartAppTransitionActivity";
        installMain().addOrUpdateActivity(a);
        Activity activity = launch();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(a.name, started.getComponent().getClassName());
        assertEquals(MAIN, started.getPackage());
        assertEquals("all_neon_city", started.getStringExtra("key_from"));
        assertTrue(activity.isFinishing());
        assertNull(dialog());
    }

    @Test
    public void downloadOpensStore() {
        // Nothing is installed here, so the activity falls back to the download dialog.
        Activity activity = launch();
        String message = ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
        // The message must name the main app with its format placeholder already filled in.
        assertTrue(message.contains("Lock Master") && !message.contains("%"));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued click work so the store intent has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + MAIN + "&referrer=all_neon_city", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainAppWithoutTransitionGetsDialogAndDismissFinishes() {
        installMain();
        Activity activity = launch();
        assertTrue(dialog().isShowing());
        dialog().dismiss();
        // Idling lets the dismiss callback run so the finish can be observed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
