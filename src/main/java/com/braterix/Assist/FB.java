/*
 * Starts the app's Firebase services and keeps one shared instance for logging analytics events.
 * _StartFireBase turns on analytics collection and asks for the FCM registration token
 * asynchronously. When that request succeeds, the token is stored in m_stoken and passed to
 * Adjust. It then enables messaging auto-init and starts the remote config fetch, whose callback
 * hands the AB_fl_ad value to Ads. fbEvent logs through the analytics instance for AppManager's
 * main context, and getTocken returns the stored token.
 */
package com.braterix.Assist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.braterix.gostop_basic.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dalrilio.ads.Ads;
import com.ace.Manager.AppManager;

public final class FB {
    /**
     * Built on the first GetInstance call and cleared by Destroy, so the next GetInstance after
     * Destroy creates a fresh object whose token is empty again.
     */
    private static FB m_instance = null;

    private FB() {
    }

    public static FB GetInstance() {
        if (m_instance == null) {
            m_instance = new FB();
        }
        return m_instance;
    }

    public void Destroy() {
        m_instance = null;
    }

    /**
     * Stays empty until the token callback succeeds; a failed token request leaves it empty, and
     * Adjust is not told anything.
     */
    String m_stoken = "";

    //==============================================================================================
    public void _StartFireBase(Context context)
    {
        // FirebaseAnalytics 인스턴스 가져오기
        FirebaseAnalytics anal = FirebaseAnalytics.getInstance(context);
        anal.setAnalyticsCollectionEnabled(true);
        // FCM 등록토큰을 받아 Adjust에 전달
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        m_stoken = task.getResult();
                        Log.d("dalrilio", "FCM token : ===============>" + m_stoken);
                        // The callback captures the context passed to _StartFireBase, so that
                        // context must stay usable until the token arrives.
                        Adjust.setPushToken(m_stoken ,context);
                    }
                });
        // These run right after the token request is queued, without waiting for it to complete.
        runtimeEnableAutoInit();

        remote_config();
    }

    public void remote_config()
    {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Defaults come from an XML resource, so getString returns a defined value even before any
        // fetch has been activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // The Boolean result may be null; comparing against TRUE treats null as
                        // false instead of throwing on unboxing.
                        boolean updated = Boolean.TRUE.equals(task.getResult());
                        Log.d("FB" , "RemoteConfig fetch successful. Updated: " + updated);

                        // Read whether or not updated is true, so Ads gets the active value or the
                        // XML default.
                        String value = mFirebaseRemoteConfig.getString("AB_fl_ad");
                        Ads.GetInstance().setAdsABValue(value);
                    } else {
                        // On failure Ads is not given any value.
                        Log.w("FB", "RemoteConfig fetch failed" , task.getException());
                    }
                });
    }


    public void runtimeEnableAutoInit() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }
    //===============================================================================================
    public void fbEvent(String event,Bundle param)
    {
        // Uses the main context from AppManager, not the one given to _StartFireBase.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppManager.GetMainContext());
        mFirebaseAnalytics.logEvent(event ,param);
    }
    public void fbEvent(String event)
    {
        // A null Bundle logs the event with no parameters.
        fbEvent(event,null);
    }

    // ===============================================================================================
    public String getTocken()
    {
        return m_stoken;
    }
}
