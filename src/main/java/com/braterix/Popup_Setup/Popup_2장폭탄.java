/*
 * Setup popup for the on/off value m_b2장폭탄 in the shared G. Two invisible 620 by 100 hit nodes lie
 * over the two rows of the menu image. Touch-down on a row plays the button sound, and touch-up
 * writes the value at once and moves the check mark. fn_2장폭탄이미지변경 is the single place that maps
 * the value to the mark's position.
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

public class Popup_2장폭탄 extends Popup_Base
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
    CCSprite m_sprite내용 = MakeSprite("popup/check_menu6.png");
    CCSprite m_sprite체크 = MakeSprite("popup/check.png");
    CCLabel m_label타이틀 = MakeLabel("2장 폭탄", 652, 84, CENTER, 64, ccBLACK3);
    CCNode m_node허용 = MakeNode(620, 100);
    CCNode m_node없음 = MakeNode(620, 100);

    // Init
    public Popup_2장폭탄(PopupListener popupListener)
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
        // The hit nodes share the menu image's origin and are stacked 100 apart, one per row.
        AddChild(m_sprite팝업, m_node허용, 68, 190);
        AddChild(m_sprite팝업, m_node없음, 68, 290);
        // The mark is added at the first row, then moved by fn_2장폭탄이미지변경 to the row of the current
        // value, so the popup opens showing the real setting.
        AddChild(m_sprite팝업, m_sprite체크, 608, 216);

        // 설정된 이미지 변경
        fn_2장폭탄이미지변경();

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

    // Handling
    @Override
    public void onTouchDown(float i_x, float i_y)
    {
        super.onTouchDown(i_x, i_y);

        if(TouchDownCheck(m_node허용, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
        else if(TouchDownCheck(m_node없음, i_x, i_y))
        {
            SoundPlayManager.fn_버튼();
        }
    }
    @Override
    public void onTouchUp(float i_x, float i_y)
    {
        super.onTouchUp(i_x, i_y);

        // The value changes only on touch-up inside a row and is written straight into the shared
        // G; this popup has no step that restores the old value.
        if(TouchUpCheck(m_node허용, i_x, i_y))
        {
            gameData.m_b2장폭탄 = true;
            fn_2장폭탄이미지변경();
        }
        else if(TouchUpCheck(m_node없음, i_x, i_y))
        {
            gameData.m_b2장폭탄 = false;
            fn_2장폭탄이미지변경();
        }
    }
    public void fn_2장폭탄이미지변경()
    {
        // The mark sits 26 below each row's top: 216 for the first row and 316 for the second.
        if(gameData.m_b2장폭탄)
            SetPosition(m_sprite체크, 608, 216);
        else
            SetPosition(m_sprite체크, 608, 316);
    }
}
