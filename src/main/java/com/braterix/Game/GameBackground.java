/*
 * Builds and drives the playfield layer of the card game: a background image plus two mirrored
 * status rows, one for the computer and one for the user. Each row has a turn marker, a row of
 * mark sprites with digit overlays and a score label, and an overlaid "비상" node holding copies of
 * some marks. All sprites are created once as fields and placed by the constructor, which ends by
 * calling Init. After that, the scene calls Init to reset between games, TurnStart and TurnSwitch
 * to move the blinking turn marker, and Update to refresh scores. The fn_…체크 and fn_…해제 pairs
 * light or dim one side's mark. They pick the side with an int, where 1 means the user and any
 * other value means the computer, and they read counts and flags through gameData.
 */
package com.braterix.Game;

import com.ace.Assist.U;
import com.ace.Framework.CCSpriteNum;
import com.ace.Framework.Node_Base;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * Every child is built with the Node_Base helpers MakeSprite, MakeNode, MakeSpriteNum and
 * MakeLabel. No method here reassigns these fields, so later changes only alter visibility,
 * opacity, colour, text or texture of the same objects.
 */
public class GameBackground extends Node_Base
{
	/**
	 * Width of the whole layer and of each box row node; the constructor sets the content size to
	 * this width by 1600.
	 */
	public static final int		GAME_BACK_FULL_W				= 960;
	/**
	 * Height given to each of the four row nodes (two boxes and two 비상 boxes).
	 */
	public static final int		GAME_BACK_NODE_H				= 48;
	public static final int		GAME_BACK_NUM_W					= 96;
	public static final int		GAME_BACK_NUM_H					= 96;
	/**
	 * The x offsets below are positions inside a row node, running from 12 at the left up to the
	 * point box at 768, with the score label just left of it at 748.
	 */
	public static final int		GAME_BACK_BOX_X					= 768;
	public static final int		GAME_BACK_LABEL_P_X				= 748;
	public static final int		GAME_BACK_BOX_N_X				= 712;
	public static final int		GAME_BACK_MISSION_X				= 712;
	public static final int		GAME_BACK_NAGARI_X				= 660;
	public static final int		GAME_BACK_BAK_GO_X				= 608;
	public static final int		GAME_BACK_BAK_PI_X				= 556;
	public static final int		GAME_BACK_BAK_MUNG_X			= 504;
	public static final int		GAME_BACK_BAK_KWANG_X			= 452;
	public static final int		GAME_BACK_RED_X					= 388;
	public static final int		GAME_BACK_BLUE_X				= 336;
	public static final int		GAME_BACK_GREEN_X				= 284;
	public static final int		GAME_BACK_GODORI_X				= 232;
	public static final int		GAME_BACK_KWANG_X				= 180;
	public static final int		GAME_BACK_PUK_X					= 116;
	public static final int		GAME_BACK_SHAKE_X				= 64;
	public static final int		GAME_BACK_GO_X					= 12;
	/**
	 * Each digit overlay sits 24 px right of its mark: GO 12 becomes 36, SHAKE 64 becomes 88, PUK
	 * 116 becomes 140, KWANG 180 becomes 204 and NAGARI 660 becomes 684.
	 */
	public static final int		GAME_BACK_FONT_NAGARI_X			= 684;
	public static final int		GAME_BACK_FONT_PUK_X			= 140;
	public static final int		GAME_BACK_FONT_SHAKE_X			= 88;
	public static final int		GAME_BACK_FONT_KWANG_X			= 204;
	public static final int		GAME_BACK_FONT_GO_X				= 36;
	/**
	 * Digit overlays are shifted 16 px down from the row's baseline so they sit under their
	 * half-scale marks.
	 */
	public static final int 	GAME_BACK_FONT_Y                = -16;
    
    /**
     * Size and font size of the score labels that Update fills with text such as "12점".
     */
    public static final int		GAME_BACK_NUM_LABEL_W			= 212;
	public static final int		GAME_BACK_NUM_LABEL_H			= 48;
	public static final int		GAME_BACK_NUM_LABEL_FSZ			= 40;

	/**
	 * This field must stay above m_sprite배경, because Java runs field initializers in textual order
	 * and the background path is built from gameData.m_i배경설정.
	 */
	G gameData = S.G;
	U u = S.U;
	
	//배경 관련 변수
	CCSprite				m_sprite배경				= MakeSprite(String.format("badak/bg%d.jpg", gameData.m_i배경설정));
	
	//컴터박스 관련 변수
	CCNode					m_node컴박스				= MakeNode(GAME_BACK_FULL_W, GAME_BACK_NODE_H);
	/**
	 * One turn marker per side. The constructor flips the computer's copy vertically, and fn_턴색상변경
	 * tints and animates them.
	 */
	CCSprite				m_sprite컴턴					= MakeSprite("badak/turn.png");
	CCSprite				m_sprite컴고					= MakeSprite("badak/mark_1.png");
	CCSprite				m_sprite컴흔듬				= MakeSprite("badak/mark_2.png");
	CCSprite				m_sprite컴뻑					= MakeSprite("badak/mark_3.png");
	CCSprite				m_sprite컴광					= MakeSprite("badak/mark_4.png");
	CCSprite				m_sprite컴고도리				= MakeSprite("badak/mark_5.png");
	CCSprite				m_sprite컴초단				= MakeSprite("badak/mark_6.png");
	CCSprite				m_sprite컴청단				= MakeSprite("badak/mark_7.png");
	CCSprite				m_sprite컴홍단				= MakeSprite("badak/mark_8.png");
	/**
	 * The four fail sprites share one texture, but each is a separate sprite placed exactly over
	 * the 고도리, 초단, 청단 or 홍단 mark so it can be shown on its own.
	 */
	CCSprite				m_sprite컴고실패				= MakeSprite("badak/mark_14.png");
	CCSprite				m_sprite컴초실패				= MakeSprite("badak/mark_14.png");
	CCSprite				m_sprite컴청실패				= MakeSprite("badak/mark_14.png");
	CCSprite				m_sprite컴홍실패				= MakeSprite("badak/mark_14.png");
	CCSprite				m_sprite컴광박				= MakeSprite("badak/mark_9.png");
	CCSprite				m_sprite컴멍박				= MakeSprite("badak/mark_10.png");
	CCSprite				m_sprite컴피박				= MakeSprite("badak/mark_11.png");
	CCSprite				m_sprite컴고박				= MakeSprite("badak/mark_12.png");
	CCSprite				m_sprite컴나가리				= MakeSprite("badak/mark_13.png");
	CCSprite				m_sprite컴미션				= MakeSprite("badak/mark_15.png");
	CCSprite				m_sprite컴미션실패				= MakeSprite("badak/mark_14.png");
	/**
	 * Digit overlays for the counted marks. They are hidden by the 해제 methods and given text and
	 * shown by the 체크 methods.
	 */
	CCSpriteNum				m_font컴고					= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
	CCSpriteNum				m_font컴흔듬				= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
	CCSpriteNum				m_font컴뻑					= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
	CCSpriteNum				m_font컴광					= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
	CCSpriteNum				m_font컴나가리				= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
	/**
	 * Filled only by Update; it starts as an empty string.
	 */
	CCLabel                 m_label컴점수                 = MakeLabel("", GAME_BACK_NUM_LABEL_W, GAME_BACK_NUM_LABEL_H, CENTER, GAME_BACK_NUM_LABEL_FSZ, ccWHITE3);

	//컴터비상박스 관련 변수
	CCNode					m_node컴비상박스			= MakeNode(GAME_BACK_FULL_W, GAME_BACK_NODE_H);
	/**
	 * Copies of the 고도리, 초단, 청단, 홍단 and 미션 marks for the computer's 비상 node. They sit at the same
	 * x as the originals, so they overlay them when that node is visible.
	 */
	CCSprite				m_sprite컴고비상				= MakeSprite("badak/mark_5.png");
	CCSprite				m_sprite컴초비상				= MakeSprite("badak/mark_6.png");
	CCSprite				m_sprite컴청비상				= MakeSprite("badak/mark_7.png");
	CCSprite				m_sprite컴홍비상				= MakeSprite("badak/mark_8.png");
	CCSprite				m_sprite컴미비상				= MakeSprite("badak/mark_15.png");

	//유저박스 관련 변수
	CCNode					m_node유저박스				= MakeNode(GAME_BACK_FULL_W, GAME_BACK_NODE_H);
	CCSprite				m_sprite유저턴				= MakeSprite("badak/turn.png");
	CCSprite				m_sprite유저고				= MakeSprite("badak/mark_1.png");
	CCSprite				m_sprite유저흔듬				= MakeSprite("badak/mark_2.png");
	CCSprite				m_sprite유저뻑				= MakeSprite("badak/mark_3.png");
	CCSprite				m_sprite유저광				= MakeSprite("badak/mark_4.png");
	CCSprite				m_sprite유저고도리			= MakeSprite("badak/mark_5.png");
	CCSprite				m_sprite유저초단				= MakeSprite("badak/mark_6.png");
	CCSprite				m_sprite유저청단				= MakeSprite("badak/mark_7.png");
	CCSprite				m_sprite유저홍단				= MakeSprite("badak/mark_8.png");
	CCSprite				m_sprite유저고실패				= MakeSprite("badak/mark_14.png");
	CCSprite				m_sprite유저초실패				= MakeSprite("badak/mark_14.png");
	CCSprite				m_sprite유저청실패				= MakeSprite("badak/mark_14.png");
	CCSprite				m_sprite유저홍실패				= MakeSprite("badak/mark_14.png");
	CCSprite				m_sprite유저광박				= MakeSprite("badak/mark_9.png");
	CCSprite				m_sprite유저멍박				= MakeSprite("badak/mark_10.png");
	CCSprite				m_sprite유저피박				= MakeSprite("badak/mark_11.png");
	CCSprite				m_sprite유저고박				= MakeSprite("badak/mark_12.png");
	CCSprite				m_sprite유저나가리				= MakeSprite("badak/mark_13.png");
	CCSprite				m_sprite유저미션				= MakeSprite("badak/mark_15.png");
	CCSprite				m_sprite유저미션실패				= MakeSprite("badak/mark_14.png");
	CCSpriteNum				m_font유저고					= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
	CCSpriteNum				m_font유저흔듬				= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
	CCSpriteNum				m_font유저뻑					= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
	CCSpriteNum				m_font유저광					= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
	CCSpriteNum				m_font유저나가리				= MakeSpriteNum("badak/num_mark.png", GAME_BACK_NUM_W, GAME_BACK_NUM_H, 0, 0);
    CCLabel                 m_label유저점수                 = MakeLabel("", GAME_BACK_NUM_LABEL_W, GAME_BACK_NUM_LABEL_H, CENTER, GAME_BACK_NUM_LABEL_FSZ, ccWHITE3);

	//유저비상박스 관련 변수
	CCNode					m_node유저비상박스			= MakeNode(GAME_BACK_FULL_W, GAME_BACK_NODE_H);
	CCSprite				m_sprite유저고비상				= MakeSprite("badak/mark_5.png");
	CCSprite				m_sprite유저초비상				= MakeSprite("badak/mark_6.png");
	CCSprite				m_sprite유저청비상				= MakeSprite("badak/mark_7.png");
	CCSprite				m_sprite유저홍비상				= MakeSprite("badak/mark_8.png");
	CCSprite				m_sprite유저미비상				= MakeSprite("badak/mark_15.png");
	
	/**
	 * Number of the mark_N texture currently on the mission sprite and its 비상 copy, with 15 as the
	 * default. Texture swaps and sounds in fn_미션체크 and fn_미션해제 run only when the wanted number
	 * differs from this cache.
	 */
	int						m_i컴미션마크					= 15;
	int						m_i유저미션마크					= 15;
	
	//클래스의 생성자
	public GameBackground()
	{
		// Every child position below is measured within this 960 by 1600 area.
		setContentSize(GAME_BACK_FULL_W, 1600);
		
		// Only the computer's turn marker is flipped; the user's marker keeps the texture's normal
		// orientation.
		m_sprite컴턴.setFlipY(true);
		
		// The background is attached before every other child.
		AddChild(this, m_sprite배경);

		//컴터박스
		AddChild(this, m_sprite컴턴, 0, -64);
		// The computer box row sits at y 252, and its 비상 node is attached at the same y so the two
		// rows overlap.
		AddChild(this, m_node컴박스, 0, 252);
		// Marks are drawn at half scale, while digit overlays further down use 0.3.
		AddChild(m_node컴박스, m_sprite컴고		, GAME_BACK_GO_X		, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴흔듬	, GAME_BACK_SHAKE_X		, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴뻑		, GAME_BACK_PUK_X		, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴광		, GAME_BACK_KWANG_X		, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴고도리	, GAME_BACK_GODORI_X	, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴초단		, GAME_BACK_GREEN_X		, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴청단		, GAME_BACK_BLUE_X		, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴홍단		, GAME_BACK_RED_X		, 0).setScale(0.5f);
		// The fail sprites reuse the 고도리, 초단, 청단 and 홍단 x positions so they cover those marks.
		AddChild(m_node컴박스, m_sprite컴고실패		, GAME_BACK_GODORI_X	, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴초실패		, GAME_BACK_GREEN_X		, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴청실패		, GAME_BACK_BLUE_X		, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴홍실패		, GAME_BACK_RED_X		, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴광박		, GAME_BACK_BAK_KWANG_X	, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴멍박		, GAME_BACK_BAK_MUNG_X	, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴피박		, GAME_BACK_BAK_PI_X	, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴고박		, GAME_BACK_BAK_GO_X	, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴나가리		, GAME_BACK_NAGARI_X	, 0).setScale(0.5f);
		// The mission mark and its fail sprite share x 712 and overlap.
		AddChild(m_node컴박스, m_sprite컴미션		, GAME_BACK_MISSION_X	, 0).setScale(0.5f);
		AddChild(m_node컴박스, m_sprite컴미션실패	, GAME_BACK_MISSION_X	, 0).setScale(0.5f);
		// The point box is attached by path and not kept in a field, so no method in this class
		// can change it afterwards.
		AddChild(m_node컴박스, "badak/point_box.png", GAME_BACK_BOX_X		, 0);
		// Each digit overlay is placed with the FONT x and y constants, 24 px right of and 16 px
		// below its mark.
		AddChild(m_node컴박스, m_font컴고			, GAME_BACK_FONT_GO_X		, GAME_BACK_FONT_Y).setScale(0.3f);
		AddChild(m_node컴박스, m_font컴흔듬			, GAME_BACK_FONT_SHAKE_X	, GAME_BACK_FONT_Y).setScale(0.3f);
		AddChild(m_node컴박스, m_font컴뻑			, GAME_BACK_FONT_PUK_X		, GAME_BACK_FONT_Y).setScale(0.3f);
		AddChild(m_node컴박스, m_font컴광			, GAME_BACK_FONT_KWANG_X	, GAME_BACK_FONT_Y).setScale(0.3f);
		AddChild(m_node컴박스, m_font컴나가리		, GAME_BACK_FONT_NAGARI_X	, GAME_BACK_FONT_Y).setScale(0.3f);
		// The score label sits at 748, left of the point box at 768.
		AddChild(m_node컴박스, m_label컴점수         , GAME_BACK_LABEL_P_X   , 0);

		//컴터비상박스
		AddChild(this, m_node컴비상박스, 0, 252);
		// Each 비상 sprite takes the x of the mark it copies, so inside the overlaid node it lands
		// on that mark.
		AddChild(m_node컴비상박스, m_sprite컴고비상, GAME_BACK_GODORI_X, 0).setScale(0.5f);
		AddChild(m_node컴비상박스, m_sprite컴초비상, GAME_BACK_GREEN_X, 0).setScale(0.5f);
		AddChild(m_node컴비상박스, m_sprite컴청비상, GAME_BACK_BLUE_X, 0).setScale(0.5f);
		AddChild(m_node컴비상박스, m_sprite컴홍비상, GAME_BACK_RED_X, 0).setScale(0.5f);
		AddChild(m_node컴비상박스, m_sprite컴미비상, GAME_BACK_MISSION_X, 0).setScale(0.5f);
	
		//유저박스
		AddChild(this, m_sprite유저턴, 0, 1220);
		// The user box row sits at y 1064, and its 비상 node is attached at the same y below.
		AddChild(this, m_node유저박스, 0, 1064);
		AddChild(m_node유저박스, m_sprite유저고		, GAME_BACK_GO_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저흔듬	, GAME_BACK_SHAKE_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저뻑		, GAME_BACK_PUK_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저광		, GAME_BACK_KWANG_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저고도리	, GAME_BACK_GODORI_X	, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저초단		, GAME_BACK_GREEN_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저청단		, GAME_BACK_BLUE_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저홍단		, GAME_BACK_RED_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저고실패	, GAME_BACK_GODORI_X	, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저초실패	, GAME_BACK_GREEN_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저청실패	, GAME_BACK_BLUE_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저홍실패	, GAME_BACK_RED_X		, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저광박		, GAME_BACK_BAK_KWANG_X	, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저멍박		, GAME_BACK_BAK_MUNG_X	, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저피박		, GAME_BACK_BAK_PI_X	, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저고박		, GAME_BACK_BAK_GO_X	, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저나가리	, GAME_BACK_NAGARI_X	, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저미션		, GAME_BACK_MISSION_X	, 0).setScale(0.5f);
		AddChild(m_node유저박스, m_sprite유저미션실패	, GAME_BACK_MISSION_X	, 0).setScale(0.5f);
		AddChild(m_node유저박스, "badak/point_box.png", GAME_BACK_BOX_X			, 0);
		AddChild(m_node유저박스, m_font유저고			, GAME_BACK_FONT_GO_X		, GAME_BACK_FONT_Y).setScale(0.3f);
		AddChild(m_node유저박스, m_font유저흔듬		, GAME_BACK_FONT_SHAKE_X	, GAME_BACK_FONT_Y).setScale(0.3f);
		AddChild(m_node유저박스, m_font유저뻑			, GAME_BACK_FONT_PUK_X		, GAME_BACK_FONT_Y).setScale(0.3f);
		AddChild(m_node유저박스, m_font유저광			, GAME_BACK_FONT_KWANG_X	, GAME_BACK_FONT_Y).setScale(0.3f);
		AddChild(m_node유저박스, m_font유저나가리		, GAME_BACK_FONT_NAGARI_X	, GAME_BACK_FONT_Y).setScale(0.3f);
		AddChild(m_node유저박스, m_label유저점수          , GAME_BACK_LABEL_P_X   , 0);
		
		//유저비상박스
		AddChild(this, m_node유저비상박스, 0, 1064);
		// The user's 비상 sprites mirror the computer's, at the same x positions.
		AddChild(m_node유저비상박스, m_sprite유저고비상, GAME_BACK_GODORI_X, 0).setScale(0.5f);
		AddChild(m_node유저비상박스, m_sprite유저초비상, GAME_BACK_GREEN_X, 0).setScale(0.5f);
		AddChild(m_node유저비상박스, m_sprite유저청비상, GAME_BACK_BLUE_X, 0).setScale(0.5f);
		AddChild(m_node유저비상박스, m_sprite유저홍비상, GAME_BACK_RED_X, 0).setScale(0.5f);
		AddChild(m_node유저비상박스, m_sprite유저미비상, GAME_BACK_MISSION_X, 0).setScale(0.5f);

		// Init runs last, after every child has been attached, because it changes visibility,
		// opacity and actions on all of them.
		Init();
	}
	
	//변수를 매번 초기화 해주어야 할때 사용하는 함수
	public void Init()
	{
		// Init reaches through gameData into the game bar, the mission manager and m_GameScene.
		// Since the constructor calls Init, those objects must already be set when GameBackground
		// is constructed.
		gameData.m_게임바.Init();
		gameData.m_미션매니저.Init();
		gameData.m_GameScene.m_sprite미션알림.setVisible(false);

		// The pause and auto buttons are shrunk to scale 0 here so that TurnStart can grow them
		// back with its scale animation.
		gameData.m_GameScene.m_sprite일시정지.setScale(0);
		gameData.m_GameScene.m_spriteAuto.setScale(0);
		
		//화면상에서 필요없는 애들은 모두 숨겨준다
		m_node컴박스.setVisible(false);
		m_node유저박스.setVisible(false);
		
		// Stopping actions before hiding matters because TurnStart adds a new blink action on each
		// call. Without this, actions from an earlier game would keep running alongside the new
		// one.
		m_node컴비상박스.stopAllActions();
		m_node컴비상박스.setVisible(false);
		m_node유저비상박스.stopAllActions();
		m_node유저비상박스.setVisible(false);
		
		//모든 액션을 멈추고 색상을 기본으로 변경
		m_sprite컴턴.stopAllActions();
		// Both turn markers return to black with no fade loop until fn_턴색상변경 picks a side.
		m_sprite컴턴.setColor(ccBLACK3);
		m_sprite유저턴.stopAllActions();
		m_sprite유저턴.setColor(ccBLACK3);
		
		//컴퓨터 박스의 현재 상태를 기본으로 해제!
		fn_고해제(0);
		fn_흔듬해제(0);
		fn_뻑해제(0);
		fn_광해제(0);
		fn_고도리해제(0);
		fn_초단해제(0);
		fn_청단해제(0);
		fn_홍단해제(0);
		fn_광박해제(0);
		fn_멍박해제(0);
		fn_피박해제(0);
		fn_고박해제(0);
		fn_미션해제(0);
		// The 나가리 mark is lit only when the 나가리 count is above zero. Otherwise it is dimmed to 50
		// and its digit is hidden.
		if(gameData.m_i나가리횟수 > 0)
		{
			m_sprite컴나가리.setOpacity(255);
			// Only values 2 to 8 write new text. For example, m_iScaleNagari 3 shows "3", while 1
			// or 9 shows the digit overlay with whatever text it already held.
			if( gameData.m_컴게임매니저.m_iScaleNagari > 1 && gameData.m_컴게임매니저.m_iScaleNagari < 9 )
			{
				m_font컴나가리.SetText(String.format("%d", gameData.m_컴게임매니저.m_iScaleNagari));
				m_font컴나가리.setVisible(true);
			}
			else
			{
				m_font컴나가리.setVisible(true);
			}
		}
		else
		{
			m_sprite컴나가리.setOpacity(50);
			m_font컴나가리.setVisible(false);
		}
		// Hides the computer's four 비상 sprites inside its 비상 node; the mission 비상 sprite was
		// already hidden by fn_미션해제(0).
		fn_고비상해제(0);
		fn_초비상해제(0);
		fn_청비상해제(0);
		fn_홍비상해제(0);
		
		//유저 박스의 현재 상태를 기본으로 해제!
		fn_고해제(1);
		fn_흔듬해제(1);
		fn_뻑해제(1);
		fn_광해제(1);
		fn_고도리해제(1);
		fn_초단해제(1);
		fn_청단해제(1);
		fn_홍단해제(1);
		fn_광박해제(1);
		fn_멍박해제(1);
		fn_피박해제(1);
		fn_고박해제(1);
		fn_미션해제(1);
		// This is the same 나가리 logic as the computer side, using the user's manager and sprites.
		if(gameData.m_i나가리횟수 > 0)
		{
			m_sprite유저나가리.setOpacity(255);
			if( gameData.m_유저게임매니저.m_iScaleNagari > 1 && gameData.m_유저게임매니저.m_iScaleNagari < 9 )
			{
				m_font유저나가리.SetText(String.format("%d", gameData.m_유저게임매니저.m_iScaleNagari));
				m_font유저나가리.setVisible(true);
			}
			else
			{
				m_font유저나가리.setVisible(true);
			}
		}
		else
		{
			m_sprite유저나가리.setOpacity(50);
			m_font유저나가리.setVisible(false);
		}
		// Hides the user's four 비상 sprites; the user's mission 비상 sprite was handled by
		// fn_미션해제(1).
		fn_고비상해제(1);
		fn_초비상해제(1);
		fn_청비상해제(1);
		fn_홍비상해제(1);
	}

	//턴 시작시 호출되는 함수 (자동치기가 아니면 버튼들을 보여준다)
	public void TurnStart()
	{
		// The sound plays on every turn start, in automatic play as well.
		SoundPlayManager.fn_제목노출();
		
		// When automatic play is on, the pause and auto buttons keep the scale 0 that Init gave
		// them.
		if( !gameData.m_b자동치기 )
        {
			// Grows each button to 1.2 over 0.3 s, then settles it at 1.0 over 0.2 s, 0.5 s in
			// total.
			gameData.m_GameScene.m_sprite일시정지.runAction(CCSequence.actions(CCScaleTo.action(0.3f, 1.2f), CCScaleTo.action(0.2f, 1.0f)));    
			gameData.m_GameScene.m_spriteAuto.runAction(CCSequence.actions(CCScaleTo.action(0.3f, 1.2f), CCScaleTo.action(0.2f, 1.0f)));
            
        }

		// These rows were hidden by Init and first appear here.
		m_node컴박스.setVisible(true);
		m_node유저박스.setVisible(true);
		
		// Each 비상 node gets a new endless blink action. Init stops these actions, so a reset must
		// happen before a repeated TurnStart.
		fn_비상애니메이션시작(m_node컴비상박스);
		fn_비상애니메이션시작(m_node유저비상박스);
		
		// The first highlighted side comes from gameData.m_i현재게임선, using the same 1-is-user rule
		// as TurnSwitch.
		fn_턴색상변경(gameData.m_i현재게임선);
	}
	
	//게임바와 점수 표시를 갱신하는 함수
	public void Update()
	{
		// The game bar refreshes first, then both score labels are rebuilt from each manager's
		// m_iScore; for example, 7 becomes "7점".
		gameData.m_게임바.Update();
		
		//점수 체크
		//컴퓨터의 점수
		m_label컴점수.setString(String.format("%d점", gameData.m_컴게임매니저.m_iScore));
		//유저의 점수
		m_label유저점수.setString(String.format("%d점", gameData.m_유저게임매니저.m_iScore));
	}
	
	//턴이 넘어갈때 호출되는 함수
	public void TurnSwitch(int nTurn)
	{
		// Highlights the side given by nTurn and resets the other side's marker to black.
		fn_턴색상변경(nTurn);
	}

	//산딸피 표기에 대한 각 상황마다의 함수 들
	///////// 고 /////////////
	//고 이펙트 1이면 유저 0이면 컴퓨터
	public void fn_고체크(int nCheck)
	{
		// Only 1 selects the user; 0 or any other value falls through to the computer branch, as
		// in every 체크 and 해제 method here.
		if (nCheck == 1)
		{
			m_sprite유저고.setOpacity(255);
			// Shows the current go count from the user's manager as a single number.
			m_font유저고.SetText(String.format("%d", gameData.m_유저게임매니저.m_iGo));
			m_font유저고.setVisible(true);
		}
		else
		{
			m_sprite컴고.setOpacity(255);
			m_font컴고.SetText(String.format("%d",gameData.m_컴게임매니저.m_iGo));
			m_font컴고.setVisible(true);
		}
	}
	
	//고 Reset
	public void fn_고해제(int nCheck)
	{
		// 해제 means the mark is dimmed to opacity 50 of 255 and its digit hidden, not removed; 체크
		// restores 255.
		if (nCheck == 1)
		{
			m_sprite유저고.setOpacity(50);
			m_font유저고.setVisible(false);
		}
		else
		{
			m_sprite컴고.setOpacity(50);
			m_font컴고.setVisible(false);
		}
	}
	
	////////흔들기///////////////
	//흔들기 이펙트  1이면 유저 0이면 컴퓨터
	public void fn_흔듬체크(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저흔듬.setOpacity(255);
			// The displayed number is shake plus bomb; for example, one shake and one bomb shows
			// "2".
			m_font유저흔듬.SetText(String.format("%d", gameData.m_유저게임매니저.m_iShake + gameData.m_유저게임매니저.m_iBomb)); // 폭탄 포함
			m_font유저흔듬.setVisible(true);
		}
		else
		{
			m_sprite컴흔듬.setOpacity(255);
			m_font컴흔듬.SetText(String.format("%d", gameData.m_컴게임매니저.m_iShake + gameData.m_컴게임매니저.m_iBomb)); // 폭탄
			m_font컴흔듬.setVisible(true);
		}
	}

	//흔들기 Reset
	public void fn_흔듬해제(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저흔듬.setOpacity(50);
			m_font유저흔듬.setVisible(false);
		}
		else
		{
			m_sprite컴흔듬.setOpacity(50);
			m_font컴흔듬.setVisible(false);
		}
	}
	
	////////////뻑////////////////
	//뻑 이펙트   1이면 유저 0이면 컴퓨터
	public void fn_뻑체크(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저뻑.setOpacity(255);
			m_font유저뻑.SetText(String.format("%d", gameData.m_유저게임매니저.m_iBBuk));
			m_font유저뻑.setVisible(true);
		}
		else
		{
			m_sprite컴뻑.setOpacity(255);
			m_font컴뻑.SetText(String.format("%d", gameData.m_컴게임매니저.m_iBBuk));
			m_font컴뻑.setVisible(true);
		}
	}

	//뻑 Reset
	public void fn_뻑해제(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저뻑.setOpacity(50);
			m_font유저뻑.setVisible(false);
		}
		else
		{
			m_sprite컴뻑.setOpacity(50);
			m_font컴뻑.setVisible(false);
		}
	}
	
	///////// 광 ///////////////
	//광 이펙트  1이면 유저 0이면 컴퓨터
	public void fn_광체크(int nCheck, int count)
	{
		//count 가 2면 0으로 표시한다
		if ( count == 2 ) count = 0;
		// Any count other than 2 is shown unchanged; for example, 3 shows "3" while 2 shows "0".
		if (nCheck == 1)
		{
			m_sprite유저광.setOpacity(255);
			m_font유저광.SetText(String.format("%d", count));
			m_font유저광.setVisible(true);
		}
		else
		{
			m_sprite컴광.setOpacity(255);
			m_font컴광.SetText(String.format("%d", count));
			m_font컴광.setVisible(true);
		}
	}

	//광 Reset
	public void fn_광해제(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저광.setOpacity(50);
			m_font유저광.setVisible(false);
		}
		else
		{
			m_sprite컴광.setOpacity(50);
			m_font컴광.setVisible(false);
		}
	}

	///////// 고도리 /////////////
	//고도리 이펙트  1이면 유저 0이면 컴퓨터
	public void fn_고도리체크(int nCheck)
	{
		// Both sides' 고도리 fail sprites are hidden before one side's mark is lit.
		m_sprite유저고실패.setVisible(false);
		m_sprite컴고실패.setVisible(false);
		if (nCheck == 1)
		{
			m_sprite유저고도리.setOpacity(255);
		}
		else
		{
			m_sprite컴고도리.setOpacity(255);
		}
	}
	
	//고도리 Reset
	public void fn_고도리해제(int nCheck)
	{
		m_sprite유저고실패.setVisible(false);
		m_sprite컴고실패.setVisible(false);
		// A reset dims the mark and, when that side's m_bGodoriBisang is set, shows the fail
		// sprite over it and plays the 비상해제 sound.
		if (nCheck == 1)
		{
			m_sprite유저고도리.setOpacity(50);
            //고도리 비상이면
			if (gameData.m_유저게임매니저.m_bGodoriBisang) 
            {
                m_sprite유저고실패.setVisible(true);
        		//비상 해제 사운드
            	SoundPlayManager.fn_비상해제();
            }
		}
		else
		{
			m_sprite컴고도리.setOpacity(50);
            //고도리 비상이면
			if (gameData.m_컴게임매니저.m_bGodoriBisang)
            {
                m_sprite컴고실패.setVisible(true);
        		//비상 해제 사운드
            	SoundPlayManager.fn_비상해제();
            }
		}
	}
	
	//////// 초단 ///////////////
	//초단 이팩트  1이면 유저 0이면 컴퓨터
	public void fn_초단체크(int nCheck)
	{
		// This follows the same pattern as fn_고도리체크 for 초단: both fail sprites are hidden, then one
		// side is lit.
		m_sprite유저초실패.setVisible(false);
		m_sprite컴초실패.setVisible(false);
		if (nCheck == 1)
		{
			m_sprite유저초단.setOpacity(255);
		}
		else
		{
			m_sprite컴초단.setOpacity(255);
		}
	}
	
	//초단 Reset
	public void fn_초단해제(int nCheck)
	{
		// The fail sprite and sound follow that side's m_bChoDanBisang flag.
		m_sprite유저초실패.setVisible(false);
		m_sprite컴초실패.setVisible(false);
		if (nCheck == 1)
		{
			m_sprite유저초단.setOpacity(50);
            //초단 비상
			if (gameData.m_유저게임매니저.m_bChoDanBisang )
            {
                m_sprite유저초실패.setVisible(true);
        		//비상 해제 사운드
            	SoundPlayManager.fn_비상해제();
            }
		}
		else
		{
			m_sprite컴초단.setOpacity(50);
            //초단 비상
			if (gameData.m_컴게임매니저.m_bChoDanBisang)
            {
                m_sprite컴초실패.setVisible(true);
        		//비상 해제 사운드
            	SoundPlayManager.fn_비상해제();
            }
		}
	}
	
	////////// 청단 ///////////////
	//청단 이펙트  1이면 유저 0이면 컴퓨터
	public void fn_청단체크(int nCheck)
	{
		// This follows the same pattern for 청단.
		m_sprite유저청실패.setVisible(false);
		m_sprite컴청실패.setVisible(false);
		if (nCheck == 1)
		{
			m_sprite유저청단.setOpacity(255);
		}
		else
		{
			m_sprite컴청단.setOpacity(255);
		}
	}
	
	//청단 Reset
	public void fn_청단해제(int nCheck)
	{
		// The fail sprite and sound follow that side's m_bChungDanBisang flag.
		m_sprite유저청실패.setVisible(false);
		m_sprite컴청실패.setVisible(false);
		if (nCheck == 1)
		{
			m_sprite유저청단.setOpacity(50);
            //청단 비상
			if (gameData.m_유저게임매니저.m_bChungDanBisang)
            {
                m_sprite유저청실패.setVisible(true);
        		//비상 해제 사운드
            	SoundPlayManager.fn_비상해제();
            }
		}
		else
		{
			m_sprite컴청단.setOpacity(50);
            //청단 비상
			if (gameData.m_컴게임매니저.m_bChungDanBisang)
            {
                m_sprite컴청실패.setVisible(true);
        		//비상 해제 사운드
            	SoundPlayManager.fn_비상해제();
            }
		}
	}

	////////// 홍단 //////////////
	//홍단 이펙트  1이면 유저 0이면 컴퓨터
	public void fn_홍단체크(int nCheck)
	{
		// This follows the same pattern for 홍단.
		m_sprite유저홍실패.setVisible(false);
		m_sprite컴홍실패.setVisible(false);
		if (nCheck == 1)
		{
			m_sprite유저홍단.setOpacity(255);
		}
		else
		{
			m_sprite컴홍단.setOpacity(255);
		}
	}
	
	//홍단 Reset
	public void fn_홍단해제(int nCheck)
	{
		// The fail sprite and sound follow that side's m_bHongDanBisang flag.
		m_sprite유저홍실패.setVisible(false);
		m_sprite컴홍실패.setVisible(false);
		if (nCheck == 1)
		{
			m_sprite유저홍단.setOpacity(50);
            //홍단 비상
			if (gameData.m_유저게임매니저.m_bHongDanBisang)
            {
                //비상
                m_sprite유저홍실패.setVisible(true);
        		//비상 해제 사운드
            	SoundPlayManager.fn_비상해제();
            }
		}
		else
		{
			m_sprite컴홍단.setOpacity(50);
            //홍단 비상
			if (gameData.m_컴게임매니저.m_bHongDanBisang)
            {
                //비상
                m_sprite컴홍실패.setVisible(true);
        		//비상 해제 사운드
            	SoundPlayManager.fn_비상해제();
            }
		}
	}
	
	////////// 고 비상 /////////////
	//고 비상 이팩트  1이면 유저 0이면 컴퓨터
	public void fn_고비상체크(int nCheck)
	{
		// This toggles only the sprite inside the 비상 node; the node's own visibility and blink are
		// handled by Init and TurnStart.
		if (nCheck == 1)
		{
			m_sprite유저고비상.setVisible(true);
		}
		else
		{
			m_sprite컴고비상.setVisible(true);
		}
	}
	
	//고비상 Reset
	public void fn_고비상해제(int nCheck)
	{
		// The 비상 reset only hides the sprite and plays no sound, unlike fn_고도리해제.
		if (nCheck == 1)
		{
			m_sprite유저고비상.setVisible(false);
		}
		else
		{
			m_sprite컴고비상.setVisible(false);
		}
	}
	
	////////// 초단 비상 /////////////
	//초단 비상 이팩트  1이면 유저 0이면 컴퓨터
	public void fn_초비상체크(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저초비상.setVisible(true);
		}
		else
		{
			m_sprite컴초비상.setVisible(true);
		}
	}
	
	//초단 비상 Reset
	public void fn_초비상해제(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저초비상.setVisible(false);
		}
		else
		{
			m_sprite컴초비상.setVisible(false);
		}
	}
	
	////////// 청단 비상 /////////////
	//청단 비상 이팩트  1이면 유저 0이면 컴퓨터
	public void fn_청비상체크(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저청비상.setVisible(true);
		}
		else
		{
			m_sprite컴청비상.setVisible(true);
		}
	}
	
	//청단 비상 Reset
	public void fn_청비상해제(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저청비상.setVisible(false);
		}
		else
		{
			m_sprite컴청비상.setVisible(false);
		}
	}
	
	///////////// 홍단 비상 ////////////
	//홍단 비상 이펙트  1이면 유저 0이면 컴퓨터
	public void fn_홍비상체크(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저홍비상.setVisible(true);
		}
		else
		{
			m_sprite컴홍비상.setVisible(true);
		}
	}
	
	//홍단 비상 Reset
	public void fn_홍비상해제(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저홍비상.setVisible(false);
		}
		else
		{
			m_sprite컴홍비상.setVisible(false);
		}
	}
	
	////////////// 광박 ////////////
	//광박 이팩트  1이면 유저 0이면 컴퓨터
	public void fn_광박체크(int nCheck)
	{
		// The 박 checks light the mark and pass the same side value to fn_박마크 for its sound.
		if (nCheck == 1)
		{
			m_sprite유저광박.setOpacity(255);
		}
		else
		{
			m_sprite컴광박.setOpacity(255);
		}
		SoundPlayManager.fn_박마크(nCheck);
	}
	
	//광박 Reset
	public void fn_광박해제(int nCheck)
	{
		// The 박 resets only dim the mark and play no sound.
		if (nCheck == 1)
		{
			m_sprite유저광박.setOpacity(50);
		}
		else
		{
			m_sprite컴광박.setOpacity(50);
		}
	}
	
	///////////////// 멍박 ////////////
	//멍박 이팩트  1이면 유저 0이면 컴퓨터
	public void fn_멍박체크(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저멍박.setOpacity(255);
		}
		else
		{
			m_sprite컴멍박.setOpacity(255);
		}
		SoundPlayManager.fn_박마크(nCheck);
	}
	
	//멍박 Reset
	public void fn_멍박해제(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저멍박.setOpacity(50);
		}
		else
		{
			m_sprite컴멍박.setOpacity(50);
		}
	}
	
	////////////// 고박 ////////////////
	//고박 이팩트  1이면 유저 0이면 컴퓨터
	public void fn_고박체크(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저고박.setOpacity(255);
		}
		else
		{
			m_sprite컴고박.setOpacity(255);
		}
		SoundPlayManager.fn_박마크(nCheck);
	}
	
	//고박 Reset
	public void fn_고박해제(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저고박.setOpacity(50);
		}
		else
		{
			m_sprite컴고박.setOpacity(50);
		}
	}
	
	////////////////// 피박 ////////////////
	//피박 이팩트  1이면 유저 0이면 컴퓨터
	public void fn_피박체크(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저피박.setOpacity(255);
		}
		else
		{
			m_sprite컴피박.setOpacity(255);
		}
		SoundPlayManager.fn_박마크(nCheck);
	}
	
	//피박 Reset
	public void fn_피박해제(int nCheck)
	{
		if (nCheck == 1)
		{
			m_sprite유저피박.setOpacity(50);
		}
		else
		{
			m_sprite컴피박.setOpacity(50);
		}
	}
	
	//////////////////// 미션 //////////////////
	//미션 Reset  1이면 유저 0이면 컴퓨터
	public void fn_미션해제(int nCheck)
	{
		// 미션해제 기본이미지로 복원 처리
		if (nCheck == 1)
		{
			// The default texture is reapplied only when the cache shows it was changed, so
			// repeated resets skip the texture swap.
			if ( m_i유저미션마크 != 15 )
			{
				ChangeSpriteTexture(m_sprite유저미션, "badak/mark_15.png");
				ChangeSpriteTexture(m_sprite유저미비상, "badak/mark_15.png");
				m_i유저미션마크 = 15;
			}
			
			// After a reset, the mission mark is dim, the fail sprite is hidden and the 비상 copy is
			// hidden.
			m_sprite유저미션실패.setVisible(false);
			m_sprite유저미션.setOpacity(50);
			m_sprite유저미비상.setVisible(false);
		}
		else
		{
			if ( m_i컴미션마크 != 15 )
			{
				ChangeSpriteTexture(m_sprite컴미션, "badak/mark_15.png");
				ChangeSpriteTexture(m_sprite컴미비상, "badak/mark_15.png");
				m_i컴미션마크 = 15;
			}
			m_sprite컴미션실패.setVisible(false);
			m_sprite컴미션.setOpacity(50);
			m_sprite컴미비상.setVisible(false);
		}
	}
	
	//미션 체크  1이면 유저 0이면 컴퓨터
	public void fn_미션체크(int nCheck)
	{
		// Outside a mission game, the mission marks keep whatever state fn_미션해제 left.
		if( !gameData.m_미션매니저.m_b미션게임 ) return;

		// 미션내용 처리 & 팻말변경
		if (nCheck == 1)
		{
			// Failure takes priority over any multiplier for that side.
			if( gameData.m_미션매니저.m_b유저미션실패 )
			{
				// The visible fail sprite works as a once-only guard, so later calls after a
				// failure do not repeat the texture reset or the sound.
				if( !m_sprite유저미션실패.getVisible() )
				{
					
					//팻말 원상복구
					if ( m_i유저미션마크 != 15 )
					{
						ChangeSpriteTexture(m_sprite유저미션, "badak/mark_15.png");
						ChangeSpriteTexture(m_sprite유저미비상, "badak/mark_15.png");
						m_i유저미션마크 = 15;
					}
					
					// A failed mission shows at full opacity with the fail sprite over it and no
					// 비상 copy.
					m_sprite유저미션.setOpacity(255);
					m_sprite유저미션실패.setVisible(true);
					m_sprite유저미비상.setVisible(false);
					
					//실패시 박마크 사운드
					SoundPlayManager.fn_박마크(nCheck);
				}
			}
			else if(gameData.m_미션매니저.m_i유저미션배수>1)
			{
				// Multipliers map to textures 2 to 16, 4 to 18, 8 to 20, 20 to 21, 40 to 22 and 80
				// to 23. Any other value above 1 keeps the current texture but still runs the
				// opacity step below.
				if(gameData.m_미션매니저.m_i유저미션배수 == 2)
				{
                           // Worked case: a first call with multiplier 2 finds cache 15, so both
                           // sprites switch to mark_16, the cache becomes 16 and the sound plays.
                           // A second call with 2 changes nothing.
                           if ( m_i유저미션마크 != 16 )
                           {
                           	 	ChangeSpriteTexture(m_sprite유저미션, "badak/mark_16.png");
        						ChangeSpriteTexture(m_sprite유저미비상, "badak/mark_16.png");
        						m_i유저미션마크 = 16;
        						SoundPlayManager.fn_박마크(nCheck);
                           }
				}
				else if(gameData.m_미션매니저.m_i유저미션배수 == 4) 
				{
                            if ( m_i유저미션마크 != 18 )
                            {
                            	ChangeSpriteTexture(m_sprite유저미션, "badak/mark_18.png");
        						ChangeSpriteTexture(m_sprite유저미비상, "badak/mark_18.png");
        						m_i유저미션마크 = 18;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}
				else if(gameData.m_미션매니저.m_i유저미션배수 == 8) 
				{
                            if ( m_i유저미션마크 != 20 )
                            {
                            	ChangeSpriteTexture(m_sprite유저미션, "badak/mark_20.png");
        						ChangeSpriteTexture(m_sprite유저미비상, "badak/mark_20.png");
        						m_i유저미션마크 = 20;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}
				else if(gameData.m_미션매니저.m_i유저미션배수 == 20) 
				{
                            if ( m_i유저미션마크 != 21 )
                            {
                            	ChangeSpriteTexture(m_sprite유저미션, "badak/mark_21.png");
        						ChangeSpriteTexture(m_sprite유저미비상, "badak/mark_21.png");
        						m_i유저미션마크 = 21;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}
				else if(gameData.m_미션매니저.m_i유저미션배수 == 40) 
				{
                            if ( m_i유저미션마크 != 22 )
                            {
                            	ChangeSpriteTexture(m_sprite유저미션, "badak/mark_22.png");
        						ChangeSpriteTexture(m_sprite유저미비상, "badak/mark_22.png");
        						m_i유저미션마크 = 22;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}
				else if(gameData.m_미션매니저.m_i유저미션배수 == 80) 
				{
                            if ( m_i유저미션마크 != 23 )
                            {
                            	ChangeSpriteTexture(m_sprite유저미션, "badak/mark_23.png");
        						ChangeSpriteTexture(m_sprite유저미비상, "badak/mark_23.png");
        						m_i유저미션마크 = 23;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}

				// When the mission has ended, the mark is lit and its blinking 비상 copy is hidden.
				// Otherwise the mark stays dim and the copy is shown.
				if( gameData.m_미션매니저.m_b미션종료 )
				{
					m_sprite유저미션.setOpacity(255);
					m_sprite유저미비상.setVisible(false);
				}
				else
				{
					m_sprite유저미션.setOpacity(50);
					m_sprite유저미비상.setVisible(true);
				}
			}
			else
			{
				// A multiplier of 1 or less keeps the mark dim with its 비상 copy shown, and the
				// texture is left as it is.
				m_sprite유저미션.setOpacity(50);
				m_sprite유저미비상.setVisible(true);
			}
		}
		else
		{
			// This mirrors the user branch, reading the computer's fail flag, multiplier and
			// cache.
			if( gameData.m_미션매니저.m_b컴미션실패 )
			{
				if( !m_sprite컴미션실패.getVisible() )
				{
					//팻말 원상복구
					if ( m_i컴미션마크 != 15 )
					{
						ChangeSpriteTexture(m_sprite컴미션, "badak/mark_15.png");
						ChangeSpriteTexture(m_sprite컴미비상, "badak/mark_15.png");
						m_i컴미션마크 = 15;
					}
					
					m_sprite컴미션.setOpacity(255);
					m_sprite컴미션실패.setVisible(true);
					m_sprite컴미비상.setVisible(false);
					//실패시 박마크 사운드
					SoundPlayManager.fn_박마크(nCheck);
				}
			}
			else if(gameData.m_미션매니저.m_i컴미션배수>1)
			{
				// The same multiplier-to-texture map as the user branch applies, with the sound
				// played only when the texture actually changes.
				if(gameData.m_미션매니저.m_i컴미션배수 == 2)
				{
                           if ( m_i컴미션마크 != 16 )
                            {
                            	 	ChangeSpriteTexture(m_sprite컴미션, "badak/mark_16.png");
        							ChangeSpriteTexture(m_sprite컴미비상, "badak/mark_16.png");
        							m_i컴미션마크 = 16;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}
				else if(gameData.m_미션매니저.m_i컴미션배수 == 4) 
				{
                            if ( m_i컴미션마크 != 18 )
                            {
                            	ChangeSpriteTexture(m_sprite컴미션, "badak/mark_18.png");
        						ChangeSpriteTexture(m_sprite컴미비상, "badak/mark_18.png");
        						m_i컴미션마크 = 18;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}
				else if(gameData.m_미션매니저.m_i컴미션배수 == 8) 
				{
                           if ( m_i컴미션마크 != 20 )
                            {
                            	ChangeSpriteTexture(m_sprite컴미션, "badak/mark_20.png");
        						ChangeSpriteTexture(m_sprite컴미비상, "badak/mark_20.png");
        						m_i컴미션마크 = 20;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}
				else if(gameData.m_미션매니저.m_i컴미션배수 == 20) 
				{
                           if ( m_i컴미션마크 != 21 )
                            {
                            	ChangeSpriteTexture(m_sprite컴미션, "badak/mark_21.png");
        						ChangeSpriteTexture(m_sprite컴미비상, "badak/mark_21.png");
        						m_i컴미션마크 = 21;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}
				else if(gameData.m_미션매니저.m_i컴미션배수 == 40) 
				{
                           if ( m_i컴미션마크 != 22 )
                            {
                            	ChangeSpriteTexture(m_sprite컴미션, "badak/mark_22.png");
        						ChangeSpriteTexture(m_sprite컴미비상, "badak/mark_22.png");
        						m_i컴미션마크 = 22;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}
				else if(gameData.m_미션매니저.m_i컴미션배수 == 80) 
				{
                            if ( m_i컴미션마크 != 23 )
                            {
                            	ChangeSpriteTexture(m_sprite컴미션, "badak/mark_23.png");
        						ChangeSpriteTexture(m_sprite컴미비상, "badak/mark_23.png");
        						m_i컴미션마크 = 23;
        						SoundPlayManager.fn_박마크(nCheck);
                            }
				}

				// The end-of-mission rule is the same as for the user.
				if( gameData.m_미션매니저.m_b미션종료 )
				{
					m_sprite컴미션.setOpacity(255);
					m_sprite컴미비상.setVisible(false);
				}
				else
				{
					m_sprite컴미션.setOpacity(50);
					m_sprite컴미비상.setVisible(true);
				}
			}
			else
			{
				// A multiplier of 1 or less keeps the mark dim and its 비상 copy visible.
				m_sprite컴미션.setOpacity(50);
				m_sprite컴미비상.setVisible(true);
			}
		}	
	}
	
	//비상 애니메이션을 실행해 주기 위해 만들어진 함수
	public void fn_비상애니메이션시작(CCNode spriteParent)
	{
		// The action comes from Cocos2dManager and is added on top of any actions already running
		// on the node, so callers rely on Init to clear earlier ones.
		spriteParent.runAction(Cocos2dManager.MakeActionBlinkForever(2.0f, 1));
	}
	
	//턴이 어디냐에 따라서 색상을 변경 시켜주는 함수
	public void fn_턴색상변경(int iTurn)
	{
		// The tint depends on the background setting: 1 and 5 both give green (56,176,24), 2 cyan,
		// 3 red and 4 blue-grey. Any other setting leaves the marker's current colour, which is
		// black after Init.
		if (iTurn == 1)
		{
			if (gameData.m_i배경설정 == 1)
			{
				m_sprite유저턴.setColor( ccc3( 56,  176,  24 ));
			}
			else if (gameData.m_i배경설정 == 2)
			{
				m_sprite유저턴.setColor( ccc3( 0,  224,  205 ));
			}	
			else if (gameData.m_i배경설정 == 3)
			{
				m_sprite유저턴.setColor( ccc3( 255,  34,  0 ));
			}
			else if (gameData.m_i배경설정 == 4)
			{
				m_sprite유저턴.setColor( ccc3( 54,  100,  126 ));
			}	
			else if (gameData.m_i배경설정 == 5)
			{
				m_sprite유저턴.setColor( ccc3( 56,  176,  24 ));
			}

			// The tint is applied before the fade loop starts, and the loop then varies only
			// opacity.
			fn_턴애니메이션시작(m_sprite유저턴);
			
			//컴퓨터 턴 마크의 기능을 중지시키고 기본 색상으로 되돌린다.
			m_sprite컴턴.stopAllActions();
			// Returning the idle marker to black after stopping its actions keeps exactly one side
			// highlighted.
			m_sprite컴턴.setColor(ccBLACK3);
		}
		else
		{
			// This uses the same colour table for the computer's marker.
			if( gameData.m_i배경설정 == 1)
			{
				m_sprite컴턴.setColor( ccc3( 56,  176,  24 ));
			}
			else if (gameData.m_i배경설정 == 2)
			{
				m_sprite컴턴.setColor( ccc3( 0,  224,  205 ));
			}
			else if (gameData.m_i배경설정 == 3)
			{
				m_sprite컴턴.setColor( ccc3( 255,  34,  0 ));
			}
			else if (gameData.m_i배경설정 == 4)
			{
				m_sprite컴턴.setColor( ccc3( 54,  100,  126 ));
			}
			else if (gameData.m_i배경설정 == 5)
			{
				m_sprite컴턴.setColor( ccc3( 56,  176,  24 ));
			}
			// The computer's marker now fades in and out, while the user's is stopped and
			// blackened below.
			fn_턴애니메이션시작(m_sprite컴턴);

			//유저 턴 마크의 기능을 중지시키고 기본 색상으로 되돌린다. 
			m_sprite유저턴.stopAllActions();
			// This resets the user's marker to match the idle state Init sets.
			m_sprite유저턴.setColor(ccBLACK3);
		}
	}
	
	//턴이 진행되고 있을때 마크가 깜빡깜빡 거리게 만들어 주기 위한 함수
	public void fn_턴애니메이션시작(CCSprite sprite)
	{
		// Each cycle fades in over 1 s and out over 1 s, giving a 2 s blink that repeats until
		// stopAllActions is called on the sprite.
		sprite.runAction(	CCRepeatForever.action( 
							CCSequence.actions( 	CCFadeIn.action(1.0f), 
													CCFadeOut.action(1.0f)))); 
	}
	
	//배경화면 설정을 다시 할 경우 호출해 주는 함수(이미지 바꿔 치기 한다고 보면 됨)
	public void fn_배경이미지변경()
	{
		// Reloads the texture with the same path pattern used at construction; for example,
		// setting 3 loads badak/bg3.jpg onto the existing sprite.
		ChangeSpriteTexture(m_sprite배경, String.format("badak/bg%d.jpg", gameData.m_i배경설정));
	}

    
	//한판의 게임이 진짜 끝났을때 호출 되는 함수
	public void GameEnd()
	{
		
	}
}
