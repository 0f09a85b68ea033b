/*
 * Reads an earlier settings file, "set.pref", and hands the result to native code. chkPrevSave
 * goes through the lazily made singleton to fn_prevFileLoad. That method marks the file as read
 * and passes 1 with the bytes, or 0 with null, to nativeonPrevSave.
 */
package com.dalrilio.assist;

import com.dalrilio.framework.TextPref_UTF8;

public final class PrevSave
{
	public final static String 세이브_파일명 = "set.pref";
	
	private static PrevSave m_instance = null;
	
	public boolean m_bLoadSaveFile 	= false;
	
	private PrevSave()
	{
	}
	
	public void Destroy()
	{
	}
	
	public static PrevSave GetInstance()
	{
		// The instance is made on the first call, and later calls return the same one.
		if(m_instance == null){
			m_instance = new PrevSave();
		}
		return m_instance;
	}
	
	/* ====================================================================================================
	 * 	멤버함수(static)
	 * ====================================================================================================*/
	// 이전 저장여부 유무 처리
	public static void chkPrevSave()
	{
		GetInstance().fn_prevFileLoad();
	}
	/* ====================================================================================================
	 * 	멤버함수
	 * ====================================================================================================*/
	// 이전 내부 설정 값 저장 파일 읽기
	public void fn_prevFileLoad(){
		// The flag is set before the read, so it is true even when no file was found.
		m_bLoadSaveFile = true;
		TextPref_UTF8 pref = new TextPref_UTF8(세이브_파일명);
		if(pref.Ready()) {
			nativeonPrevSave(1, pref.GetBytes());			
		} else {
			nativeonPrevSave(0, null);
		}
		// EndReady runs after both branches, once the bytes have been passed on.
		pref.EndReady();
	}	
	
	/* ====================================================================================================
	 * 	네이티브 연동함수
	 * ====================================================================================================*/
	// 이전 저장 파일 로드 결과 전달
	public static native void nativeonPrevSave(int LoadIni, byte[] iniData);
}
