package com.dalrilio.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.braterix.Assist.AppSet;
import com.ace.Manager.AppManager;
import com.ace.Framework.NetworkStatus;

import java.util.Arrays;
import java.util.List;

/**
 * Singleton that connects the game to the ad SDKs. Results go back to the listener the game
 * passed, always posted to the main thread.
 */
public class Ads {
	private static final String TAG = "DalriLio Ads";	//Log.d 구분자

	private static Ads m_instance;
	/**
	 * LoadInterstitial rewrites this before each load decision, and ShowInterstitial reads it to
	 * choose between InterstitialAds and PreInterstitialAds.
	 */
	public boolean m_bSingLoadAd = false; // true : 전면광고 단일-로드&쇼(로드 요청 후 쇼) ,false : 전면광고 프리로드&쇼(쇼 후 로드 요청)
	public boolean m_bSingLoadReward = false; // true : 리워드 광고 단일-로드&쇼(로드 요청 후 쇼) ,false : 리워드 광고 프리로드&쇼(쇼 후 로드 요청)
	public boolean m_b로그 = false;  //광고 로그 켜기 옵션
	public boolean m_bAd_테스트 = false;  // 광고 테스트 아이디 설정
	public int m_iAdsABValue = 1;  // AB테스트값
	/**
	 * This counter only grows. isSingleLoadAd increments it only while the frequency from AppSet
	 * is positive.
	 */
	public int m_iMediationCnt = 0;  // 단일 로드광고 횟수 계산을 위한 변수

	
	//Ads listener
	public final static int ADS_INIT_NONE = 0;  // 광고 초기화 전
	public final static int ADS_INIT_START = 1;  // 광고 초기화 시작
	public final static int ADS_INIT_DONE = 10;   // 광고 초기화 완료

	public static  boolean IS_API_35_PLUS = Build.VERSION.SDK_INT >= 35;
	
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	//광고 관련 변수
	public final static int REWARD_NO_ADS = 10;  // 리워드 광고 없을 때
	public final static int REWARD_COMPLETED = 0;  // 리워드 광고 성공
	public final static int REWARD_SKIP = 1;  // 리워드 광고 스킵(실패)
	/**
	 * Has the same value as REWARD_NO_ADS, so the client receives 10 for both cases.
	 */
	public final static int REWARD_SHOW_FAIL = 10;  // 리워드 광고 보여줄 수 없음
	public final static int NETWORK_ERROR = 100;  // 네트워크 연결 불량(리워드 광고 오류)

	public static String 애드몹_앱아이디;//real
	public static String 애드몹_전면프리광고키;//real
	public static String 애드몹_전면단일광고키;//real
	public static String 애드몹_비디오광고키;//real
	public static String 카울리_전면광고키;//real

	/**
	 * Moves from NONE to START in initializeMobileAdsSdk and from START to DONE in the SDK init
	 * callback, and no code here resets it. It is volatile because the callback thread writes it
	 * while the game's calls read it.
	 */
	private static volatile int adsInitialized = ADS_INIT_NONE;
	
	
	//constructor for the Singleton instance
	private Ads() {}

	//다른 클래스에서 광고 정보를 가져갈 때 호출하는 함수
	public static Ads GetInstance(){
		if(m_instance == null){
			m_instance = new Ads();
		}	
		return m_instance;
	}
	
	//광고를 처음 초기화 할 때 호출하는 함수
	public void onCreate(Activity activity) {
		// 리얼 아이디
		애드몹_앱아이디 = "YOUR_ADMOB_APP_ID";
		
		애드몹_전면프리광고키 = "YOUR_ADMOB_INTERSTITIAL_PRELOAD_AD_UNIT_ID";
		애드몹_전면단일광고키 = "YOUR_ADMOB_INTERSTITIAL_SINGLE_AD_UNIT_ID";
		애드몹_비디오광고키 = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

		카울리_전면광고키 = "YOUR_CAULY_APP_CODE";

		// 테스트 아이디
		if(m_bAd_테스트){

			애드몹_전면프리광고키 = "ca-app-pub-3940256099942544/1033173712";
			애드몹_전면단일광고키 = "ca-app-pub-3940256099942544/1033173712";
			애드몹_비디오광고키 = "ca-app-pub-3940256099942544/5224354917";

			카울리_전면광고키 = "CAULY";
		}

		// The ad unit keys above are assigned before this call and before the consent flow, so
		// loaders and the Cauly adapter read the final values.
		InterstitialAds.GetInstance().onCreate();

		/**
		 * 동의 수집/업데이트 라이브러리 초기화
		 * 제일 먼저 호출되어야함.
		 * consentRequestParameters : 동의 이벤트 요청 파라미터
		 * GetMainActivity() : AdMob SDK 동의 양식을 표시할 활동
		 * 동의 폼 업데이트 완료 콜백, 오류 콜백
		 */
		gatherConsentAndInitAds();
	}

	/**
	 * 애드몹 SDK 초기화
	 */
	private void initializeMobileAdsSdk() {
		// 이미 초기화됨 또는 진행 중이면 재진입 방지
		Context ctx = AppManager.getAppContext();
		// Stops early while consent forbids ad requests. The state stays NONE, so a later
		// LoadInterstitial or LoadVideoAds restarts the consent flow.
		ConsentInformation ci = UserMessagingPlatform.getConsentInformation(ctx);
		if (!ci.canRequestAds()) return;

		// The consent success path calls this method twice (immediately and after the form). This
		// guard turns the second call into a no-op.
		if (adsInitialized == ADS_INIT_START || adsInitialized == ADS_INIT_DONE) {
			return;
		}
		// Set before the worker thread starts, so a call arriving during initialization returns at
		// the check above.
		adsInitialized = ADS_INIT_START;

		// 중재 SDK 면 GMA 초기화 전에 해당 SDK에도 동의 신호를 줘야 합니다(예: Mintegral, Pangle).
		applyMediationPrivacyBeforeGmaInit(ctx);

		// MobileAds.initialize runs on a separate thread instead of the caller's thread.
		new Thread(() -> MobileAds.initialize(ctx,
				new InitializationConfig.Builder(애드몹_앱아이디).build(),
				status -> {
					// Marked DONE first, so Load and Show calls made after this point pass their
					// state checks.
					adsInitialized = ADS_INIT_DONE;

					// Mintegral's tracking status must be applied after GMA init and before the
					// preload requests below.
					applyMediationPrivacyAfterGmaInitBeforeAdRequest(ctx);
					// 광고 테스트 기기 설정
					if (m_bAd_테스트) {
						List<String> testDeviceIds = Arrays.asList(
								"YOUR_TEST_DEVICE_ID");

						RequestConfiguration configuration =
								new RequestConfiguration.Builder()
										.setTestDeviceIds(testDeviceIds)
										.build();
						MobileAds.setRequestConfiguration(configuration);
					}

					// 프리로드 시작
					PreInterstitialAds.GetInstance()
							.startPreloadingWithCallback(애드몹_전면프리광고키, 1);

					// Rewarded preloading starts in the same callback as interstitial preloading,
					// so neither pool requests ads before initialization finishes.
					PreVideoAds.GetInstance()
							.startPreloadingWithCallback(애드몹_비디오광고키, 1);
				}
		)).start();
	}

	/**
	 * 최신 동의 정보만 업데이트와
	 * 동의 양식 정보를 필요한 경우 불러오고 표시
	 * 광고 설정 적용
	 */
	public void gatherConsentAndInitAds() {
		ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(AppManager.getAppContext());  //동의 작업 관리자
		ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder().build();
		// 정보 업데이트 요청 (완료되면 수행함)
		Activity activity = AppManager.GetMainActivity();

		// On success, initialization is tried immediately and again once the form finishes, even
		// if the form reports an error. On failure, the error is only logged and the state stays
		// NONE.
		consentInformation.requestConsentInfoUpdate(activity, consentRequestParameters, () -> {
					// 성공 시 동의 양식을 불러와서 표시합니다.
					UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, loadAndShowError -> {
						// 동의 작업이 완료된 후에는 광고 SDK를 초기화한다.
						initializeMobileAdsSdk();
					});

					// 동의 정보가 허용되면 광고 SDK 초기화
					initializeMobileAdsSdk();
				},
				requestConsentError -> {
					// 오류 처리 (필요한 경우 로그만 남김)
					AdsLog(TAG, "CMP update failed: " + requestConsentError.getMessage());
				});
	}

	/** 동의를 수집하면서 미디에이션 SDK 들에도 준비 작업을 한다
	 * 예 : Mintegral, Pangle은 GMA 초기화 전에 동의를 주입해야 함
	 */
	private void applyMediationPrivacyBeforeGmaInit(Context context) {
		// Mintegral, Pangle (미디에이션 사용시에만 추가 설정)
		try {
			// The user's choice in the consent form, as the form stores it (IAB TCF): consent
			// when no form was required (no string), or when purposes 1, 3 and 4 (storage on the
			// device, a personalised ads profile and its use) were all accepted.
			String purposes = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "");
			int consent = purposes.isEmpty() || purposes.matches("1.11.*") ? 1 : 0;
			// Runs before MobileAds.initialize. If the Mintegral call throws, the Pangle call is
			// skipped, and initialization continues either way.
			MBridgeSDKFactory
					.getMBridgeSDK()
					.setConsentStatus(context, consent);
			PangleMediationAdapter.setPAConsent(consent);
		} catch (Exception e) {
			AdsLog(TAG, "Mintegral setConsentStatus failed: " + e.getMessage());
		}
	}

	/** Mintegral: GMA 초기화 직후, 광고 요청 전에 추적 거부 상태를 전달
	 */
	private void applyMediationPrivacyAfterGmaInitBeforeAdRequest(Context context) {
		// A failure here is only logged, and preloading still starts.
		try { MBridgeSDKFactory
				.getMBridgeSDK().setDoNotTrackStatus(false); } catch (Exception e) {
			AdsLog(TAG, "Mintegral setDoNotTrackStatus failed: " + e.getMessage());
		}
	}

	/**
	 * 사용자의 설정에서 개인정보 옵션 양식이 필요한지 확인합니다.
	 * @return 개인정보 옵션 양식이 필요하면 true
	 */
	public boolean isPrivacyOptionsForm() {
		// Returns true only for REQUIRED; NOT_REQUIRED and UNKNOWN both give false.
		return UserMessagingPlatform.getConsentInformation(AppManager.getAppContext()).
				getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
	}


	/**
	 * 동의 양식 보여주기
	 */
	public void showPrivacyOptionsForm() {
		// Posted to the main thread because the form is shown over the main activity. Form errors
		// are ignored.
		mainHandler.post(() -> UserMessagingPlatform.showPrivacyOptionsForm(AppManager.GetMainActivity(), formError -> {}));
	}

	/**
	 * AB테스트값 설정 (비어 있거나 숫자가 아니면 기존 값 유지)
	 * @param abTestValue AB테스트값 문자열
	 */
	public void setAdsABValue(String abTestValue) {
		// null, empty or blank input keeps the current value. For example, " 2 " sets 2, while
		// "2a" leaves the value unchanged (default 1).
		if (abTestValue == null || abTestValue.trim().isEmpty()) {
			return;
		}

		try {
			m_iAdsABValue = Integer.parseInt(abTestValue.trim());
		} catch (NumberFormatException e) {

		}
	}

	/**
	 * 광고 단일 로드 실행/프리로드 여부
	 * @return false 값이면 전면 광고 프리로드&쇼 모드
	 * @return true 값이면 전면 광고 단일 로드&쇼 모드
	 */
	public boolean isSingleLoadAd() {
		// AppSet의 전면 광고 노출 빈도 값 가져오기
		int 광고노출빈도 = AppSet.GetInstance().GetMediation();

		// 노출 빈도 횟수마다 한 번씩 단일 로드
		return 광고노출빈도 > 0 && ++m_iMediationCnt % 광고노출빈도 == 0;
	}

	/**
	 * Returns the rewarded key no matter what m_iAdsABValue is.
	 */
	public String getAdsRewardABKey() {
		return 애드몹_비디오광고키;
	}

	/** The game's call at each turn start: the interstitial is loaded when it is time. */
	public void LoadAD() { LoadInterstitial(); }

	/** The game's call after a result: the listener's onClosed runs once, ad or no ad. */
	public void ShowAD(final AdsListener listener) {
		ShowInterstitial(new ListenerInterstitialAds() {
			@Override public void onShowAds() {}

			@Override public void onClosed() { listener.onClosed(); }
		});
	}

	/**
	 * 전면광고를 로드할 때 사용하는 함수
	 */
	public void LoadInterstitial() {
		// Offline calls do nothing and do not even start initialization.
		if(!NetworkStatus.isConnected()) { return; }
		
		// 광고 초기화가 되지 않았다면 광고 초기화를 한다
		if(adsInitialized == ADS_INIT_NONE) {
			// Only starts consent and initialization. No ad is requested by this call; a later
			// call does that.
			gatherConsentAndInitAds();
			return;
		}
		
		// 광고가 초기화 중이면 로드를 기다린다.
		if(adsInitialized == ADS_INIT_START) {
			AdsLog(TAG, "광고 초기화 진행중 - 로드 대기");
			return;
		}

		// 광고 단일 로드
		if(isSingleLoadAd()) {
			// isSingleLoadAd has already advanced the counter. With frequency 3, the 3rd, 6th and
			// 9th calls use single load. A frequency of 0 or less always uses preload.
			m_bSingLoadAd = true;
			LoadInterstitialStart();
		}
		// 광고 프리로드&쇼 모드
		else {
			AdsLog(TAG, "전면 광고 프리 로드 요청 타이밍");
			// Preload mode sends no request here; ShowInterstitial takes the ad from
			// PreInterstitialAds.
			m_bSingLoadAd = false;
		}
	}

	/**
	 * 전면광고를 로드할 때 사용하는 함수
	 */
	public void LoadInterstitialStart() {
		if(m_bSingLoadAd) {
			AdsLog(TAG, "전면 광고 단일 로드 요청 시작");
			
			if(InterstitialAds.GetInstance().isReadyAds() == false) {
				AdsLog(TAG, "전면 광고 request 진행중 혹은 로드된 광고 있음");
				return;
			}

			LoadInterstitialAdmob();
		}
	}

	/**
	 * 애드몹 전면광고를 로드하는 함수
	 */
	public void LoadInterstitialAdmob() {
		// Load results are ignored. ShowInterstitial checks isLoadedAds at show time instead.
		InterstitialAds.GetInstance().Load_Admob(new ListenerInterstitialLoad() {
			@Override
			public void onLoaded() {

			}

			@Override
			public void onFailedToLoad() {

			}

		});
	}

	/**
	 * 전면광고를 노출 하는 함수
	 * @param listener		//전면광고 listener
	 */
	public void ShowInterstitial(ListenerInterstitialAds listener) {
		AdsLog(TAG, "전면 광고 show 시작");

		// 인터넷 접속 불가하거나 광고 SDK가 초기화가 되지 않으면 광고 보여줄 수 없음
		if(!NetworkStatus.isConnected() || adsInitialized != ADS_INIT_DONE) {
			// Every path that fails to show still calls onResultInterstitial, so the listener always
			// hears the close.
			onResultInterstitial(listener);
			return;
		}

		// 광고 단일 로드
		if(m_bSingLoadAd) {
			if (InterstitialAds.GetInstance().isLoadedAds()) { // 로드된 광고 있음 show()
				InterstitialAds.GetInstance().ShowAD(listener);
			}
			else {
				AdsLog(TAG, "전면 단일 광고 show 실패 - 로드된 광고 없음");
				onResultInterstitial(listener);  // 비정상 실패해도 클라에 처리해야 함(실퍠처리)
			}
		}
		// 광고 프리로드&쇼 모드
		else {
			if (PreInterstitialAds.GetInstance().isLoadedAds()) { // 로드된 광고 있음
				PreInterstitialAds.GetInstance().ShowAD(listener);
			}
			else {
				AdsLog(TAG, "전면 프리 광고 show 실패 - 로드된 광고 없음");
				onResultInterstitial(listener);  // 비정상 실패해도 클라에 처리해야 함(실퍠처리)
			}
		}
	}

	/**
	 * 전면광고 보기 완료 결과를 전달하는 함수(애드몹 전면광고 보기 완료와 같음)
	 * The listener hears the same close whether the ad was shown or not.
	 */
	public void onResultInterstitial(ListenerInterstitialAds listener){
		// 전면 광고 노출 완료 이벤트를 게임으로 전달한다.
		mainHandler.post(listener::onClosed);
	}

	/**
	 * 리워드광고를 로드할 때 사용하는 함수
	 * 리워드 광고 로딩을 시작한다.
	 */
	public void LoadVideoAds() {
		if(!NetworkStatus.isConnected()) { return; }

		// 광고 SDK가 초기화가 되지 않았다면 광고 초기화를 한다
		if(adsInitialized == ADS_INIT_NONE) {
			gatherConsentAndInitAds();
			return;
		}
		
		// 광고가 초기화 중이면 로드를 기다린다.
		if(adsInitialized == ADS_INIT_START) {
			AdsLog(TAG, "광고 초기화 진행중 - 로드 대기");
			return;
		}

		// 광고 단일 로드(실시간 로드)
		if(isSingleLoadReward()) {
			m_bSingLoadReward = true;
			LoadVideoAdsStart();
		} 
		// 광고 프리로드&쇼 모드
		else {
			AdsLog(TAG, "리워드 광고 프리 로드 요청 타이밍");
			m_bSingLoadReward = false;
		}		
	}
	
	/**
	 * 리워드광고를 로드할 때 사용하는 함수
	 */
	public void LoadVideoAdsStart() {
		if(m_bSingLoadReward) {   // 광고 단일로드이면 Load_Admob 호출
			AdsLog(TAG, "리워드 광고 단일 로드 요청");
			if(VideoAds.GetInstance().isReadyVideo() == false) {
				AdsLog(TAG, "리워드 광고 단일  request 진행중 혹은 로드된 광고 있음");
				return;
			}

			LoadVideoAdsAdmob();
		}		
	}

	/**
	 * 애드몹 리워드 광고를 로드 하는 함수
	 */
	public void LoadVideoAdsAdmob() {
		VideoAds.GetInstance().Load_Admob(new ListenerVideoLoad() {
			@Override
			public void onLoaded() {

			}

			@Override
			public void onLoadFail() {

			}
		});
	}

	/**
	 * 리워드광고 보기
	 * @param listener  리워드광고 listener
	 */
	public void showVideoAD(ListenerVideoAds listener) {
		AdsLog(TAG, "리워드 광고 show 시작");

		// 인터넷 접속 불가하거나 광고 SDK가 초기화가 되지 않으면 광고 보여줄 수 없음
		if(!NetworkStatus.isConnected() || adsInitialized != ADS_INIT_DONE) {
			// Offline or uninitialized sends NETWORK_ERROR (100). Interstitials in the same
			// situation send their normal result instead.
			onResultVideoAds(listener, NETWORK_ERROR);
			return;
		}

		// 광고 단일 로드
		if(m_bSingLoadReward) {
			if (VideoAds.GetInstance().isLoadedVideo()) { // 로드된 광고 있음 show()
				VideoAds.GetInstance().PlayAdMob(listener);
			}
			else {
				AdsLog(TAG, "리워드 광고 단일 show 실패 - 로드된 광고 없음");
				onResultVideoAds(listener, REWARD_NO_ADS);  // 비정상 실패해도 클라에 처리해야 함(실퍠처리)

				// 리워드 광고가 준비되어 있지 않으면 다시 리워드 광고 로드를 요청한다.
				LoadVideoAds();
			}
		}
		// 광고 프리로드&쇼 모드
		else {
			if (PreVideoAds.GetInstance().isLoadedVideo()) { // 로드된 광고 있음 show()
				PreVideoAds.GetInstance().PlayAdMob(listener);
			}
			else {
				AdsLog(TAG, "리워드 광고 프리 show 실패 - 로드된 광고 없음");
				onResultVideoAds(listener, REWARD_NO_ADS);  // 비정상 실패해도 클라에 처리해야 함(실퍠처리)
			}
		}
	}

	/**
	 * 리워드광고를 보여주지 못한 결과
	 * @param nRet 	REWARD_NO_ADS, NETWORK_ERROR 등 오류
	 */
	public void onResultVideoAds(ListenerVideoAds listener, int nRet){
		// Posted so the listener always runs on the main thread, whichever thread reported the
		// result.
		mainHandler.post(() -> listener.onAdFailedToShow(nRet));
	}

	/**
	 * 광고 로그 출력 함수(설정에 따라 출력여부 결정)
	 * @param tag	Log.d 태그값
	 * @param textLog	로그 메세지
	 */
	public void AdsLog(String tag, String textLog) {
		if(m_b로그) {
			Log.d(tag, textLog);
		}
	}


	public void onResume(){
	}
	
	public void onDestroy(){
	}

	public void onPause() {
	}

	public void sendAdjust_InterstitialAdPaid(InterstitialAd interstitialAd, AdValue adValue){
		// Exceptions are logged and never rethrown, so a tracking failure does not propagate to
		// the paid-event caller.
		try {
			AdSourceResponseInfo sourceResponseInfo = null;
			if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
				sourceResponseInfo = interstitialAd.getResponseInfo().getLoadedAdSourceResponseInfo();
			}

			// valueMicros 를 1,000,000 로 나눠 주면 통화 단위 매출
			double revenue = adValue.getValueMicros() / 1_000_000.0;

			// Example: valueMicros 2,500,000 with currency USD is tracked as 2.5 USD. The network
			// name is added only when a loaded source is reported.
			AdjustAdRevenue revenue_admob = new AdjustAdRevenue("admob_sdk");
			revenue_admob.setRevenue(revenue, adValue.getCurrencyCode());
			if (sourceResponseInfo != null) {
				// the name of the ad network adapter that loaded the ad
				revenue_admob.setAdRevenueNetwork(sourceResponseInfo.getName());
			}
			Adjust.trackAdRevenue(revenue_admob);
		} catch (Exception e) {
			GetInstance().AdsLog(TAG, "Adjust ad revenue tracking failed: " + e.getMessage());
		}
	}

	/**
	 * Same revenue tracking as sendAdjust_InterstitialAdPaid, but for rewarded ads.
	 */
	public void sendAdjust_RewardAdPaid(RewardedAd rewardedAd, AdValue adValue){
		try {
			AdSourceResponseInfo sourceResponseInfo = null;
			if (rewardedAd != null && rewardedAd.getResponseInfo() != null) {
				sourceResponseInfo = rewardedAd.getResponseInfo().getLoadedAdSourceResponseInfo();
			}

			// valueMicros 를 1,000,000 로 나눠 주면 통화 단위 매출
			double revenue = adValue.getValueMicros() / 1_000_000.0;

			AdjustAdRevenue revenue_admob = new AdjustAdRevenue("admob_sdk");
			revenue_admob.setRevenue(revenue, adValue.getCurrencyCode());
			if (sourceResponseInfo != null) {
				// the name of the ad network adapter that loaded the ad
				revenue_admob.setAdRevenueNetwork(sourceResponseInfo.getName());
			}
			Adjust.trackAdRevenue(revenue_admob);
		} catch (Exception e) {
			GetInstance().AdsLog(TAG, "Adjust ad revenue tracking failed: " + e.getMessage());
		}
	}

	/**
	 * Always returns false, so rewarded ads are always shown from PreVideoAds.
	 */
	public boolean isSingleLoadReward() {
		// 리워드 광고는 항상 프리로드&쇼 모드
		return false;
	}
}
