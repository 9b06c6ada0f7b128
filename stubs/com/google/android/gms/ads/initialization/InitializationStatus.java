// Stand-in for the ad SDK's InitializationStatus (no ad service exists here): what MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
