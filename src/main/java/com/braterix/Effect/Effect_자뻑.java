/*
 * Shows a 자뻑 speech bubble for one player, counts it for player 1 and plays that player's sound,
 * then ends through the one-second pop-in sequence that onStart runs. The constructor also stores
 * a position taken from an opened floor slot.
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

public class Effect_자뻑 extends Effect_Base
{
    CCSprite m_spriteEffect;
    CCLabel m_labelEffect;
    int m_iUser;

    public Effect_자뻑(int iUser, int iSlotIndex, Listener _Listener)
    {
        // DECLARE
        m_spriteEffect = MakeSprite("effect/speech1.png");
        m_labelEffect = MakeLabel("자뻑.", 166, 24, CENTER, 20, ccBLACK3);

        // INIT
        m_Listener = _Listener;
        m_iUser = iUser;

        // m_x and m_y get the slot's coordinates plus 79 and 40, so slot (100, 200) gives (179,
        // 240). The bubble itself is still placed at fixed coordinates.
        m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotIndex) + 79;
        m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotIndex) + 40;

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
        // Returns before start, since no action runs on the sprite until onStart.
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

        if (m_iUser == 1) S.G.m_i자뻑++;
        SoundPlayManager.fn_자뻑(m_iUser);

        CCSequence action = CCSequence.actions(	CCScaleTo.action(0.2f, 1.2f),
                CCScaleTo.action(0.1f, 1.0f),
                CCDelayTime.action(0.7f),
                CCCallFunc.action(this, "onEnd")
        );
        m_spriteEffect.runAction(action);
    }
}
