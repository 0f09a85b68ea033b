/*
 * Loads and shows one AdMob interstitial at a time through the Google Mobile Ads SDK, with all
 * state in one shared instance. Load_Admob stores a load listener and runs Load_Ads on the main
 * activity's UI thread. Load_Ads sends a request only when no ad is held; its callback stores the
 * ad, sets the flag to DONE and calls the listener once. ShowAD attaches the shared adCallback,
 * sets the flag back to DEFAULT and shows the held ad, and dismissal or show failure then goes
 * through notifyClosedOnce, which drops the ad and sends onClosed. A load is expected before
 * ShowAD, which otherwise reports onClosed at once.
 */
package com.dalrilio.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.braterix.Assist.FB;
import com.ace.Manager.AppManager;

public class InterstitialAds {
    /**
     * States of m_iAdmobLoadFlag: DEFAULT means no load in flight and no unshown ad, REQUEST means
     * a load is in flight, and DONE means a loaded ad is waiting for ShowAD.
     */
    public static final int DF_ADS_LOAD_DEFAULT = 0;
    public static final int DF_ADS_LOAD_REQUEST = 1;
    public static final int DF_ADS_LOAD_DONE = 3;

    private static final String TAG = "DalriLio InterstitialAds";

    public String m_sSendKey;

    /**
     * Listener of the current show; notifyClosedOnce clears it, so it hears onClosed once.
     */
    ListenerInterstitialAds	m_AdsListener = null;
    /**
     * Listener for the next load result; it is taken and cleared before use, so it gets one
     * callback.
     */
    ListenerInterstitialLoad m_LoadListener = null;

    private static InterstitialAds m_instance = null;
    public static InterstitialAds GetInstance() {
        if (m_instance == null) {
            m_instance = new InterstitialAds();
        }
        return m_instance;
    }
    private InterstitialAds() {
    }

    /**
     * Loaded ad, non-null from a successful load until notifyClosedOnce drops it; Load_Ads sends a
     * request only while this is null.
     */
    InterstitialAd m_Admob = null;
    int m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;

    /**
     * Returns to the empty state; a held ad is discarded without any listener being called.
     */
    public void onCreate() {
        m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
        m_Admob = null;
    }

    public boolean isLoadedAds() {
        return m_iAdmobLoadFlag == DF_ADS_LOAD_DONE;
    }

    /**
     * True when the flag is DEFAULT, which also holds while a shown ad is still on screen, because
     * ShowAD resets the flag first.
     */
    public boolean isReadyAds() {
        return m_iAdmobLoadFlag == DF_ADS_LOAD_DEFAULT;
    }

    /**
     * The listener is stored before the check so both branches report to it; without an ad the
     * caller gets onClosed at once and never onShowAds.
     */
    public void ShowAD(ListenerInterstitialAds listener) {
        m_AdsListener = listener;

        // 전면 광고 준비 완료
        if (m_Admob != null) {

            AppManager.GetMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    Ads.GetInstance().AdsLog(TAG, "전면 광고 애드몹 ShowAD");
                    FB.GetInstance().fbEvent("show_interstital_admob", null);

                    // Attached before show so that dismissal and show failure both reach
                    // notifyClosedOnce.
                    m_Admob.setAdEventCallback(adCallback);

                    // Reset here rather than on close, so isLoadedAds turns false the moment the
                    // ad is handed to show.
                    m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;

                    if (Ads.IS_API_35_PLUS) {
                        m_Admob.setImmersiveMode(true);
                    }

                    // 전면광고 보여주기 API 호출
                    m_Admob.show(AppManager.GetMainActivity());
                }
                });
        }
        // 전면 광고 준비 안됨
        else {
            Ads.GetInstance().AdsLog(TAG, "전면 광고 애드몹 ShowAD 실패 - 로드된 광고 없음");
            // This also clears REQUEST if a load is still in flight.
            m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
                notifyClosedOnce();
        }
    }

    /**
     * Overwrites m_LoadListener, so the next load result to arrive goes to this listener.
     */
    public void Load_Admob(ListenerInterstitialLoad listener) {
        m_LoadListener = listener;
        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Load_Ads();
                }
            });
    }

    /**
     * Callable directly, in which case it reports to whatever m_LoadListener holds; the SDK result
     * arrives later in the callback below.
     */
    public void Load_Ads() {
        if (m_Admob == null) {
            m_iAdmobLoadFlag = DF_ADS_LOAD_REQUEST;

            m_sSendKey = Ads.애드몹_전면단일광고키;

            Ads.GetInstance().AdsLog(TAG, "전면광고 단일 애드몹 로드 요청");
            InterstitialAd.load(new AdRequest.Builder(m_sSendKey).build(), new AdLoadCallback<InterstitialAd>() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    AdLoadCallback.super.onAdLoaded(ad);
                    Ads.GetInstance().AdsLog(TAG, "전면광고 애드몹 로드 성공");
                    // The flag and the ad are set before the listener runs, so onLoaded can call
                    // ShowAD straight away.
                    m_iAdmobLoadFlag = DF_ADS_LOAD_DONE;
                    m_Admob = ad;

                    // Cleared before the call, so a listener that starts a new load from onLoaded
                    // keeps its new registration.
                    ListenerInterstitialLoad oldListener = m_LoadListener;
                    m_LoadListener = null;

                    if (oldListener != null) {
                        oldListener.onLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    AdLoadCallback.super.onAdFailedToLoad(adError);
                    Log.e(TAG, "전면광고 단일 애드몹 로드 실패 - " + adError.getMessage());
                    // Back to DEFAULT with no ad, so the next Load_Ads sends a fresh request.
                    m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
                    m_Admob = null;
                    ListenerInterstitialLoad oldListener = m_LoadListener;
                    m_LoadListener = null;

                    if (oldListener != null) {
                        oldListener.onFailedToLoad();
                    }
                }
                });
        }
        else {
            // An ad is already held: it counts as loaded while it waits to be shown (DONE). While
            // it is on screen (ShowAD set the flag back to DEFAULT) the load fails and the flag
            // stays, so a load after it closes requests a new ad.
            // 전면광고 로드 완료 - 이미로드 되었음
            ListenerInterstitialLoad oldListener = m_LoadListener;
            m_LoadListener = null;
            if (oldListener != null) {
                if (m_iAdmobLoadFlag == DF_ADS_LOAD_DONE) oldListener.onLoaded();
                else oldListener.onFailedToLoad();
            }
        }
    }

    /**
     * One callback shared by every show; it reads m_Admob and m_AdsListener when each event fires,
     * not when the ad was shown.
     */
    private final InterstitialAdEventCallback adCallback = new InterstitialAdEventCallback() {
        @Override
        public void onAdPaid(@NonNull AdValue adValue) {
            Ads.GetInstance().sendAdjust_InterstitialAdPaid(m_Admob, adValue);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            InterstitialAdEventCallback.super.onAdDismissedFullScreenContent();
            Ads.GetInstance().AdsLog(TAG, "전면 광고 단일 애드몹 닫기");
            // Dismissal and show failure both end here, so the caller gets onClosed either way and
            // the slot is freed for the next load.
            notifyClosedOnce();

        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull FullScreenContentError fullScreenContentError) {
            InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(fullScreenContentError);
            Ads.GetInstance().AdsLog(TAG, "전면 광고 단일 애드몹 보여주기 실패");
            notifyClosedOnce();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            InterstitialAdEventCallback.super.onAdShowedFullScreenContent();
            Ads.GetInstance().AdsLog(TAG, "전면 광고 단일 애드몹 보여주기 시작");
            if (m_AdsListener != null) {
                m_AdsListener.onShowAds();
            }
        }

        @Override
        public void onAdImpression() {
            InterstitialAdEventCallback.super.onAdImpression();
        }

        @Override
        public void onAdClicked() {
            InterstitialAdEventCallback.super.onAdClicked();
        }
    };

    /**
     * Takes and clears the listener before calling it, so if several end events arrive, only the
     * first reaches onClosed; synchronized stops two callers from both taking it.
     */
    private synchronized void notifyClosedOnce() {
        ListenerInterstitialAds oldListener = m_AdsListener;
        m_AdsListener = null;
        m_Admob = null;

        if (oldListener != null) {
            oldListener.onClosed();
        }
    }
}
