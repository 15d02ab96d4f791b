// Stand-in for the StartApp ad SDK, which no registry here serves: no network and no ads; it keeps
// what the app told it in StartAppSDK.told.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

import static com.startapp.android.publish.adsCommon.StartAppSDK.told;

public class StartAppAd {
    public static void onBackPressed(Activity activity) {
        told.add("onBackPressed");
    }

    public static void disableSplash() {
        told.add("disableSplash");
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        told.add("showSplash " + config.theme);
    }

    public static void disableAutoInterstitial() {
        told.add("disableAutoInterstitial");
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        told.add("secondsBetweenAds " + preferences.secondsBetweenAds);
    }
}
