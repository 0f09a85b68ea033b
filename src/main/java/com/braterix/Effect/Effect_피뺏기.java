/*
 * Plays a three-frame smoke animation (smog_1 to smog_3, over 0.3s) over a card, then ends through
 * onEnd. The sprite is made in a field initializer, so it exists before the constructor positions
 * it. onStart only runs the prebuilt m_action.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_피뺏기 extends Effect_Base{ 
	
	CCSequence m_action;
	CCSprite		m_spriteEffect = MakeSprite("effect/smog_1.png");
	public Effect_피뺏기(Card Card, Listener listener)
	{
		m_Listener = listener;
		m_x = Card.getPosition().x;
		// Y is mirrored against 1600 and lowered by 60: a card at y 400 gives 1600 - 400 - 60 =
		// 1140.
		m_y = 1600 - Card.getPosition().y - 60;
		
		AddChild(this, m_spriteEffect, m_x, m_y);
		
		// 애니메이션 만들기
		CCAnimation anim = CCAnimation.animation("Effect_\ud53c\ube8f\uae30");
		for(int i=0;i<3;i++)
		{
			String strName = String.format("effect/smog_%d.png", i+1);
			anim.addFrame(strName);
		}
		m_action = CCSequence.actions(CCAnimate.action(0.3f, anim, false), CCCallFunc.action(this, "onEnd"));
	}
	
	// 일시정지
 	public void onPause()
 	{
 		if(m_bStart == false) return;
 		
 		m_spriteEffect.pauseSchedulerAndActions();
 	}
 	
 	// 복귀
 	public void onResume()
 	{
 		if(m_bStart == false) return;
 		
 		m_spriteEffect.resumeSchedulerAndActions();
 	}
	
	public void onStart()
	{
		super.onStart();
		
		m_spriteEffect.runAction(m_action);
	}
}
