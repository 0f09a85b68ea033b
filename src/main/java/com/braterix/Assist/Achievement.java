/*
 * Keeps progress for 56 numbered entries in two int arrays, saves them to a preference file and
 * passes changes to S.MainActivity. Each fn_업적NN method reads counters or money from S.G. It then
 * either records a one-shot unlock and registers it once, noting success in m_등록, or forwards a
 * running count through 스텝추가, which registers only the increase over the stored step. Save writes
 * nothing until Load has run. SyncAchievementSteps replaces the local arrays with values from
 * S.MainActivity once its load completes.
 */
package com.braterix.Assist;

import com.ace.Framework.Listener;
import com.ace.Framework.TextPref_UTF8;

public class Achievement {
	//static fields
	static final public String SAVE_FILENAME="achievement.pref";//공용
	/**
	 * Single shared instance, created on the first GetInstance call and returned on every later
	 * one.
	 */
	static private Achievement m_instance=null;

	//fields
	public int 업적수=56;
	/**
	 * Indexed by entry number minus one, so valid numbers are 1 to 56. Step entries keep their
	 * running count here, and the others keep 1 once their condition was met. The array is sized
	 * when the object is built, so changing 업적수 afterwards does not resize it.
	 */
	public int[] m_업적=new int[업적수];
	/**
	 * Set to 1 when RegisterUnlock returned true; a set value makes the one-shot checks return at
	 * once.
	 */
	public int[] m_등록=new int[업적수];
	/**
	 * False until Load runs; Save checks it so the arrays are not written before they hold stored
	 * values.
	 */
	public boolean m_bLoadSaveFile;

	//static method
	static public Achievement GetInstance(){
		if (m_instance==null){
			m_instance=new Achievement();
		}
		return m_instance;
	}
	
	//method
	public void Load(){
		// Set before reading so that any later Save writes the loaded values out.
		m_bLoadSaveFile=true;

		TextPref_UTF8 pf=new TextPref_UTF8(SAVE_FILENAME);
		pf.Ready();

		// Keys are the prefix plus the zero-based index, and a missing key reads as 0, so a fresh
		// file leaves every entry unset.
		for (int i=0;i<m_업적.length;i++) {
			m_업적[i] = pf.ReadInt("am_업적" + i, 0);
		}
		for (int i=0;i<m_등록.length;i++) {
			m_등록[i] = pf.ReadInt("am_등록" + i, 0);
		}

		pf.EndReady();
	}
	
	public void Save(){
		if (!m_bLoadSaveFile){
			// Loading here stops the all-zero arrays of a fresh instance from overwriting the
			// file; whatever was in memory is replaced by the stored values and nothing is written
			// on this call.
			Load();//복구 후 읽지 않진 않았다면 세이브하지 않는다.
			return;
		}

		TextPref_UTF8 pf=new TextPref_UTF8(SAVE_FILENAME);
		// Uses the same keys as Load; the writes take effect at CommitWrite.
		pf.ReadyWrite();

		for (int i=0;i<m_업적.length;i++) {
			pf.WriteInt("am_업적" + i, m_업적[i]);
		}
		for (int i=0;i<m_등록.length;i++) {
			pf.WriteInt("am_등록" + i, m_등록[i]);
		}

		pf.CommitWrite();
	}

	public void SyncAchievementSteps(){
		// The arrays change inside onComplete, so the update happens only when LoadAchievements
		// calls back, not when this method returns.
		S.MainActivity.LoadAchievements(new Listener() {
			@Override
			public void onComplete() {
				for (int 업적=1;업적<=업적수;업적++){
					// These sixteen numbers are exactly the ones fed by 스텝추가; their step count
					// replaces m_업적, with the current local value passed as the fallback.
					if (업적==8||업적==9||업적==12||업적==14||업적==25||업적==27||업적==40||업적==43||업적==47||업적==49
							||업적==51||업적==53||업적==29||업적==30||업적==55||업적==56
					){
						m_업적[업적-1]=S.MainActivity.GetCurrentSteps(업적, m_업적[업적-1]);
					}else{
						// Every other entry only gets its m_등록 flag replaced, with the local flag
						// as fallback; its m_업적 value is left unchanged.
						int result_int=S.MainActivity.GetCurrentUnlockState(업적, (등록(업적))?true:false)?1:0;
						m_등록[업적-1]=result_int;
					}
				}
			}
		});
	}

	public boolean RegisterUnlock(int 업적){
		return S.MainActivity.RegisterUnlock(업적);
	}

	public boolean RegisterStep(int 업적, int step){
		return S.MainActivity.RegisterStep(업적, step);
	}

	/**
	 * These helpers index by number minus one, so a number outside 1 to 56 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean 언락(int 업적){
		return (m_업적[업적-1]>0);
	}
	public void 언락기록(int 업적){
		m_업적[업적-1]=1;
	}

	public boolean 등록(int 업적){//해제 이름이 헷갈림 등록이 맞음
		return (m_등록[업적-1]>0);
	}
	public void 등록기록(int 업적){//위와 동일
		m_등록[업적-1]=1;
	}

	public int 스텝(int 업적){
		return m_업적[업적-1];
	}

	/**
	 * Sends only the increase over the stored step, with the target capped at 최대값. Example: 최대값
	 * 10, 추가 15 and a stored 4 give a target of 10, so 6 is sent. With 추가 3 the target of 3 is not
	 * above 4, so nothing is sent.
	 */
	public void 스텝추가(int 업적, int 최대값, int 추가){
		int 스텝총량=(최대값>=추가)?추가:최대값;
		int 현재스텝=스텝(업적);
		if (스텝총량>현재스텝){
			int 스텝추가=스텝총량-현재스텝;//강제로 스텝을 추가하진 않는다.
			// The local count grows only when RegisterStep returns true, so after a failure the
			// same difference is sent again on the next call.
			boolean fn_RegisterStep=RegisterStep(업적,스텝추가);
			if (fn_RegisterStep) {
				m_업적[업적 - 1] += 스텝추가;
			}
		}
	}

	/*업적조사*/
	public void fn_업적01_1승하기(){
		// One-shot pattern shared by every non-step entry: return once registered, record the
		// unlock when the condition holds, then register it and record success. A recorded unlock
		// whose registration failed is retried on each call, even if the condition no longer
		// holds.
		if (등록(1)){
			return;
		}
		if (S.G.m_i승리>0){
			언락기록(1);
		}
		if (언락(1)) {
			if (RegisterUnlock(1)) {
				등록기록(1);
			}
		}

	}
	public void fn_업적02_레벨2달성(){
		if (등록(2)){
			return;
		}
		if (S.G.m_i유저레벨>1){
			언락기록(2);
		}
		if (언락(2)) {
			if (RegisterUnlock(2)) {
				등록기록(2);
			}
		}

	}
	public void fn_업적03_1고하기(){
		if (등록(3)){
			return;
		}
		// No condition is checked here, so calling this method is itself what marks entry 3
		// unlocked.
		언락기록(3);
		if (언락(3)) {
			if (RegisterUnlock(3)) {
				등록기록(3);
			}
		}

	}
	public void fn_업적04_5000냥모으기(){
		if (등록(4)){
			return;
		}
		if (S.G.fn_Get유저머니()>=5000){
			언락기록(4);
		}
		if (언락(4)) {
			if (RegisterUnlock(4)) {
				등록기록(4);
			}
		}

	}
	public void fn_업적05_3고하기(){
		if (등록(5)){
			return;
		}
		언락기록(5);
		if (언락(5)) {
			if (RegisterUnlock(5)) {
				등록기록(5);
			}
		}
	}
	public void fn_업적06_한판에피1장뺏기(){
		if (등록(6)){
			return;
		}
		언락기록(6);
		if (언락(6)) {
			if (RegisterUnlock(6)) {
				등록기록(6);
			}
		}

	}
	public void fn_업적07_5만냥모으기(){
		if (등록(7)){
			return;
		}
		if (S.G.fn_Get유저머니()>=50000){
			언락기록(7);
		}
		if (언락(7)) {
			if (RegisterUnlock(7)) {
				등록기록(7);
			}
		}

	}
	public void fn_업적08_10승하기(){
		스텝추가(8,10,S.G.m_i승리);
	}
	public void fn_업적09_레벨10달성(){
		// The level is offset by one, so level 1 counts zero steps and level 10 gives 9, which is
		// the cap. Levels of 1 or less send nothing.
		if (S.G.m_i유저레벨>1){
			스텝추가(9,9,S.G.m_i유저레벨-1);
		}
	}
	public void fn_업적10_3연승하기(){
		if (등록(10)){
			return;
		}
		if (S.G.m_i연승>2){
			언락기록(10);
		}
		if (언락(10)) {
			if (RegisterUnlock(10)) {
				등록기록(10);
			}
		}

	}
	public void fn_업적11_100만냥모으기(){
		if (등록(11)){
			return;
		}
		if (S.G.fn_Get유저머니()>=1000000){
			언락기록(11);
		}
		if (언락(11)) {
			if (RegisterUnlock(11)) {
				등록기록(11);
			}
		}

	}
	public void fn_업적12_레벨20달성(){
		if (S.G.m_i유저레벨>1){
			스텝추가(12,19,S.G.m_i유저레벨-1);
		}
	}
	public void fn_업적13_3연패하기(){
		if (등록(13)){
			return;
		}
		if (S.G.m_i연패>2){
			언락기록(13);
		}
		if (언락(13)) {
			if (RegisterUnlock(13)) {
				등록기록(13);
			}
		}

	}
	public void fn_업적14_자동치기로30판플레이하기(){
		스텝추가(14,30,S.G.m_i자동치기);
	}
	public void fn_업적15_배판에서승리하기(){
		if (등록(15)){
			return;
		}
		언락기록(15);
		if (언락(15)) {
			if (RegisterUnlock(15)) {
				등록기록(15);
			}
		}

	}
	public void fn_업적16_500만냥모으기(){
		if (등록(16)){
			return;
		}
		if (S.G.fn_Get유저머니()>=5000000){
			언락기록(16);
		}
		if (언락(16)) {
			if (RegisterUnlock(16)) {
				등록기록(16);
			}
		}

	}
	public void fn_업적17_30초내에승리하기(){
		if (등록(17)){
			return;
		}
		언락기록(17);
		if (언락(17)) {
			if (RegisterUnlock(17)) {
				등록기록(17);
			}
		}

	}
	public void fn_업적18_아침6시7시사이에플레이하기(){
		if (등록(18)){
			return;
		}
		언락기록(18);
		if (언락(18)) {
			if (RegisterUnlock(18)) {
				등록기록(18);
			}
		}

	}
	public void fn_업적19_총통으로승리하기(){
		if (등록(19)){
			return;
		}
		언락기록(19);
		if (언락(19)) {
			if (RegisterUnlock(19)) {
				등록기록(19);
			}
		}

	}
	public void fn_업적20_1000만냥모으기(){
		if (등록(20)){
			return;
		}
		if (S.G.fn_Get유저머니()>=10000000){
			언락기록(20);
		}
		if (언락(20)) {
			if (RegisterUnlock(20)) {
				등록기록(20);
			}
		}

	}
	public void fn_업적21_새벽2시5시사이에플레이하기(){
		if (등록(21)){
			return;
		}
		언락기록(21);
		if (언락(21)) {
			if (RegisterUnlock(21)) {
				등록기록(21);
			}
		}

	}
	public void fn_업적22_6고하기(){
		if (등록(22)){
			return;
		}
		언락기록(22);
		if (언락(22)) {
			if (RegisterUnlock(22)) {
				등록기록(22);
			}
		}

	}
	public void fn_업적23_1500만냥모으기(){
		if (등록(23)){
			return;
		}
		if (S.G.fn_Get유저머니()>=15000000){
			언락기록(23);
		}
		if (언락(23)) {
			if (RegisterUnlock(23)) {
				등록기록(23);
			}
		}

	}
	public void fn_업적24_한판에피3장뺏기(){
		if (등록(24)){
			return;
		}
		언락기록(24);
		if (언락(24)) {
			if (RegisterUnlock(24)) {
				등록기록(24);
			}
		}

	}
	public void fn_업적25_뻑10번하기(){
		스텝추가(25,10,S.G.m_i뻑);
	}
	public void fn_업적26_한판에싹쓸2번하기(){
		if (등록(26)){
			return;
		}
		언락기록(26);
		if (언락(26)) {
			if (RegisterUnlock(26)) {
				등록기록(26);
			}
		}

	}
	public void fn_업적27_레벨30달성(){
		if (S.G.m_i유저레벨>1){
			스텝추가(27,29,S.G.m_i유저레벨-1);
		}
	}
	public void fn_업적28_2000만냥모으기(){
		if (등록(28)){
			return;
		}
		if (S.G.fn_Get유저머니()>=20000000){
			언락기록(28);
		}
		if (언락(28)) {
			if (RegisterUnlock(28)) {
				등록기록(28);
			}
		}

	}
	public void fn_업적29_레벨50달성(){
		if (S.G.m_i유저레벨>1){
			스텝추가(29,49,S.G.m_i유저레벨-1);
		}
	}
	public void fn_업적30_100승하기(){
		스텝추가(30,100,S.G.m_i승리);
	}
	public void fn_업적31_3000만냥모으기(){
		if (등록(31)){
			return;
		}
		if (S.G.fn_Get유저머니()>=30000000){
			언락기록(31);
		}
		if (언락(31)) {
			if (RegisterUnlock(31)) {
				등록기록(31);
			}
		}

	}
	public void fn_업적32_10연승하기(){
		if (등록(32)){
			return;
		}
		if (S.G.m_i연승>9){
			언락기록(32);
		}
		if (언락(32)) {
			if (RegisterUnlock(32)) {
				등록기록(32);
			}
		}

	}
	public void fn_업적33_3시간플레이하기(){
		if (등록(33)){
			return;
		}
		언락기록(33);
		if (언락(33)) {
			if (RegisterUnlock(33)) {
				등록기록(33);
			}
		}

	}
	public void fn_업적34_4000만냥모으기(){
		if (등록(34)){
			return;
		}
		if (S.G.fn_Get유저머니()>=40000000){
			언락기록(34);
		}
		if (언락(34)) {
			if (RegisterUnlock(34)) {
				등록기록(34);
			}
		}

	}
	public void fn_업적35_파산하기(){
		if (등록(35)){
			return;
		}
		언락기록(35);
		if (언락(35)) {
			if (RegisterUnlock(35)) {
				등록기록(35);
			}
		}

	}
	public void fn_업적36_5광하기(){
		if (등록(36)){
			return;
		}
		언락기록(36);
		if (언락(36)) {
			if (RegisterUnlock(36)) {
				등록기록(36);
			}
		}

	}
	public void fn_업적37_6000만냥모으기(){
		if (등록(37)){
			return;
		}
		if (S.G.fn_Get유저머니()>=60000000){
			언락기록(37);
		}
		if (언락(37)) {
			if (RegisterUnlock(37)) {
				등록기록(37);
			}
		}

	}
	public void fn_업적38_한판에쪽3번하기(){
		if (등록(38)){
			return;
		}
		언락기록(38);
		if (언락(38)) {
			if (RegisterUnlock(38)) {
				등록기록(38);
			}
		}

	}
	public void fn_업적39_쓰리뻑또는3연뻑하기(){
		if (등록(39)){
			return;
		}
		언락기록(39);
		if (언락(39)) {
			if (RegisterUnlock(39)) {
				등록기록(39);
			}
		}

	}
	public void fn_업적40_레벨100달성(){
		if (S.G.m_i유저레벨>1){
			스텝추가(40,99,S.G.m_i유저레벨-1);
		}
	}
	public void fn_업적41_1억냥모으기(){
		if (등록(41)){
			return;
		}
		if (S.G.fn_Get유저머니()>=100000000){
			언락기록(41);
		}
		if (언락(41)) {
			if (RegisterUnlock(41)) {
				등록기록(41);
			}
		}

	}
	public void fn_업적42_한판에피7장뺏기(){
		if (등록(42)){
			return;
		}
		언락기록(42);
		if (언락(42)) {
			if (RegisterUnlock(42)) {
				등록기록(42);
			}
		}

	}
	public void fn_업적43_300승하기(){
		스텝추가(43,300,S.G.m_i승리);
	}
	public void fn_업적44_9고하기(){
		if (등록(44)){
			return;
		}
		언락기록(44);
		if (언락(44)) {
			if (RegisterUnlock(44)) {
				등록기록(44);
			}
		}

	}
	public void fn_업적45_2억냥모으기(){
		if (등록(45)){
			return;
		}
		if (S.G.fn_Get유저머니()>=200000000){
			언락기록(45);
		}
		if (언락(45)) {
			if (RegisterUnlock(45)) {
				등록기록(45);
			}
		}

	}
	public void fn_업적46_한판에자뻑3번하기(){
		if (등록(46)){
			return;
		}
		언락기록(46);
		if (언락(46)) {
			if (RegisterUnlock(46)) {
				등록기록(46);
			}
		}

	}
	public void fn_업적47_파산3번하기(){
		스텝추가(47,3,S.G.m_i유저파산);
	}
	public void fn_업적48_3억냥모으기(){
		if (등록(48)){
			return;
		}
		if (S.G.fn_Get유저머니()>=300000000){
			언락기록(48);
		}
		if (언락(48)) {
			if (RegisterUnlock(48)) {
				등록기록(48);
			}
		}

	}
	public void fn_업적49_멍박3번씌우기(){
		스텝추가(49,3,S.G.m_i멍박);
	}
	public void fn_업적50_10억냥모으기(){
		if (등록(50)){
			return;
		}
		if (S.G.fn_Get유저머니()>=1000000000){
			언락기록(50);
		}
		if (언락(50)) {
			if (RegisterUnlock(50)) {
				등록기록(50);
			}
		}

	}
	public void fn_업적51_고박10번씌우기(){
		스텝추가(51,10,S.G.m_i고박);
	}
	public void fn_업적52_20억냥모으기(){
		if (등록(52)){
			return;
		}
		if (S.G.fn_Get유저머니()>=2000000000){
			언락기록(52);
		}
		if (언락(52)) {
			if (RegisterUnlock(52)) {
				등록기록(52);
			}
		}

	}
	public void fn_업적53_1000판플레이하기(){
		스텝추가(53,1000,S.G.m_i총게임수);
	}
	public void fn_업적54_100억냥모으기(){
		if (등록(54)){
			return;
		}
		// The threshold is a long literal because 10000000000 is above the int range.
		if (S.G.fn_Get유저머니()>=10000000000L){
			언락기록(54);
		}
		if (언락(54)) {
			if (RegisterUnlock(54)) {
				등록기록(54);
			}
		}

	}
	public void fn_업적55_레벨200달성(){
		if (S.G.m_i유저레벨>1){
			스텝추가(55,199,S.G.m_i유저레벨-1);
		}
	}
	public void fn_업적56_1000승하기(){
		// Shares S.G.m_i승리 with entries 8, 30 and 43; each keeps its own step count and cap, so
		// one win count can advance all four.
		스텝추가(56,1000,S.G.m_i승리);
	}
	
}
