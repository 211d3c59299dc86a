/*
 * Drives the home screen FunkinMcpeManagMods under Robolectric in one test. It checks that the
 * native ad view stays hidden with no ad, and that storage permission is requested with code 112,
 * with both outcomes tried. It then checks that the mod list button opens FunkinModsMcpeCycles,
 * and that the guide button opens a dialog whose button starts a view intent.
 */
package com.velriro.minecraftmod_fnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import app.core.helpers.ClickCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunkinMcpeManagModsTest {

    @Test
    public void homeAsksForStorageOpensTheListAndTheGuide() {
        // The count is a static field that outlives any activity, so it is reset for the expected
        // values below to hold.
        ClickCounter.clickCount = 0;
        FunkinMcpeManagMods activity = Robolectric.buildActivity(FunkinMcpeManagMods.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.afterSplashNative).getVisibility());

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Granted runs first: checking for no toast only works before the denied case has shown
        // one.
        activity.onRequestPermissionsResult(112, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(112, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("App need access to storage to store this Mod in Mcpe", ShadowToast.getTextOfLatestToast());

        // The first click leaves the count at 1 and the second brings it back to 0; each click
        // starts the list screen.
        for (int expectedCount : new int[] {1, 0}) {
            activity.findViewById(R.id.beginThis).performClick();
            assertEquals(FunkinModsMcpeCycles.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            assertEquals(expectedCount, ClickCounter.clickCount);
        }

        activity.findViewById(R.id.activateGuide).performClick();
        // The guide reuses the installer dialog's view ids with other texts; the mod screen's test
        // shows the download texts on the same ids.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Install Guide", ((TextView) dialog.findViewById(R.id.saveToGallery)).getText().toString());
        assertEquals("Install mods on Minecraft", ((TextView) dialog.findViewById(R.id.startInstallBtn)).getText().toString());
        assertEquals("Start Guide", ((TextView) dialog.findViewById(R.id.installTt)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.natInstaller).getVisibility());
        // The click both dismisses the dialog and starts the guide, checked by the next two
        // assertions.
        dialog.findViewById(R.id.installProcess).performClick();
        assertFalse(dialog.isShowing());
        Intent guide = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals("https://link.example/install-guide", guide.getDataString());
    }
}
