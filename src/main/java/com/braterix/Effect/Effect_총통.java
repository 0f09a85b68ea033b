/*
 * Shows a popup box with a title and the four cards of the group numbered by S.G.m_i총통카드번호, then
 * shakes the box sideways and ends. The constructor lays out every sprite and prebuilds the shake
 * sequence in m_action. onStart adds to the counter for user 1, plays that side's sound and runs
 * the sequence on the popup. The sequence's last step calls onEnd by name. Pause and resume act on
 * the popup only after m_bStart is set.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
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

public class Effect_총통 extends Effect_Base
{
    CCSprite m_sprite팝업;
    CCSprite m_sprite타이틀;
    CCLabel m_label타이틀;
    int m_iUser;
    CCSequence m_action;
    public Effect_총통(int iUser, Listener _Listener)
    {
        // DECLARE
        m_sprite팝업 = MakeSprite("popup/pop_box2.png");
        m_sprite타이틀 = MakeSprite("popup/title_box1.png");
        m_label타이틀 = MakeLabel("총통", 342, 34, CENTER, 30, ccWHITE3);

        // INIT
        m_Listener = _Listener;
        m_iUser = iUser;

        m_x = 74;
        m_y = 240;

        // MAKE
        // 카드 표시
        int iCardNumbe = (S.G.m_i총통카드번호-1)*4+1;
        // Each group has four consecutive card numbers: group 3 gives (3-1)*4+1 = 9, and the
        // increments then give 10, 11 and 12.
        CCSprite spriteCard1 = MakeSprite(Card.GetFileName(iCardNumbe)); iCardNumbe++;
        CCSprite spriteCard2 = MakeSprite(Card.GetFileName(iCardNumbe)); iCardNumbe++;
        CCSprite spriteCard3 = MakeSprite(Card.GetFileName(iCardNumbe)); iCardNumbe++;
        CCSprite spriteCard4 = MakeSprite(Card.GetFileName(iCardNumbe));
        spriteCard1.setScale(0.7f); spriteCard2.setScale(0.7f); spriteCard3.setScale(0.7f); spriteCard4.setScale(0.7f);
        AddChild(this, m_sprite팝업, m_x, m_y);
        AddChild(m_sprite팝업, m_sprite타이틀, -4, -2);
        AddChild(m_sprite타이틀, m_label타이틀, 0, 10);
        AddChild(m_sprite팝업, "popup/back_3.png", 4, 78);
        // At 0.7 scale the cards sit 74 apart inside the popup, from x 20 to x 242.
        AddChild(m_sprite팝업, spriteCard1, 20, 72);
        AddChild(m_sprite팝업, spriteCard2, 94, 72);
        AddChild(m_sprite팝업, spriteCard3, 168, 72);
        AddChild(m_sprite팝업, spriteCard4, 242, 72);

        float fShake = Manager_게임속도.Shake();
        CCMoveBy actionMove01 = CCMoveBy.action(fShake, CGPoint.ccp(-10, 0));
        CCMoveBy actionMove02 = CCMoveBy.action(fShake, CGPoint.ccp(20, 0));
        CCDelayTime actionDelay = CCDelayTime.action(Manager_게임속도.ShakeDelay());
        CCCallFunc	actionCallFunc	= CCCallFunc.action(this, "onEnd");
        // The moves run -10, +20, -20, +20, -20, +20, -10, which sum to zero, so the popup is back
        // where it began before the delay and onEnd.
        m_action= CCSequence.actions(	actionMove01, actionMove02, actionMove02.reverse(), actionMove02, actionMove02.reverse(), actionMove02, actionMove01, actionDelay, actionCallFunc);
    }

    @Override public void onPause()
    {
        if (m_bStart == false) return;
        if (m_sprite팝업 == null) return;
        m_sprite팝업.pauseSchedulerAndActions();
    }

    @Override public void onResume()
    {
        if (m_bStart == false) return;
        if (m_sprite팝업 == null) return;
        m_sprite팝업.resumeSchedulerAndActions();
    }

    @Override public void onStart()
    {
        super.onStart();

        // Only user 1 adds to the shared S.G.m_i총통 counter; the sound plays for either side.
        if (m_iUser == 1) S.G.m_i총통++;
        SoundPlayManager.fn_총통(m_iUser);

        m_sprite팝업.runAction(m_action);
    }
}
