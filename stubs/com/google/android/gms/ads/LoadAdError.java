// Stand-in for the ad SDK's LoadAdError (no ad service exists here).
package com.google.android.gms.ads;

public class LoadAdError {

    /**
     * Message only; the SDK's also has a code and domain.
     */
    final String message;

    LoadAdError(String message) {
        this.message = message;
    }
}
