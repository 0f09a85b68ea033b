/*
 * Short-lived notice of money won or lost for a special play, chosen by rank, that closes itself.
 * The constructor maps the rank to a title and a point count, multiplies the count by the
 * per-point stake and prefixes a sign from the flag. onEnter shows the popup and schedules
 * onKeyBack after 1.5 seconds. Any touch also calls onKeyBack, which closes the popup at most
 * once.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.IMG;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_획득머니 extends Popup_Base
{
    // Global
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G gameData = S.G;
    U U = S.U;

    // Form


    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box1.png");
    CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
    CCLabel m_label타이틀 = MakeLabel("", 652, 84, CENTER, 64, IMG.ccPopText);
    CCLabel m_label금액 = MakeLabel("", 756, 80, CENTER, 64, IMG.ccPopText);

    // Init
    public Popup_획득머니(int i_flag, int i_rank, PopupListener popupListener)
    {
        super(480, 686, popupListener);

        // 족보
        long i_money = 7;

        if(i_rank < 6)
        {
            if(i_rank == 1)				m_label타이틀.setString("첫뻑");
            else if(i_rank == 2)		m_label타이틀.setString("연뻑");
            else if(i_rank == 3)		m_label타이틀.setString("첫쪽");
            else if(i_rank == 4)		m_label타이틀.setString("첫따닥");
            else if(i_rank == 5)		m_label타이틀.setString("첫폭탄");

            // With a stake of 50, rank 2 shows 700 and rank 6 shows 1050, with a plus sign only
            // when the flag is 1 and a minus sign otherwise.
            if(i_rank == 2)
                i_money = 14;
            else
                i_money = 7;
        }
        else if(i_rank < 8)
        {
            if(i_rank == 6)			    m_label타이틀.setString("삼연뻑");
            else if(i_rank == 7)		m_label타이틀.setString("쓰리뻑");

            if(i_rank == 6)
                i_money = 21;
        }
        else
            i_money = 0;

        // 금액 표시
        if(i_flag == 1)
            m_label금액.setString("+"+gameData.fn_머니스트링(gameData.m_i점당판돈*i_money));
        else
            m_label금액.setString("-"+gameData.fn_머니스트링(gameData.m_i점당판돈*i_money));

        // 팝업
        AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

        // 타이틀
        AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
        AddChild(m_sprite타이틀, m_label타이틀, 0, 32);

        // 금액
        AddChild(m_sprite팝업, m_label금액, 0, 240);
    }

    @Override
    public void onEnter()
    {
        super.onEnter();

        // 팝업 열기 액션
        gameData.fn_팝업시작액션(m_sprite팝업);
        // The callback is looked up by the method name string, so renaming onKeyBack breaks the
        // auto-close without a compile error.
        runAction(CCSequence.actions(CCDelayTime.action(1.5f), CCCallFunc.action(this, "onKeyBack")));
        SoundPlayManager.fn_획득머니팝업();
    }

    // Handling
    @Override
    public void onKeyBack()
    {
        // Both the 1.5-second timer and a touch reach this method, so the m_bClose check keeps
        // onClose from running twice.
        if(m_bClose) return;
        onClose();
    }

    // Event
    @Override
    public void onTouchDown(float i_x, float i_y)
    {
        super.onTouchDown(i_x, i_y);
    }
    @Override
    public void onTouchUp(float i_x, float i_y)
    {
        super.onTouchUp(i_x, i_y);

        onKeyBack();
    }
}
