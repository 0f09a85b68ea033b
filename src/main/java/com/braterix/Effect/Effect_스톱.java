/*
 * Shows a larger 스톱 speech bubble for one player, counts it in the shared state for player 1 and
 * plays that player's sound. The bubble is created at scale zero, and the onStart sequence pops it
 * in, holds it and calls onEnd after one second in total.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Effect_스톱 extends Effect_Base
{
    CCSprite m_spriteEffect;
    CCLabel m_labelEffect;
    int m_iUser;

    public Effect_스톱(int iUser, Listener _Listener)
    {
        // DECLARE
        m_spriteEffect = MakeSprite("effect/speech2.png");
        // Uses the speech2 image with a larger label than the speech1 bubbles: 148 by 50 at font
        // size 46.
        m_labelEffect = MakeLabel("스톱.", 148, 50, CENTER, 46, ccBLACK3);

        // INIT
        m_Listener = _Listener;
        m_iUser = iUser;

        // MAKE
        if (m_iUser == 1)
        {
            AddChildCenter(this, m_spriteEffect, 232 + 4, 500 + 6);
            AddChild(m_spriteEffect, m_labelEffect, 0, 20 + 6);
        }
        else
        {
            m_spriteEffect.setFlipY(true);
            AddChildCenter(this, m_spriteEffect, 232 + 4, 176 - 2);
            AddChild(m_spriteEffect, m_labelEffect, 0, 42 + 6);
        }
        m_spriteEffect.setScale(0.0f);
    }

    @Override public void onPause()
    {
        if (m_bStart == false) return;
        m_spriteEffect.pauseSchedulerAndActions();
    }

    @Override public void onResume()
    {
        if (m_bStart == false) return;
        m_spriteEffect.resumeSchedulerAndActions();
    }

    @Override public void onStart()
    {
        super.onStart();

        if (m_iUser == 1) S.G.m_i스톱++;
        SoundPlayManager.fn_스톱(m_iUser);

        CCSequence action = CCSequence.actions(	CCScaleTo.action(0.2f, 1.2f),
                CCScaleTo.action(0.1f, 1.0f),
                CCDelayTime.action(0.7f),
                CCCallFunc.action(this, "onEnd")
        );
        m_spriteEffect.runAction(action);
    }
}
