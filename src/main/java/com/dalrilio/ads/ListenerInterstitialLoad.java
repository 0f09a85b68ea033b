package com.dalrilio.ads;

/**
 * At most one fires per request.
 */
public abstract class ListenerInterstitialLoad {
    public abstract void onLoaded();
    public abstract void onFailedToLoad();
}
