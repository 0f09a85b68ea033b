package com.dalrilio.ads;

/**
 * The game's interstitial listener: onClosed fires once per ShowAD, shown or not.
 */
public interface AdsListener {
    void onClosed();
}
