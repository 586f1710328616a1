// Stand-in for Google Mobile Ads' set-up status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
