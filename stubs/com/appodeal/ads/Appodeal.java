/*
 * Stand-in for the Appodeal ad SDK, which no registry serves: only the members the app calls. No
 * ad ever loads here, so the app always takes its branches without an ad.
 */
package com.appodeal.ads;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public class Appodeal {
    public static final int INTERSTITIAL = 3;

    public static void disableLocationPermissionCheck() {
    }

    /**
     * This stub does nothing, whereas the real SDK starts loading ads here.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    /** Returns false: there is no loaded ad to show. */
    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    /** No interstitial loads here, so no callback ever fires. */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }

    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }
}
