// Stand-in for the ad SDK's banner AdView (no ad service exists here): an empty view whose every load fails,
// reported on the main looper, so a listener set after loadAd still hears of it. It never reports a loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        // nothing is shown, so the size is not kept
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad network for " + adUnitId));
            }
        });
    }

    public void destroy() {
        adListener = null;
    }

    /**
     * Empty here; the SDK's pause halts banner refresh until resume.
     */
    public void pause() {
    }

    public void resume() {
    }
}
