/*
 * Hosts a portrait cocos2d game in one Android activity: onCreate publishes singletons into static
 * fields of S, builds a 960x1600 GL surface, loads the local save and starts the first scene. The
 * lifecycle callbacks pass pause, resume, start and stop on to the director, the scene manager,
 * the ad singletons and the alarm scheduler. Google Play Games sign-in, achievements and
 * leaderboards are wrapped so that callers pass small integer indexes, which are turned into
 * service IDs before each call. A cloud-save section writes and reads one snapshot named
 * "Snapshot-1" behind a progress dialog that every result message hides, and restoring a backup
 * ends the process.
 */
package com.braterix.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Dialog;
import com.ace.Framework.Listener;
import com.ace.Framework.Sound;
import com.ace.Framework.TextPref_UTF8;
import com.ace.Framework.ToastMessage;
import com.ace.Manager.AppManager;
import com.ace.Manager.ResourcesManager;
import com.ace.System.MovieView;
import com.ace.googleplayservice.BaseGameActivity;
import com.ace.googleplayservice.CompleteListener;
import com.ace.googleplayservice.GooglePlayGameService;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.B;
import com.braterix.Assist.FB;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.AlarmScheduler;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.gostop_basic.R;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.IOException;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class AppStartActivity extends BaseGameActivity {	
	/**
	 * Set as the content view in onCreate and used by onPause and onResume, so onCreate must have
	 * run before either of them.
	 */
	CCGLSurfaceView 	m_GLSurfaceView;
	MovieView			m_MovieView;	

	// Pauses the BGM while audio focus is lost and resumes it when focus comes back
	private AudioManager.OnAudioFocusChangeListener m_AudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// Transient losses, including ones that would allow ducking, are handled like a full
			// loss: the BGM is paused rather than lowered, and the flag records the state until a
			// gain resets it.
			switch (focusChange) {
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			case AudioManager.AUDIOFOCUS_LOSS:
				Sound.m_bLostAudioFocus = true;
				Sound.PauseBgm();
				break;
			case AudioManager.AUDIOFOCUS_GAIN:
			case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
			case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
				Sound.m_bLostAudioFocus = false;
				Sound.ResumeBgm();
				break;
			}
		}
	};
	
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		// The flag keeps the display from sleeping during play; the next line makes the hardware
		// volume keys act on the music stream.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(m_AudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    	
		// These static assignments come first because AceHelperSet and the save load below read
		// S.SceneManager and S.G.
		S.MainActivity    = this;
		S.G               = G.GetInstance();
        S.U               = U.GetInstance();
        S.SceneManager    = SceneManager.GetInstance();
        S.ResourcesManager= ResourcesManager.GetInstance();

		AppManager.SetMainActivity(this);
		S.ResourcesManager.SetResources(getResources());
		AppManager.DeviceInfoSet();
		AceHelperSet();
		
        // cocos2d - GL View
        m_GLSurfaceView = new CCGLSurfaceView(this);
        CCDirector.sharedDirector().attachInView(m_GLSurfaceView);       
        // This design size must match AceHelper.SCREEN_WIDTH and SCREEN_HEIGHT set in
        // AceHelperSet; change both together.
        CCDirector.sharedDirector().setScreenSize(960, 1600);
		CCDirector.sharedDirector().setLandscape(false);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// 1/60 gives a frame interval of about 0.0167 seconds, i.e. a 60 fps target.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
        setContentView(m_GLSurfaceView);

					
		// 세이브파일 로드
		S.G.fn_세이브파일로드();
		
		// The local save is loaded before the add-ons are created and before the first scene is
		// started.
		fn_애드온라이브러리_Create();
		FB.GetInstance()._StartFireBase(this);
		
        // 첫씬 설정
        S.SceneManager.StartFirstScene();
    }

	/**
	 * Posted to the UI thread so it can be called from any thread; it saves with argument 0 and
	 * then calls onDestroy directly, whose process kill means nothing after it runs.
	 */
	public void fn_앱종료() {
		runOnUiThread( new Runnable(){
			public void run() {  							
				S.G.fn_세이브파일저장(0);
				onDestroy();	
			};									
		});					
	}
	
	@Override
    public void onDestroy() {
        // Teardown order: sounds released, director ended, singletons destroyed, then the process
        // is killed.
        fn_애드온라이브러리_Destroy();

        SoundEngine.sharedEngine().realesAllSounds();
        SoundEngine.sharedEngine().realesAllEffects();
        CCDirector.sharedDirector().end();
        
		S.ResourcesManager.Destroy();
        S.U.Destroy();
        S.G.Destroy();
		FB.GetInstance().Destroy();
		AppManager.Destroy();

		if( m_MovieView!=null )
			m_MovieView.Destroy();		
		m_MovieView = null;        
        
        super.onDestroy();
        // Killing the process means static fields such as those in S start from scratch on the
        // next launch instead of holding objects tied to this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    
    @Override
    protected void	onStart() { 
		super.onStart();
		// Alarm registration is cancelled here and made again in onStop, so the pair brackets the
		// period in which the activity is visible.
		fn_애드온라이브러리_Start();			        
    }
    
    @Override
    protected void	onStop() { 
		super.onStop();
		fn_애드온라이브러리_Stop();
	}
    
    @Override
	public void onPause() {   	
		// Add-ons, director and scenes are paused before the GL view and the superclass; onResume
		// goes the other way, resuming the GL view before the director and scenes.
		fn_애드온라이브러리_Pause();
		CCDirector.sharedDirector().pause();
		S.SceneManager.onPause();
		m_GLSurfaceView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		m_GLSurfaceView.onResume();
		fn_애드온라이브러리_Resume();      	    
		CCDirector.sharedDirector().resume();
		S.SceneManager.onResume();
	}
    
	@Override 
	public void onConfigurationChanged(Configuration newConfig) { 
		super.onConfigurationChanged(newConfig); 			
		// Any configuration change forces portrait again, matching the non-landscape director
		// setting in onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	// Method to override Back Key
	@Override
	public boolean onKeyDown(int i_keyCode, KeyEvent i_event) {	
		boolean ret = false;
		
		// Only key-down actions are handled; other actions fall through to the superclass.
		if (i_event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (i_keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back is passed to the scene manager and consumed, so the system never finishes
				// the activity on its own.
				S.SceneManager.onKeyBack();
				ret = true;
				break;
			
			case KeyEvent.KEYCODE_VOLUME_UP:
				AudioManager audio_up = ((AudioManager)(AppManager.GetMainContext().getSystemService( Context.AUDIO_SERVICE )));
				// Volume keys are handled by hand on the music stream with the system volume UI
				// shown, and consumed.
				audio_up.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 
						AudioManager.FLAG_SHOW_UI);
				ret = true;
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				AudioManager audio_down = ((AudioManager)(AppManager.GetMainContext().getSystemService( Context.AUDIO_SERVICE )));
				audio_down.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 
						AudioManager.FLAG_SHOW_UI);
				ret = true;
				break;
			}
		}
		if (!ret) {
			// Keys not handled above get the default behaviour.
			ret = super.onKeyDown(i_keyCode, i_event);
		}
		
		return ret;
	}
    
	/**
	 * Copies screen size and manager references into AceHelper's static fields; S.SceneManager and
	 * S.G must already be set, as onCreate ensures.
	 */
	public void AceHelperSet() {
		AceHelper.SCREEN_WIDTH  	= 960f;
		AceHelper.SCREEN_HEIGHT 	= 1600f;
		AceHelper.ALARM_ENABLE  	= false;
    	
		AceHelper.m_SceneManager    = S.SceneManager;
		AceHelper.m_PopupManager    = S.G.m_팝업매니저;
		AceHelper.m_ActionManager   = S.G.m_액션매니저;
		AceHelper.m_EffectManager   = S.G.m_이펙트매니저;
		
		SoundPlayManager.SetButtonResID();
		SoundPlayManager.SetPopupResID();		    	
	}
	
	public void fn_애드온라이브러리_Create(){
		AppSet.GetInstance().onCreate(this);

		GooglePlayGameService.onCreate(this, 9);
		// Asks the game helper to connect when the activity starts.
		getGameHelper().setConnectOnStart(true);
		
        // Each B setup call runs before the matching ad singleton's onCreate.
        B.AdsSet();
        com.dalrilio.ads.Ads.GetInstance().onCreate(this);

		B.VideoAdsSet();
        com.dalrilio.ads.VideoAds.GetInstance().onCreate(this);
	}
	
	public void fn_애드온라이브러리_Destroy(){

	}
	
	public void fn_애드온라이브러리_Start(){
		AlarmScheduler.AlarmCancel(this);
	}
	
	public void fn_애드온라이브러리_Stop(){
		AlarmScheduler.AlarmRegister(this);
	}
	
	public void fn_애드온라이브러리_Pause(){
        com.dalrilio.ads.Ads.GetInstance().onPause();
        com.dalrilio.ads.VideoAds.GetInstance().onPause();
    }
	
	public void fn_애드온라이브러리_Resume(){
        com.dalrilio.ads.Ads.GetInstance().onResume();
        com.dalrilio.ads.VideoAds.GetInstance().onResume();
    }

	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {
		// After each successful sign-in, achievement steps are synced.
		S.Achievement_2.SyncAchievementSteps();
	}

	
	
	// 1. google Play 
	public void LoadAchievements(final Listener listener ){
		// The listener may be null; the completion is then ignored.
		GooglePlayGameService.LoadAchievements(
				new CompleteListener(){
					public void onComplete() {
						if( listener!=null  )
							listener.onComplete();
					}
				});
	}
	
	public int GetCurrentSteps(int i_iAchievement, int defValue ){
		// The index goes through GetAchievementID, so an index outside 1..56 reaches the service
		// as a null ID.
		return GooglePlayGameService.GetCurrentSteps(GetAchievementID(i_iAchievement), defValue);
	}
	
	public boolean GetCurrentUnlockState(int i_iAchievement, boolean defValue ){
		return GooglePlayGameService.GetCurrentUnlockState(GetAchievementID(i_iAchievement), defValue );
	}
	
	public void RegisterLeaderBoard(int i_iLeaderBoardID, long i_lScore ){
		GooglePlayGameService.RegisterLeaderBoardScore(GetLeaderBoardID(i_iLeaderBoardID), i_lScore);
	}
	
	public boolean RegisterUnlock(int i_iAchievement ){
		return GooglePlayGameService.RegisterAchievementUnlock(GetAchievementID(i_iAchievement));
	}
	
	public boolean RegisterStep(int i_iAchievement, int i_iNumSteps ){
		return GooglePlayGameService.RegisterAchievementStep(GetAchievementID(i_iAchievement), i_iNumSteps);
	}
	
	public void ShowLeaderBoard(int i_iLeaderBoardID ){
		if( isGoogleLogin() )
		{
			// Index 0 opens the list of all leaderboards; any other index opens a single board via
			// GetLeaderBoardID.
			if( i_iLeaderBoardID == 0 )
				GooglePlayGameService.ShowLeaderBoard();
			else
				GooglePlayGameService.ShowLeaderBoard(GetLeaderBoardID(i_iLeaderBoardID));
		}
		else
			GoogleLogin();
	}
	
	public void ShowAchievement(){
        if( isGoogleLogin() )
            GooglePlayGameService.ShowAchievement();
        else
        	GoogleLogin();
	}
	
	public void GoogleLogin(){
		// Does nothing if already signed in, so repeated calls start at most one login.
		if( isGoogleLogin() )
			return;
		GooglePlayGameService.Login();		
	}
	
	public void GoogleLogout(){
		if( isGoogleLogin() == false )
			return;
		GooglePlayGameService.LogOut();
	}
	
	public boolean	isGoogleLogin(){
		if( GooglePlayGameService.isLogin() )
			return true;
		return false;
	}
	
	/**
	 * Maps indexes 1..56 to service IDs; any other index falls through the switch and returns
	 * null.
	 */
	public String GetAchievementID(int i_iAchievement ) 	// 업적 ID 1 -> 56
	{
		String strAchievementID = null;
		
		switch(i_iAchievement)
		{
		case 1 : strAchievementID = "CgkIg6Wcw7EMEAIQBg"; break;
		case 2 : strAchievementID = "CgkIg6Wcw7EMEAIQBw"; break;
		case 3 : strAchievementID = "CgkIg6Wcw7EMEAIQCA"; break;
		case 4 : strAchievementID = "CgkIg6Wcw7EMEAIQCQ"; break;
		case 5 : strAchievementID = "CgkIg6Wcw7EMEAIQCg"; break;
		case 6 : strAchievementID = "CgkIg6Wcw7EMEAIQCw"; break;
		case 7 : strAchievementID = "CgkIg6Wcw7EMEAIQDA"; break;
		case 8 : strAchievementID = "CgkIg6Wcw7EMEAIQDQ"; break;
		case 9 : strAchievementID = "CgkIg6Wcw7EMEAIQDg"; break;
		case 10: strAchievementID = "CgkIg6Wcw7EMEAIQDw"; break;
		case 11: strAchievementID = "CgkIg6Wcw7EMEAIQEA"; break;
		case 12: strAchievementID = "CgkIg6Wcw7EMEAIQEQ"; break;		
		case 13: strAchievementID = "CgkIg6Wcw7EMEAIQEg"; break;
		case 14: strAchievementID = "CgkIg6Wcw7EMEAIQEw"; break;
		case 15: strAchievementID = "CgkIg6Wcw7EMEAIQFA"; break;
		case 16: strAchievementID = "CgkIg6Wcw7EMEAIQFQ"; break;
		case 17: strAchievementID = "CgkIg6Wcw7EMEAIQFg"; break;
		case 18: strAchievementID = "CgkIg6Wcw7EMEAIQFw"; break;
		case 19: strAchievementID = "CgkIg6Wcw7EMEAIQGA"; break;
		case 20: strAchievementID = "CgkIg6Wcw7EMEAIQGQ"; break;		
		case 21: strAchievementID = "CgkIg6Wcw7EMEAIQGg"; break;
		case 22: strAchievementID = "CgkIg6Wcw7EMEAIQGw"; break;		
		case 23: strAchievementID = "CgkIg6Wcw7EMEAIQHA"; break;
		case 24: strAchievementID = "CgkIg6Wcw7EMEAIQHQ"; break;
		case 25: strAchievementID = "CgkIg6Wcw7EMEAIQHg"; break;		
		case 26: strAchievementID = "CgkIg6Wcw7EMEAIQHw"; break;
		case 27: strAchievementID = "CgkIg6Wcw7EMEAIQIA"; break;
		case 28: strAchievementID = "CgkIg6Wcw7EMEAIQIQ"; break;
		case 29: strAchievementID = "CgkIg6Wcw7EMEAIQIg"; break;
		case 30: strAchievementID = "CgkIg6Wcw7EMEAIQIw"; break;	
		case 31: strAchievementID = "CgkIg6Wcw7EMEAIQJA"; break;	
		case 32: strAchievementID = "CgkIg6Wcw7EMEAIQJQ"; break;			
		case 33: strAchievementID = "CgkIg6Wcw7EMEAIQJg"; break;
		case 34: strAchievementID = "CgkIg6Wcw7EMEAIQJw"; break;
		case 35: strAchievementID = "CgkIg6Wcw7EMEAIQKA"; break;		
		case 36: strAchievementID = "CgkIg6Wcw7EMEAIQKQ"; break;
		case 37: strAchievementID = "CgkIg6Wcw7EMEAIQKg"; break;
		case 38: strAchievementID = "CgkIg6Wcw7EMEAIQKw"; break;		
		case 39: strAchievementID = "CgkIg6Wcw7EMEAIQLA"; break;
		case 40: strAchievementID = "CgkIg6Wcw7EMEAIQLQ"; break;
		case 41: strAchievementID = "CgkIg6Wcw7EMEAIQLg"; break;		
		case 42: strAchievementID = "CgkIg6Wcw7EMEAIQLw"; break;
		case 43: strAchievementID = "CgkIg6Wcw7EMEAIQMA"; break;		
		case 44: strAchievementID = "CgkIg6Wcw7EMEAIQMQ"; break;
		case 45: strAchievementID = "CgkIg6Wcw7EMEAIQMg"; break;		
		case 46: strAchievementID = "CgkIg6Wcw7EMEAIQMw"; break;
		case 47: strAchievementID = "CgkIg6Wcw7EMEAIQNA"; break;
		case 48: strAchievementID = "CgkIg6Wcw7EMEAIQNQ"; break;
		case 49: strAchievementID = "CgkIg6Wcw7EMEAIQNg"; break;
		case 50: strAchievementID = "CgkIg6Wcw7EMEAIQNw"; break;
		case 51: strAchievementID = "CgkIg6Wcw7EMEAIQOA"; break;		
		case 52: strAchievementID = "CgkIg6Wcw7EMEAIQOQ"; break;
		case 53: strAchievementID = "CgkIg6Wcw7EMEAIQOg"; break;
		case 54: strAchievementID = "CgkIg6Wcw7EMEAIQOw"; break;		
		case 55: strAchievementID = "CgkIg6Wcw7EMEAIQPA"; break;
		case 56: strAchievementID = "CgkIg6Wcw7EMEAIQPQ"; break;
		}
		
		return strAchievementID;
		
		
	}
	
	/**
	 * Maps indexes 1..6 to service IDs; any other index returns null, e.g. GetLeaderBoardID(7)
	 * gives null.
	 */
	public String GetLeaderBoardID(int i_iLeaderBoard )	// Leader Board ID 1 -> 6 
	{
		String strLeaderBoardID = null;
		
		switch(i_iLeaderBoard)
		{
		case 1 : strLeaderBoardID = "CgkIg6Wcw7EMEAIQAA"; break;
		case 2 : strLeaderBoardID = "CgkIg6Wcw7EMEAIQAQ"; break;
		
		case 3 : strLeaderBoardID = "CgkIg6Wcw7EMEAIQAg"; break;
		case 4 : strLeaderBoardID = "CgkIg6Wcw7EMEAIQAw"; break;
		
		case 5 : strLeaderBoardID = "CgkIg6Wcw7EMEAIQBA"; break;
		case 6 : strLeaderBoardID = "CgkIg6Wcw7EMEAIQBQ"; break;
		}
		
		return strLeaderBoardID;
			
	}


////////////////////////////////////////////////// Play Game Saved Games
	
	public void SavedGamesSave(final byte[] byteData){
		// Returns silently when signed out, before any progress dialog is shown.
		if( isGoogleLogin() == false )
			return;


		// The progress dialog is shown and the task started from the UI thread; the blocking await
		// calls run in doInBackground.
		runOnUiThread( new Runnable(){

			public void run() {
				S.U.ShowProgressDialog(S.MainActivity, "게임데이터", "저장하기");


				new AsyncTask<Void, Void, Boolean>() {


					@Override
					protected Boolean doInBackground(Void... params) {

						try {

							// Opened without create, so a first-ever backup fails here and goes to
							// SavedGamesNew.
							Snapshots.OpenSnapshotResult openSnapshotResult= Games.Snapshots.open(GooglePlayGameService.GetClient(), "Snapshot-1", false).await();

							if( openSnapshotResult.getStatus().isSuccess())
							{
								// 기존 데이터 업데이트
								Snapshot snapshot = openSnapshotResult.getSnapshot();
								SnapshotContents snapshotContents = snapshot.getSnapshotContents();
								snapshotContents.writeBytes(byteData);
								// EMPTY_CHANGE leaves the snapshot's metadata as it was; only the
								// bytes are replaced.
								SnapshotMetadataChange metadataChange = SnapshotMetadataChange.EMPTY_CHANGE;
								Snapshots.CommitSnapshotResult commitResponse = Games.Snapshots.commitAndClose(GooglePlayGameService.GetClient(), snapshot, metadataChange).await();

								if( commitResponse.getStatus().isSuccess() )
								{
									ShowSavedGamesSaveSuccessMessage();
									return true;
								}
								else
								{
									ShowSavedGamesSaveFailMessage();
									return false;
								}
							}
							else
							{
								// SavedGamesNew reports its own result and hides the dialog, so
								// false here does not mean the save failed.
								SavedGamesNew(byteData);
								return false;
							}

						} catch (Exception e) {
							e.printStackTrace();
							// Any exception, including a failed await, ends with the fail message
							// so the progress dialog is still hidden.
							ShowSavedGamesSaveFailMessage();
						}
						return false;
					}
				}.execute();

			};
		});


	}

	public void SavedGamesNew(final byte[] byteData){

		// The cover bitmap is decoded on the calling thread before the background task starts.
		Bitmap cover = BitmapFactory.decodeResource(getResources(), R.drawable.ic_large);

		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					/// open the snapshot, creating if necessary
					Snapshots.OpenSnapshotResult openSnapshotResult= Games.Snapshots.open(GooglePlayGameService.GetClient(), "Snapshot-1", true).await();

					if( openSnapshotResult.getStatus().isSuccess())
					{
						// 새로 생성
						Snapshot snapshot = openSnapshotResult.getSnapshot();
						SnapshotContents snapshotContents = snapshot.getSnapshotContents();
						snapshotContents.writeBytes(byteData);
						// Metadata starts from the snapshot's own, then sets the cover, a fixed
						// description and a played time of 0.
						SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
								.fromMetadata(snapshot.getMetadata())
								.setCoverImage(cover)
								.setDescription("Saved Game #1")
								.setPlayedTimeMillis(0)
								.build();
						Snapshots.CommitSnapshotResult commitResponse = Games.Snapshots.commitAndClose(GooglePlayGameService.GetClient(), snapshot, metadataChange).await();

						if( commitResponse.getStatus().isSuccess() )
						{
							ShowSavedGamesSaveSuccessMessage();
							return true;
						} else
						{
							ShowSavedGamesSaveFailMessage();
							return false;
						}
					}
					else
					{
						// A failed open shows the fail message; the method returns false below.
						ShowSavedGamesSaveFailMessage();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ShowSavedGamesSaveFailMessage();
				}
				return false;
			}
		}.execute();
	}

	public void SavedGamesLoad(){
		if( isGoogleLogin() == false )
			return;

		runOnUiThread( new Runnable(){
			public void run() {
				S.U.ShowProgressDialog(S.MainActivity, "게임데이터", "불러오기");

				try {
					// Uses a result callback instead of await, so the call can be made on the UI
					// thread without blocking it.
					Games.Snapshots.open(GooglePlayGameService.GetClient(), "Snapshot-1", false).setResultCallback(new ResultCallback<Snapshots.OpenSnapshotResult>() {
						@Override
						public void onResult(Snapshots.OpenSnapshotResult result) {
							if (result.getStatus().isSuccess()) {

								try {
									// 그냥 바이트 넘긴다...
									byte[] data = result.getSnapshot().getSnapshotContents().readFully();
									if (data != null) {

										ShowSavedGamesLoadDialog(data);
									}
									else
									{
										ShowSavedGamesLoadNoDataMessage();
									}
								} catch( IOException e )
								{
									ShowSavedGamesLoadNoDataMessage();
									e.printStackTrace();
								}
								// Only read, so it is closed without a commit.
								Games.Snapshots.discardAndClose(GooglePlayGameService.GetClient(), result.getSnapshot());
							}
							else
							{
								ShowSavedGamesLoadFailMessage();
							}
						}});
				}
				catch( Exception e )
				{
					// Catches exceptions thrown by starting the open itself; failures after that
					// arrive through the callback.
					ShowSavedGamesLoadFailMessage();
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Besides hiding the dialog, a successful backup stores the current time in S.G.m_l구글저장시간.
	 */
	public void ShowSavedGamesSaveSuccessMessage()
	{
		S.U.HideProgressDialog();
		S.G.m_l구글저장시간 = System.currentTimeMillis();
		ToastMessage.Show("게임데이터 백업 완료.");
	}

	/**
	 * Used for commit failures, failed opens and exceptions alike, so the message does not tell
	 * them apart.
	 */
	public void ShowSavedGamesSaveFailMessage()
	{
		S.U.HideProgressDialog();
		ToastMessage.Show("게임 데이터 백업 실패. 서버가 응답하지 않습니다.");
	}

	public void ShowSavedGamesLoadNoDataMessage()
	{
		S.U.HideProgressDialog();
		ToastMessage.Show("불러오기 실패. 백업된 게임데이터가 없습니다.");
	}

	public void ShowSavedGamesLoadFailMessage()
	{
		S.U.HideProgressDialog();
		ToastMessage.Show("불러오기 실패. 서버가 응답하지 않습니다.");
	}

	public void ShowSavedGamesLoadDialog(final byte[] data){
		// The progress dialog is hidden before the confirm dialog opens.
		S.U.HideProgressDialog();

		Dialog.Show("",
				"게임데이터를 불러왔습니다!\n현재 게임에 덮어쓰시겠습니까?\n(확인 선택 시 게임이 종료됩니다.\n게임을 재실행 해주세요.)",
				"취소", "확인", null,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The current m_l구글저장시간 is held before fn_데이터로드 and written back after it,
						// so loading the backup never changes it.
						long 	m_l = S.G.m_l구글저장시간;

						// The snapshot bytes become a TextPref_UTF8 source for fn_데이터로드; EndReady
						// is called once loading is done.
						TextPref_UTF8 textPref = new TextPref_UTF8(data);
						S.G.fn_데이터로드(textPref);
						textPref.EndReady();

						S.G.m_l구글저장시간 = m_l;

						// Saving and killing the process through fn_앱종료 means the restored data
						// only takes effect after a relaunch.
						fn_앱종료();

					}
				});
	}

////////////////////////////////////////////////// 전면 광고 이벤트
	public void fn_전면광고로드체크()
	{
		// Starts loading an interstitial ad so a later fn_전면광고보기 call has one ready.
		com.dalrilio.ads.Ads.GetInstance().LoadAD();
	}

	public void fn_전면광고보기(com.dalrilio.ads.AdsListener listner)
	{
		// The listener is passed on to the ad singleton unchanged.
		com.dalrilio.ads.Ads.GetInstance().ShowAD(listner);
	}

////////////////////////////////////////////////// Firebase Message

	private final ActivityResultLauncher<String> requestPermissionLauncher =
			registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
				// Registered as a field initializer, so the launcher exists before the activity
				// starts, as registerForActivityResult requires; the result is only logged as an
				// allow or deny event.
				if (isGranted) {
					AppSet.GetInstance().fbEvent("permission_alarm_allow", null);
				} else {
					AppSet.GetInstance().fbEvent("permission_alarm_deny", null);
				}
			});

	public void askNotificationPermission() {
		// This is only necessary for API level >= 33 (TIRAMISU)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this,
					android.Manifest.permission.POST_NOTIFICATIONS) !=
					PackageManager.PERMISSION_GRANTED) {
				requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
			}
		}
	}

	
	
}
