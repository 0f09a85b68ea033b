package com.ace.Assist;

import com.ace.Interface.SceneManager_Interface;
import com.ace.Framework.ActionManager;
import com.ace.Framework.EffectManager;
import com.ace.Framework.PopupManager;

/** The framework's settings and the managers it works through, set by the app at start. */
public final class AceHelper {
	public static float SCREEN_WIDTH = 960f, SCREEN_HEIGHT = 1600f;
	public static boolean ALARM_ENABLE;

	public static boolean m_bMessageAlarm = true;	// 알림
	public static boolean m_bSound = true;			// 효과음
	public static boolean m_bShare;					// 공유 팝업을 이미 답했는지
	public static boolean m_bReview;				// 리뷰 팝업을 이미 답했는지
	public static int m_iGameSpeed = 2;				// 1 느림 .. 4 초고속

	public static int m_iButtonSoundResID, m_iPopupSoundResID;

	public static SceneManager_Interface m_SceneManager;
	public static PopupManager m_PopupManager;
	public static ActionManager m_ActionManager;
	public static EffectManager m_EffectManager;
}
