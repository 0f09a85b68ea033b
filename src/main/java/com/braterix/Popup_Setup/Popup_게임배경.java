/*
 * Setup popup for the background choice m_i배경설정 in the shared G. Five invisible 620 by 100 hit
 * nodes cover the rows of the menu image. Touch-down on a row plays the button sound, and touch-up
 * stores that row's number and calls fn_커서이동 to move the check mark. A dimming layer fades in
 * behind the box on enter, and the No sprite is the only base button assigned.
 */
package com.braterix.Popup_Setup;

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

public class Popup_게임배경 extends Popup_Base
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
    CCSprite m_sprite내용 = MakeSprite("popup/check_menu3.png");
    CCSprite m_sprite체크 = MakeSprite("popup/check.png");
    CCLabel m_label타이틀 = MakeLabel("게임 배경", 652, 84, CENTER, 64, ccBLACK3);
    /**
     * Hit areas for the five rows from top to bottom; this order must match the values 1 to 5
     * written in onTouchUp.
     */
    CCNode m_node그린 = MakeNode(620, 100);
    CCNode m_node블루 = MakeNode(620, 100);
    CCNode m_node레드 = MakeNode(620, 100);
    CCNode m_node그레이 = MakeNode(620, 100);
    CCNode m_node모포 = MakeNode(620, 100);

    // Init
    public Popup_게임배경(PopupListener popupListener)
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
        // Rows start at y 190 and step by 100, lining up with the five lines of the menu image
        // that starts at the same origin.
        AddChild(m_sprite팝업, m_node그린, 68, 190);
        AddChild(m_sprite팝업, m_node블루, 68, 290);
        AddChild(m_sprite팝업, m_node레드, 68, 390);
        AddChild(m_sprite팝업, m_node그레이, 68, 490);
        AddChild(m_sprite팝업, m_node모포, 68, 590);
        // The mark is added at the first row, then fn_커서이동 places it from the stored value, so
        // reopening the popup shows the current background.
        AddChild(m_sprite팝업, m_sprite체크, 608, 216);

        // 설정된 위치로 커서 이동
        fn_커서이동();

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

        // Touch-down only gives sound feedback; the choice itself is made on touch-up.
        if(TouchDownCheck(m_node그린, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
        else if(TouchDownCheck(m_node블루, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
        else if(TouchDownCheck(m_node레드, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
        else if(TouchDownCheck(m_node그레이, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
        else if(TouchDownCheck(m_node모포, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
    }
    @Override
    public void onTouchUp(float i_x, float i_y)
    {
        super.onTouchUp(i_x, i_y);

        // Each row writes its number, 1 for the top through 5 for the bottom, into the shared
        // m_i배경설정 and then re-places the mark.
        if(TouchUpCheck(m_node그린, i_x, i_y))
        {
            gameData.m_i배경설정 = 1;
            fn_커서이동();
        }
        else if(TouchUpCheck(m_node블루, i_x, i_y))
        {
            gameData.m_i배경설정 = 2;
            fn_커서이동();
        }
        else if(TouchUpCheck(m_node레드, i_x, i_y))
        {
            gameData.m_i배경설정 = 3;
            fn_커서이동();
        }
        else if(TouchUpCheck(m_node그레이, i_x, i_y))
        {
            gameData.m_i배경설정 = 4;
            fn_커서이동();
        }
        else if(TouchUpCheck(m_node모포, i_x, i_y))
        {
            gameData.m_i배경설정 = 5;
            fn_커서이동();
        }
    }
    public void fn_커서이동()
    {
        // The mark's y is 216 + 100 × (value − 1), so value 3 gives 416. Any value outside 1 to 5
        // leaves the mark where it was, which after the constructor is the first row.
        switch(gameData.m_i배경설정)
        {
            case 1: SetPosition(m_sprite체크, 608, 216); break;
            case 2: SetPosition(m_sprite체크, 608, 316); break;
            case 3: SetPosition(m_sprite체크, 608, 416); break;
            case 4: SetPosition(m_sprite체크, 608, 516); break;
            case 5: SetPosition(m_sprite체크, 608, 616); break;
            default:
                break;
        }
    }
}
