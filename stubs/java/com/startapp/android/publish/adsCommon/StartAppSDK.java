// Stand-in for the StartApp ad SDK, which no registry here serves: no network and no ads; it keeps
// what the app told it where a run can read it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId;
    /** The last consent given per type, null before any. */
    public static final java.util.Map<String, Boolean> consent = new java.util.HashMap<>();

    public static void init(Context context, String id, boolean returnAds) {
        appId = id;
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        consent.put(type, enabled);
    }
}
