/*
 * Builds a delay-then-onEnd sequence in the constructor and runs it on this node only in onStart,
 * so pause and resume do nothing before start.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;

/**
 * 딜레이: shows nothing; its listener runs after the given seconds.
 */
public class Effect_딜레이 extends Effect_Base
{
	CCSequence m_action;

	public Effect_딜레이(float fDelaySec, Listener listener)
	{
		m_Listener = listener;
		// "onEnd" is bound by its string name, so renaming that method breaks the callback
		// silently.
		m_action = CCSequence.actions(CCDelayTime.action(fDelaySec), CCCallFunc.action(this, "onEnd"));
	}

	// 일시정지
	public void onPause()
	{
		if(m_bStart == false) return;
		pauseSchedulerAndActions();
	}

	// 복귀
	public void onResume()
	{
		if(m_bStart == false) return;
		resumeSchedulerAndActions();
	}

	public void onStart()
	{
		super.onStart();
		runAction(m_action);
	}
}
