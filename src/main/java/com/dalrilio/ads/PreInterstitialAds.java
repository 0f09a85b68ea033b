/*
 * Shows interstitials taken from the SDK preloader rather than loaded one by one.
 * startPreloadingWithCallback starts the preloader for a unit, and its callback only logs.
 * isLoadedAds and ShowAD query and poll the unit in Ads.애드몹_전면프리광고키, so preloading has to be
 * started under that key before any ad can appear. ShowAD takes one ad, shows it on the current
 * activity's UI thread and routes dismissal or show failure through notifyClosedOnce to a single
 * onClosed.
 */
package com.dalrilio.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader;
import com.ace.Manager.AppManager;

public class PreInterstitialAds {
    private static final String TAG = "DalriLio PreInterstitialAds";

    /**
     * Ad last handed to show, kept so onAdPaid can pass along the ad the value belongs to; it is
     * replaced on each show.
     */
    private InterstitialAd m_CurrentInterstitialAd;
    public String m_sSendKey;
    /**
     * Listener of the current show; notifyClosedOnce clears it before calling it.
     */
    ListenerInterstitialAds m_AdsListener = null;

    private static PreInterstitialAds m_instance = null;
    public static PreInterstitialAds GetInstance() {
        if (m_instance == null) {
            m_instance = new PreInterstitialAds();
        }
        return m_instance;
    }
    private PreInterstitialAds() {
    }

    /**
     * Nothing to reset: ad availability is held by the SDK preloader, not by this class.
     */
    public void onCreate() {
    }

    /**
     * Checks without taking an ad, so a true result leaves the ad for ShowAD.
     */
    public boolean isLoadedAds() {
        // [START check_if_available]
        return InterstitialAdPreloader.isAdAvailable(Ads.애드몹_전면프리광고키);
        // [END check_if_available]
    }

    /**
     * pollAd takes the ad out of the preloader on the calling thread, and only the show is posted
     * to the UI thread. With no ad, the caller gets onClosed at once and no onShowAds.
     */
    public void ShowAD(ListenerInterstitialAds listener) {
        m_AdsListener = listener;

        InterstitialAd ad;
        // [START poll_ad]
        ad = InterstitialAdPreloader.pollAd(Ads.애드몹_전면프리광고키);
        // [END poll_ad]

        // 전면 광고 준비 완료
        if (ad != null) {

            // [START show_ad]
            AppManager.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    Ads.GetInstance().AdsLog(TAG, "전면 광고 프리 애드몹 ShowAD");

                    // Stored before show so onAdPaid can report this ad.
                    m_CurrentInterstitialAd = ad ;

                    // Attached before show so that dismissal and failure reach notifyClosedOnce.
                    ad.setAdEventCallback(adCallback);
                    if (Ads.IS_API_35_PLUS) {
                        ad.setImmersiveMode(true);
                    }
                    ad.show(AppManager.getCurrentActivity());
                    }
                });
            // [END show_ad]
        }
        // 전면 광고 준비 안됨
        else {
            Ads.GetInstance().AdsLog(TAG, "전면 광고 프리 애드몹 ShowAD 실패 - 로드된 광고 없음");
            notifyClosedOnce();
        }
    }

    /**
     * Shared by every show; it reads m_AdsListener and m_CurrentInterstitialAd when each event
     * fires.
     */
    private final InterstitialAdEventCallback adCallback = new InterstitialAdEventCallback() {
        @Override
        public void onAdPaid(@NonNull AdValue adValue) {
            Ads.GetInstance().sendAdjust_InterstitialAdPaid(m_CurrentInterstitialAd, adValue);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            InterstitialAdEventCallback.super.onAdDismissedFullScreenContent();
            Ads.GetInstance().AdsLog(TAG, "전면 광고 프리 애드몹 닫기");
            // Dismissal and show failure both end here, so the caller gets onClosed either way.
            notifyClosedOnce();

        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull FullScreenContentError fullScreenContentError) {
            InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(fullScreenContentError);
            Ads.GetInstance().AdsLog(TAG, "전면 광고 프리 애드몹 보여주기 실패");
            notifyClosedOnce();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            InterstitialAdEventCallback.super.onAdShowedFullScreenContent();
            Ads.GetInstance().AdsLog(TAG, "전면 광고 프리 애드몹 보여주기 시작");
            // Skipped once notifyClosedOnce has cleared the listener.
            if (m_AdsListener != null) {
                m_AdsListener.onShowAds();
            }
        }

        @Override
        public void onAdImpression() {
            Ads.GetInstance().AdsLog(TAG, "전면 광고 프리 onAdImpression");
            InterstitialAdEventCallback.super.onAdImpression();
        }

        @Override
        public void onAdClicked() {
            Ads.GetInstance().AdsLog(TAG, "전면 광고 프리 onAdClicked");
            InterstitialAdEventCallback.super.onAdClicked();
        }
    };

    // [START start_preloading_with_callback]
    public void startPreloadingWithCallback(String sAdUnitId, int iCount) {
        // Starts the preloader for sAdUnitId with iCount as the PreloadConfiguration buffer size;
        // the callback only logs, so callers learn of availability only by checking the preloader,
        // as isLoadedAds does.
        PreloadCallback preloadCallback =
                new PreloadCallback() {
                    @Override
                    public void onAdFailedToPreload(@NonNull String adUnitId, @NonNull LoadAdError adError) {
                        Log.e(TAG, "전면 광고 프리 Interstitial preload ad" + adUnitId + " failed to load with error: "
                                + adError.getMessage());
                    }

                    @Override
                    public void onAdsExhausted(@NonNull String adUnitId) {
                        // The preloader reports here when it has no ad left for the unit; the
                        // event is only logged.
                        Ads.GetInstance().AdsLog(TAG, "전면 광고 프리 Interstitial preload ad " + adUnitId + " is not available");
                    }

                    @Override
                    public void onAdPreloaded(@NonNull String adUnitId, @NonNull ResponseInfo responseInfo) {
                        Ads.GetInstance().AdsLog(TAG, "전면 광고 프리 Interstitial preload ad " + adUnitId + " is available");
                    }
                };

        AdRequest request = new AdRequest.Builder(sAdUnitId).build();
        InterstitialAdPreloader.start(
                sAdUnitId,
                new PreloadConfiguration(request, iCount),
                preloadCallback);
    }
    // [END start_preloading_with_callback]

    private synchronized void notifyClosedOnce() {
            // Only the first of dismissal, show failure or the no-ad branch reaches onClosed;
            // there is no held ad to drop, because pollAd already took it from the preloader.
            ListenerInterstitialAds oldListener = m_AdsListener;
            m_AdsListener = null;

            if (oldListener != null) {
                oldListener.onClosed();
            }
    }
}
