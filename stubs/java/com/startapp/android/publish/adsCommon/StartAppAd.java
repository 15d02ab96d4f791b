// Stand-in for the StartApp ad SDK, which no registry here serves: no network and no ads; it keeps
// what the app told it where a run can read it.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    public static boolean splashEnabled = true;
    public static int splashesShown;
    public static boolean autoInterstitial = true;
    public static AutoInterstitialPreferences autoInterstitialPreferences;
    public static int backPresses;

    public static void onBackPressed(Activity activity) {
        backPresses++;
    }

    public static void disableSplash() {
        splashEnabled = false;
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        splashesShown++;
    }

    public static void disableAutoInterstitial() {
        autoInterstitial = false;
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        autoInterstitialPreferences = preferences;
    }
}
