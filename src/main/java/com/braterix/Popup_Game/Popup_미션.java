/*
 * Shows a mission popup built from the mission state in S.G's m_미션매니저. The constructor picks one
 * of five layouts from the mission type and adds card sprites, multiplier labels and O/X marks
 * onto a box sprite, then hides the box at scale 0. onEnter pops the box in, calls fn_MarkAction
 * to pop the marks again and play a sound for O marks, waits 1.5 seconds and closes through
 * onKeyBack. A touch-up closes it sooner. The m_bXMarkN flags set during layout are read later by
 * fn_MarkAction.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

//==================================//
//미션 팝업
//==================================//
public class Popup_미션 extends Popup_Base
{
	//카드 Y 좌표
	static final int k_img_jokbo_card_y = 132;
	/**
	 * Y used only by the five-card layout, which also draws cards smaller (scale 0.34 instead of
	 * 0.4) so five fit across the box.
	 */
	static final int k_img_jokbo_card_5y = 144;
	
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;	
	/**
	 * Every layout and fn_MarkAction read their card, result and multiplier data from
	 * game.m_미션매니저, so that state must be filled in before this popup is built.
	 */
	G game = S.G;
	U utils = S.U;
	
	//==================================//
	//Sprite
	//==================================//
	//팝업
	CCSprite m_sprite팝업 = MakeSprite("badak/mission_box.png");
	
	// 체크 표식
	CCSprite m_spriteMark1;//O X
	/**
	 * Mark sprites stay null for slots the chosen layout does not use, such as marks 4 and 5 in
	 * the three-card layout, and for slots whose 미션획득 value is neither 1 nor 0.
	 */
	CCSprite m_spriteMark2;//O X
	CCSprite m_spriteMark3;//O X
	CCSprite m_spriteMark4;//O X
	CCSprite m_spriteMark5;//O X
	
	// 미션 텍스트
	CCLabel	m_label미션	= MakeLabel("", 488, 56, CENTER, 48, ccColor3B.ccWHITE );
	
	// 미션Mark 애니메이션 확인용
	boolean m_bAction = false;
	
	/**
	 * Set to true only when a slot gets the X mark. fn_MarkAction then skips the pickup sound for
	 * that slot.
	 */
	boolean m_bXMark1 = false;
	boolean m_bXMark2 = false;
	boolean m_bXMark3 = false;
	boolean m_bXMark4 = false;
	boolean m_bXMark5 = false;
	
	//==================================//
	//Init
	//==================================//
	public	Popup_미션( boolean bAction, PopupListener listener )	{ super( 0, 0, listener );
	
		// When false, fn_MarkAction returns at once, so the marks stay at the 0.8 scale set during
		// layout and no sound plays.
		m_bAction = bAction;
		
		//팝업 바탕
		AddChildCenter(this, m_sprite팝업, 704,912);
		
		//유저 미션 텍스트
		AddChild(m_sprite팝업, m_label미션, 0,60);
		
		//배수 / 족보 / 패 획득
		if( game.m_미션매니저.m_i미션타입 == 3 )	fn_무조건미션();
		else if( game.m_미션매니저.m_i미션타입 == 2 )	fn_패획득미션();
		else if( game.m_미션매니저.m_i족보미션타입 < 7 )	fn_족보미션3();
		else if( game.m_미션매니저.m_i족보미션타입 < 8 )	fn_족보미션4();
		else 	fn_족보미션5();
		
		// Layout choice above: mission type 3 uses the image-only layout and type 2 the three-card
		// pickup layout. Otherwise 족보미션타입 picks the layout: values below 7 use three cards, 7 uses
		// four, and 8 or more use five. For example, type 1 with 족보 type 7 gives the four-card 사광
		// layout. Scaling the parent to 0 hides every child, and onEnter grows them all together.
		m_sprite팝업.setScale(0.0f);
	}
	
	//==================================//
	//Enter
	//==================================//
	public void onEnter()
	{	  
		super.onEnter();
		
		// Timeline: 0.2 s up to 1.2, then 0.1 s back to 1.0 for an overshoot, so the marks pop at
		// 0.3 s and the popup closes at about 1.8 s. CCCallFunc finds fn_MarkAction and onKeyBack
		// by name, so renaming either method breaks the callback.
		CCSequence sequence = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f )
				, CCScaleTo.action(0.1f, 1.0f )
				, CCCallFunc.action( this, "fn_MarkAction")
				, CCDelayTime.action(1.5f)
				, CCCallFunc.action(this, "onKeyBack")
				);
		
		// The sequence runs on the box sprite, not on this node, which is why onPause and onResume
		// pause and resume that sprite.
		m_sprite팝업.runAction(sequence);
	}
	
	/**
	 * Public because CCCallFunc calls it by name through reflection.
	 */
	public void fn_MarkAction()
	{
		if( !m_bAction )	return;
		
		// For each slot whose 미션박스 flag is set, the mark is shrunk to 0 and grown back over 0.2 s
		// to the same 0.8 scale it was given during layout. The null check covers slots with no
		// mark.
		if( game.m_미션매니저.m_a미션박스[0] )
		{
			if( m_spriteMark1 != null )
			{
				m_spriteMark1.setScale(0.0f);
				m_spriteMark1.runAction(CCScaleTo.action(0.2f, 0.8f ));
				
				// Only O marks play the pickup sound. Several flagged O slots each play it at the
				// same moment.
				if( !m_bXMark1 )	SoundPlayManager.fn_미션패획득();
			}
		}
		
		if( game.m_미션매니저.m_a미션박스[1] )
		{
			if( m_spriteMark2 != null )
			{
				m_spriteMark2.setScale(0.0f);
				m_spriteMark2.runAction(CCScaleTo.action(0.2f, 0.8f ));

				if( !m_bXMark2 )	SoundPlayManager.fn_미션패획득();
			}
		}
		
		if( game.m_미션매니저.m_a미션박스[2] )
		{
			if( m_spriteMark3 != null )
			{
				m_spriteMark3.setScale(0.0f);
				m_spriteMark3.runAction(CCScaleTo.action(0.2f, 0.8f ));
				
				if( !m_bXMark3 )	SoundPlayManager.fn_미션패획득();
			}
		}
		
		if( game.m_미션매니저.m_a미션박스[3] )
		{
			if( m_spriteMark4 != null )
			{
				m_spriteMark4.setScale(0.0f);
				m_spriteMark4.runAction(CCScaleTo.action(0.2f, 0.8f ));
				
				if( !m_bXMark4 )	SoundPlayManager.fn_미션패획득();
			}
		}
		
		// Index 4 is read whatever layout was built, so 미션박스 needs at least five entries.
		if( game.m_미션매니저.m_a미션박스[4] )
		{
			if( m_spriteMark5 != null )
			{
				m_spriteMark5.setScale(0.0f);
				m_spriteMark5.runAction(CCScaleTo.action(0.2f, 0.8f ));
				
				if( !m_bXMark5 )	SoundPlayManager.fn_미션패획득();
			}
		}
	}
	
	//==================================//
	//버튼
	//==================================//
	public void onKeyBack()
	{
		// The timed end of the sequence and a touch-up both come here. The m_bClose check makes a
		// repeat call return without calling onClose again.
		if (m_bClose )	return;
		onClose();
	}
	
	/**
	 * Pausing the box sprite also stops the pending auto-close delay, so the 1.5 s resumes where
	 * it left off.
	 */
	public void onPause()		{ m_sprite팝업.pauseSchedulerAndActions(); }
	public void onResume()		{ m_sprite팝업.resumeSchedulerAndActions(); }
	
	@Override public void onTouchDown	(float wx, float wy) { super.onTouchDown(	wx, wy);  }
	/**
	 * Any touch release closes the popup, even before the mark animation has run.
	 */
	@Override public void onTouchUp		(float wx, float wy) { super.onTouchUp(		wx, wy);		onKeyBack(); }
	
	//족보 LABEL
	public String fn_족보라벨()
	{
		// Stays empty for a 족보미션타입 outside 1 to 8, which leaves the heading label blank.
		String string미션 = "";
		
		// Types 1 to 6 are shown by the three-card layout, 7 by the four-card layout and 8 by the
		// five-card layout, matching the constructor's thresholds.
		switch( game.m_미션매니저.m_i족보미션타입 )
		{
			case 1:		string미션 = "비삼광을 모아라!";	break;
			case 2:		string미션 = "삼광을 모아라!";	break;
			case 3:		string미션 = "홍단을 모아라!";	break;
			case 4:		string미션 = "청단을 모아라!";	break;
			case 5:		string미션 = "초단을 모아라!";	break;
			case 6:		string미션 = "고도리를 모아라!";	break;
			case 7:		string미션 = "사광을 모아라!";	break;
			case 8:		string미션 = "오광을 모아라!";	break;
		}
		
		return string미션;
	}
	
	//족보 미션(3패)
	public void fn_족보미션3()
	{
		//카드
		CCSprite spriteCard1 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[0] ) );
		// Reads only the first three entries of 미션카드. Each index must be a value Card.GetFileName
		// accepts.
		CCSprite spriteCard2 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[1] ) );
		CCSprite spriteCard3 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[2] ));
		
		//배수
		CCLabel label배수 		= MakeLabel( String.format("x%d", game.m_미션매니저.m_i족보미션배수), 152, 88, LEFT, 80, ccc3(252, 255, 0));
		
		//LABEL 지정
		m_label미션.setString(fn_족보라벨());
		
		//카드 추가
		AddChild( m_sprite팝업, spriteCard1, 48, k_img_jokbo_card_y).setScale(0.4f);
		// Cards sit 104 apart starting at x 48, and each slot's mark is centred 40 to the right of
		// its card, for example card 48 and mark 88.
		AddChild( m_sprite팝업, spriteCard2, 152, k_img_jokbo_card_y).setScale(0.4f);
		AddChild( m_sprite팝업, spriteCard3, 256, k_img_jokbo_card_y).setScale(0.4f);
		// One shared multiplier for the whole 족보, placed to the right of the last card.
		AddChild( m_sprite팝업, label배수, 340, 160 );
		
		//획득 실패 표현
		if( game.m_미션매니저.m_b유저미션실패 )
		{
			// Greys out the shared multiplier when the manager marks the user's mission as failed,
			// whatever each slot's own result.
			label배수.setColor( ccc3(150, 150, 150) );
		}
		
		//체크표 #1
		if( game.m_미션매니저.m_a미션획득[0] == 1  )
		{
			// A value of 1 gives an O mark. A value of 0 gives an X mark plus a blind overlay
			// drawn over that card at the same position and scale. Any other value leaves the slot
			// without a mark.
			m_spriteMark1 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[0] == 0 )
		{
			m_bXMark1 = true;
			m_spriteMark1 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		48, k_img_jokbo_card_y).setScale(0.4f);
		}
		
		// Skipped when no mark was made, so that slot shows neither O nor X.
		if( m_spriteMark1 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark1 ,		88, 200 ).setScale(0.8f);
		}
		
		//체크표 #2
		if( game.m_미션매니저.m_a미션획득[1] == 1  )
		{
			m_spriteMark2 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[1] == 0 )
		{
			m_bXMark2 = true;
			m_spriteMark2 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		152, k_img_jokbo_card_y).setScale(0.4f);
		}
		
		if( m_spriteMark2 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark2 ,		192, 200 ).setScale(0.8f);
		}
		
		//체크표 #3
		if( game.m_미션매니저.m_a미션획득[2] == 1  )
		{
			m_spriteMark3 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[2] == 0 )
		{
			m_bXMark3 = true;
			m_spriteMark3 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		256, k_img_jokbo_card_y).setScale(0.4f);
		}
		
		if( m_spriteMark3 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark3 ,		296, 200 ).setScale(0.8f);
		}
	}
	
	//족보 미션(4패)
	public void fn_족보미션4()
	{
		//카드
		CCSprite spriteCard1 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[0] ) );
		CCSprite spriteCard2 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[1] ) );
		CCSprite spriteCard3 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[2] ));
		CCSprite spriteCard4 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[3] ) );
		
		//배수
		CCLabel label배수 		= MakeLabel( String.format("x%d", game.m_미션매니저.m_i족보미션배수), 152, 88, LEFT, 80, ccc3(252, 255, 0));
		
		//LABEL 지정
		m_label미션.setString(fn_족보라벨());
		
		//카드 추가
		AddChild( m_sprite팝업, spriteCard1, 28, k_img_jokbo_card_y).setScale(0.4f);
		// Four cards 88 apart starting at x 28, with marks at card x plus 40. The multiplier moves
		// to x 380 to clear the fourth card.
		AddChild( m_sprite팝업, spriteCard2, 116, k_img_jokbo_card_y).setScale(0.4f);
		AddChild( m_sprite팝업, spriteCard3, 204, k_img_jokbo_card_y).setScale(0.4f);
		AddChild( m_sprite팝업, spriteCard4, 292, k_img_jokbo_card_y).setScale(0.4f);
		AddChild( m_sprite팝업, label배수, 380, 160 );
		
		//획득 실패 표현
		if( game.m_미션매니저.m_b유저미션실패 )
		{
			// Same failure greying as the three-card layout.
			label배수.setColor( ccc3(150, 150, 150) );
		}
		
		//체크표 #1
		if( game.m_미션매니저.m_a미션획득[0] == 1  )
		{
			m_spriteMark1 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[0] == 0 )
		{
			m_bXMark1 = true;
			m_spriteMark1 = MakeSprite("badak/mark_x.png");
			// The blind overlay uses the card's own coordinates so it covers exactly the card it
			// marks as missed.
			AddChild( m_sprite팝업, "card/blind.png" ,		28, k_img_jokbo_card_y).setScale(0.4f);
		}
		
		if( m_spriteMark1 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark1 ,		68, 200 ).setScale(0.8f);
		}
		
		//체크표 #2
		if( game.m_미션매니저.m_a미션획득[1] == 1  )
		{
			m_spriteMark2 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[1] == 0 )
		{
			m_bXMark2 = true;
			m_spriteMark2 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		116, k_img_jokbo_card_y).setScale(0.4f);
		}
		
		if( m_spriteMark2 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark2 ,		156, 200 ).setScale(0.8f);
		}
		
		//체크표 #3
		if( game.m_미션매니저.m_a미션획득[2] == 1  )
		{
			m_spriteMark3 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[2] == 0 )
		{
			m_bXMark3 = true;
			m_spriteMark3 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		204, k_img_jokbo_card_y).setScale(0.4f);
		}
		
		if( m_spriteMark3 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark3 ,		244, 200 ).setScale(0.8f);
		}
		
		//체크표 #4
		if( game.m_미션매니저.m_a미션획득[3] == 1  )
		{
			m_spriteMark4 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[3] == 0 )
		{
			m_bXMark4 = true;
			m_spriteMark4 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		292, k_img_jokbo_card_y).setScale(0.4f);
		}
		
		if( m_spriteMark4 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark4 ,		332, 200 ).setScale(0.8f);
		}
	}
	
	//족보 미션(5패)
	public void fn_족보미션5()
	{
		//카드
		CCSprite spriteCard1 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[0] ) );
		CCSprite spriteCard2 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[1] ) );
		CCSprite spriteCard3 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[2] ));
		CCSprite spriteCard4 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[3] ));
		CCSprite spriteCard5 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[4] ) );
		
		//배수
		CCLabel label배수 		= MakeLabel( String.format("x%d", game.m_미션매니저.m_i족보미션배수), 152, 88, LEFT, 80, ccc3(252, 255, 0));
		
		//LABEL 지정
		m_label미션.setString(fn_족보라벨());
		
		//카드 추가
		AddChild( m_sprite팝업, spriteCard1, 24, k_img_jokbo_card_5y).setScale(0.34f);
		// Five cards 72 apart starting at x 24, at y 144 and scale 0.34. Marks sit at card x plus
		// 32, for example card 24 and mark 56.
		AddChild( m_sprite팝업, spriteCard2, 96, k_img_jokbo_card_5y).setScale(0.34f);
		AddChild( m_sprite팝업, spriteCard3, 168, k_img_jokbo_card_5y).setScale(0.34f);
		AddChild( m_sprite팝업, spriteCard4, 240, k_img_jokbo_card_5y).setScale(0.34f);
		AddChild( m_sprite팝업, spriteCard5, 312, k_img_jokbo_card_5y).setScale(0.34f);
		AddChild( m_sprite팝업, label배수, 380, 160 );
		
		//획득 실패 표현
		if( game.m_미션매니저.m_b유저미션실패 )
		{
			label배수.setColor( ccc3(150, 150, 150) );
		}
		
		//체크표 #1
		if( game.m_미션매니저.m_a미션획득[0] == 1  )
		{
			m_spriteMark1 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[0] == 0 )
		{
			m_bXMark1 = true;
			m_spriteMark1 = MakeSprite("badak/mark_x.png");
			// The overlay uses the smaller 0.34 scale and the 5y row to match the card beneath it.
			AddChild( m_sprite팝업, "card/blind.png" ,		24, k_img_jokbo_card_5y).setScale(0.34f);
		}
		
		if( m_spriteMark1 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark1 ,		56, 200 ).setScale(0.8f);
		}
		
		//체크표 #2
		if( game.m_미션매니저.m_a미션획득[1] == 1  )
		{
			m_spriteMark2 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[1] == 0 )
		{
			m_bXMark2 = true;
			m_spriteMark2 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		96, k_img_jokbo_card_5y).setScale(0.34f);
		}
		
		if( m_spriteMark2 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark2 ,		128, 200 ).setScale(0.8f);
		}
		
		//체크표 #3
		if( game.m_미션매니저.m_a미션획득[2] == 1  )
		{
			m_spriteMark3 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[2] == 0 )
		{
			m_bXMark3 = true;
			m_spriteMark3 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		168, k_img_jokbo_card_5y).setScale(0.34f);
		}
		
		if( m_spriteMark3 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark3 ,		200, 200 ).setScale(0.8f);
		}
		
		//체크표 #4
		if( game.m_미션매니저.m_a미션획득[3] == 1  )
		{
			m_spriteMark4 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[3] == 0 )
		{
			m_bXMark4 = true;	
			m_spriteMark4 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		240, k_img_jokbo_card_5y).setScale(0.34f);
		}
		
		if( m_spriteMark4 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark4 ,		272, 200 ).setScale(0.8f);
		}
		
		//체크표 #5
		if( game.m_미션매니저.m_a미션획득[4] == 1  )
		{
			m_spriteMark5 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[4] == 0 )
		{
			m_bXMark5 = true;
			m_spriteMark5 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		312, k_img_jokbo_card_5y).setScale(0.34f);
		}
		
		if( m_spriteMark5 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark5 ,		344, 200 ).setScale(0.8f);
		}
	}
	
	//미션 패 획득
	public void fn_패획득미션()
	{
		//카드
		CCSprite spriteCard1 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[0] ) );
		CCSprite spriteCard2 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[1] ) );
		CCSprite spriteCard3 = MakeSprite( Card.GetFileName( game.m_미션매니저.m_a미션카드[2] ));
		
		//배수
		CCLabel label배수1 		= MakeLabel("x2", 152, 60, LEFT, 52, ccc3(252, 255, 0));
		// Each card has its own fixed "x2" label instead of the manager's 족보 multiplier, so the
		// value does not depend on 족보미션배수.
		CCLabel label배수2 		= MakeLabel("x2", 152, 60, LEFT, 52, ccc3(252, 255, 0));
		CCLabel label배수3 		= MakeLabel("x2", 152, 60, LEFT, 52, ccc3(252, 255, 0));
		
		//LABEL 지정
		m_label미션.setString("미션패를 모아라!");
		
		//카드 추가
		AddChild( m_sprite팝업, spriteCard1, 			40, 132).setScale(0.4f);
		// Cards are 140 apart from x 40, each "x2" label sits 80 to the right of its card, and
		// each mark sits 40 to the right.
		AddChild( m_sprite팝업, spriteCard2, 			180, 132).setScale(0.4f);
		AddChild( m_sprite팝업, spriteCard3, 			320, 132).setScale(0.4f);
		AddChild( m_sprite팝업, label배수1, 			120, 200 );
		AddChild( m_sprite팝업, label배수2, 			260, 200 );
		AddChild( m_sprite팝업, label배수3, 			400, 200 );
		
		//체크표 #1
		if( game.m_미션매니저.m_a미션획득[0] == 1  )
		{
			m_spriteMark1 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[0] == 0 )
		{
			m_bXMark1 = true;
			m_spriteMark1 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		40, 132).setScale(0.4f);
			// Unlike the 족보 layouts, failure greys only the multiplier of the missed card, for
			// example only the second label when slot 1 is 0. The global failure flag is not read
			// here.
			label배수1.setColor( ccc3(150, 150, 150) );
		}
		
		if( m_spriteMark1 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark1 ,		80, 200 ).setScale(0.8f);
		}
		
		//체크표 #2
		if( game.m_미션매니저.m_a미션획득[1] == 1  )
		{
			m_spriteMark2 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[1] == 0 )
		{
			m_bXMark2 = true;
			m_spriteMark2 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		180, 132).setScale(0.4f);
			label배수2.setColor( ccc3(150, 150, 150) );
		}
		
		if( m_spriteMark2 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark2 ,		220, 200 ).setScale(0.8f);
		}
		
		//체크표 #3
		if( game.m_미션매니저.m_a미션획득[2] == 1  )
		{
			m_spriteMark3 = MakeSprite("badak/mark_o.png");
		}
		else if( game.m_미션매니저.m_a미션획득[2] == 0 )
		{
			m_bXMark3 = true;
			m_spriteMark3 = MakeSprite("badak/mark_x.png");
			AddChild( m_sprite팝업, "card/blind.png" ,		320, 132).setScale(0.4f);
			label배수3.setColor( ccc3(150, 150, 150) );
		}
		
		if( m_spriteMark3 != null )
		{
			AddChildCenter( m_sprite팝업, m_spriteMark3 ,		360, 200 ).setScale(0.8f);
		}
	}

	//무조건 미션
	public void fn_무조건미션()
	{
		//라벨 OFF
		m_label미션.setVisible(false);
		
		//배수 IMG
		switch( game.m_미션매니저.m_i유저미션배수 )
		{
			// Shows the image that matches 유저미션배수, where 2, 4, 8, 20, 40 and 80 each map to their
			// own file. Any other value adds nothing, so the popup shows an empty box, because the
			// heading label was hidden above. No mark sprites are made here, so fn_MarkAction has
			// nothing to animate for this layout.
			case 2:		AddChild( m_sprite팝업, "popup/mark_multiple_1.png" ,		20, 84 ).setScale(0.8f);			break;
			case 4:		AddChild( m_sprite팝업, "popup/mark_multiple_2.png" ,		20, 84 ).setScale(0.8f);			break;
			case 8:		AddChild( m_sprite팝업, "popup/mark_multiple_3.png" ,		20, 84 ).setScale(0.8f);			break;
			case 20:	AddChild( m_sprite팝업, "popup/mark_multiple_4.png" ,		20, 84 ).setScale(0.8f);			break;
			case 40:	AddChild( m_sprite팝업, "popup/mark_multiple_5.png" ,		20, 84 ).setScale(0.8f);			break;
			case 80:	AddChild( m_sprite팝업, "popup/mark_multiple_6.png" ,		20, 84 ).setScale(0.8f);			break;
		}
	}
};
