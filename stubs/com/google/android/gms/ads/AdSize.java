// Stand-in for the ad SDK's AdSize (no ad service exists here): a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The adaptive banner size for a given width in dp: the full width, a standard banner's height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Always height 50; the SDK's adapts to the device.
        return new AdSize(widthDp, 50);
    }
}
