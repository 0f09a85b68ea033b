/*
 * Shows a bubble for one player with the game-result money amount, prefixed with a plus sign. It
 * plays the generic bubble sound and ends after the one-second pop-in sequence. It only reads
 * shared state and changes no counters.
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

public class Effect_전판획득금액 extends Effect_Base
{
    CCSprite m_spriteEffect;
    CCLabel m_labelEffect;
    int m_iUser;

    public Effect_전판획득금액(int iUser, Listener _Listener)
    {
        // DECLARE
        m_spriteEffect = MakeSprite("effect/speech5.png");
        // The text is built once, at construction, from S.G.m_l게임결과획득머니 through fn_머니스트링, so later
        // changes to that value do not update the label.
        m_labelEffect = MakeLabel("+"+S.G.fn_머니스트링(S.G.m_l게임결과획득머니), 240, 34, CENTER, 30, ccWHITE3);

        // INIT
        m_Listener = _Listener;
        m_iUser = iUser;

        // MAKE
        if (m_iUser == 1)
        {
            AddChildCenter(this, m_spriteEffect, 344 + 4, 732 + 4);
            AddChild(m_spriteEffect, m_labelEffect, 0, 14 + 4);
        }
        else
        {
            m_spriteEffect.setFlipY(true);
            AddChildCenter(this, m_spriteEffect, 344 + 4, 76);
            AddChild(m_spriteEffect, m_labelEffect, 0, 36);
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

        SoundPlayManager.fn_말풍선();

        CCSequence action = CCSequence.actions(	CCScaleTo.action(0.2f, 1.2f),
                CCScaleTo.action(0.1f, 1.0f),
                CCDelayTime.action(0.7f),
                CCCallFunc.action(this, "onEnd")
        );
        m_spriteEffect.runAction(action);
    }
}
