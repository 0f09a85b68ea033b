/*
 * Popup asking the player to pick one of two cards. Each card is shown as its own image and stands
 * in for the popup's Yes or No button. The constructor replaces the base button sprites with card
 * sprites and enlarges them. onEnter runs the shared opening action and the in-game popup sound,
 * and an empty onKeyBack leaves the back key without effect.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.IMG;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_패선택 extends Popup_Base
{
    // Global
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G gameData = S.G;
    U U = S.U;

    // Form


    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
    CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
    CCLabel m_label타이틀 = MakeLabel("뭘 먹을까요?", 652, 84, CENTER, 64, IMG.ccPopText);

    // Init
    public Popup_패선택(int i_cardNo1, int i_cardNo2, PopupListener popupListener)
    {
        super(480, 686, popupListener);

        // The first card fills the Yes slot and the second the No slot, so a listener tells the
        // two choices apart by which base button was pressed.
        m_spriteYes = MakeSprite(Card.GetFileName(i_cardNo1));
        m_spriteNo = MakeSprite(Card.GetFileName(i_cardNo2));

        // 팝업
        AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

        // 타이틀
        AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
        AddChild(m_sprite타이틀, m_label타이틀, 0, 32);

        // 버튼
        AddChild(m_sprite팝업, m_spriteYes, 98, 244).setScale(1.2f);
        AddChild(m_sprite팝업, m_spriteNo, 414, 244).setScale(1.2f);
    }

    @Override
    public void onEnter()
    {
        super.onEnter();

        // 팝업 열기 액션
        gameData.fn_팝업시작액션(m_sprite팝업);
        SoundPlayManager.fn_게임중팝업();
    }

    // Handling
    @Override
    public void onKeyBack()
    {
    }
}
