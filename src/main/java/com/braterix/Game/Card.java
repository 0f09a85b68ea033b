/*
 * Represents one numbered playing card as a scene node. The constructor loads the face image for
 * its number, attaches the overlay sprites (shadow, back, blind overlay, animated marks, mission
 * mark) and an info box, and fills in category flags from a fixed table. Game code then sets the
 * public flags m_bBeginPae, m_bEndPae, m_bThreePae, m_bSpecialBomb, m_bEnable and m_bMission. It
 * calls ShowCardAttr or CardLargeAttr to turn those flags into looping marks, and HideCardAttr or
 * CardMiniAttr to stop them. The Show* scale methods resize the whole node, and the info box shows
 * a string in one of two color schemes.
 */
package com.braterix.Game;

import com.ace.Framework.Node_Base;
import com.ace.Manager.Cocos2dManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class Card extends Node_Base {	
	/**
	 * Unscaled node size that every scale constant below multiplies; for example, SMALLSCALE gives
	 * about 90 by 140.
	 */
	public static final int H_WIDTH					= 204;
	public static final int H_HEIGHT				= 316;
	
	public static final float XLARGESCALE	= 1.0f;
	/**
	 * At 0.665 the card draws at about 136 by 210, and MIDDLESCALE 0.576 gives about 118 by 182.
	 */
	public static final float LARGESCALE	= 0.665f;
	public static final float MIDDLESCALE	= 0.576f;
	public static final float SMALLSCALE	= 0.442f;
	
	public static final float MINIVIEWSCALE	= 0.47f;
	public static final float POPUPSCALE = 0.8f;
	
	/**
	 * Number passed to the constructor, which also picks the face image; for example, 7 loads
	 * card/07.png.
	 */
	public int m_iCardNum;
	/**
	 * Group set by the constructor: numbers 1 to 48 fall in runs of four, so the ID is (number -
	 * 1) / 4 + 1, giving 12 for 45. Numbers 49, 50, 51, 53 and 54 get 13, and 52 gets 14.
	 */
	public int m_iCardID;
	/**
	 * When false, ShowCardAttr shows the blind overlay, and a card with m_bThreePae gets the shake
	 * mark instead of the bomb mark.
	 */
	public boolean m_bEnable			= true;
	public boolean m_bBeginPae;
	public boolean m_bEndPae;	
	public boolean m_bThreePae;	
	public boolean m_bSpecialBomb;	
	public boolean m_bMission;
	CCSprite m_spriteCard;
	
	public boolean m_bPee;
	public boolean m_bBonusPee;
	/**
	 * Set only by the constructor table: 1 for most m_bPee cards and 2 or 3 for the others listed.
	 * It stays 0 for cards the table gives no score.
	 */
	public int m_iPeeScore;
	public boolean m_bBombPee;
	public boolean m_bFive;
	public boolean m_bTen;
	public boolean m_bGwang;
	public boolean m_bBiGwang;
	public boolean m_bChungdan;
	public boolean m_bGodori;
	public boolean m_bChodan;
	public boolean m_bHongdan;
	
	/**
	 * Field initializers build these sprites before the constructor body runs, so the constructor
	 * can attach them right away.
	 */
	CCSprite m_spriteBack 		= MakeSprite("card/back1.png");
	CCSprite m_spriteMissionMark 		= MakeSprite("card/mark_mission.png");
	CCSprite m_spriteBeginMark 		= MakeSprite("card/mark_enable.png");
	CCSprite m_spriteEndMark 		= MakeSprite("card/mark_disable.png");
	CCSprite m_spriteBombMark 		= MakeSprite("card/mark_bomb.png");
	CCSprite m_spriteShakeMark 		= MakeSprite("card/mark_shake.png");	
	CCSprite m_spriteDisable			= MakeSprite("card/blind.png");
	/**
	 * Uses the same image as m_spriteDisable, but the constructor places it at 60,80 with opacity
	 * 100 to act as a shadow.
	 */
	CCSprite m_spriteShadow			= MakeSprite("card/blind.png");
	CCColorLayer m_layerInfo 		= MakeColorLayer(ccBLACK4, 100, 100);
	CCLabel m_label 		= MakeLabel("1", 100,100,CENTER, 60, ccWHITE3);
	
	/**
	 * Resets only the per-round flags and hides the marks and the info box. The card number, ID
	 * and category flags from the constructor stay, and shadow and back visibility are left as
	 * they were.
	 */
	public void Init() {
		m_bEnable = true;
		m_bBeginPae = false;
		m_bEndPae = false;
		m_bThreePae = false;
		m_bSpecialBomb = false;
		m_bMission = false;		
		HideCardAttr();
		HideCardInfo();
	}
	
	public Card(int iCardNum) {
		m_iCardNum = iCardNum;
		
		setContentSize(H_WIDTH, H_HEIGHT);
		
		m_spriteCard = MakeSprite(GetFileName(m_iCardNum));
		
		// Shadow, back and info box start hidden, so a new card shows its face until ShowCardBack
		// is called.
		m_spriteShadow.setVisible(false);
		m_spriteBack.setVisible(false);
		m_layerInfo.setVisible(false);
		
		AddChild(this,m_spriteShadow,60,80);
		m_spriteShadow.setOpacity(100);
		
		AddChild(this,m_spriteCard,0,0);		
		AddChild(this,m_spriteDisable,0,0);
		AddChild(this,m_spriteBeginMark,0,0);
		AddChild(this,m_spriteEndMark,0,0);
		AddChild(this,m_spriteMissionMark, 132,244);
		AddChildCenter(this,m_spriteBombMark, 104,52);
		AddChildCenter(this,m_spriteShakeMark, 104,52);
		AddChild(this,m_spriteBack,0,0);	
		AddChild(this,m_layerInfo,104,216);
		AddChild(m_layerInfo,m_label,0,0);
				
		// Hides every mark and the blind overlay, so a new card starts with none of them showing.
		HideCardAttr();
		
		// A number outside 1 to 54 matches no case, which leaves m_iCardID at 0 and every category
		// flag false.
		switch (m_iCardNum) {
		
		case 1:m_iCardID = 1; m_bGwang = true;
			break;
		case 2:m_iCardID = 1; m_bFive = true; m_bHongdan = true;
			break;
		case 3:m_iCardID = 1; m_bPee = true; m_iPeeScore = 1;
			break;
		case 4:m_iCardID = 1; m_bPee = true; m_iPeeScore = 1;
			break;
		case 5:m_iCardID = 2; m_bTen = true; m_bGodori = true;
			break;
		case 6:m_iCardID = 2; m_bFive = true; m_bHongdan = true;
			break;
		case 7:m_iCardID = 2; m_bPee = true; m_iPeeScore = 1;
			break;
		case 8:m_iCardID = 2; m_bPee = true; m_iPeeScore = 1;
			break;
		case 9:m_iCardID = 3; m_bGwang = true;
			break;
		case 10:m_iCardID = 3; m_bFive = true; m_bHongdan = true;
			break;
		case 11:m_iCardID = 3; m_bPee = true; m_iPeeScore = 1;
			break;
		case 12:m_iCardID = 3; m_bPee = true; m_iPeeScore = 1;
			break;	
		case 13:m_iCardID = 4; m_bTen = true; m_bGodori = true;
			break;
		case 14:m_iCardID = 4; m_bFive = true; m_bChodan = true;
			break;
		case 15:m_iCardID = 4; m_bPee = true; m_iPeeScore = 1;
			break;
		case 16:m_iCardID = 4; m_bPee = true; m_iPeeScore = 1;
			break;
		case 17:m_iCardID = 5; m_bTen = true;
			break;
		case 18:m_iCardID = 5; m_bFive = true; m_bChodan = true;
			break;
		case 19:m_iCardID = 5; m_bPee = true; m_iPeeScore = 1;
			break;
		case 20:m_iCardID = 5; m_bPee = true; m_iPeeScore = 1;
			break;
		case 21:m_iCardID = 6; m_bTen = true;
			break;
		case 22:m_iCardID = 6; m_bFive = true; m_bChungdan = true;
			break;
		case 23:m_iCardID = 6; m_bPee = true; m_iPeeScore = 1;
			break;
		case 24:m_iCardID = 6; m_bPee = true; m_iPeeScore = 1;
			break;
		case 25:m_iCardID = 7; m_bTen = true;
			break;
		case 26:m_iCardID = 7; m_bFive = true; m_bChodan = true;
			break;
		case 27:m_iCardID = 7; m_bPee = true; m_iPeeScore = 1;
			break;
		case 28:m_iCardID = 7; m_bPee = true; m_iPeeScore = 1;
			break;
		case 29:m_iCardID = 8; m_bGwang = true;
			break;
		case 30:m_iCardID = 8; m_bTen = true; m_bGodori = true;
			break;
		case 31:m_iCardID = 8; m_bPee = true; m_iPeeScore = 1;
			break;
		case 32:m_iCardID = 8; m_bPee = true; m_iPeeScore = 1;
			break;
		// Card 33 gets m_bTen together with m_iPeeScore 2, while m_bPee stays false.
		case 33:m_iCardID = 9; m_bTen = true; m_iPeeScore = 2;
			break;
		case 34:m_iCardID = 9; m_bFive = true; m_bChungdan = true;
			break;
		case 35:m_iCardID = 9; m_bPee = true; m_iPeeScore = 1;
			break;
		case 36:m_iCardID = 9; m_bPee = true; m_iPeeScore = 1;
			break;
		case 37:m_iCardID = 10; m_bTen = true;
			break;
		case 38:m_iCardID = 10; m_bFive = true; m_bChungdan = true;
			break;
		case 39:m_iCardID = 10; m_bPee = true; m_iPeeScore = 1;
			break;
		case 40:m_iCardID = 10; m_bPee = true; m_iPeeScore = 1;
			break;
		case 41:m_iCardID = 11; m_bGwang = true;
			break;
		case 42:m_iCardID = 11; m_bPee = true; m_iPeeScore = 2;
			break;
		case 43:m_iCardID = 11; m_bPee = true; m_iPeeScore = 1;
			break;
		case 44:m_iCardID = 11; m_bPee = true; m_iPeeScore = 1;
			break;	
		// Card 45 is the only entry that sets both m_bGwang and m_bBiGwang.
		case 45:m_iCardID = 12; m_bGwang = true; m_bBiGwang=true;
			break;
		case 46:m_iCardID = 12; m_bTen = true;
			break;
		case 47:m_iCardID = 12; m_bFive = true;
			break;
		case 48:m_iCardID = 12; m_bPee = true; m_iPeeScore = 2;
			break;					
		// Numbers 49 to 54 break the four-per-group pattern: 52 alone has ID 14 and only
		// m_bBombPee, while the others share ID 13 as bonus cards worth 2 or 3.
		case 49:m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 2;
			break;
		case 50:m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 2;
			break;
		case 51:m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 3;
			break;
		case 52:m_iCardID = 14; m_bBombPee = true;
			break;
		case 53:m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 3;
			break;
		case 54:m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 2;
			break;
		}
	}

	/**
	 * Zero-pads to two digits, so 3 gives card/03.png and 54 gives card/54.png.
	 */
	public static String GetFileName(int iCardNum) {
		return String.format("card/%02d.png", iCardNum);
	}
	
	public String GetCurrentFileName() {return String.format("card/%02d.png", m_iCardNum);}


	public boolean TouchCheck(float x, float y) {
		return Cocos2dManager.TouchCheck(this, x, y);
	}

	public void ShowCardShadow(){m_spriteShadow.setVisible(true);}
	public void HideCardShadow(){m_spriteShadow.setVisible(false);}
	
	/**
	 * Hides the mission mark along with the face; HideCardBack shows it again only when m_bMission
	 * is set.
	 */
	public void ShowCardBack(){
		m_spriteCard.setVisible(false);
		m_spriteBack.setVisible(true);
		m_spriteMissionMark.setVisible(false);
	}
	
	public void HideCardBack(){
		m_spriteBack.setVisible(false);
		m_spriteCard.setVisible(true);
		
		if(m_bMission)m_spriteMissionMark.setVisible(true);
	}
	
	/**
	 * Clears everything first, then applies priorities. The begin mark wins over the end mark, and
	 * m_bThreePae or m_bSpecialBomb stop both in favor of the bomb mark, or the shake mark for a
	 * disabled three-card card. For example, with m_bBeginPae, m_bThreePae and m_bEnable all true,
	 * only the bomb mark ends up animating.
	 */
	public void ShowCardAttr(){
		HideCardAttr();
		
		if(m_bBeginPae)ActionBeginMark();
		else if(m_bEndPae)ActionEndMark();
		
		if(m_bThreePae){
			StopBeginMark();
			StopEndMark();
			if(m_bEnable)ActionBombMark();
			else ActionShakeMark();
		}
		
		if(m_bSpecialBomb){
			StopBeginMark();
			StopEndMark();
			// This runs even if the three-card branch already started the bomb mark.
			// ActionBombMark stops its old action first, so the two calls do not stack.
			ActionBombMark();
		}
		
		if(!m_bEnable)m_spriteDisable.setVisible(true);
		if(m_bMission)m_spriteMissionMark.setVisible(true);
	}
	
	/**
	 * Stops all four looping marks and hides the blind overlay and mission mark; the back, shadow
	 * and info box are left untouched.
	 */
	public void HideCardAttr(){
		StopBeginMark();
		StopEndMark();
		StopBombMark();
		StopShakeMark();
		
		m_spriteDisable.setVisible(false);
		m_spriteMissionMark.setVisible(false);
	}
	
	/**
	 * Unlike HideCardAttr, this leaves the blind overlay as it is, so a disabled card stays dimmed
	 * while its marks stop.
	 */
	public void CardMiniAttr(){
		StopBeginMark();
		StopEndMark();
		StopBombMark();
		StopShakeMark();
		m_spriteMissionMark.setVisible(false);
	}
	
	/**
	 * Uses the same mark priorities as ShowCardAttr but does not clear first and does not touch
	 * the blind overlay. Marks that were started earlier and that the current flags no longer call
	 * for keep running.
	 */
	public void CardLargeAttr(){
		if(m_bBeginPae)ActionBeginMark();
		else if(m_bEndPae)ActionEndMark();
		
		if(m_bThreePae){
			StopBeginMark();
			StopEndMark();
			if(m_bEnable)ActionBombMark();
			else ActionShakeMark();
		}
		
		if(m_bSpecialBomb){
			StopBeginMark();
			StopEndMark();
			ActionBombMark();
		}
		
		if(m_bMission)m_spriteMissionMark.setVisible(true);
	}
	
	public void ShowCardInfo(){m_layerInfo.setVisible(true);}
	public void HideCardInfo(){m_layerInfo.setVisible(false);}
	/**
	 * Changes only the text; the box stays hidden until ShowCardInfo or one of the Show*Info
	 * methods runs.
	 */
	public void SetCardScoreInfo(String str){m_label.setString(str);}
	/**
	 * Black box with white text; ShowCardScoreInfo uses the reverse colors, and both make the box
	 * visible.
	 */
	public void ShowCardCountInfo(String str){
		m_layerInfo.setColor(ccColor3B.ccBLACK);
		m_label.setColor(ccColor3B.ccWHITE);
		m_label.setString(str);
		m_layerInfo.setVisible(true);
	}
	
	public void ShowCardScoreInfo(String str){
		m_layerInfo.setColor(ccColor3B.ccWHITE);
		m_label.setColor(ccColor3B.ccBLACK);
		m_label.setString(str);
		m_layerInfo.setVisible(true);
	}
	
	public void ShowCardXLarge(){setScale(XLARGESCALE);}
	public void ShowCardLarge(){setScale(LARGESCALE);}
	public void ShowCardMiddle(){setScale(MIDDLESCALE);}
	public void ShowCardSmall(){setScale(SMALLSCALE);}
	public void ShowCardMiniview(){setScale(MINIVIEWSCALE);}
	
	/**
	 * Old actions are stopped and opacity is reset to 0 before running. Repeated calls therefore
	 * restart a single 2-second cycle (1 s fade in, 1 s fade out) instead of stacking loops.
	 */
	public void ActionBeginMark(){		
		CCFadeIn FIn = CCFadeIn.action(1);
		CCFadeOut FOut = CCFadeOut.action(1);
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(FIn,FOut));
		m_spriteBeginMark.stopAllActions();
		m_spriteBeginMark.setOpacity(0);
		m_spriteBeginMark.setVisible(true);
		m_spriteBeginMark.runAction(action);
	}
	public void StopBeginMark(){
		m_spriteBeginMark.stopAllActions();
		m_spriteBeginMark.setVisible(false);
	}
	
	public void ActionEndMark(){		
		CCFadeIn FIn = CCFadeIn.action(1);
		CCFadeOut FOut = CCFadeOut.action(1);
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(FIn,FOut));
		m_spriteEndMark.stopAllActions();
		m_spriteEndMark.setOpacity(0);
		m_spriteEndMark.setVisible(true);
		m_spriteEndMark.runAction(action);
	}
	public void StopEndMark(){
		m_spriteEndMark.stopAllActions();
		m_spriteEndMark.setVisible(false);
	}
	
	/**
	 * Loops between scale 0.6 and 1.0, one second each way; scale is reset to 1.0 first, so each
	 * restart begins at full size.
	 */
	public void ActionBombMark(){		
		CCScaleTo Small = CCScaleTo.action(1,0.6f);
		CCScaleTo Big = CCScaleTo.action(1,1.0f);
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(Small,Big));
		m_spriteBombMark.stopAllActions();
		m_spriteBombMark.setScale(1.0f);
		m_spriteBombMark.setVisible(true);
		m_spriteBombMark.runAction(action);
	}
	public void StopBombMark(){
		m_spriteBombMark.stopAllActions();
		m_spriteBombMark.setVisible(false);
	}
	
	/**
	 * Rocks the mark between 30 and -30 degrees, one second per swing. Only scale is reset, so the
	 * first swing starts from whatever rotation the sprite already has.
	 */
	public void ActionShakeMark(){		
		CCRotateTo Plus = CCRotateTo.action(1,30);
		CCRotateTo Minus = CCRotateTo.action(1, -30);
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(Plus,Minus));
		m_spriteShakeMark.stopAllActions();
		m_spriteShakeMark.setScale(1.0f);
		m_spriteShakeMark.setVisible(true);
		m_spriteShakeMark.runAction(action);
	}
	public void StopShakeMark(){
		m_spriteShakeMark.stopAllActions();
		m_spriteShakeMark.setVisible(false);
	}
	
	/**
	 * Shows the mission mark at once only while the back is hidden; otherwise HideCardBack reveals
	 * it later.
	 */
	public void SetMission(){
		m_bMission = true;
		if(!m_spriteBack.getVisible())m_spriteMissionMark.setVisible(true);
	}
	
	
}
