// Stand-in for the ad SDK's OnInitializationCompleteListener (no ad service exists here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
