/*
 * Application subclass whose public static fields hold interstitial ads, an image id and a pattern
 * lock that all activities can reach.
 */
package com.dalladex.applicationlockertest;

import android.app.Application;

import com.google.android.gms.ads.InterstitialAd;

public class MyApplicationClass extends Application {
    public static com.facebook.ads.InterstitialAd interstitialAd_facebook;

    public static InterstitialAd interstitialAd_admob;

    public static int imageId;

    public static EnterPatternLock patternLock;
}
