// Stand-in for the StartApp ad SDK, which no registry here serves: no network and no ads; it keeps
// what the app told it, in order, where a run can read it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StartAppSDK {
    /** Each call the app made, in order, as "name value...". */
    public static final List<String> told = new ArrayList<>();

    public static void init(Context context, String appId, boolean returnAds) {
        told.add("init " + appId);
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        told.add("consent " + type + " " + enabled);
    }
}
