/*
 * Tests ThemeHideReceiver, which disables MainActivity's launcher component only for the disable
 * action addressed to this package. state reads that component's enabled setting back from the
 * package manager.
 */
package com.talrobex.superlock.theme.all_neon_city;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.assertEquals;

import android.content.*;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ThemeHideReceiverTest {
    static final String ACTION = "com.talrobex.superlock.ACTION_DISABLE_THEME_LAUNCHER";
    Context context = RuntimeEnvironment.getApplication();

    int state() {
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, MainActivity.class));
    }

    @Test
    public void disableBroadcastHidesLauncher() {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()));
        // Broadcast delivery is queued on the main looper, so it must be idled before checking the
        // state.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state());
    }

    @Test
    public void otherBroadcastsKeepLauncher() {
        ThemeHideReceiver receiver = new ThemeHideReceiver();
        // Each of these calls fails one condition: the wrong action, no target package, or another
        // package.
        receiver.onReceive(context, new Intent("other").setPackage(context.getPackageName()));
        receiver.onReceive(context, new Intent(ACTION));
        receiver.onReceive(context, new Intent(ACTION).setPackage("com.other"));
        // DEFAULT shows that none of the calls changed the setting.
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, state());
    }
}
