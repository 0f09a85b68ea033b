package com.dalrilio.ads;

/**
 * At most one fires per request; neither fires if already loaded.
 */
public abstract class ListenerInterstitialLoad {
    public abstract void onLoaded();
    public abstract void onFailedToLoad();
}
