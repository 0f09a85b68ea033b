/*
 * Setup popup for game speed, stored in the static AceHelper.m_iGameSpeed rather than in G. Four
 * invisible hit nodes cover the rows of the menu image. Touch-down plays the button sound, and
 * touch-up writes a speed from 1 to 4 and calls fn_게임속도이미지변경, which moves the check mark to the
 * matching row. A dimming layer fades in behind the box on enter.
 */
package com.braterix.Popup_Setup;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class Popup_게임속도 extends Popup_Base
{
    // Global
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G gameData = S.G;
    U U = S.U;

    // Form
    CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);
    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box4.png");
    CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
    CCSprite m_sprite내용 = MakeSprite("popup/check_menu2.png");
    CCSprite m_sprite체크 = MakeSprite("popup/check.png");
    CCLabel m_label타이틀 = MakeLabel("게임 속도", 652, 84, CENTER, 64, ccBLACK3);
    /**
     * Rows from top to bottom map to speed values 1, 2, 3 and 4 in onTouchUp, so reordering these
     * nodes changes which speed each row sets.
     */
    CCNode m_node느림 = MakeNode(620, 100);
    CCNode m_node보통 = MakeNode(620, 100);
    CCNode m_node빠름 = MakeNode(620, 100);
    CCNode m_node초고속 = MakeNode(620, 100);

    // Init
    public Popup_게임속도(PopupListener popupListener)
    {
        super(480, 784, popupListener);

        m_spriteNo = MakeSprite("popup/pop_btn14.png");

        // 블라인드
        AddChild(this, m_layer블라인드, 0, 60);
        // 팝업
        AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

        // 타이틀
        AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
        AddChild(m_sprite타이틀, m_label타이틀, 0, 32);

        // 내용
        AddChild(m_sprite팝업, m_sprite내용, 68, 190);
        // Nodes are 100 apart from y 190, one per row of the menu image, and the check mark goes
        // 26 lower within the same row.
        AddChild(m_sprite팝업, m_node느림, 68, 190);
        AddChild(m_sprite팝업, m_node보통, 68, 290);
        AddChild(m_sprite팝업, m_node빠름, 68, 390);
        AddChild(m_sprite팝업, m_node초고속, 68, 490);
        // The mark is added at the first row and then moved by fn_게임속도이미지변경, so the popup opens on
        // the current speed.
        AddChild(m_sprite팝업, m_sprite체크, 608, 216);

        // 기본 이미지 변경
        fn_게임속도이미지변경();

        // 버튼
        AddChild(m_sprite팝업, m_spriteNo, 224, 706);
    }

    @Override
    public void onEnter()
    {
        super.onEnter();

        m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));
        // 팝업 열기 액션
        gameData.fn_팝업시작액션(m_sprite팝업);
    }

    @Override
    public void onTouchDown(float i_x, float i_y)
    {
        super.onTouchDown(i_x, i_y);

        if(TouchDownCheck(m_node느림, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
        else if(TouchDownCheck(m_node보통, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
        else if(TouchDownCheck(m_node빠름, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
        else if(TouchDownCheck(m_node초고속, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
    }
    @Override
    public void onTouchUp(float i_x, float i_y)
    {
        super.onTouchUp(i_x, i_y);

        // The speed is written immediately on release inside a row; this popup has no step that
        // restores the previous value.
        if(TouchUpCheck(m_node느림, i_x, i_y))
        {
            AceHelper.m_iGameSpeed = 1;
            fn_게임속도이미지변경();
        }
        else if(TouchUpCheck(m_node보통, i_x, i_y))
        {
            AceHelper.m_iGameSpeed = 2;
            fn_게임속도이미지변경();
        }
        else if(TouchUpCheck(m_node빠름, i_x, i_y))
        {
            AceHelper.m_iGameSpeed = 3;
            fn_게임속도이미지변경();
        }
        else if(TouchUpCheck(m_node초고속, i_x, i_y))
        {
            AceHelper.m_iGameSpeed = 4;
            fn_게임속도이미지변경();
        }
    }

    public void fn_게임속도이미지변경()
    {
        // Unlike the background popup, any value other than 2, 3 or 4, including 0 or anything
        // above 4, falls through to the first row at 216. For example, speed 3 places the mark at
        // 416.
        if(AceHelper.m_iGameSpeed == 4)
            SetPosition(m_sprite체크, 608, 516);
        else if(AceHelper.m_iGameSpeed == 3)
            SetPosition(m_sprite체크, 608, 416);
        else if(AceHelper.m_iGameSpeed == 2)
            SetPosition(m_sprite체크, 608, 316);
        else
            SetPosition(m_sprite체크, 608, 216);
    }
}
