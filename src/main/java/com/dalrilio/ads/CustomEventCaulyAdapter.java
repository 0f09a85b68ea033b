/*
 * A Google Mobile Ads mediation adapter for Cauly interstitials. Initialization reports success at
 * once, and each interstitial load request is handed to a fresh CustomEventCaulyInterstitial,
 * which asks Cauly for an ad and answers through the load callback it was given.
 */
package com.dalrilio.ads;

import android.content.Context;

import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import java.util.List;

public class CustomEventCaulyAdapter extends Adapter {
    private final static String SAMPLE_AD_UNIT_KEY = "parameter";
    private CustomEventCaulyInterstitial interstitialLoader;
    private static final String TAG = "DalriLio CustomEventCaulyAdapter";

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> mediationConfigurations) {
        // No Cauly setup happens here, so initialization reports success straight away.
        initializationCompleteCallback.onInitializationSucceeded();  //초기화가 성공할 경우 구글 모바일 광고 SDK로 콜백을 반환한다.
    }

    /**
     * The returned triple is fixed in code and matches getSDKVersionInfo.
     */
    @Override
    public VersionInfo getVersionInfo() {
        // Example: 3.3.86 will be major version 3, minor version 3, and micro version 86.
        return new VersionInfo(3,5,45);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(3,5,45);
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // Each request builds a new loader. The field keeps only the newest one, but an earlier
        // loader still answers through the callback it was constructed with.
        interstitialLoader = new CustomEventCaulyInterstitial(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        interstitialLoader.loadAd();
    }
}
