/*
 * Runs the same speech-bubble pop as Effect_쪽, but with the fixed label 폭탄. and no counter. The
 * bubble is built at scale 0 on the user-1 or the other side. onStart plays that side's sound,
 * grows the bubble to 1.2, settles it to 1.0, holds it and then calls onEnd by name.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Effect_폭탄 extends Effect_Base
{
    CCSprite m_spriteEffect;
    CCLabel m_labelEffect;
    int m_iUser;

    public Effect_폭탄(int iUser, Listener _Listener)
    {
        // DECLARE
        m_spriteEffect = MakeSprite("effect/speech1.png");
        m_labelEffect = MakeLabel("폭탄.", 166, 24, CENTER, 20, ccBLACK3);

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
            // A bubble for the non-user-1 side is flipped vertically and placed at 234,172, with
            // its label raised to y 70.
            m_spriteEffect.setFlipY(true);
            AddChildCenter(this, m_spriteEffect, 230 + 4, 168 + 4);
            AddChild(m_spriteEffect, m_labelEffect, 0, 66 + 4);
        }
        // The bubble stays hidden at scale 0 until onStart's scale action runs.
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

        SoundPlayManager.fn_폭탄(m_iUser);

        // The steps take about 1.0s in all (0.2 + 0.1 + 0.7) before onEnd is called.
        CCSequence action = CCSequence.actions(	CCScaleTo.action(0.2f, 1.2f),
                CCScaleTo.action(0.1f, 1.0f),
                CCDelayTime.action(0.7f),
                CCCallFunc.action(this, "onEnd")
        );
        m_spriteEffect.runAction(action);
    }
}
