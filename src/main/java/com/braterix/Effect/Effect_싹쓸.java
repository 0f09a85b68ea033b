/*
 * Shows a 싹쓸 speech bubble for one player, adds to the shared 싹쓸 count only for player 1 and plays
 * that player's sound. It is built hidden at scale zero, and onStart runs the pop-in sequence that
 * ends by calling onEnd, so pause and resume only matter after start.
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

public class Effect_싹쓸 extends Effect_Base
{
    CCSprite m_spriteEffect;
    CCLabel m_labelEffect;
    int m_iUser;

    public Effect_싹쓸(int iUser, Listener _Listener)
    {
        // DECLARE
        m_spriteEffect = MakeSprite("effect/speech1.png");
        m_labelEffect = MakeLabel("싹쓸.", 166, 24, CENTER, 20, ccBLACK3);

        // INIT
        m_Listener = _Listener;
        m_iUser = iUser;

        // MAKE
        if (m_iUser == 1)
        {
            AddChildCenter(this, m_spriteEffect, 230 + 4, 504 + 4);
            AddChild(m_spriteEffect, m_labelEffect, 0, 34 + 4);
        }
        else
        {
            m_spriteEffect.setFlipY(true);
            AddChildCenter(this, m_spriteEffect, 230 + 4, 168 + 4);
            AddChild(m_spriteEffect, m_labelEffect, 0, 66 + 4);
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

        if (m_iUser == 1) S.G.m_i싹쓸++;
        SoundPlayManager.fn_싹슬(m_iUser);

        // Grows to 1.2 in 0.2 s, shrinks to 1.0 in 0.1 s and holds for 0.7 s, so onEnd fires by
        // method name one second after start.
        CCSequence action = CCSequence.actions(	CCScaleTo.action(0.2f, 1.2f),
                CCScaleTo.action(0.1f, 1.0f),
                CCDelayTime.action(0.7f),
                CCCallFunc.action(this, "onEnd")
        );
        m_spriteEffect.runAction(action);
    }
}
