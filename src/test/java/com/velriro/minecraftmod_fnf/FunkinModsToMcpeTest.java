/*
 * Tests the mod screen FunkinModsToMcpe. The cases cover opening it with an index, a download that
 * unpacks the mod into the cache dir and ends in the installer dialog, and install runs whose
 * ending depends on whether the MCPE package is missing, disabled or enabled. Two more cover
 * leaving during the download and keeping the index across recreation. setUp replaces ModList.mods
 * with two items, so indexes 0 and 1 resolve without the list screen. installMinecraft registers
 * the package in Robolectric's package manager so the screen can find and launch it.
 */
package com.velriro.minecraftmod_fnf;

import static com.velriro.minecraftmod_fnf.FunkinModsMcpeCyclesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import app.core.helpers.ModItem;
import app.mods.common.AppHelper;
import app.mods.common.ModList;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunkinModsToMcpeTest {
    /**
     * The package the screen checks for and launches, and the id in the store page it opens when
     * the package is missing.
     */
    private static final String MCPE = "com.mojang.minecraftpe";

    @Before
    public void setUp() {
        // The screen loads the mod image with Picasso, which needs its provider's context under
        // Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // No server runs in this class; no test here checks the image.
        ModList.mods = Arrays.asList(new ModItem("First Mod", "http://127.0.0.1:8765/placeholder.png"),
                new ModItem("Second Mod", "http://127.0.0.1:8765/placeholder.png"));
    }

    /**
     * Returns the controller, not the activity, so tests can drive the lifecycle or save state
     * after setup.
     */
    private static ActivityController<FunkinModsToMcpe> openMod(int index) {
        Intent intent = new Intent().putExtra(AppHelper.modIndexKey, index);
        return Robolectric.buildActivity(FunkinModsToMcpe.class, intent).setup();
    }

    private static String text(Window window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    /**
     * The MAIN/LAUNCHER filter on a main activity lets a lookup of the package's launcher activity
     * resolve it; enabled decides between the disabled and launch cases.
     */
    private static void installMinecraft(boolean enabled) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = MCPE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = MCPE;
        info.applicationInfo.enabled = enabled;
        ComponentName main = new ComponentName(MCPE, MCPE + ".MainActivity");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        packageManager.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, launcher);
    }

    /** Runs the install progress to its end and returns the dialog it opens, if any. */
    private static Dialog install(FunkinModsToMcpe activity, Runnable start) throws Exception {
        // The dialog open before the run is kept so waitFor can tell a new dialog from it.
        // Finishing also ends the wait, since the enabled case opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        start.run();
        waitFor(() -> ShadowDialog.getLatestDialog() != before || activity.isFinishing());
        // Every install run, whatever its ending, must reach this text and toast.
        assertEquals("Installing to MCPE ..  100%", text(activity.getWindow(), R.id.textProgress));
        assertEquals("Install Finish!", ShadowToast.getTextOfLatestToast());
        // In the enabled case this is the dialog from before, or null when none was open.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void downloadUnzipsTheModThenInstallWithoutMinecraftOpensTheStore() throws Exception {
        FunkinModsToMcpe activity = openMod(0).get();
        assertEquals("First Mod", text(activity.getWindow(), R.id.lastModVersion));

        // The file is checked right after the click, before any waiting, so the unpacking has to
        // happen within the click itself.
        activity.findViewById(R.id.startDownlo).performClick();
        assertTrue(new File(activity.getCacheDir(), "FridayNightMod/manifest.json").isFile());
        // The installer dialog opens only once the download progress has finished.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog installer = ShadowDialog.getLatestDialog();
        assertEquals("Downloading ..  100%", text(activity.getWindow(), R.id.textProgress));
        assertEquals("Download Finish!", ShadowToast.getTextOfLatestToast());
        assertEquals("Saved to Gallery", text(installer.getWindow(), R.id.saveToGallery));
        assertEquals("Start installing process", text(installer.getWindow(), R.id.startInstallBtn));

        // The installer button dismisses the dialog and starts the install progress. With no
        // package installed, the run ends in the not-installed dialog.
        Dialog missing = install(activity, () -> installer.findViewById(R.id.installProcess).performClick());
        assertFalse(installer.isShowing());
        assertEquals("MCPE not installed!", text(missing.getWindow(), R.id.mytit));
        assertEquals("Start Mod by installing Minecraft", text(missing.getWindow(), R.id.textDesciption));
        // This button finishes the screen and opens the store page for MCPE.
        missing.findViewById(R.id.startMcpe).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingDuringTheDownloadOpensNoDialogLater() throws Exception {
        ActivityController<FunkinModsToMcpe> controller = openMod(0);
        FunkinModsToMcpe activity = controller.get();
        activity.findViewById(R.id.startDownlo).performClick();
        // The screen is destroyed while the download runs. The wait then treats a progress of 3000
        // as its end, and the sleep and idle let any late main-thread task run before the check
        // that no dialog appeared.
        controller.pause().stop().destroy();
        waitFor(() -> activity.progress >= 3000);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disabledMinecraftAsksToEnableIt() throws Exception {
        installMinecraft(false);
        FunkinModsToMcpe activity = openMod(1).get();
        // The install starts directly, without a download, as the installer button would.
        Dialog disabled = install(activity, activity::startInstallProgress);
        assertEquals("MCPE not enabled!", text(disabled.getWindow(), R.id.mytit));
        assertEquals("Start Mod by enabling Minecraft", text(disabled.getWindow(), R.id.textDesciption));
        // The dismiss button closes the dialog and also finishes the screen.
        disabled.findViewById(R.id.startDismiss).performClick();
        assertFalse(disabled.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enabledMinecraftIsLaunched() throws Exception {
        installMinecraft(true);
        FunkinModsToMcpe activity = openMod(1).get();
        install(activity, activity::startInstallProgress);
        assertTrue(activity.isFinishing());
        // The launch intent targets the package registered with its launcher filter.
        assertEquals(MCPE, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void chosenIndexSurvivesRecreation() {
        Bundle saved = new Bundle();
        // The recreated screen is built without any intent extra, so its title can only come from
        // the index saved under modIndexKey.
        openMod(0).saveInstanceState(saved);
        FunkinModsToMcpe recreated = Robolectric.buildActivity(FunkinModsToMcpe.class).setup(saved).get();
        assertEquals("First Mod", text(recreated.getWindow(), R.id.lastModVersion));
    }
}
