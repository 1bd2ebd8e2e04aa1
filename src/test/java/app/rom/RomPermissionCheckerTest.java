/*
 * Checks how the ROM permission helper picks a device family from Build values and acts on it. The
 * first test fakes a Huawei manufacturer and registers the Huawei overlay screen with the package
 * manager, so the overlay check launches that screen for a result, while the notification check
 * finds no matching screen and launches nothing. The second test changes manufacturer, brand and
 * model through ShadowBuild to show that families match on either field regardless of case, and
 * that Xiaomi can also match on the model.
 */
package app.rom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class RomPermissionCheckerTest {

    @Test
    public void checkerOpensTheScreenOfTheRomFoundByManufacturer() {
        ShadowBuild.setManufacturer("HUAWEI");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName huaweiScreen = ComponentName.unflattenFromString(
                "com.huawei.systemmanager/.addviewmonitor.AddViewMonitorActivity");
        // Without this registration the overlay intent would resolve to nothing and the checker
        // would launch no screen.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(huaweiScreen);

        // The check returns true after starting the screen, and the request code 1002 reaches
        // startActivityForResult unchanged.
        assertTrue(RomPermissionChecker.INSTANCE.hasOverlayPermission(activity, activity.getPackageName(), 1002));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(huaweiScreen, started.intent.getComponent());
        assertEquals(1002, started.requestCode);
        // no handler for any of the notification screens: nothing is started
        assertFalse(RomPermissionChecker.INSTANCE.hasNotificationPermission(activity, activity.getPackageName(), 1003, 1003));
    }

    @Test
    public void romsMatchByManufacturerOrBrandIgnoringCase() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("xiaomi");
        assertTrue(new XiaomiRom().matchesDevice());
        // GenericRom does not claim a device that a specific family already matches.
        assertFalse(new GenericRom().matchesDevice());

        ShadowBuild.setManufacturer("Other");
        ShadowBuild.setBrand("HONOR");
        assertTrue(new HuaweiHonorRom().matchesDevice());
        assertFalse(new UnknownRom().matchesDevice());

        ShadowBuild.setBrand("x");
        // The brand no longer matches, but the padded model naming a Redmi Note still does, while
        // the bare "redmi" model below does not, so the model rule needs more than that word
        // alone.
        ShadowBuild.setModel(" Redmi Note 8 ");
        assertTrue(new XiaomiRom().matchesDevice());
        ShadowBuild.setModel("redmi");
        assertFalse(new XiaomiRom().matchesDevice());
    }
}
