/*
 * Tests the mod list screen FunkinModsMcpeCycles against ModsServer on port 8765, serving the
 * files of the stubs folder. Each test sets AppHelper.modsUrl before building the activity, so the
 * screen's load uses the local server. The response arrives after setup returns, so the tests poll
 * with waitFor, which both lets real time pass and runs due tasks on Robolectric's main looper.
 */
package com.velriro.minecraftmod_fnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mods.common.AppHelper;
import app.mods.common.ModList;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import modsserver.ModsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunkinModsMcpeCyclesTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // PicassoProvider is set up by hand so Picasso.get() has a context for the row images;
        // Robolectric does not start providers on its own.
        server = ModsServer.start(8765, new File("stubs"));
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, freeing port 8765 for the next test's start,
        // which would otherwise fail to bind.
        server.stop(0);
    }

    /**
     * Polls for up to 20000 ms of real time. Each round advances the main looper 50 ms of fake
     * time, running the tasks due by then, and sleeps 20 ms so other threads can progress; once
     * time is up it fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void listShowsTheServedModsAndATapOpensTheModScreen() throws Exception {
        AppHelper.modsUrl = "http://127.0.0.1:8765/mods.json";
        FunkinModsMcpeCycles activity = Robolectric.buildActivity(FunkinModsMcpeCycles.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        RecyclerView list = activity.findViewById(R.id.modsCycle);
        // Three rows mean the response was parsed and laid out; mods.json holds three entries, as
        // the next assertions confirm.
        waitFor(() -> list.getChildCount() == 3);

        assertFalse(loading.isShowing());
        assertEquals(3, ModList.mods.size());
        assertEquals("FNF Characters Addon",
                ((TextView) list.getChildAt(1).findViewById(R.id.modItemTitle)).getText().toString());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunkinModsToMcpe.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(1, next.getIntExtra(AppHelper.modIndexKey, -1));
    }

    @Test
    public void serverErrorClosesTheDialogAndShowsTheErrorToast() throws Exception {
        // The server has no context for this path, so HttpServer answers 404.
        AppHelper.modsUrl = "http://127.0.0.1:8765/missing.json";
        Robolectric.buildActivity(FunkinModsMcpeCycles.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waiting for the dialog to close is enough, since the error toast is expected by then.
        waitFor(() -> !loading.isShowing());

        assertEquals("Mods could not be loaded, check your connection", ShadowToast.getTextOfLatestToast());
    }
}
