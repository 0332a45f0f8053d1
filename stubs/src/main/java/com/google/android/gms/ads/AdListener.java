// Stand-in for Google Mobile Ads' ad listener (not served here): no ad ever loads, so neither call comes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
