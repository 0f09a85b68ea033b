/*
 * Draws two information bars inside a 960 by 1600 node. The bar at y 0 holds the com level and
 * money, and the bar at y 1540 holds the win/loss record and user money. Init fills the level and
 * record text, and Update refreshes only the two money labels. Each label stays empty until its
 * method has run, and both methods read through the G reference captured from S.
 */
package com.braterix.Game;

import com.ace.Assist.U;
import com.ace.Framework.Node_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class GameBar extends Node_Base {
		
	public static final int GAME_BAR_LABEL_FSZ	= 40;
	/**
	 * Width 944 plus the 8-pixel left offset leaves 8 pixels on the right of a 960-wide row. The
	 * left- and right-aligned labels that share each box therefore sit at opposite ends.
	 */
	public static final int GAME_BAR_LABEL_W	= 944;
	public static final int GAME_BAR_LABEL_H	= 48;
	public static final int GAME_BAR_LABEL_X	= 8;
	public static final int GAME_BAR_LABEL_Y	= 6;
	
	public GameBar() {		
		setContentSize(960, 1600);		
		
		AddChild(this, m_sprite컴박스, 0, 0);
		AddChild(this, m_sprite유저박스, 0, 1540);
		AddChild(m_sprite컴박스, m_label컴레벨, GAME_BAR_LABEL_X, GAME_BAR_LABEL_Y);
		AddChild(m_sprite컴박스, m_label컴머니, GAME_BAR_LABEL_X, GAME_BAR_LABEL_Y);
		AddChild(m_sprite유저박스, m_label전적, GAME_BAR_LABEL_X, GAME_BAR_LABEL_Y);
		AddChild(m_sprite유저박스, m_label유저머니, GAME_BAR_LABEL_X, GAME_BAR_LABEL_Y);
	}
	
	/**
	 * Captured from S when the bar is constructed, so a later reassignment of S.G is not seen
	 * here.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	G G = S.G;
	U U = S.U;
	
	CCSprite m_sprite컴박스 = MakeSprite("badak/bar.png");
	CCSprite m_sprite유저박스 = MakeSprite("badak/bar.png");
	
	CCLabel m_label컴레벨 = MakeLabel("", GAME_BAR_LABEL_W, GAME_BAR_LABEL_H, LEFT, GAME_BAR_LABEL_FSZ, ccWHITE3);
	CCLabel m_label컴머니 = MakeLabel("", GAME_BAR_LABEL_W, GAME_BAR_LABEL_H, RIGHT, GAME_BAR_LABEL_FSZ, ccWHITE3);
	CCLabel m_label전적 = MakeLabel("", GAME_BAR_LABEL_W, GAME_BAR_LABEL_H, LEFT, GAME_BAR_LABEL_FSZ, ccWHITE3);
	CCLabel m_label유저머니 = MakeLabel("", GAME_BAR_LABEL_W, GAME_BAR_LABEL_H, RIGHT, GAME_BAR_LABEL_FSZ, ccWHITE3);
	
	public void Init() {
		// Stays 0 when no games or no wins are recorded, which also avoids dividing by zero. For
		// example, 7 wins in 20 games gives 35.0, which prints as 35.0%.
		float fWinRate =(0.0f);
		if (G.m_i총게임수 != 0 && G.m_i승리 != 0)	fWinRate = ((float) G.m_i승리 / (float) G.m_i총게임수) * 100.0f;
		
		m_label컴레벨.setString(String.format("레벨 %d (점%s냥)", G.m_i유저레벨, G.fn_판돈스트링()));
		m_label전적.setString(String.format("%d승 / %d패 (%.1f%%)", G.m_i승리, G.m_i패배, fWinRate));
	}
	
	public void Update() {
		m_label컴머니.setString(String.format("소지금 : %s", G.fn_컴머니스트링()));
		m_label유저머니.setString(String.format("소지금 : %s", G.fn_유저머니스트링()));
	}
}
