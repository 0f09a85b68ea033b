/*
 * Show callbacks: onShowAds when the ad appears, onClosed when it ends.
 */
package com.dalrilio.ads;

public abstract class ListenerInterstitialAds {
    public abstract void onShowAds();
    public abstract void onClosed();
}
