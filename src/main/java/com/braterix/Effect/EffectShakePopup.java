/*
 * Shows a popup holding three cards and, once started, shakes it side to side, plays a sound for
 * the user, pauses and then calls onEnd. The constructor only builds the node tree and the action
 * sequence. onStart runs that sequence, so it must come after construction. onPause and onResume
 * act only after start and only on the popup sprite, which is the node that runs the shake.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class EffectShakePopup extends Effect_Base
{
    CCSprite	m_sprite팝업 = MakeSprite("popup/pop_box2.png");
    CCSprite	m_sprite타이틀 = MakeSprite("popup/title_box1.png");
    CCLabel     m_label타이틀 = MakeLabel("흔들기", 342, 34, CENTER, 30, ccWHITE3);

    CCSequence m_action;
    int m_iUser;

    /**
     * Every card and label hangs under m_sprite팝업, so moving the popup moves the whole group.
     */
    public EffectShakePopup(int iUser, int iCard1, int iCard2, int iCard3, Listener listner)
	{
		m_Listener = listner;
        m_iUser = iUser;
        CCSprite  sprite_pae1, sprite_pae2, sprite_pae3;

        // 화투 스프라이트

        m_x = 74;
        m_y = 240;

        sprite_pae1 = MakeSprite(Card.GetFileName(iCard1));
        sprite_pae2 = MakeSprite(Card.GetFileName(iCard2));
        sprite_pae3 = MakeSprite(Card.GetFileName(iCard3));

        // 위치 조정
        AddChild(this, m_sprite팝업, m_x, m_y);
        AddChild(m_sprite팝업, m_sprite타이틀, -4, -2);
        AddChild(m_sprite타이틀, m_label타이틀, 0, 10);

        // 패
        AddChild(m_sprite팝업, "popup/back_3.png", 4, 78);

        // At 0.7 scale the three cards sit 74 apart along x, at 56, 130 and 204.
        AddChild(m_sprite팝업, sprite_pae1, 56, 72).setScale(0.7f);
        AddChild(m_sprite팝업, sprite_pae2, 130, 72).setScale(0.7f);
        AddChild(m_sprite팝업, sprite_pae3, 204, 72).setScale(0.7f);

        // 액션 설정
        float duration = Manager_게임속도.Shake();

        CCMoveBy  action1 = CCMoveBy.action(duration, CGPoint.ccp(-10, 0));
        CCMoveBy  action2 = CCMoveBy.action(duration, CGPoint.ccp(20, 0));
        CCDelayTime delay   = CCDelayTime.action(Manager_게임속도.ShakeDelay());

        CCCallFunc  func	= CCCallFunc.action(this, "onEnd");

        // The moves add up to -10 +20 -20 +20 -20 +20 -10 = 0, so the popup ends where it began.
        // The run takes seven shake durations plus ShakeDelay before onEnd fires.
        m_action = CCSequence.actions(action1, action2, action2.reverse(), action2, action2.reverse(), action2, action1, delay, func);
	}

    // 일시정지
    public void onPause()
    {
        // Does nothing until m_bStart is set, so there are no actions to pause before onStart.
        if (!m_bStart)
            return;
        if (m_sprite팝업 == null)
            return;

        m_sprite팝업.pauseSchedulerAndActions();
    }

    // 일시정지 해제
    public void onResume()
    {
        if (!m_bStart)
            return;
        if (m_sprite팝업 == null)
            return;

        m_sprite팝업.resumeSchedulerAndActions();
    }

    public void  onStart()
    {
        super.onStart();

        // The sound plays as the shake starts, not when it ends.
        SoundPlayManager.fn_흔들기(m_iUser);

        // 액션 실행
        m_sprite팝업.runAction(m_action);
    }
}
