package com.braterix.Assist;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.ActionManager;
import com.ace.Framework.EffectManager;
import com.ace.Framework.PopupManager;
import com.ace.Framework.TextPref_UTF8;
import com.braterix.Game.CardSlotManager;
import com.braterix.Game.GameBackground;
import com.braterix.Game.GameBar;
import com.braterix.Game.GameManager;
import com.braterix.Game.MissionManager;
import com.braterix.Scene.Scene_게임;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.nodes.CCNode;

/**
 * Holds settings as static fields and game state on one lazily made instance; load and save use
 * each field's own name as its key.
 */
public final class G {

	//==================================================================
	private static G m_instance = null;
	//==================================================================

	public static final String 앱아이디 = "109";
	public static final String 빌드넘버 = "180";
	public static final String 세이브_파일명 = "set.pref";		//세이브 파일명
	public static final int 구글백업 = 1;
	
	/**
	 * Static fields are shared by the whole process; save and load reach them through the class
	 * name.
	 */
	public static String m_sUID;				// 앱 장치 구분을 위한 고유 키
	public static int m_iSaveVer;				// 세이브 파일 버전 값 (빌드넘버로 저장됨)
	
	public static boolean m_bBGM = true;				//배경음
	public static boolean m_bVibrate = true;			//진동 
	public static boolean m_bLoadSaveFile;				//세이브 파일 로드를 처리해야 할 것인지 여부
	// 알림, 효과음, 평가추천 팝업, 공유 추천 팝업, 게임 속도: AceHelper의 값을 함께 저장한다.
	
	/**
	 * These per-game flags are not saved and reset to their initial values on each launch.
	 */
	public boolean m_b터치입력가능 = true;			//터치 입력을 받아들일 준비가 되었는지 여부
	
	public boolean m_b올인모드 = false;				//현재 진행되는 게임이 올인 모드 여부
	public boolean m_b자동치기 = false;				//유저 자동치기 여부
	public boolean m_b패리스트보기 = true;			//패 리스트 보기
	public boolean m_b유저패미니뷰모드 = false;		//유저패 미니뷰 모드 여부
	public boolean m_b컴패숨기기 = false;			//컴퓨터 패 숨기기 여부
	
	public int m_i유저레벨 = 1;
	public int m_i컴AI난이도 = 0;
	public int m_i현재게임선 = 1;
	
	public int m_i현재턴유저 = USER.유저;				//현재 턴을 진행 중인 유저

	/**
	 * USER codes: 컴 0, 유저 1, 없음 9. 없음 marks that no winner is set.
	 */
	public int m_i현재승리자 = USER.없음;				public static final class USER { public static final int 컴 = 0; public static final int 유저 = 1; public static final int 없음 = 9; }
	public int m_i이전승리자 = USER.없음;				//이전 승리자
	
	public boolean m_b게임진행중 = false;				//게임 진행 여부 값
	public boolean m_b총통 = false;					//				총통 발생 여부
	public boolean m_b쓰리뻑 = false;					//				쓰리뻑 발생 여부
	
	public int m_i밀기횟수 = 0;				//				밀기 횟수
	public int m_i나가리횟수 = 0;			//				나가리 횟수
	public int m_i점당판돈 = 10;
	private long m_l유저머니 = 1000;
	private long m_l컴머니 = 1000;
	/**
	 * The 복구머니 pair is neither saved nor loaded, so it is 0 on every launch.
	 */
	private long m_l유저복구머니 = 0;
	private long m_l컴복구머니 = 0;
	
	public int m_i조커개수 = 3;
	public boolean m_b2장폭탄 = true;
	public boolean m_b쪽피뺏기 = true;
	public boolean m_b조커피뺏기 = true;

	public boolean m_b미션룰 = true;				//미션플레이 여부
	
	// 전적
	public int m_i총게임수 = 0;
	public long m_l총플레이타임 = 0;
	public long m_l플레이타임 = 0;
	public int m_i승리 = 0;
	public int m_i패배 = 0;
	public int m_i미션게임수 = 0;
	public int m_i레벨게임수 = 0;
	public int m_i레벨승리 = 0;
	public int m_i레벨패배 = 0;
	public int m_i연승 = 0;
	public int m_i연패 = 0;
	public int m_i최다연승 = 0;
	public int m_i상대파산 = 0;
	public int m_i유저파산 = 0;
	public int m_i자동치기 = 0;
	
	public long m_l획득금액 = 0;
	public long m_l누적획득금액 = 0;
	public long m_l누적잃은금액 = 0;
	public long m_l최고획득금액 = 0;
	public long m_l최고획득점수 = 0;
	public long m_l최고유저머니 = 1000;
	
	public boolean m_b최고획득금액 = false;
	public boolean m_b최고획득점수 = false;
	public boolean m_b최다연승기록 = false;
	
	public int m_i고 = 0;							//								게임 결과 점수 내역 정보 카운팅 변수
	public int m_i스톱 = 0;
	public int m_i총통 = 0;
	public int m_i나가리 = 0;
	public int m_i오광 = 0;
	public int m_i사광 = 0;
	public int m_i삼광 = 0;
	public int m_i비광 = 0;
	public int m_i고도리 = 0;
	public int m_i홍단 = 0;
	public int m_i청단 = 0;
	public int m_i초단 = 0;
	public int m_i쪽 = 0;
	public int m_i뻑 = 0;
	public int m_i자뻑 = 0;
	public int m_i따닥 = 0;
	public int m_i싹쓸 = 0;
	public int m_i광박 = 0;
	public int m_i고박 = 0;
	public int m_i멍박 = 0;
	public int m_i피박 = 0;
	
	public int m_i배경설정 = 1;
	public int m_i게임팁 = -1;
	
	public boolean m_b음악감상모드 = false;
	
	public long m_l구글저장시간 = 0;
	
	// ===========================================================================
	// 게임 결과 데이터
	public boolean m_b유저승리;
	public boolean m_b유저파산;
	public boolean m_b컴승리;
	public boolean m_b컴파산;
	public long m_l게임결과총점수 = 0;
	public long m_l게임결과점수 = 0;
	public long m_l게임결과배수 = 0;
	public long m_l게임결과획득머니 = 0;
	
	public int m_i총통카드번호 = 0; 		// 총통 발동시 총통 카드 번호
	
	//대박판
	public boolean m_b대박판 = false;
	/**
	 * Stays 1 outside a 대박판, so multiplying by it leaves amounts unchanged.
	 */
	public int m_i대박판배수 = 1; //대박판 배수
	
	//실행후 게임 진행 횟수
	public int m_i실행후게임수 = 1;
	/**
	 * Neither game count since launch nor ad frequency is saved, so both restart at 1 per launch.
	 */
	public int m_i광고노출빈도 = 1;
	
	public int m_iCrossCsr = 0;						// 교차노출 카운트 저장용
	public int m_iCrossCheckDate = 0;				// 교차노출 날짜 확인용
	/**
	 * Unlike the two cross-exposure values, this ad count is not saved and starts at 0 each
	 * launch.
	 */
	public int m_iAdsCsr = 0;						// 광고 카운트 저장용
	
	//권한 요청 여부
	public boolean m_bPermissionChk = false;
	
	public int m_idgb = 0;
	
	
	// 팝업, 액션, 이펙트 매니저 (AceHelper가 가리킨다)
	public PopupManager m_팝업매니저;
	public ActionManager m_액션매니저;
	public EffectManager m_이펙트매니저;

	// 게임 매니저: GameMain.Init이 처음 한 번 만든다
	public CardSlotManager m_카드매니저;
	public MissionManager m_미션매니저;
	public GameManager m_유저게임매니저;
	public GameManager m_컴게임매니저;
	public GameBar m_게임바;
	public GameBackground m_게임백그라운드;
	public Scene_게임 m_GameScene;

	private G() {
		m_팝업매니저 = new PopupManager();
		m_액션매니저 = new ActionManager();
		m_이펙트매니저 = new EffectManager();
	}
	
	/**
	 * The instance is made on first call with no locking; every later call returns that same
	 * object.
	 */
	public static G GetInstance() {
		if (m_instance == null) {
			m_instance = new G();
		}
		return m_instance;
	}
	
	public void Destroy() {
		m_instance = null;
	}
	
	public void fn_AddMoney() {
	}
	
	public void fn_세이브파일로드() {
		TextPref_UTF8 tp = new TextPref_UTF8(세이브_파일명);
		// Reads in fn_데이터로드 rely on Ready having run first, and EndReady closes the read before
		// achievements load.
		tp.Ready();
		
		fn_데이터로드(tp);
		
		tp.EndReady();

		// Achievements load only after G's own fields are filled, so their loading can read G
		// values.
		Achievement.GetInstance().Load();
	}
	
	//데이터 로드
	public void fn_데이터로드(TextPref_UTF8 tp) {
		// A UID made here lives only in memory until fn_세이브파일저장 runs; if the app ends before a
		// save, the next launch makes a new one.
		m_sUID = tp.ReadString("m_sUID", null);
		if (m_sUID == null) {
			m_sUID = U.GetInstance().GetUUID();
		}
		m_iSaveVer = tp.ReadInt("m_iSaveVer", 0);	// 저장된 데이터가 없으면 0
		
		AceHelper.m_bMessageAlarm = tp.ReadBoolean("m_bMessageAlarm", true);
		AceHelper.m_bSound = tp.ReadBoolean("m_bSound", true);
		m_bBGM = tp.ReadBoolean("m_bBGM", true);
		m_bVibrate = tp.ReadBoolean("m_bVibrate", true);
		AceHelper.m_bReview = tp.ReadBoolean("m_bReview", false);
		AceHelper.m_bShare = tp.ReadBoolean("m_bShare", false);
		// With no stored value this loads 3, replacing the initializer's 1, so a first launch that
		// loads runs at speed 3.
		AceHelper.m_iGameSpeed = tp.ReadInt("m_iGameSpeed", 3);
		
		m_i현재게임선 = tp.ReadInt("m_i현재게임선", 1);
		m_i유저레벨 = tp.ReadInt("m_i유저레벨", 1);
		m_i점당판돈 = tp.ReadInt("m_i점당판돈", 10);
		m_l유저머니 = tp.ReadLong("m_l유저머니", 1000);
		m_l컴머니 = tp.ReadLong("m_l컴머니", 1000);
		m_l게임결과획득머니 = tp.ReadLong("m_l게임결과획득머니", 0);
		
		m_i조커개수 = tp.ReadInt("m_i조커개수", 3);
		m_b2장폭탄 = tp.ReadBoolean("m_b2장폭탄", true);
		m_b쪽피뺏기 = tp.ReadBoolean("m_b쪽피뺏기", true);
		m_b조커피뺏기 = tp.ReadBoolean("m_b조커피뺏기", true);
		m_b미션룰 = tp.ReadBoolean("m_b미션룰", true);
		
		m_i총게임수 = tp.ReadInt("m_i총게임수", 0);
		m_l총플레이타임 = tp.ReadLong("m_l총플레이타임", 0);
		m_i승리 = tp.ReadInt("m_i승리", 0);
		m_i패배 = tp.ReadInt("m_i패배", 0);
		m_i미션게임수 = tp.ReadInt("m_i미션게임수", 0);
		m_i레벨게임수 = tp.ReadInt("m_i레벨게임수", 0);
		m_i레벨승리 = tp.ReadInt("m_i레벨승리", 0);
		m_i레벨패배 = tp.ReadInt("m_i레벨패배", 0);
		m_i연승 = tp.ReadInt("m_i연승", 0);
		m_i연패 = tp.ReadInt("m_i연패", 0);
		m_i최다연승 = tp.ReadInt("m_i최다연승", 0);
		m_i상대파산 = tp.ReadInt("m_i상대파산", 0);
		m_i유저파산 = tp.ReadInt("m_i유저파산", 0);
		m_i자동치기 = tp.ReadInt("m_i자동치기", 0);
		m_l획득금액 = tp.ReadLong("m_l획득금액", 0);
		m_l누적획득금액 = tp.ReadLong("m_l누적획득금액", 0);
		m_l누적잃은금액 = tp.ReadLong("m_l누적잃은금액", 0);
		m_l최고획득금액 = tp.ReadLong("m_l최고획득금액", 0);
		m_l최고획득점수 = tp.ReadLong("m_l최고획득점수", 0);
		m_l최고유저머니 = tp.ReadLong("m_l최고유저머니", 1000);
		
		m_i고 = tp.ReadInt("m_i고", 0);
		m_i스톱 = tp.ReadInt("m_i스톱", 0);
		m_i총통 = tp.ReadInt("m_i총통", 0);
		m_i나가리 = tp.ReadInt("m_i나가리", 0);
		m_i오광 = tp.ReadInt("m_i오광", 0);
		m_i사광 = tp.ReadInt("m_i사광", 0);
		m_i삼광 = tp.ReadInt("m_i삼광", 0);
		m_i비광 = tp.ReadInt("m_i비광", 0);
		m_i고도리 = tp.ReadInt("m_i고도리", 0);
		m_i홍단 = tp.ReadInt("m_i홍단", 0);
		m_i청단 = tp.ReadInt("m_i청단", 0);
		m_i초단 = tp.ReadInt("m_i초단", 0);
		m_i쪽 = tp.ReadInt("m_i쪽", 0);
		m_i뻑 = tp.ReadInt("m_i뻑", 0);
		m_i자뻑 = tp.ReadInt("m_i자뻑", 0);
		m_i따닥 = tp.ReadInt("m_i따닥", 0);
		m_i싹쓸 = tp.ReadInt("m_i싹쓸", 0);
		m_i광박 = tp.ReadInt("m_i광박", 0);
		m_i고박 = tp.ReadInt("m_i고박", 0);
		m_i멍박 = tp.ReadInt("m_i멍박", 0);
		m_i피박 = tp.ReadInt("m_i피박", 0);
		
		m_i배경설정 = tp.ReadInt("m_i배경설정", 1);
		m_i게임팁 = tp.ReadInt("m_i게임팁", -1);
		m_b음악감상모드 = tp.ReadBoolean("m_b음악감상모드", false);
		m_l구글저장시간 = tp.ReadLong("m_l구글저장시간", 0);
		
		m_iCrossCsr = tp.ReadInt("m_iCrossCsr", 0);
		m_iCrossCheckDate = tp.ReadInt("m_iCrossCheckDate", 0);
	}
	
	// 세이브 파일 저장
	public void fn_세이브파일저장(int eSlot) {
		// Keys here must match the keys read in fn_데이터로드; a renamed key loads as its default, so
		// the stored value is lost.
		TextPref_UTF8 tp = new TextPref_UTF8(G.세이브_파일명);
		{
			// Every write must sit between ReadyWrite and CommitWrite; values written after
			// CommitWrite are not part of this save.
			tp.ReadyWrite();
			
			tp.WriteString("m_sUID", G.m_sUID);
			// The save version is always the build number at write time (180 from "180"), so any
			// file written by this method loads with a nonzero m_iSaveVer.
			tp.WriteInt("m_iSaveVer", Integer.parseInt(빌드넘버));	
			
			tp.WriteBoolean("m_bMessageAlarm", AceHelper.m_bMessageAlarm);
			tp.WriteBoolean("m_bSound", AceHelper.m_bSound);
			tp.WriteBoolean("m_bBGM", G.m_bBGM);
			tp.WriteBoolean("m_bVibrate", G.m_bVibrate);
			tp.WriteBoolean("m_bReview", AceHelper.m_bReview);
			tp.WriteBoolean("m_bShare", AceHelper.m_bShare);
			tp.WriteInt("m_iGameSpeed", AceHelper.m_iGameSpeed);
			
			tp.WriteInt("m_i현재게임선", m_i현재게임선);
			tp.WriteInt("m_i유저레벨", m_i유저레벨);
			tp.WriteInt("m_i점당판돈", m_i점당판돈);
			tp.WriteLong("m_l유저머니", m_l유저머니);
			tp.WriteLong("m_l컴머니", m_l컴머니);
			tp.WriteLong("m_l게임결과획득머니", m_l게임결과획득머니);
			
			tp.WriteInt("m_i조커개수", m_i조커개수);
			tp.WriteBoolean("m_b2장폭탄", m_b2장폭탄);
			tp.WriteBoolean("m_b쪽피뺏기", m_b쪽피뺏기);
			tp.WriteBoolean("m_b조커피뺏기", m_b조커피뺏기);
			tp.WriteBoolean("m_b미션룰", m_b미션룰);

			tp.WriteInt("m_i총게임수", m_i총게임수);
			tp.WriteLong("m_l총플레이타임", m_l총플레이타임);
			tp.WriteInt("m_i승리", m_i승리);
			tp.WriteInt("m_i패배", m_i패배);
			tp.WriteInt("m_i미션게임수", m_i미션게임수);
			tp.WriteInt("m_i레벨게임수", m_i레벨게임수);
			tp.WriteInt("m_i레벨승리", m_i레벨승리);
			tp.WriteInt("m_i레벨패배", m_i레벨패배);
			tp.WriteInt("m_i연승", m_i연승);
			tp.WriteInt("m_i연패", m_i연패);
			tp.WriteInt("m_i최다연승", m_i최다연승);
			tp.WriteInt("m_i상대파산", m_i상대파산);
			tp.WriteInt("m_i유저파산", m_i유저파산);
			tp.WriteInt("m_i자동치기", m_i자동치기);
			tp.WriteLong("m_l획득금액", m_l획득금액);
			tp.WriteLong("m_l누적획득금액", m_l누적획득금액);
			tp.WriteLong("m_l누적잃은금액", m_l누적잃은금액);
			tp.WriteLong("m_l최고획득금액", m_l최고획득금액);
			tp.WriteLong("m_l최고획득점수", m_l최고획득점수);
			tp.WriteLong("m_l최고유저머니", m_l최고유저머니);
			
			tp.WriteInt("m_i고", m_i고);
			tp.WriteInt("m_i스톱", m_i스톱);
			tp.WriteInt("m_i총통", m_i총통);
			tp.WriteInt("m_i나가리", m_i나가리);
			tp.WriteInt("m_i오광", m_i오광);
			tp.WriteInt("m_i사광", m_i사광);
			tp.WriteInt("m_i삼광", m_i삼광);
			tp.WriteInt("m_i비광", m_i비광);
			tp.WriteInt("m_i고도리", m_i고도리);
			tp.WriteInt("m_i홍단", m_i홍단);
			tp.WriteInt("m_i청단", m_i청단);
			tp.WriteInt("m_i초단", m_i초단);
			tp.WriteInt("m_i쪽", m_i쪽);
			tp.WriteInt("m_i뻑", m_i뻑);
			tp.WriteInt("m_i자뻑", m_i자뻑);
			tp.WriteInt("m_i따닥", m_i따닥);
			tp.WriteInt("m_i싹쓸", m_i싹쓸);
			tp.WriteInt("m_i광박", m_i광박);
			tp.WriteInt("m_i고박", m_i고박);
			tp.WriteInt("m_i멍박", m_i멍박);
			tp.WriteInt("m_i피박", m_i피박);
			
			tp.WriteInt("m_i배경설정", m_i배경설정);
			tp.WriteInt("m_i게임팁", m_i게임팁);
			tp.WriteBoolean("m_b음악감상모드", m_b음악감상모드);
			tp.WriteLong("m_l구글저장시간", m_l구글저장시간);
			
			// 교차 노출 카운트 저장
			tp.WriteInt("m_iCrossCsr", m_iCrossCsr);
			tp.WriteInt("m_iCrossCheckDate", m_iCrossCheckDate);
			
			tp.CommitWrite();
		}
		Achievement.GetInstance().Save();

		// 1: 구글 백업
		if (eSlot == 구글백업) S.MainActivity.SavedGamesSave(tp.GetBytes());
	}

	//==================================================================
	// 머니, 레벨, 파산
	// The stake is 10 a point per level (10 at level 1); each side's bankroll, when the level
	// starts or after a bankruptcy, is 100 points of it (1000 at level 1).
	//==================================================================
	public long fn_Get유저머니() { return m_l유저머니; }

	public long fn_Get컴머니() { return m_l컴머니; }

	private long fn_기본머니() { return 100L * m_i점당판돈; }

	/** The computer pays the user at most all it has; returns what was paid. */
	public long fn_Add유저승리머니(long lMoney) {
		long l = Math.min(lMoney, m_l컴머니);
		m_l컴머니 -= l;
		m_l유저머니 += l;
		m_l누적획득금액 += l;
		m_l최고유저머니 = Math.max(m_l최고유저머니, m_l유저머니);
		return l;
	}

	/** The user pays the computer at most all the user has; returns what was paid. */
	public long fn_Add컴승리머니(long lMoney) {
		long l = Math.min(lMoney, m_l유저머니);
		m_l유저머니 -= l;
		m_l컴머니 += l;
		m_l누적잃은금액 += l;
		return l;
	}

	/** What a win of lMoney would bring: no more than the computer has. */
	public long fn_획득가능금액(long lMoney) { return Math.min(lMoney, m_l컴머니); }

	public boolean fn_유저파산체크() { return m_l유저머니 <= 0; }

	public boolean fn_컴파산체크() { return m_l컴머니 <= 0; }

	public void fn_유저머니초기화() { m_l유저머니 = fn_기본머니(); }

	public void fn_컴머니초기화() { m_l컴머니 = fn_기본머니(); }

	/** The next level: a higher stake, a new computer bankroll, and the level's records from 0. */
	public void fn_유저레벨업() {
		m_i유저레벨++;
		m_i점당판돈 = 10 * m_i유저레벨;
		fn_컴머니초기화();
		m_i레벨게임수 = 0;
		m_i레벨승리 = 0;
		m_i레벨패배 = 0;
	}

	public void fn_복구머니기록() {
		m_l유저복구머니 = m_l유저머니;
		m_l컴복구머니 = m_l컴머니;
	}

	/** The computer plays better as the level goes up: random to level 3, then level 1 and 2 play. */
	public void fn_컴AI난이도세팅() {
		if (m_i유저레벨 <= 3) m_i컴AI난이도 = 0;
		else if (m_i유저레벨 <= 10) m_i컴AI난이도 = 1;
		else m_i컴AI난이도 = 2;
	}

	//==================================================================
	// 문자열
	//==================================================================
	public String fn_머니스트링(long lMoney) { return U.GetInstance().GetNumString(lMoney, 2) + "냥"; }

	public String fn_유저머니스트링() { return fn_머니스트링(m_l유저머니); }

	public String fn_컴머니스트링() { return fn_머니스트링(m_l컴머니); }

	public String fn_판돈스트링() { return U.GetInstance().GetNumString(m_i점당판돈, 2); }

	private static final String[] 게임팁 = {
		"같은 달의 패를 맞추면 가져옵니다.",
		"3점 이상이면 고 또는 스톱을 고를 수 있습니다.",
		"상대의 돈을 모두 따면 레벨이 올라갑니다.",
		"흔들기와 폭탄은 점수를 두 배로 만듭니다.",
	};

	/** The next tip, a different one each time. */
	public String fn_게임팁() {
		m_i게임팁 = (m_i게임팁 + 1) % 게임팁.length;
		return 게임팁[m_i게임팁];
	}

	/** A dialog opens by growing into place. */
	public void fn_팝업시작액션(CCNode node) {
		node.setScale(0.8f);
		node.runAction(CCScaleTo.action(0.2f, 1));
	}
}
