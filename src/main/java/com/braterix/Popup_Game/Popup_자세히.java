/*
 * Builds a static breakdown of one player's captured cards and score. The player argument picks
 * the slot and game manager: 1 gives the user's, anything else the computer's. Captured cards are
 * drawn in four category rows at reduced scale. Each category label gains its points and any named
 * combination, and m_label기타 gathers go counts and multipliers. Everything is computed once in the
 * constructor and never refreshed.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameManager;
import com.braterix.Game.UserOpenedSlot;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_자세히 extends Popup_Base
{
	/**
	 * These are the label width used for every line, the vertical offset added to each card row,
	 * and the x position of the labels.
	 */
	static final int k_pop_detail_font_w = 932;
	static final int k_pop_detail_card_addy = 502;
	static final int k_pop_detail_card_x = 16;
	
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameGlobals = S.G;
	U utils = S.U;
	
	/**
	 * Each card row starts at its base plus 502, so 광 cards sit at y 782 while the 광 label is at
	 * 272.
	 */
	final int 위치_광 = 280;
	final int 위치_끗 = 520;
	final int 위치_띠 = 760;
	final int 위치_피 = 1000;
	/**
	 * Cards step 96 px across, and wrapped 피 rows step 150 px down.
	 */
	final int 너비_X = 96;
	final int 너비_Y = 150;
	final float 축소비율 = 0.47f;
	
	String m_s광 = "광";
	String m_s끗 = "끗";
	String m_s띠 = "띠";
	String m_s피 = "피";
	String m_s기타 = "";
	
	CCLabel m_label광=MakeLabel(m_s광, k_pop_detail_font_w, 48,  LEFT, 40, ccWHITE3);
	CCLabel m_label끗=MakeLabel(m_s끗, k_pop_detail_font_w, 48,  LEFT, 40, ccWHITE3);
	CCLabel m_label띠=MakeLabel(m_s띠, k_pop_detail_font_w, 48,  LEFT, 40, ccWHITE3);
	CCLabel m_label피=MakeLabel(m_s피, k_pop_detail_font_w, 48,  LEFT, 40, ccWHITE3);
	CCLabel m_label기타=MakeLabel(m_s기타, k_pop_detail_font_w, 48,  LEFT, 40, ccWHITE3);
	
	UserOpenedSlot m_패슬롯;
	GameManager m_게임매니저;
	
	public Popup_자세히(int player, PopupListener listener)
	{
		super(0, 0, listener);
		
		// 1 = user, otherwise computer
		if(player==1)
		{
			m_패슬롯 = gameGlobals.m_카드매니저.m_UserOpenedSlot;
			m_게임매니저 = gameGlobals.m_유저게임매니저;
		}
		else
		{
			m_패슬롯 = gameGlobals.m_카드매니저.m_ComOpenedSlot;
			m_게임매니저 = gameGlobals.m_컴게임매니저;
		}
		
		AddChild(this,"popup/detail_bg.jpg");
		// AddChild returns a general node, so it is cast to use the back button as m_spriteYes.
		m_spriteYes = (CCSprite) AddChild(this, "popup/btn_back.png", 24, 72);
		AddChild(this,m_label광, k_pop_detail_card_x, 272);
		AddChild(this,m_label끗, k_pop_detail_card_x, 512);
		AddChild(this,m_label띠, k_pop_detail_card_x, 752);
		AddChild(this,m_label피, k_pop_detail_card_x, 992);
		AddChild(this,m_label기타, k_pop_detail_card_x, 1540);
		
		for(int i=0; i<m_패슬롯.m_GwangCardList.size(); i++)
		{
			CCSprite sprite = CCSprite.sprite(m_패슬롯.m_GwangCardList.get(i).GetCurrentFileName());
			sprite.setScale(축소비율);
			// Example: the fourth 광 card (i 3) goes to x 288.
			AddChild(this, sprite, 0+너비_X*i, 위치_광+k_pop_detail_card_addy);
		}

		for(int i=0; i<m_패슬롯.m_TenCardList.size(); i++)
		{
			CCSprite sprite = CCSprite.sprite(m_패슬롯.m_TenCardList.get(i).GetCurrentFileName());
			sprite.setScale(축소비율);
			AddChild(this, sprite, 0+너비_X*i, 위치_끗+k_pop_detail_card_addy);
		}
		
		for(int i=0; i<m_패슬롯.m_FiveCardList.size(); i++)
		{
			CCSprite sprite = CCSprite.sprite(m_패슬롯.m_FiveCardList.get(i).GetCurrentFileName());
			sprite.setScale(축소비율);
			AddChild(this, sprite, 0+너비_X*i, 위치_띠+k_pop_detail_card_addy);
		}
		
		// 피 cards wrap every 10 cards
		for(int i=0; i<m_패슬롯.m_PeeCardList.size(); i++)
		{
			CCSprite sprite = CCSprite.sprite(m_패슬롯.m_PeeCardList.get(i).GetCurrentFileName());
			sprite.setScale(축소비율);
			// Example: i 13 goes to column 3 and the second row, so x is 288 and y is 1000+150+502
			// = 1652.
			AddChild(this, sprite, 0+너비_X*(i%10), 위치_피+너비_Y*(i/10)+k_pop_detail_card_addy);
		}
		
		// A label changes only when its score is above 0; otherwise it keeps the bare category
		// name. Only scores 2, 3, 4 and 15 add a 광 name; other values show just the points.
		if(m_패슬롯.m_iGwangScore>0)
		{
			m_s광 += (" - " + m_패슬롯.m_iGwangScore + "점");
			if(m_패슬롯.m_iGwangScore==2) 		m_s광 += ("  비삼광");
			else if(m_패슬롯.m_iGwangScore==3) m_s광 += ("  삼광");
			else if(m_패슬롯.m_iGwangScore==4) m_s광 += ("  사광");
			else if(m_패슬롯.m_iGwangScore==15) m_s광 += ("  오광");
			
			m_label광.setString(m_s광);
		}
		
		if(m_패슬롯.m_iTenScore>0)
		{
			m_s끗 += (" - " + m_패슬롯.m_iTenScore + "점");
			// Combination flags come from the game manager, not from the card slot.
			if(m_게임매니저.m_bGodori) m_s끗 += ("  고도리");
			m_label끗.setString(m_s끗);
		}
		
		if(m_패슬롯.m_iFiveScore>0)
		{
			m_s띠 += (" - " + m_패슬롯.m_iFiveScore + "점");
			// Every set 단 flag is appended, so more than one name can show.
			if(m_게임매니저.m_bHongDan) m_s띠 += ("  홍단");
			if(m_게임매니저.m_bChungDan) m_s띠 += ("  청단");
			if(m_게임매니저.m_bChoDan) m_s띠 += ("  초단");
			m_label띠.setString(m_s띠);
		}
		
		if(m_패슬롯.m_iPeeScore>0)
		{
			m_s피 += (" - " + m_패슬롯.m_iPeeScore + "점");
			m_label피.setString(m_s피);
		}
		
		// Each extra is added only when it is above 1, with a trailing space separating the
		// entries.
		if(m_게임매니저.m_iScaleMilgi>1)
		{
			m_s기타 += String.format("밀기%d배 ", m_게임매니저.m_iScaleMilgi);
		}
		
		// From 3 goes up a multiplier (go-2)*2 is shown; for example, 3 gives 2배 and 4 gives 4배.
		// One or two goes show only points.
		if(m_게임매니저.m_iGo>=3)
		{
			m_s기타 += String.format("%d고(%d점, %d배) ", m_게임매니저.m_iGo, m_게임매니저.m_iGo, (m_게임매니저.m_iGo-2)*2);
		}
		else if(m_게임매니저.m_iGo>0)
		{
			m_s기타 += String.format("%d고(%d점) ", m_게임매니저.m_iGo, m_게임매니저.m_iGo);
		}
		
		if(m_게임매니저.m_iScaleShake>1)
		{
			m_s기타 += String.format("흔들기%d배 ", m_게임매니저.m_iScaleShake);
		}
		if(m_게임매니저.m_iScaleNagari>1)
		{
			m_s기타 += String.format("나가리%d배 ", m_게임매니저.m_iScaleNagari);
		}
		if(m_게임매니저.m_iScaleGwangBak>1)
		{
			m_s기타 += String.format("광박%d배 ", m_게임매니저.m_iScaleGwangBak);
		}		
		if(m_게임매니저.m_iScalePeeBak>1)
		{
			m_s기타 += String.format("피박%d배 ", m_게임매니저.m_iScalePeeBak);
		}		
		if(m_게임매니저.m_iScaleGoBak>1)
		{
			m_s기타 += String.format("고박%d배 ", m_게임매니저.m_iScaleGoBak);
		}		
		if(m_게임매니저.m_iScaleMguri>1)
		{
			m_s기타 += String.format("멍박%d배 ", m_게임매니저.m_iScaleMguri);
		}
		if(m_게임매니저.m_iScaleBomb>1)
		{
			m_s기타 += String.format("폭탄%d배", m_게임매니저.m_iScaleBomb);
		}
		
		// If no extra applies, the label is set to an empty string.
		m_label기타.setString(m_s기타);
	}
}
