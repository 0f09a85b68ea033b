/*
 * Runs the title screen: a dimmed layer with a grade mark, icon, logo, warning, a random game tip,
 * two labels, an info button, a terms button and a start button. The constructor places everything
 * and hides what will animate; onEnter plays the entrance animations, and its start-button
 * sequence ends by calling fn_시작하기액션, which asks for notification permission. onEnter also shows
 * notices and saves. A release anywhere outside the two small buttons closes the popup, and the
 * back key offers to quit the app.
 */
package com.braterix.Popup;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup_Setup.Popup_게임종료;
import com.braterix.Popup_Setup.Popup_등급분류정보;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_타이틀 extends Popup_Base {
	//-----------------------------------------------------------------------------------
	AppStartActivity	MainActivity = S.MainActivity;
	SceneManager		SceneManager = S.SceneManager;
    G					gameHelper	 = S.G;
    U 					utilHelper	 = S.U;
    //-----------------------------------------------------------------------------------
    
    //-----------------------------------------------------------------------------------
    CCColorLayer	m_layer블라인드 		= MakeColorLayer(ccBLACK4, 960, 1600, 128);
    
    CCSprite		m_sprite마크 			= MakeSprite("logo/mark_grade.png");
    CCSprite		m_sprite아이콘			= MakeSprite("logo/icon.png");
    CCSprite		m_sprite로고 			= MakeSprite("logo/logo.png");
    CCSprite		m_sprite경고 			= MakeSprite("logo/warning.png");
    
    CCSprite		m_sprite등급분류정보	= MakeSprite("logo/btn_info.png");
    CCSprite		m_sprite약관			= MakeSprite("logo/btn_privacy.png");
	CCSprite		m_sprite시작하기		= MakeSprite("logo/play.png");
    
    CCLabel			m_label게임팁			= MakeLabel("", 960, 180, CENTER, 44, ccWHITE3);
	CCLabel			m_label버전				= MakeLabel(String.format("v%s", "168"), 320, 32, CENTER, 24, ccWHITE3);
	CCLabel			m_label회사				= MakeLabel("Sample Studio", 320, 32, CENTER, 24, ccWHITE3);

	//----------------------------------------------------------------------------
    
    public Popup_타이틀(PopupListener listener) {
        super(0, 0, listener);
        
        //-----------------------------------------------------------------------------------
        m_label게임팁.setString(gameHelper.fn_게임팁());
        
        AddChild(this, m_layer블라인드);

        AddChild(this, m_sprite마크, 636, 92);
		AddChildCenter(this, m_sprite아이콘, 480, 544);
		AddChildCenter(this, m_sprite로고, 480, 780);
		AddChild(this, m_sprite경고, 52, 164);
		AddChild(this, m_label게임팁, 0, 840);
		
		AddChild(this, m_label버전, 320, 1448);
		AddChild(this, m_label회사, 320, 1480);
		AddChild(this, m_sprite등급분류정보, 892, 1476);
		AddChild(this, m_sprite약관, 8, 1472);
	   	AddChildCenter(this, m_sprite시작하기, 480, 1172);

	   	//----------------------------------------------------------------------------
		{
	        // Everything that animates in starts at zero opacity or zero scale, so nothing shows
	        // at full size before onEnter's actions run.
	        m_sprite마크.setOpacity(0);
			m_sprite아이콘.setScale(0.0f);
			m_sprite로고.setScale(0.0f);
			m_label버전.setOpacity(0);
			m_label회사.setOpacity(0);
			m_label게임팁.setOpacity(0);
			m_sprite시작하기.setScale(0.0f);
		}
    }
	
    //---------------------------------------------------------------------------------
	public void onEnter() {
		super.onEnter();
		
		// Sound
		SoundPlayManager.fn_제목노출();
		
		{
			m_sprite마크.runAction(CCFadeIn.action(0.5f));
			// Icon and logo pop to 1.2 and settle to 1.0, 0.375 + 0.125 = 0.5 seconds in all.
			m_sprite아이콘.runAction(CCSequence.actions(
					CCScaleTo.action(0.375f, 1.2f),
					CCScaleTo.action(0.125f, 1.0f)
					));
					
			
			m_sprite로고.runAction(CCSequence.actions(
					CCScaleTo.action(0.375f, 1.2f),
					CCScaleTo.action(0.125f, 1.0f)
					));

			// The warning is shown at once and fades out only after one second, 1.5 seconds in
			// all.
			m_sprite경고.runAction(CCSequence.actions(
					CCDelayTime.action(1.0f),
					CCFadeOut.action(0.5f)));

			m_label버전.runAction(CCFadeIn.action(0.5f, 128));
			m_label회사.runAction(CCFadeIn.action(0.5f, 128));
			m_label게임팁.runAction(CCFadeIn.action(0.5f, 100));
			
			// The start button waits 0.25 s and scales up and back for 0.5 s each, so the callback
			// fires at 1.25 s. CCCallFunc finds its method by name, so renaming fn_시작하기액션 breaks
			// this call.
			m_sprite시작하기.runAction(CCSequence.actions(
					CCDelayTime.action(0.25f),
					CCScaleTo.action(0.5f, 1.2f),
					CCScaleTo.action(0.5f, 1.0f),
					CCCallFunc.action(this, "fn_시작하기액션")));
		}

		// Runs at the end of each onEnter, after the animations have been started.
		fn_공지사항체크();
	}

	public void fn_공지사항체크()
	{
			// 공지사항 보기
			AppSet.GetInstance().fn_공지사항보기();

			// 안내창 세팅
			AppSet.GetInstance().ShowCross();

			// 데이터 저장
			gameHelper.fn_세이브파일저장(0);
	}
	
	public void onExit() {
		super.onExit();
	}
	
	public void onKeyBack() {
		fn_나가기();
	}
    	
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		if(TouchDownCheck(m_sprite등급분류정보, x, y))
		{
			// Only the press effect happens here; the info popup opens on release.
			ButtonDownEffect(m_sprite등급분류정보, true);
			return;
		}
		if(TouchDownCheck(m_sprite약관, x, y))
		{
			// The terms page opens on touch down, which is why the release handler just returns
			// for this button.
			utilHelper.CallWebBrowser("https://studio.example/public/page/provision.html");
			return;
		}
	}
	
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		
		// The info popup is shown with a null listener, so nothing here follows its result.
		if (TouchUpCheck(m_sprite등급분류정보, x, y)) {
            Popup.Show(new Popup_등급분류정보(null));
			return;
		}

		if(TouchUpCheck(m_sprite약관, x, y))
		{
			// 약관 버튼은 터치 다운에서 처리
			return;
		}

		// Any release not caught by the checks above, even one on bare background, closes the
		// title popup.
		fn_메인시작();
	}
	
	//---------------------------------------------------------------------------------
	public void fn_메인시작(){
		onClose();
	}

	//---------------------------------------------------------------------------------
	public void fn_시작하기액션(){

		// The flag lives in the shared game state, so the endless pulse starts only while it is
		// still false; once set, later runs skip the pulse.
		if(gameHelper.m_bPermissionChk == false)
		{
			gameHelper.m_bPermissionChk = true;

			m_sprite시작하기.runAction(Cocos2dManager.MakeActionScaleUpDownForever(1.0f, 0.2f));
		}

		// Called on every run of this callback, whether or not the flag was already set.
		MainActivity.askNotificationPermission();
	}
	
	//---------------------------------------------------------------------------------
	public void fn_나가기()	{
		Popup.Show(new Popup_게임종료(new PopupListener() {
			public void onComplete(Popup_Base popup, int iButton) {
				// Only a YES result from the quit dialog ends the app; any other button leaves the
				// title screen as it is.
				if (iButton == Popup.BUTTON_YES)
				{
					MainActivity.fn_앱종료();
				}
			}
		}));
	}

}
