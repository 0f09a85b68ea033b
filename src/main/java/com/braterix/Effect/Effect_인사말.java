/*
 * Shows a greeting speech bubble for one player, with one of three texts chosen at random when it
 * is created. It plays the generic bubble sound and ends after the one-second pop-in sequence. It
 * updates no counters.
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

public class Effect_인사말 extends Effect_Base
{
    CCSprite m_spriteEffect;
    CCLabel m_labelEffect;
    int m_iUser;

    public Effect_인사말(int iUser, Listener _Listener)
    {
        // DECLARE
        m_spriteEffect = MakeSprite("effect/speech1.png");
        m_labelEffect = MakeLabel("", 166, 24, CENTER, 20, ccBLACK3);

        // INIT
        m_Listener = _Listener;
        m_iUser = iUser;

        // The greeting is fixed at construction, so each instance shows the same text for its
        // whole run.
        switch (S.U.GetRandom(1, 3))
        {
        case 1 : m_labelEffect.setString("안녕하세요."); break;
        case 2 : m_labelEffect.setString("반갑습니다."); break;
        case 3 : m_labelEffect.setString("잘 부탁드립니다."); break;
        }

        // MAKE
        if (m_iUser == 1)
        {
            AddChildCenter(this, m_spriteEffect, 230 + 4, 668 + 4);
            AddChild(m_spriteEffect, m_labelEffect, 0, 34 + 4);
        }
        else
        {
            m_spriteEffect.setFlipY(true);
            AddChildCenter(this, m_spriteEffect, 230 + 4, 112);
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

        // Uses the generic bubble sound with no player argument, so both sides sound the same.
        SoundPlayManager.fn_말풍선();

        CCSequence action = CCSequence.actions(	CCScaleTo.action(0.2f, 1.2f),
                CCScaleTo.action(0.1f, 1.0f),
                CCDelayTime.action(0.7f),
                CCCallFunc.action(this, "onEnd")
        );
        m_spriteEffect.runAction(action);
    }
}
