/*
 * Pops up a speech-bubble sprite on the user-1 or the other side, with one of three label texts
 * picked at random. The constructor builds the bubble at scale 0. onStart adds to a shared counter
 * for user 1, plays that side's sound and grows the bubble, and the action calls onEnd by name
 * about a second later. Pause and resume do nothing until m_bStart is set.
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

public class Effect_쪽 extends Effect_Base
{
    CCSprite m_spriteEffect;
    CCLabel m_labelEffect;
    int m_iUser;

    public Effect_쪽(int iUser, int iSlotIndex, Listener _Listener)
    {
        // DECLARE
        m_spriteEffect = MakeSprite("effect/speech1.png");
        m_labelEffect = MakeLabel("", 166, 24, CENTER, 20, ccBLACK3);

        // INIT
        m_Listener = _Listener;
        m_iUser = iUser;

        m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotIndex) + 79;
        m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotIndex) + 40;

        // Only results 1, 2 and 3 set a text; any other value would leave the label with its
        // initial empty string.
        switch (S.U.GetRandom(1, 3))
        {
        case 1 : m_labelEffect.setString("쪽."); break;
        case 2 : m_labelEffect.setString("붙었다."); break;
        case 3 : m_labelEffect.setString("귀신."); break;
        }

        // MAKE
        if (m_iUser == 1)
        {
            AddChildCenter(this, m_spriteEffect, 230 + 4, 504 + 4);
            AddChild(m_spriteEffect, m_labelEffect, 0, 34 + 4);
        }
        else
        {
            // The other side's bubble is flipped vertically, and the label inside it moves from y
            // 38 to y 70.
            m_spriteEffect.setFlipY(true);
            AddChildCenter(this, m_spriteEffect, 230 + 4, 168 + 4);
            AddChild(m_spriteEffect, m_labelEffect, 0, 66 + 4);
        }
        // Scale 0 keeps the bubble invisible until onStart's scale action runs.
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

        if (m_iUser == 1) S.G.m_i쪽++;
        SoundPlayManager.fn_쪽(m_iUser);

        // The bubble overshoots to 1.2 in 0.2s, settles to 1.0 in 0.1s and holds for 0.7s, so
        // onEnd fires about 1.0s after start; CCCallFunc finds onEnd by its name, so the method
        // must keep that name.
        CCSequence action = CCSequence.actions(	CCScaleTo.action(0.2f, 1.2f),
                CCScaleTo.action(0.1f, 1.0f),
                CCDelayTime.action(0.7f),
                CCCallFunc.action(this, "onEnd")
        );
        m_spriteEffect.runAction(action);
    }
}
