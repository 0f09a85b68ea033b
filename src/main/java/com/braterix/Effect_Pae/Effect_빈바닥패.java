/*
 * Plays a three-frame smoke animation at a card's position, then ends. The smoke sprite's top-left
 * corner is pinned to the card's position. The animation length comes from
 * Manager_게임속도.SmogAnimation(). onStart plays a sound and then runs the sequence, whose last step
 * calls onEnd by name.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_빈바닥패 extends Effect_Base{
	CCSequence m_action;
	CCSprite		m_spriteEffect = MakeSprite("effect/smog_1.png");
	public Effect_빈바닥패(Card Card, Listener listener)
	{
		m_Listener = listener;
		m_x = Card.getPosition().x;
		m_y = Card.getPosition().y;
		
		// A relative anchor point with anchor (0,1) puts the sprite's top-left corner, not its
		// centre, at the card's position.
		m_spriteEffect.setRelativeAnchorPoint(true);
		m_spriteEffect.setAnchorPoint(0, 1);
		m_spriteEffect.setPosition(m_x, m_y);
		
		addChild(m_spriteEffect);
		
		// 애니메이션 만들기
		CCAnimation anim = CCAnimation.animation("Effect_Smog");
		for(int i=0;i<3;i++)
		{
			String strName = String.format("effect/smog_%d.png", i+1);
			anim.addFrame(strName);
		}
		
		m_action = CCSequence.actions(CCAnimate.action(Manager_게임속도.SmogAnimation(), anim, false), CCCallFunc.action(this, "onEnd"));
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
		
		SoundPlayManager.fn_폭탄후공패내기();
		// 연기 이펙트
		m_spriteEffect.runAction(m_action);
	}
}
