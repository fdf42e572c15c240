// Stand-in for Google Mobile Ads' interstitial ad, which no registry here serves: only the type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
