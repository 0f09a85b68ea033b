/*
 * Bridges the cocos2d-x native game layer and Android services. Native code calls the public
 * static methods here, and results go back to native code through the declared native methods.
 * Most entry points only build a Message, with a HANDLER_ code in what and any argument in obj,
 * and send it to AppActivity.m_NativeHandler. The method with the same name and a leading
 * underscore takes that Message and does the work. Two groups of static state are shared across
 * calls: the pending purchase fields, and the in-app review manager with its prepared ReviewInfo
 * and two busy flags, so a review must be requested before it can be shown.
 */
package com.dalrilio.assist;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.braterix.gostop_basic.R;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.dalrilio.ads.Ads;
import com.dalrilio.ads.InterstitialAds;
import com.dalrilio.framework.AppManager;
import com.dalrilio.framework.NetworkStatus;

import java.io.File;

import org.cocos2dx.cpp.AppActivity;

/**
 * Every member is static and the class declares no instance fields, so callers use it only through
 * the class name.
 */
public final class G {
    /**
     * Native methods are implemented in the loaded native library; Java calls them to hand results
     * back, for example nativeOnReview receives 100 when no review is shown and 1 once a launch
     * completes.
     */
    public static native void 	nativeAchieveSyncComplete(int index, int result);
    public static native void 	nativeAppFinish();

    public static native void   nativeCallAppInfo(String version, String market, String packagename, String versionname, String debug, String model, int instrument, int language);

    public static native void 	nativeOnInerstialAds(int code);
    public static native void 	nativeOnRewardAds(int code);
    public static native void 	nativeGoogleLoginSuccess();
    public static native int    nativeOnGoogleSave(int iResult);
    public static native int    nativeOnGoogleLoad(int iResult);
    public static native void 	nativeOnSendIntValue(int value);

    public static native void   nativeEndPurchase(int purchaseIndex, int result, String purchaseID, boolean isAlreadyBuy);

    public static native int     nativeGetIntValue(int index);
    public static native long    nativeGetInt64Value(int index);
    public static native void    nativeOnReview(int iResult);

    /**
     * Values placed in Message.what; each must stay distinct because a request is told apart only
     * by this number. 39 is not assigned.
     */
    public final static int HANDLER_REQUESTAPPINFO              = 0;
    public final static int HANDLER_CALLVIBRATE                 = 1;
    public final static int HANDLER_CALLSHOWTOAST               = 2;
    public final static int HANDLER_CALLMARKETBROWSER           = 3;
    public final static int HANDLER_CALLMOREPAGE                = 4;
    public final static int HANDLER_CALLURLBROWSER              = 5;

    public final static int HANDLER_PRIVACYPAGE                 = 6;
    public final static int HANDLER_APPSHARE                    = 7;
    public final static int HANDLER_APPSHARE_IMAGE              = 8;
    public final static int HANDLER_APPSHARE_STRING             = 9;
    public final static int HANDLER_CALL_NOTICE                 = 10;
    public final static int HANDLER_CALL_CROSS                  = 11;

    public final static int HANDLER_AD_LOAD_FULL                = 12;
    public final static int HANDLER_AD_SHOW_FULL                = 13;
    public final static int HANDLER_AD_LOAD_VIDEO               = 14;
    public final static int HANDLER_AD_SHOW_VIDEO               = 15;

    public final static int HANDLER_AD_BANNER_MAKE              = 16;
    public final static int HANDLER_AD_BANNER_SHOW              = 17;
    public final static int HANDLER_AD_BANNER_HIDE              = 18;

    public final static int HANDLER_AD_BANNER_MID_SHOW          = 19;
    public final static int HANDLER_AD_BANNER_MID_HIDE          = 20;

    public final static int HANDLER_GOOGLE_LOGIN                = 21;
    public final static int HANDLER_GOOGLE_LOGOUT               = 22;
    public final static int HANDLER_CALLLEADERBOARD             = 23;
    public final static int HANDLER_SENDLEADERBOARD             = 24;
    public final static int HANDLER_CALLACHIEVEMENT             = 25;
    public final static int HANDLER_SENDACHIEVEMENT             = 26;
    public final static int HANDLER_GOOGLESAVE                  = 27;
    public final static int HANDLER_GOOGLELOAD                  = 28;
    public final static int HANDLER_STARTPURCHASE               = 29;
    public final static int HANDLER_SET_CAPTURE_PERMISSION      = 30;
    public final static int HANDLER_STARTFIREBASE               = 31;
    public final static int HANDLER_CALL_CROSS_POP              = 32;
    public final static int HANDLER_SEND_EMAIL                  = 33;

    public final static int HANDLER_ACHIEVEMENT_SAVE            = 34;
    public final static int HANDLER_ACHIEVEMENT_LOAD            = 35;

    public final static int HANDLER_SET_NOTIFICATIONS_PERMISSION    = 36;
    public final static int HANDLER_CALL_NOTIFICATIONS_PERMISSION   = 37;
    public final static int HANDLER_APPSHARE_INDEX                  = 38;
    public final static int HANDLER_GOOGLELOAD_DISCARD = 40;
    public final static int HANDLER_SHOW_PRIVACYFORM               = 41;
    public final static int HANDLER_SHOW_REVIEW_REQ = 42;
    public final static int HANDLER_SHOW_REVIEW_SHOW = 43;

    /**
     * Message.obj holds a single object, so the leaderboard index and score travel together in
     * this holder; _SendLeaderBoard casts obj back to exactly this type.
     */
    static class SendLeaderBoardMessage
    {
        public int  iIndex;
        public long llScore;

        public SendLeaderBoardMessage(int index, long score) {
            iIndex = index;
            llScore = score;
        }
    }

    /**
     * Carries the share index and value from CallAppShareWithIndex to _CCallAppShareWithIndex,
     * which passes both to GameAppInfo.GetShareMessage.
     */
    static class SendShareIndexMessage
    {
        public int  iIndex;
        public long lValue;

        public SendShareIndexMessage(int index, long value) {
            iIndex = index;
            lValue = value;
        }
    }

    /**
     * Carries an achievement index and value; the one-argument SendAchievement overload fills the
     * value with 0.
     */
    static class SendAchievementMessage
    {
        public int  iIndex;
        public int  iValue;

        public SendAchievementMessage(int index, int value) {
            iIndex = index;
            iValue = value;
        }
    }
    /**
     * Calls native code directly on the caller's thread, passing the fixed strings "109" and "000"
     * along with market, version, model and locale values from GameAppInfo, AppManager and
     * AssistUtil.
     */
    public static void CallAppInfo()
    {

        nativeCallAppInfo("109", GameAppInfo.GetMarketCode(), GameAppInfo.GetVersionCode(), GameAppInfo.GetVersionString(), "000", AppManager.MODEL, AssistUtil.GetInstance().getCountry(), AssistUtil.GetInstance().getLanguage());
    }

    /**
     * Sends the same data from a newly started thread, so the caller returns before native code
     * runs; the debug argument here is null instead of "000".
     */
    public static void _CallAppInfo()
    {
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                nativeCallAppInfo("109", GameAppInfo.GetMarketCode(), GameAppInfo.GetVersionCode(), GameAppInfo.GetVersionString(), null
                        , AppManager.MODEL, AssistUtil.GetInstance().getCountry(), AssistUtil.GetInstance().getLanguage());
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Starts a new thread on each call and never joins it, so nativeAppFinish runs concurrently
     * with whatever the caller does next.
     */
    public static void NativeAppFinishCall()
    {
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                nativeAppFinish();
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * msec is autoboxed to Integer in obj; _Vibrate casts it back to Integer, so both sides must
     * keep that type.
     */
    public static void Vibrate(int msec)
    {
        Message msg = new Message();
        msg.what = HANDLER_CALLVIBRATE;
        msg.obj  = msec;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Looks up the system Vibrator through the main context and vibrates for the given number of
     * milliseconds.
     */
    public static void _Vibrate(Message msg)
    {
        Vibrator v = (Vibrator) AppManager.GetMainContext().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate((Integer) msg.obj);
    }

    /**
     * The text travels in obj as a String and is cast back in _ShowToast.
     */
    public static void ShowToast(String msg) {
        Message m = new Message();
        m.what = HANDLER_CALLSHOWTOAST;
        m.obj  = msg;
        AppActivity.m_NativeHandler.sendMessage(m);
    }

    /**
     * Delegates the display to AssistUtil, which shows the toast.
     */
    public static void _ShowToast(Message msg) {
        String str = (String) msg.obj;
        AssistUtil.GetInstance().ToastMessage(str);
    }

    public static void CallMarketBrowser()
    {
        Message msg = new Message();
        msg.what = HANDLER_CALLMARKETBROWSER;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Opens the review URL from GameAppInfo in a browser through AssistUtil.
     */
    public static void _CallMarketBrowser()
    {
        AssistUtil.GetInstance().CallWebBrowser( GameAppInfo.GetReviewURL() );
    }

    public static void CallMorePage() {
        Message msg = new Message();
        msg.what = HANDLER_CALLMOREPAGE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Opens the market URL from GameAppInfo, unlike _CallMarketBrowser, which uses the review URL.
     */
    public static void _CallMorePage()
    {
        AssistUtil.GetInstance().CallWebBrowser( GameAppInfo.GetMarketUrl() );
    }

    public static void CallUrlBrowser(String url) {
        Message msg = new Message();
        msg.what = HANDLER_CALLURLBROWSER;
        msg.obj  = url;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * The URL is passed straight to AssistUtil without any check, so a null or empty obj reaches
     * CallWebBrowser unchanged.
     */
    public static void _CallUrlBrowser(Message msg) {
        String url = (String) msg.obj;
        AssistUtil.GetInstance().CallWebBrowser(url);
    }

    public static void CallPrivacy() {
        Message msg = new Message();
        msg.what = HANDLER_PRIVACYPAGE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Opens a fixed privacy page address in a browser.
     */
    public static void _CallPrivacy()
    {
        AssistUtil.GetInstance().CallWebBrowser("https://app.example/public/page/provision.html");
    }

    public static void CallAppShare()
    {
        Message msg = new Message();
        msg.what = HANDLER_APPSHARE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Builds the text from the share message for index 0 and value 0, a newline, and the share
     * URL, then sends it as plain text.
     */
    public static void _CallAppShare()
    {
        String info = GameAppInfo.GetShareMessage(0, 0);
        info += "\n"+GameAppInfo.GetShareURL();
        sendAppShare(info);
    }

    public static void CallAppShareWithImage(String imagePath) {
        Message msg = new Message();
        msg.what = HANDLER_APPSHARE_IMAGE;
        msg.obj  = imagePath;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Shares an image file whose path arrives in obj; the subject and chooser title are the app
     * name, and the text is only the share URL.
     */
    public static void _CallAppShareWithImage(Message msg) {

        GameAppInfo.GetShareMessage(0, 0);
        String subject = AppManager.GetMainActivity().getResources().getString(R.string.app_name);
        GameAppInfo.GetShareURL();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        String imagePath = (String) msg.obj;
        File file = new File(imagePath);
        // When the file is missing the request only logs; native code gets no callback either way.
        if (! file.exists() ) {
            Log.d("share image dalrilio", "no share image file");
        } else {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, GameAppInfo.GetShareURL());
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

            // The MIME type is always image/jpeg whatever the file holds, and the file is passed
            // as a file Uri in EXTRA_STREAM.
            sendIntent.setType("image/jpeg");
            AppManager.GetMainActivity().startActivity(Intent.createChooser(sendIntent, subject));
        }

    }

    public static void CallAppShareWithString(String message) {
        Message msg = new Message();
        msg.what = HANDLER_APPSHARE_STRING;
        msg.obj  = message;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    /**
     * The caller's text goes after the share message, separated by a blank line, and no share URL
     * is added.
     */
    public static void _CallAppShareWithString(Message msg) {
        String info = GameAppInfo.GetShareMessage(0, 0);
        info +="\n\n";
        info += ((String) msg.obj);
        sendAppShare(info);
    }
    /**
     * Both values are wrapped in SendShareIndexMessage because obj carries only one object.
     */
    public static void CallAppShareWithIndex(int value, long lValue) {
        Message msg = new Message();
        msg.what = HANDLER_APPSHARE_INDEX;
        msg.obj  = new SendShareIndexMessage(value,lValue);
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Shares only the message GameAppInfo builds for the given index and value, with no URL
     * appended.
     */
    public static void _CCallAppShareWithIndex(Message msg) {
        String info = GameAppInfo.GetShareMessage(((SendShareIndexMessage) msg.obj).iIndex, ((SendShareIndexMessage) msg.obj).lValue);
        sendAppShare(info);
    }


    /**
     * Common plain-text share path: an ACTION_SEND intent is wrapped in a chooser titled with the
     * app name and started from the main activity.
     */
    private static void sendAppShare(String info) {
        String app_name = AppManager.GetMainActivity().getResources().getString(R.string.app_name);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, info);
        intent.setType("text/plain");

        AppManager.GetMainActivity().startActivity(Intent.createChooser(intent, app_name));
    }

    /**
     * Uses external storage when it is mounted and the system root directory otherwise, appends a
     * fixed folder name, creates the folder when absent, and returns the path with a trailing
     * slash.
     */
    private static String getExternalPath() {
        String state = Environment.getExternalStorageState();
        File root;

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            root = Environment.getExternalStorageDirectory();
        } else {
            root = Environment.getRootDirectory();
        }
        String path = root.getAbsolutePath() + "/" + "com.example.gostop_basic" + "/";
        File d = new File(path);
        if (!d.exists()) d.mkdirs();
        return path;
    }

    /**
     * Returns the app cache directory, creating it if needed; unlike getExternalPath, the result
     * has no trailing slash, so callers add their own separator.
     */
    private static String getSharedPath(){
        Context ctx = AppManager.GetMainContext();
        File f = ctx.getCacheDir();
        if( f.exists() == false ) f.mkdirs();
        return f.getAbsolutePath();
    }

    public static void CallCross(int index) {

    }

    public static void CallCrossPop()
    {
        Message msg = new Message();
        msg.what = HANDLER_CALL_CROSS_POP;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _CallCross(Message msg)
    {

    }
    public static void _CallCrossPop()
    {

        // Delegates display of the cross popup to AppSet.
        AppSet.GetInstance().showCross();
    }

    /**
     * These getters read AppSet on the caller's thread without queuing a Message, so they return
     * whatever AppSet holds at that moment.
     */
    public static int GetCrossID() {
        return AppSet.GetInstance().GetCrossID();
    }

    public static int GetCrossCursor(int type) {
        return AppSet.GetInstance().GetCrossCursor(type);
    }
    public static int GetCrossOpen() {
        return AppSet.GetInstance().GetCrossOpen();
    }

    public static int GetCrossReopen() {
        return AppSet.GetInstance().GetCrossReopen();
    }
    public static int GetAppVer() {
        return AppSet.GetInstance().GetAppVer();
    }

    public static void CallNotice() {
        Message msg = new Message();
        msg.what = HANDLER_CALL_NOTICE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Delegates to the AppSet method that shows the notice.
     */
    public static void _CallNotice()
    {
        AppSet.GetInstance().fn_공지사항보기();
    }

    /**
     * Both LoadADFront overloads queue the same HANDLER_AD_LOAD_FULL message with no payload.
     */
    public static void LoadADFront(int p) {
        Message message = new Message();
        message.what = HANDLER_AD_LOAD_FULL;
        AppActivity.m_NativeHandler.sendMessage(message);
    }

    public static void LoadADFront() {
        Message message = new Message();
        message.what = HANDLER_AD_LOAD_FULL;
        AppActivity.m_NativeHandler.sendMessage(message);
    }

    public static void _LoadADFront(Message msg) {
        // Asks the shared Ads instance to load an interstitial.
        Ads.GetInstance().LoadInterstitial();
    }

    /**
     * Answers synchronously from InterstitialAds, so it reflects only loads that have already
     * finished.
     */
    public static boolean isADFront() {
        return InterstitialAds.GetInstance().isLoadedAds();
    }
    public static int getABTestValue(int index)
    {

        return 0;
    }


    public static void ShowADFront() {
        Message message = new Message();
        message.what = HANDLER_AD_SHOW_FULL;
        AppActivity.m_NativeHandler.sendMessage(message);
    }

    /**
     * rewardType is autoboxed into obj; the code handling this message must cast obj back to
     * Integer.
     */
    public static void LoadVideoAD(int rewardType) {
        Message msg = new Message();
        msg.what = HANDLER_AD_LOAD_VIDEO;
        msg.obj  = rewardType;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Uses the same Integer payload convention as LoadVideoAD.
     */
    public static void ShowVideoAD(int rewardType) {
        Message msg = new Message();
        msg.what = HANDLER_AD_SHOW_VIDEO;
        msg.obj  = rewardType;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void ShowBannerAd() {
        Message msg = new Message();
        msg.what = HANDLER_AD_BANNER_SHOW;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _ShowBannerAd() {

    }
    public static void HideBannerAd() {
        Message msg = new Message();
        msg.what = HANDLER_AD_BANNER_HIDE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _HideBannerAd() {

    }


    public static  void ShowBannerMidAd() {
        Message msg = new Message();
        msg.what = HANDLER_AD_BANNER_MID_SHOW;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static  void _ShowBannerMidAd() {

    }

    public static  void HideBannerMidAd() {
        Message msg = new Message();
        msg.what = HANDLER_AD_BANNER_MID_HIDE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static  void _HideBannerMidAd() {

    }

    public static void GoogleLogin() {
        Message msg = new Message();
        msg.what = HANDLER_GOOGLE_LOGIN;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }


    /**
     * Signs in only when not already logged in; success calls nativeGoogleLoginSuccess, while a
     * failed sign-in and an existing login both send nothing to native code.
     */
    public static  void _GoogleLogin() {

        if( GooglePlayGameService.isLogin() == false ) {
            GooglePlayGameService.SignIn( () -> {
                nativeGoogleLoginSuccess();
            }, ()->{

            });
        }
    }

    public static void GoogleLogOut() {
        Message msg = new Message();
        msg.what = HANDLER_GOOGLE_LOGOUT;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static  void _GoogleLogOut() {

    }

    /**
     * Queried directly rather than through the handler, so it answers on the caller's thread.
     */
    public static boolean isGoogleLogin() {
        return GooglePlayGameService.isLogin();
    }

    public static void CallLeaderBoard(int index)
    {

        Message msg = new Message();
        msg.what = HANDLER_CALLLEADERBOARD;
        // The leaderboard index is autoboxed to Integer and cast back in _CallLeaderBoard.
        msg.obj  = index;
        AppActivity.m_NativeHandler.sendMessage(msg);

    }

    /**
     * Signs in first when needed and opens the board only after sign-in succeeds; a failed sign-in
     * does nothing.
     */
    public static void _CallLeaderBoard(Message msg) {
        int index = (Integer) msg.obj;

        if (GooglePlayGameService.isLogin() == false) {
            GooglePlayGameService.SignIn(() ->
                    {
                        openLeaderBoard(index);
                    }
                    , () -> {

                    });
        } else {
            openLeaderBoard(index);
        }
    }

    /**
     * Index 0 opens the list of all leaderboards. Any other index is looked up in GameAppInfo: for
     * example, index 3 with no configured ID also falls back to the full list, while a non-empty
     * ID opens that single board.
     */
    public static void openLeaderBoard(int iIndex)
    {
        if( iIndex == 0) GooglePlayGameService.ShowLeaderBoard();
        else {
            String lbID = GameAppInfo.GetLeaderBoardID(iIndex);
            if (lbID == null || lbID.isEmpty()) GooglePlayGameService.ShowLeaderBoard();
            else GooglePlayGameService.ShowLeaderBoard(lbID);
        }
    }

    public static void SendLeaderBoard(int index, long score)
    {
        Message msg = new Message();
        msg.what = HANDLER_SENDLEADERBOARD;
        msg.obj  = new SendLeaderBoardMessage(index, score);
        AppActivity.m_NativeHandler.sendMessage(msg);

    }
    /**
     * Unlike _CallLeaderBoard, this never prompts for sign-in: the score is dropped silently when
     * the player is logged out or the index has no leaderboard ID.
     */
    public static void _SendLeaderBoard(Message msg)
    {
        if( GooglePlayGameService.isLogin() == false ) return;
        int iIndex = ((SendLeaderBoardMessage)msg.obj).iIndex;
        long llScore = ((SendLeaderBoardMessage)msg.obj).llScore;

        String lbID = GameAppInfo.GetLeaderBoardID(iIndex);
        if( lbID == null || lbID.isEmpty() ) return;

        GooglePlayGameService.RegisterLeaderBoardScore(lbID, llScore);
    }

    public static void CallAchievement()
    {
        Message msg = new Message();
        msg.what = HANDLER_CALLACHIEVEMENT;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _CallAchievement()
    {
        if( GooglePlayGameService.isLogin() == false )
        {
            GooglePlayGameService.SignIn( () ->{
                GooglePlayGameService.ShowAchievement();
                    }
                    , () -> {

                    });
        }
        else
        {
            GooglePlayGameService.ShowAchievement();
        }
    }

    /**
     * Queues an achievement update whose value is 0.
     */
    public static void SendAchievement(int index)
    {
        Message msg = new Message();
        msg.what = HANDLER_SENDACHIEVEMENT;
        msg.obj  = new SendAchievementMessage(index, 0);
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void SendAchievement(int index, int value)
    {
        // Negative values are rejected before anything is queued, so for example -1 never reaches
        // Achievement.
        if( value < 0 ) return;
        Message msg = new Message();
        msg.what = HANDLER_SENDACHIEVEMENT;
        msg.obj  = new SendAchievementMessage(index, value);
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Drops the update silently when the player is not logged in; otherwise the index and value go
     * to Achievement.
     */
    public static void _SendAchievement(Message msg)
    {
        if( GooglePlayGameService.isLogin() == false ) return;
        int iIndex = ((SendAchievementMessage)msg.obj).iIndex;
        int iValue = ((SendAchievementMessage)msg.obj).iValue;

        Achievement.GetInstance().sendAchievement(iIndex, iValue);
    }

    public static void SaveAchievement() {
        Message msg = new Message();
        msg.what = HANDLER_ACHIEVEMENT_SAVE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _SaveAchievement() {
        // Delegates saving to Achievement.
        Achievement.GetInstance().Save();
    }

    public static void LoadAchievement()
    {
        Message msg = new Message();
        msg.what = HANDLER_ACHIEVEMENT_LOAD;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _LoadAchievement()
    {
        // Delegates loading to Achievement.
        Achievement.GetInstance().Load();
    }

    /**
     * Read synchronously on the caller's thread; iID and iMax are passed through to Achievement
     * unchanged.
     */
    public static int getAchievementValue(int iID, int iMax)
    {
        return Achievement.GetInstance().getValue(iID, iMax);
    }

    public static void requestGoogleSave()
    {
        Message msg = new Message();
        msg.what = HANDLER_GOOGLESAVE;
        AppActivity.m_NativeHandler.sendMessage(msg);

    }

    /**
     * When logged out, signs in first and saves only after success; a failed sign-in reports -1
     * through nativeOnGoogleSave.
     */
    public static void _googleSave()
    {
        if( GooglePlayGameService.isLogin() == false ) {
            GooglePlayGameService.SignIn(() -> {
                       GooglePlayGameService.GoogleGamesSave();
                    }
                    , () -> {
                        nativeOnGoogleSave(-1);
                    });
        }
        else
        {
            GooglePlayGameService.GoogleGamesSave();
        }
    }

    public static void requestGoogleLoad()
    {
        Message msg = new Message();
        msg.what = HANDLER_GOOGLELOAD;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Mirrors _googleSave: a failed sign-in reports -1 through nativeOnGoogleLoad, and otherwise
     * the load is started.
     */
    public static void _googleLoad()
    {
        if( GooglePlayGameService.isLogin() == false ) {
            GooglePlayGameService.SignIn(() -> {
                        GooglePlayGameService.GoogleGamesLoad();
                    }
                    , () -> {
                        nativeOnGoogleLoad(-1);
                    });
        }
        else
        {
            GooglePlayGameService.GoogleGamesLoad();
        }
    }

    public static void requestGoogleLoadDiscard()
    {
        Message msg = new Message();
        msg.what = HANDLER_GOOGLELOAD_DISCARD;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void requestGoogleLoadApply()
    {
    }

    /**
     * Asks GooglePlayGameService to discard the data it loaded.
     */
    public static void _requestGoogleLoadDiscard()
    {
        GooglePlayGameService.GoogleGamesDiscardLoadedData();
    }

    /**
     * Returns the bytes GooglePlayGameService holds at call time, without going through the
     * handler.
     */
    public static byte[] getGoogleGamesLoadedData()
    {
        return GooglePlayGameService.getGoogleGamesLoadedData();
    }

    public static void StartFireBase() {
        Message msg = new Message();
        msg.what = HANDLER_STARTFIREBASE;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    /**
     * Passes the main context to the start-up call.
     */
    public static void _StartFireBase() {
        FB.GetInstance().StartFireBase(AppManager.GetMainContext());
    }

    public static  void SendFBEvent(int event, int param1, int param2) {

    }

    /**
     * Runs on the UI thread. Only the event "level_up" gets iValue, stored as a long under
     * "level"; any other event is sent with an empty Bundle. sEvent must not be null because
     * equals is called on it.
     */
    public static  void SendFBEventPage(final String sEvent, final int iValue) {

        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            public void run() {

                Bundle params = new Bundle();

                if(sEvent.equals("level_up")) {
                    params.putLong("level", iValue);
                }

                FB.GetInstance().fbEvent(sEvent, params);
            }
        });
    }

    /**
     * Same UI-thread posting as the two-argument overload, but without a Bundle.
     */
    public static  void SendFBEventPage(final String sEvent) {

        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            public void run() {
                FB.GetInstance().fbEvent(sEvent);
            }
        });
    }

    public static  void SendAJEventPage(String sEvent) {
    }

    public static boolean isCapturePermission() {
        return true;
    }

    public static  void setCapturePermission() {

     }

    public static void StartPurchase(int iIndex)
    {
        Message msg = new Message();
        // 작업(what), 데이터(obj)
        msg.what = HANDLER_STARTPURCHASE;
        // The purchase index is autoboxed to Integer in obj.
        msg.obj  = iIndex;
        AppManager.GetMainActivity();
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    /**
     * Does not queue anything: it reports failure code -300 at once through EndPurchaseFail.
     */
    public static void StartPurchase(String sItem)
    {
        EndPurchaseFail( -300 );
    }

    /**
     * Whatever index arrives in the Message, this reports failure code -300.
     */
    public static void _StartPurchase(Message nativeMsg)
    {
        EndPurchaseFail( -300 );
    }

    /**
     * Reports success with result 1 on the UI thread; the static purchase fields are read when the
     * Runnable runs, not when EndPurchase is called.
     */
    public static void EndPurchase()
    {
        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            public void run() {
                nativeEndPurchase(m_iPurchaseIndex, 1, m_sPurchaseID, m_bAlreadyBuy);
            }
        });
    }

    public static void EndPurchaseFail(int iResult)
    {
        // The code is stored in the static field first because the Runnable reads m_iPurchaseError
        // only later, on the UI thread.
        m_iPurchaseError = iResult;
        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            public void run() {
                nativeEndPurchase(m_iPurchaseIndex, m_iPurchaseError, m_sPurchaseID, m_bAlreadyBuy);
            }
        });
    }

    public static void AskNotificationPermission()
    {
        Message msg = new Message();
        // 작업(what), 데이터(obj)
        msg.what = HANDLER_SET_NOTIFICATIONS_PERMISSION;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void CallNotificationPermission() {
        Message msg = new Message();
        // 작업(what), 데이터(obj)
        msg.what = HANDLER_CALL_NOTIFICATIONS_PERMISSION;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static int GetAppNewVer()
    {
        // Parses the AppSet string field as an int; a null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(AppSet.GetInstance().버전);
    }

    /**
     * Purchase state passed to nativeEndPurchase; m_sPurchaseID starts as null, and the index and
     * error start at 0.
     */
    public static String m_sPurchaseID;
    public static int m_iPurchaseIndex = 0;
    public static int m_iPurchaseError = 0;
    public static boolean m_bAlreadyBuy = false;

    public static int GetSDKVersion() {
        // Returns the running device's API level.
        return Build.VERSION.SDK_INT;
    }

    public static boolean isNetwork() {
        return NetworkStatus.isConnected();
    }

    public static void make_log_data(String _log)
    {
        // Every native log line goes out under one fixed tag at debug level.
        Log.d("dalrilio-c++", _log);
    }

    public static void sendEmail()
    {
        Message msg = new Message();
        msg.what = HANDLER_SEND_EMAIL;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }
    public static void _sendEmail()
    {
        // Uses a fixed support address and a fixed subject.
        sendEmail("support@app.example","[고스톱 느낌표] 문의");
    }
    public static void sendEmail(String sEmail, String sSubject)
    {
        // SENDTO "mailto:" selector limits the chooser to mail apps
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));

        Intent i = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in one.
        i.putExtra(Intent.EXTRA_EMAIL, new String[] { sEmail});
        i.putExtra(Intent.EXTRA_SUBJECT, sSubject);
        i.putExtra(Intent.EXTRA_TEXT   , "고스톱 느낌표 문의하기\n\n(문의 내용과 함께 아래 정보를 기재해주시면 더욱 빠른 지원이 가능합니다.)\n\n- 고스톱 느낌표 앱 버전: \n- 이용하고 계신 기기명: \n- 문의 내용: ");
        i.setSelector(intent);

        // If no app can take the intent, ActivityNotFoundException is caught and a long toast is
        // shown instead of crashing.
        try {
            AppManager.GetMainContext().startActivity(Intent.createChooser(i, "문의 하기"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(AppManager.GetMainContext(), "메일 전송 앱이 없습니다.", Toast.LENGTH_LONG).show();
        }
    }

    public static  boolean isDisplayUMP() {
        // Read synchronously from Ads on the caller's thread.
        return Ads.GetInstance().isPrivacyOptionsForm();
    }

    public static void ShowUMPOption() {
        Message msg = new Message();
        msg.what = HANDLER_SHOW_PRIVACYFORM;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void _ShowUMPOption() {
        // Delegates showing the privacy options form to Ads.
        Ads.GetInstance().showPrivacyOptionsForm();
    }

// =========================
// In-App Review APIs (Play Core)
// - request 1회(수신) + isReady로 show 판단
// - show도 중복 실행 금지 + activity null/isFinishing 방어
// =========================

    private static ReviewManager sReviewManager;
    /**
     * volatile because the completion listener writes this value and isReadyReview can read it
     * from another thread.
     */
    private static volatile ReviewInfo sReviewInfo;

    /**
     * Busy flags: requesting is set while requestReviewFlow is pending, and launching while
     * launchReviewFlow is pending; each is cleared in its own completion listener.
     */
    private static boolean sReviewRequesting = false;
    private static boolean sReviewLaunching  = false;

    public static void requestReview()
    {
        // When reviews are disabled in AppSet, the request is dropped without any callback to
        // native code.
        if( AppSet.GetInstance().GetReview() != 1 ) return;
        Message msg = new Message();
        msg.what = HANDLER_SHOW_REVIEW_REQ;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    public static void showReview()
    {
        // Native code always hears back from showReview: with reviews disabled it gets 100
        // straight away on the caller's thread.
        if( AppSet.GetInstance().GetReview() != 1 )
        {
            nativeOnReview(100);
            return;
        }

        Message msg = new Message();
        msg.what = HANDLER_SHOW_REVIEW_SHOW;
        AppActivity.m_NativeHandler.sendMessage(msg);
    }

    /**
     * Prepares a ReviewInfo for a later _showReview. It returns early while a request or launch is
     * pending, creates the ReviewManager lazily on first use, and drops any earlier info before
     * asking again.
     */
    public static void _requestReview()
    {
        // 실행 중/요청 중이면 금지
        if (sReviewRequesting || sReviewLaunching) return;

        Context appCtx = AppManager.getAppContext();
        if (appCtx == null) {
            Log.e("Dalrilio InAppReview", "Application context is null");
            return;
        }

        if (sReviewManager == null) {
            sReviewManager = ReviewManagerFactory.create(appCtx);
        }

        // 이전 상태 정리(안전)
        sReviewInfo = null;

        // Set before the request starts, so a second call before completion returns early; the
        // listener clears it on both success and failure.
        sReviewRequesting = true;

        Task<ReviewInfo> request = sReviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            sReviewRequesting = false;

            if (task.isSuccessful()) {
                // The stored info is used only once: _showReview clears it when it launches.
                sReviewInfo = task.getResult();
                Log.d("Dalrilio InAppReview", "ReviewInfo prepared");
            } else {
                sReviewInfo = null;
                Log.e("Dalrilio InAppReview", "requestReviewFlow failed", task.getException());
            }
        });
    }

    /**
     * Shows the review flow with the prepared ReviewInfo. Every path that does not launch reports
     * 100, and a launch reports 1 when it completes; while a launch is pending, further calls
     * return without a callback.
     */
    public static void _showReview()
    {
        AppActivity activity = AppManager.GetMainActivity();
        // A missing, finishing or destroyed activity cannot host the flow, so the prepared info is
        // dropped and 100 is reported.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
        {
            sReviewInfo = null;
            nativeOnReview(100);
            return;
        }

        AppActivity act = activity;

        // 중복 실행 금지
        if (sReviewLaunching) return;

        // For example, calling showReview before any requestReview has completed reaches this
        // branch and reports 100.
        if (sReviewInfo == null || sReviewManager == null) {
            Log.d("Dalrilio InAppReview", "ReviewInfo is not prepared");
            nativeOnReview(100);
            return;
        }

        // The info is copied and the field cleared before launching, so the same ReviewInfo is
        // never launched twice and the next show needs a new request.
        ReviewInfo info = sReviewInfo;
        sReviewInfo = null;

        sReviewLaunching = true;

        Task<Void> launch = sReviewManager.launchReviewFlow(act, info);
        launch.addOnCompleteListener(task -> {
            sReviewLaunching = false;

            if( !task.isSuccessful() ) Log.e("Dalrilio InAppReview", "launchReviewFlow failed", task.getException());
            else  Log.d("Dalrilio InAppReview", "launchReviewFlow success!!");

            // Reports 1 on both success and failure, so 1 only means the flow has ended.
            nativeOnReview(1);
        });
    }

    /**
     * True only when reviews are enabled in AppSet and a ReviewInfo from a successful request is
     * still held, not yet consumed by _showReview or cleared by a new request.
     */
    public static boolean isReadyReview()
    {
        if( AppSet.GetInstance().GetReview() != 1 ) return false;
        if( sReviewInfo != null ) return true;
        return false;
    }



}
