/*
 * Checks that building the splash screen FunkinSplasher throws jasypt's
 * EncryptionOperationNotPossibleException during setup, while AppCenter is already configured.
 */
package com.velriro.minecraftmod_fnf;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.microsoft.appcenter.AppCenter;

import org.jasypt.exceptions.EncryptionOperationNotPossibleException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunkinSplasherTest {

    @Test
    public void launchStartsAppCenterAndStopsAtThePackageNameCheck() {
        assertThrows(EncryptionOperationNotPossibleException.class,
                () -> Robolectric.buildActivity(FunkinSplasher.class).setup());
        // Only true if AppCenter is configured before the step that throws.
        assertTrue(AppCenter.isConfigured());
    }
}
