/*
 * Shows a speech bubble whose label text is picked by iType 1 to 3. It sits at the top for user 1
 * and flipped at the bottom for any other user. On start it raises a shared counter for user 1,
 * calls the background check and sound for the type, then scales the bubble up from zero, holds it
 * and calls onEnd.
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

public class EffectSpeech extends Effect_Base
{
    CCSprite	m_spriteEffect = MakeSprite("effect/speech1.png");
    CCLabel     m_labelEffect = MakeLabel("", 166, 24, CENTER, 20, ccBLACK3);
    int         m_iUser;
    int         m_iType;

	public EffectSpeech(int iType, int iUser, Listener listner)
	{
		m_Listener = listner;
        m_iUser = iUser;
        m_iType = iType;

        // Any other iType leaves the label with its initial text, and onStart then skips every
        // counter, check and sound.
        switch(iType)
        {
            case 1: m_labelEffect.setString("홍단."); break;
            case 2: m_labelEffect.setString("청단."); break;
            case 3: m_labelEffect.setString("초단."); break;
        }

        // Only user 1 gets the upright bubble at y 508. Every other value is flipped and placed at
        // y 172, with the label at a different offset.
        if (m_iUser==1)
        {
            // 위치 조정
            AddChildCenter(this, m_spriteEffect, 234, 508);
            AddChild(m_spriteEffect, m_labelEffect, 0, 38);
        }
        else
        {
            m_spriteEffect.setFlipY(true);

            // 위치 조정
            AddChildCenter(this, m_spriteEffect, 234, 172);
            AddChild(m_spriteEffect, m_labelEffect, 0, 70);
        }

        // 초기화
        m_spriteEffect.setScale(0.f);
	}

    // 일시정지
    public void onPause()
    {
        // Before start there is no running action on the sprite, so pausing is skipped.
        if (!m_bStart)
            return;

        m_spriteEffect.pauseSchedulerAndActions();
    }

    // 일시정지 해제
    public void onResume()
    {
        if (!m_bStart)
            return;

        m_spriteEffect.resumeSchedulerAndActions();
    }

    public void  onStart()
    {
        super.onStart();

        // 홍단, 청단 , 초단
        if (m_iUser == 1)
        {
            switch(m_iType)
            {
                case 1: S.G.m_i홍단++; break;
                case 2: S.G.m_i청단++;  break;
                case 3: S.G.m_i초단++;  break;
            }
        }

        // Unlike the counters above, the background check and sound run for whichever user is
        // given.
        switch(m_iType)
        {
            case 1:
            {
                S.G.m_게임백그라운드.fn_홍단체크(m_iUser);
                SoundPlayManager.fn_홍단(m_iUser);
                break;
            }
            case 2:
            {
                S.G.m_게임백그라운드.fn_청단체크(m_iUser);
                SoundPlayManager.fn_청단(m_iUser);
                break;
            }
            case 3:
            {
                S.G.m_게임백그라운드.fn_초단체크(m_iUser);
                SoundPlayManager.fn_초단(m_iUser);
                break;
            }
        }

        // 액션 설정
        CCSequence	sequence = CCSequence.actions(CCScaleTo.action(0.2f, 1.2f), 	CCScaleTo.action(0.1f, 1.f),
                                                  CCDelayTime.action(0.7f), 		CCCallFunc.action(this, "onEnd"));

        // 액션 실행
        m_spriteEffect.runAction(sequence);
    }
}
