/*
 * Tests that MainActivity follows the settings answer served by a local SettingsServer. Before
 * each test, the server starts on port 8631 over a fresh temp directory. Each answer writes a file
 * named after the app id string, and the server returns its lines as they are: status, consent
 * flag, label, dialog title, dialog message, store URL. The tests check when the store dialog
 * shows and where it leads, and when the server's flag wins over the locale.
 */
package com.jalvitor.new_cars_addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import settingsserver.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingsTest {
    static final String STORE = "market://details?id=com.jalvitor.new_cars_addon";
    Path dir;
    HttpServer server;

    @Before
    public void serve() throws IOException {
        dir = Files.createTempDirectory("settings");
        // Stopped after each test, so the next test can bind port 8631 again.
        server = SettingsServer.start(8631, dir);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    void answer(String... lines) throws IOException {
        // The file is named from R.string.rceif52kpjncogm plus ".txt". Resetting dialogs means
        // later checks see only what the next start shows.
        Files.write(dir.resolve(RuntimeEnvironment.getApplication().getString(R.string.rceif52kpjncogm) + ".txt"), Arrays.asList(lines));
        ShadowDialog.reset();
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void storeDialogOpensTheServersUrl() throws Exception {
        answer("3", "0:US", "New cars", "A new version", "Get it from the store.", STORE);
        MainActivity activity = AdsConsentTest.start();
        // The store dialog is not shown at once but appears within 264 ms of main-looper time.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(264));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version", shadowOf(alert).getTitle().toString());
        assertEquals("Get it from the store.", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(STORE, open.getDataString());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void storeDialogNeedsStatus3AndAMarketUrl() throws Exception {
        // Each case meets only one of the two conditions, status 3 or a market URL. storeUrl still
        // takes the URL as served, yet no dialog shows even after a full second.
        for (String[] settings : new String[][] {{"3", "https://example.org/"}, {"2", STORE}}) {
            answer(settings[0], "0:US", "New cars", "A new version", "Get it from the store.", settings[1]);
            assertEquals(settings[1], AdsConsentTest.start().storeUrl);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void serversFlagDecidesOverTheLocale() throws Exception {
        // Changing the qualifiers between starts switches the locale inside one test.
        RuntimeEnvironment.setQualifiers("en-rUS");
        answer("1", "1:US");
        AdsConsentTest.start();
        // The flag "1:US" brings the consent dialog to a US locale, and "0:DE" below keeps it from
        // a German one.
        assertNotNull(AdsConsentTest.consentDialog());

        RuntimeEnvironment.setQualifiers("de-rDE");
        answer("1", "0:DE");
        AdsConsentTest.start();
        assertNull(AdsConsentTest.consentDialog());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void withoutAnAnswerTheLocaleDecides() throws Exception {
        // With no answer file the server returns 404, and countryFlag is built from the locale as
        // "1:DE".
        ShadowDialog.reset();
        assertEquals("1:DE", AdsConsentTest.start().countryFlag);
        assertNotNull(AdsConsentTest.consentDialog());

        // A status that is not a number makes the app ignore the whole answer: its "0:DE" flag
        // loses to the locale's "1:DE".
        answer("three", "0:DE");
        assertEquals("1:DE", AdsConsentTest.start().countryFlag);
        assertNotNull(AdsConsentTest.consentDialog());
    }
}
