/*
 * Robolectric tests of MainActivity's consent and ad startup, judged by three things: the ordered
 * list StartAppSDK.told of ad SDK calls, the stored consent flag, and which dialog is showing.
 * Locale qualifiers put the user in or out of the EU, with de-rDE asked for consent and en-rUS
 * not. Every test that reads told by index relies on forget running first and on start() having
 * waited for the settings answer.
 */
package com.jalvitor.new_cars_addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    /**
     * The three ad setup calls, in the order they are expected once a consent choice exists or
     * none is needed.
     */
    static final List<String> ADS = Arrays.asList("showSplash SKY", "disableAutoInterstitial", "secondsBetweenAds 64");

    @Before
    public void forget() {
        // told is static and lives across tests in one JVM; without clearing it, told.get(2) would
        // read an earlier test's calls.
        StartAppSDK.told.clear();
    }

    /** Starts MainActivity as Android does and lets the settings request's answer reach the UI thread. */
    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Polls up to 1000 times at 10 ms, about ten seconds, until countryFlag is set. The sleep
        // lets the background answer arrive, and idle runs what it posted to the main thread. If
        // no answer comes, the activity is returned anyway with countryFlag still null.
        for (int i = 0; i < 1000 && activity.countryFlag == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * A missing key reads as false, so true means a consent choice was recorded at some point.
     */
    static boolean consentStored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.MYPREFS_PRGD_INFO, Context.MODE_PRIVATE)
                .getBoolean("prgd_delegshown", false);
    }

    static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that holds the fmh1ow7pl19zeqjl view counts, so an alert dialog or
        // a dismissed consent dialog yields null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.fmh1ow7pl19zeqjl) != null ? dialog : null;
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void euUserIsAskedOnceThenAdsShow() throws InterruptedException {
        start();
        // Before any choice, only init with the app id and disableSplash have been called.
        assertEquals(Arrays.asList("init " + RuntimeEnvironment.getApplication().getString(R.string.Suyhe3piy), "disableSplash"),
                StartAppSDK.told);
        consentDialog().findViewById(R.id.fmh1ow7pl19zeqjl).performClick();
        // The click adds four entries after the first two, at indices 2 to 5: consent true, then
        // the ad setup.
        assertEquals(Arrays.asList("consent pas true", "showSplash SKY", "disableAutoInterstitial", "secondsBetweenAds 64"),
                StartAppSDK.told.subList(2, 6));
        assertTrue(consentStored());

        StartAppSDK.told.clear();
        // Resetting dialogs keeps consentDialog from finding the first run's dialog.
        ShadowDialog.reset();
        MainActivity again = start();
        assertNull(consentDialog());
        // With the flag already stored, no dialog shows and the ad setup follows the two startup
        // entries directly, at indices 2 to 4.
        assertEquals(ADS, StartAppSDK.told.subList(2, 5));

        again.onBackPressed();
        // The back press reaches the ad SDK as the sixth entry, right after the ad setup.
        assertEquals("onBackPressed", StartAppSDK.told.get(5));
        assertTrue(again.isFinishing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void disagreeAndCancelAreNotPersonalised() throws InterruptedException {
        start();
        // Disagreeing still sets up ads and stores the flag, only with consent false.
        consentDialog().findViewById(R.id.bzql0k0p).performClick();
        assertEquals("consent pas false", StartAppSDK.told.get(2));
        assertEquals(ADS, StartAppSDK.told.subList(3, 6));
        assertTrue(consentStored());

        // Clearing the prefs brings the dialog back; commit writes them before the next start
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.MYPREFS_PRGD_INFO, Context.MODE_PRIVATE).edit().clear().commit();
        StartAppSDK.told.clear();
        start();
        consentDialog().cancel();
        // Idle lets the cancel listener run; cancelling gives the same result as disagreeing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("consent pas false", StartAppSDK.told.get(2));
        assertEquals(ADS, StartAppSDK.told.subList(3, 6));
        assertTrue(consentStored());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void nonEuUserIsNotAsked() throws InterruptedException {
        start();
        assertNull(consentDialog());
        assertEquals(ADS, StartAppSDK.told.subList(2, 5));
        assertFalse(consentStored());
    }

    @Test
    public void withoutNetworkOkCloses() throws InterruptedException {
        // With no active network, an alert shows at once and ads are never set up, so told keeps
        // only its two startup entries.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.Rr7auqwlfvz), shadowOf(alert).getTitle().toString());
        assertEquals(activity.getString(R.string.Qohzraifn), shadowOf(alert).getMessage().toString());
        assertEquals(2, StartAppSDK.told.size());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void menuOpensStoreAndConsent() throws InterruptedException {
        MainActivity activity = start();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.plbona8ow68s2wiba)));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(activity.getString(R.string.Hnljtiulp0), rate.getDataString());
        activity.onOptionsItemSelected(menu.findItem(R.id.ssuysau));
        assertEquals(activity.getString(R.string.xwngn5vxdouw), shadowOf(activity).getNextStartedActivity().getDataString());

        // Cleared so the consent calls made from the menu are counted from an empty list.
        StartAppSDK.told.clear();
        activity.onOptionsItemSelected(menu.findItem(R.id.ystnfnjr9ocxwj));
        consentDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the dialog opened from the menu records nothing and stores nothing, unlike
        // cancelling it at startup.
        assertTrue(StartAppSDK.told.isEmpty());
        assertFalse(consentStored());

        activity.onOptionsItemSelected(menu.findItem(R.id.ystnfnjr9ocxwj));
        consentDialog().findViewById(R.id.fmh1ow7pl19zeqjl).performClick();
        assertEquals(Arrays.asList("consent pas true"), StartAppSDK.told);
        assertTrue(consentStored());
        activity.onOptionsItemSelected(menu.findItem(R.id.ystnfnjr9ocxwj));
        consentDialog().findViewById(R.id.bzql0k0p).performClick();
        // Each choice from the menu adds exactly one consent entry and does not repeat the ad
        // setup.
        assertEquals(Arrays.asList("consent pas true", "consent pas false"), StartAppSDK.told);
    }
}
