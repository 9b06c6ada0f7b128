// Stand-in for the ad SDK's AdListener (no ad service exists here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    /** Called when an ad has loaded; the stand-in never loads one. */
    public void onAdLoaded() {
    }
}
