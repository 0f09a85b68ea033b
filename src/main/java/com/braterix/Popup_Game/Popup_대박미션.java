/*
 * Offers a jackpot multiplier. The constructor randomly picks 2, 4 or 8, writes it to
 * game.m_i대박판배수 and loads the matching images. The progress button closes with BUTTON_NO and keeps
 * that multiplier. The jackpot button plays a video ad; on status 0 or 1 it multiplies the value
 * by ten and closes with BUTTON_YES. The back key does nothing.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.ToastMessage;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.dalrilio.ads.VideoAds;
import com.dalrilio.ads.VideoAdsListener;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCSprite;

public class Popup_대박미션 extends Popup_Base 
{
	// 접근객체
	// ---------------------
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G game = S.G;
	U util = S.U;
	
	// 컨트롤
	// ---------------------
	CCColorLayer blindLayer = MakeColorLayer(ccBLACK4, 960, 1480, 0);		// 블라인드 레이어
	CCSprite spritePopup = MakeSprite("popup/pop_box8.png");
	CCSprite spriteProgress = MakeSprite("popup/pop_btn42.png");
	CCSprite spriteMultiple;
	CCSprite spriteJackpot;
	
	public Popup_대박미션(PopupListener listener)
	{
		super(480, 686, listener);

		// 초기화
		int rand = util.GetRandom(1, 3);
		// 1 maps to 2, 2 maps to 4, and any other result maps to 8 with its own marker and button
		// images.
		if ( rand == 1 ) {
			game.m_i대박판배수 = 2;
			spriteMultiple = MakeSprite("popup/mark_multiple_1.png");
			spriteJackpot = MakeSprite("popup/pop_btn43.png");
		} else if ( rand == 2 ) {
			game.m_i대박판배수 = 4;
			spriteMultiple = MakeSprite("popup/mark_multiple_2.png");
			spriteJackpot = MakeSprite("popup/pop_btn44.png");
		} else {
			game.m_i대박판배수 = 8;
			spriteMultiple = MakeSprite("popup/mark_multiple_3.png");
			spriteJackpot = MakeSprite("popup/pop_btn45.png");
		}
		
		// 배치
		AddChild(this, blindLayer, 0, 60);
		AddChildCenter(this, spritePopup, DLG_X, DLG_Y);
		AddChild(spritePopup, spriteMultiple, 52, 164);
		AddChild(spritePopup, spriteProgress, 40, 380);
		AddChild(spritePopup, spriteJackpot, 256, 380);
		// The ad mark is added as a child of the jackpot button, so it moves with that button's
		// press effect.
		AddChild(spriteJackpot, "popup/mark_ad.png", 284, -8);
	}

	@Override public void onEnter() {
		super.onEnter();
		blindLayer.runAction(CCFadeIn.action(0.3f, 120));
		game.fn_팝업시작액션(spritePopup);
	}

	@Override public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		// Only the first button hit gets the pressed effect because of the early return.
		if(TouchDownCheck(spriteProgress, x, y)) { ButtonDownEffect(spriteProgress, true); return; };
		if(TouchDownCheck(spriteJackpot, x, y)) { ButtonDownEffect(spriteJackpot, true); return; };
	}
	@Override public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		if(TouchUpCheck(spriteProgress, x, y)) { m_iButton = Popup.BUTTON_NO; onClose(); return; };
		if(TouchUpCheck(spriteJackpot, x, y)) { 
			// The popup stays open while the ad plays; the result arrives later in onVideoView.
			VideoAds.GetInstance().Play(new VideoAdsListener() {
				@Override public void onVideoView(int iStatus) {
					if (iStatus == 1 || iStatus == 0) {
						// Example: a multiplier of 4 becomes 40 before the popup closes as Yes.
						game.m_i대박판배수 = game.m_i대박판배수 * 10;
						m_iButton = Popup.BUTTON_YES;
						onClose(); return;
					} else if (iStatus == -1) {
						// Status -1 shows the network toast and leaves the popup open. Any other
						// status does nothing.
						ToastMessage.Show("네트워크 연결을 확인해주세요.");
					}
				}
			});
			return; 
		};
	}
	@Override public void onKeyBack() {}
}
