/*
 * Keeps a local record of 56 achievements, persists it to a preference file, and reports unlocks
 * and step progress to Google Play Games. m_업적 holds local progress and m_등록 holds whether the
 * service has accepted an unlock; every index-based helper except getValue takes a 1-based
 * achievement number. The fn_ methods feed game values into one of two paths: 언락기록 followed by
 * RegisterUnlock for one-shot achievements, or 스텝추가 for counted ones. Local arrays change only
 * inside service success callbacks, so unaccepted progress is resent on the next call. Load must
 * run before Save can write, and SyncAchievementSteps merges server progress into the same arrays.
 */
package com.dalrilio.assist;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dalrilio.framework.AppManager;
import com.dalrilio.framework.TextPref_UTF8;

public class Achievement {
    /**
     * Both Load and Save use this file, with keys "am_업적" or "am_등록" followed by the zero-based
     * array position.
     */
    public static final String SAVE_FILENAME = "achievement.pref";

    /**
     * Created on first GetInstance call and shared from then on.
     */
    private static Achievement m_instance;

    /**
     * Set by Load; Save writes only once this is true, so the all-zero arrays of a fresh instance
     * never replace the stored file unread.
     */
    public boolean m_bLoadSaveFile;

    /**
     * Only the constructor reads this, so changing it later does not resize the arrays.
     */
    public int      업적수 = 56;

    /**
     * Position i belongs to achievement i+1 and holds 1 once a one-shot achievement is unlocked
     * locally, or the step count the service has accepted for a counted one.
     */
    public int[]    m_업적;
    /**
     * 1 once the service confirmed the unlock or a sync found it unlocked, otherwise 0; same
     * position rule as m_업적.
     */
    public int[]    m_등록;

    /**
     * Both arrays start all zero; nothing is read from the file until Load.
     */
    public Achievement() {
        m_업적 = new int[업적수];
        m_등록 = new int[업적수];
    }

    public static Achievement GetInstance() {
        if(m_instance == null) {
            m_instance = new Achievement();
        }

        return m_instance;
    }

    ////////////////////////////////////////////////////////////////
    // 세팅한다.
    public void Load() {
        // Set before reading so that any later Save writes instead of reloading.
        m_bLoadSaveFile = true;

        TextPref_UTF8 textPref = new TextPref_UTF8(Achievement.SAVE_FILENAME);
        textPref.Ready();
        {
            // Entries are read with 0 passed as the default, and the loops rely on it for entries
            // that were never written.
            for(int i=0; i<m_업적.length; ++i) m_업적[i] = textPref.ReadInt("am_업적"+i, 0);
            for(int i=0; i<m_등록.length; ++i) m_등록[i] = textPref.ReadInt("am_등록"+i, 0);
        }
        textPref.EndReady();
    }

    public void Save() {
        // The first Save on a fresh instance only loads and returns, so it writes nothing.
        if(!m_bLoadSaveFile) {
            Load();
            return;
        }

        TextPref_UTF8 textPref = new TextPref_UTF8(Achievement.SAVE_FILENAME);
        textPref.ReadyWrite();
        {
            for(int i=0; i<m_업적.length; ++i) textPref.WriteInt("am_업적"+i, m_업적[i]);
            for(int i=0; i<m_등록.length; ++i) textPref.WriteInt("am_등록"+i, m_등록[i]);
        }
        textPref.CommitWrite();
    }

    /**
     * Requests the achievement list with load(true) and returns at once; the arrays change only
     * when the success listener runs, and this method does not call Save.
     */
    public void SyncAchievementSteps() {
        PlayGames.getAchievementsClient(AppManager.GetMainActivity()).load(true).addOnSuccessListener(new OnSuccessListener<AnnotatedData<AchievementBuffer>> () {
            public void onSuccess(AnnotatedData<AchievementBuffer> result) {
                AchievementBuffer buffer = result.get();
                for(com.google.android.gms.games.achievement.Achievement achievement : buffer) {
                    // The index is 1-based, so the code stores it at nIndex-1; entries whose
                    // lookup returns -1 are skipped.
                    int nIndex = D.ReverseGetAchievementIndex(achievement.getAchievementId());
                    if(nIndex == -1) continue;

                    // These are exactly the numbers whose fn_ methods call 스텝추가; keeping the
                    // larger value means local progress is never lowered, e.g. local 7 and server
                    // 5 keeps 7, local 5 and server 7 becomes 7.
                    if(nIndex == 8 || nIndex == 9 || nIndex == 12 || nIndex == 14 || nIndex == 25 || nIndex == 27 || nIndex == 40 || nIndex == 43 || nIndex == 47 || nIndex == 49 || nIndex == 51 || nIndex == 53 || nIndex == 29 || nIndex == 30 || nIndex == 55 || nIndex == 56) {
                        m_업적[nIndex-1] = Math.max(m_업적[nIndex-1], achievement.getCurrentSteps());
                    }
                    else {
                        // The flag mirrors the server and can drop from 1 to 0; m_업적 is left
                        // alone, so a locally recorded unlock is sent again by the next
                        // RegisterUnlock.
                        int nState = achievement.getState() == com.google.android.gms.games.achievement.Achievement.STATE_UNLOCKED ? 1 : 0;
                        m_등록[nIndex-1] = nState;
                    }
                }
                buffer.release(); // 사용 후 반드시 해제
            }
        });
    }

    /**
     * Numbers outside 1 to 56 match no case and do nothing; cases whose method takes no parameter
     * ignore nCurrentValue.
     */
    public void sendAchievement(int nIndex, int nCurrentValue) {
        switch(nIndex) {
            case 1: fn_업적01_1승하기(nCurrentValue); break;
            case 2: fn_업적02_레벨2달성(nCurrentValue); break;
            case 3: fn_업적03_1고하기(); break;
            case 4: fn_업적04_5000냥모으기(nCurrentValue); break;
            case 5: fn_업적05_3고하기(); break;
            case 6: fn_업적06_한판에피1장뺏기(); break;
            case 7: fn_업적07_5만냥모으기(nCurrentValue); break;
            case 8: fn_업적08_10승하기(nCurrentValue); break;
            case 9: fn_업적09_레벨10달성(nCurrentValue); break;
            case 10: fn_업적10_3연승하기(nCurrentValue); break;
            case 11: fn_업적11_100만냥모으기(nCurrentValue); break;
            case 12: fn_업적12_레벨20달성(nCurrentValue); break;
            case 13: fn_업적13_3연패하기(nCurrentValue); break;
            case 14: fn_업적14_자동치기로30판플레이하기(nCurrentValue); break;
            case 15: fn_업적15_배판에서승리하기(); break;
            case 16: fn_업적16_500만냥모으기(nCurrentValue); break;
            case 17: fn_업적17_30초내에승리하기(); break;
            case 18: fn_업적18_아침6시7시사이에플레이하기(); break;
            case 19: fn_업적19_총통으로승리하기(); break;
            case 20: fn_업적20_1000만냥모으기(nCurrentValue); break;
            case 21: fn_업적21_새벽2시5시사이에플레이하기(); break;
            case 22: fn_업적22_6고하기(); break;
            case 23: fn_업적23_1500만냥모으기(nCurrentValue); break;
            case 24: fn_업적24_한판에피3장뺏기(); break;
            case 25: fn_업적25_뻑10번하기(nCurrentValue); break;
            case 26: fn_업적26_한판에싹쓸2번하기(); break;
            case 27: fn_업적27_레벨30달성(nCurrentValue); break;
            case 28: fn_업적28_2000만냥모으기(nCurrentValue); break;
            case 29: fn_업적29_레벨50달성(nCurrentValue); break;
            case 30: fn_업적30_100승하기(nCurrentValue); break;
            case 31: fn_업적31_3000만냥모으기(nCurrentValue); break;
            case 32: fn_업적32_10연승하기(nCurrentValue); break;
            case 33: fn_업적33_3시간플레이하기(); break;
            case 34: fn_업적34_4000만냥모으기(nCurrentValue); break;
            case 35: fn_업적35_파산하기(); break;
            case 36: fn_업적36_5광하기(); break;
            case 37: fn_업적37_6000만냥모으기(nCurrentValue); break;
            case 38: fn_업적38_한판에쪽3번하기(); break;
            case 39: fn_업적39_쓰리뻑또는3연뻑하기(); break;
            case 40: fn_업적40_레벨100달성(nCurrentValue); break;
            case 41: fn_업적41_1억냥모으기(nCurrentValue); break;
            case 42: fn_업적42_한판에피7장뺏기(); break;
            case 43: fn_업적43_300승하기(nCurrentValue); break;
            case 44: fn_업적44_9고하기(); break;
            case 45: fn_업적45_2억냥모으기(nCurrentValue); break;
            case 46: fn_업적46_한판에자뻑3번하기(); break;
            case 47: fn_업적47_파산3번하기(nCurrentValue); break;
            case 48: fn_업적48_3억냥모으기(nCurrentValue); break;
            case 49: fn_업적49_멍박3번씌우기(nCurrentValue); break;
            case 50: fn_업적50_10억냥모으기(nCurrentValue); break;
            case 51: fn_업적51_고박10번씌우기(nCurrentValue); break;
            case 52: fn_업적52_20억냥모으기(nCurrentValue); break;
            case 53: fn_업적53_1000판플레이하기(nCurrentValue); break;
            case 54: fn_업적54_100억냥모으기(nCurrentValue); break;
            case 55: fn_업적55_레벨200달성(nCurrentValue); break;
            case 56: fn_업적56_1000승하기(nCurrentValue); break;
        }
    }

    /**
     * Sends only what 언락 reports as unlocked locally; the failure callback is empty, so m_등록 stays
     * 0 and the next call for the same number retries. Nothing here calls Save.
     */
    public void RegisterUnlock(int nIndex) {
        if(!언락(nIndex)) return;

        GooglePlayGameService.registerAchievementUnlock(
            D.GetAchievementID(nIndex),
            new Runnable() {
                @Override
                public void run() {
                    등록기록(nIndex);
                }
            },
                new Runnable() {
                    @Override
                    public void run() {
                    }
                });
    }

    ////////////////////////////////////////////////////////////////
    // index처리 통합
    public boolean 언락(int nIndex) { return (m_업적[nIndex-1] > 0); }
    /**
     * nIndex must be 1 to 56; 0 or anything above 56 throws ArrayIndexOutOfBoundsException, and
     * the same holds for the other helpers here.
     */
    public void 언락기록(int nIndex) { m_업적[nIndex-1] = 1; }

    public boolean 등록(int nIndex) { return (m_등록[nIndex-1] > 0); }
    public void 등록기록(int nIndex) { m_등록[nIndex-1] = 1; }

    ////////////////////////////////////////////////////////////////
    // step 처리 통합
    public int 스텝(int nIndex) { return m_업적[nIndex-1]; }

    /**
     * nCount is a running total, not an increment. With nFinalStep 10, a stored step of 4 and
     * nCount 7, a step of 3 is sent and the stored value becomes 7 on success; nCount 15 is first
     * capped to 10 and sends 6.
     */
    public void 스텝추가(int nIndex, int nFinalStep, int nCount) {
        if(nCount > nFinalStep) nCount = nFinalStep;

        int nPrevStep = 스텝(nIndex);
        // A total at or below the stored step sends nothing, so repeating a value is harmless.
        if(nCount > nPrevStep) {
            int nStep = nCount - nPrevStep;
            GooglePlayGameService.registerAchievementStep(
                    D.GetAchievementID(nIndex),
                    nStep,
                    new Runnable() {
                        @Override
                        public void run() {
                            // The stored step rises only after the service accepts; on failure it
                            // stays put, so the next call computes and sends the same difference
                            // again.
                            m_업적[nIndex-1] += nStep;
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
        }
    }

    /**
     * Unlike the other helpers, nIndex here is zero-based. Mode 0 reads m_업적, and every other mode
     * reads m_등록.
     */
    public int getValue(int nIndex, int nMode) {
        switch (nMode) {
            case 0: return m_업적[nIndex];
            default: return m_등록[nIndex];
        }
    }

    /**
     * An unlock is recorded once the value reaches the goal, one win here. RegisterUnlock runs
     * either way, so an unlock recorded earlier but not yet accepted is retried.
     */
    public void fn_업적01_1승하기(int nCurrentValue) {
        if(등록(1)) return;

        if(nCurrentValue >  0) 언락기록(1);
        RegisterUnlock(1);
    }

    public void fn_업적02_레벨2달성(int nCurrentValue) {
        // Each one-shot method returns early once the service has confirmed the unlock, so a
        // confirmed achievement is never resent.
        if(등록(2)) return;

        // Needs a value of 2 or more; a value of 1 still calls RegisterUnlock, which sends only an
        // unlock recorded earlier.
        if(nCurrentValue >  1) 언락기록(2);
        RegisterUnlock(2);
    }

    /**
     * Methods without a parameter record the unlock on every call, so callers invoke them only
     * when the event has happened.
     */
    public void fn_업적03_1고하기() {
        if(등록(3)) return;

        언락기록(3);
        RegisterUnlock(3);
    }

    public void fn_업적04_5000냥모으기(int nCurrentValue) {
        if(등록(4)) return;

        if(nCurrentValue >  0) 언락기록(4);
        RegisterUnlock(4);
    }

    public void fn_업적05_3고하기() {
        if(등록(5)) return;

        언락기록(5);
        RegisterUnlock(5);
    }

    public void fn_업적06_한판에피1장뺏기() {
        if(등록(6)) return;

        언락기록(6);
        RegisterUnlock(6);
    }

    public void fn_업적07_5만냥모으기(int nCurrentValue) {
        if(등록(7)) return;

        if(nCurrentValue >  0) 언락기록(7);
        RegisterUnlock(7);
    }

    public void fn_업적08_10승하기(int nCurrentValue) {
        // Passes the total straight through, capped at 10 steps.
        스텝추가(8, 10, nCurrentValue);
    }

    public void fn_업적09_레벨10달성(int nCurrentValue) {
        // Sends the value minus one, capped at 9, so a value of 10 completes it and a value of 5
        // reports 4; values of 1 or less send nothing.
        if(nCurrentValue > 1) 스텝추가(9, 9, nCurrentValue-1);
    }

    public void fn_업적10_3연승하기(int nCurrentValue) {
        if(등록(10)) return;

        // Needs 3 or more.
        if(nCurrentValue >  2) 언락기록(10);
        RegisterUnlock(10);
    }

    public void fn_업적11_100만냥모으기(int nCurrentValue) {
        if(등록(11)) return;

        if(nCurrentValue >  0) 언락기록(11);
        RegisterUnlock(11);
    }

    public void fn_업적12_레벨20달성(int nCurrentValue) {
        // Same offset as fn_업적09: 19 steps, so a value of 20 completes it.
        if(nCurrentValue > 1) 스텝추가 (12, 19, nCurrentValue-1);
    }

    public void fn_업적13_3연패하기(int nCurrentValue) {
        if(등록(13)) return;

        if(nCurrentValue >  2) 언락기록(13);
        RegisterUnlock(13);
    }

    public void fn_업적14_자동치기로30판플레이하기(int nCurrentValue) {
        // Total capped at 30.
        스텝추가(14, 30, nCurrentValue);
    }

    public void fn_업적15_배판에서승리하기() {
        if(등록(15)) return;

        언락기록(15);
        RegisterUnlock(15);
    }

    public void fn_업적16_500만냥모으기(int nCurrentValue) {
        if(등록(16)) return;

        if(nCurrentValue >  0) 언락기록(16);
        RegisterUnlock(16);
    }

    public void fn_업적17_30초내에승리하기() {
        if(등록(17)) return;

        언락기록(17);
        RegisterUnlock(17);
    }

    public void fn_업적18_아침6시7시사이에플레이하기() {
        if(등록(18)) return;

        언락기록(18);
        RegisterUnlock(18);
    }

    public void fn_업적19_총통으로승리하기() {
        if(등록(19)) return;

        언락기록(19);
        RegisterUnlock(19);
    }

    public void fn_업적20_1000만냥모으기(int nCurrentValue) {
        if(등록(20)) return;

        if(nCurrentValue >  0) 언락기록(20);
        RegisterUnlock(20);
    }

    public void fn_업적21_새벽2시5시사이에플레이하기() {
        if(등록(21)) return;

        언락기록(21);
        RegisterUnlock(21);
    }

    public void fn_업적22_6고하기() {
        if(등록(22)) return;

        언락기록(22);
        RegisterUnlock(22);
    }

    public void fn_업적23_1500만냥모으기(int nCurrentValue) {
        if(등록(23)) return;

        if(nCurrentValue >  0) 언락기록(23);
        RegisterUnlock(23);
    }

    public void fn_업적24_한판에피3장뺏기() {
        if(등록(24)) return;

        언락기록(24);
        RegisterUnlock(24);
    }

    public void fn_업적25_뻑10번하기(int nCurrentValue) {
        // Total capped at 10.
        스텝추가(25, 10, nCurrentValue);
    }

    public void fn_업적26_한판에싹쓸2번하기() {
        if(등록(26)) return;

        언락기록(26);
        RegisterUnlock(26);
    }

    public void fn_업적27_레벨30달성(int nCurrentValue) {
        // Offset by one with 29 steps, so a value of 30 completes it.
        if(nCurrentValue > 1) 스텝추가(27, 29, nCurrentValue-1);
    }

    public void fn_업적28_2000만냥모으기(int nCurrentValue) {
        if(등록(28)) return;

        if(nCurrentValue >  0) 언락기록(28);
        RegisterUnlock(28);
    }

    public void fn_업적29_레벨50달성(int nCurrentValue) {
        // Offset by one with 49 steps; a value of 50 completes it.
        if(nCurrentValue > 1) 스텝추가(29, 49, nCurrentValue-1);
    }

    public void fn_업적30_100승하기(int nCurrentValue) {
        // Total capped at 100.
        스텝추가(30, 100, nCurrentValue);
    }

    public void fn_업적31_3000만냥모으기(int nCurrentValue) {
        if(등록(31)) return;

        if(nCurrentValue >  0) 언락기록(31);
        RegisterUnlock(31);
    }

    public void fn_업적32_10연승하기(int nCurrentValue) {
        if(등록(32)) return;

        // Needs 10 or more; a value of 9 records nothing.
        if(nCurrentValue >  9) 언락기록(32);
        RegisterUnlock(32);
    }

    public void fn_업적33_3시간플레이하기() {
        if(등록(33)) return;

        언락기록(33);
        RegisterUnlock(33);
    }

    public void fn_업적34_4000만냥모으기(int nCurrentValue) {
        if(등록(34)) return;

        if(nCurrentValue >  0) 언락기록(34);
        RegisterUnlock(34);
    }

    public void fn_업적35_파산하기() {
        if(등록(35)) return;

        언락기록(35);
        RegisterUnlock(35);
    }

    public void fn_업적36_5광하기() {
        if(등록(36)) return;

        언락기록(36);
        RegisterUnlock(36);
    }

    public void fn_업적37_6000만냥모으기(int nCurrentValue) {
        if(등록(37)) return;

        if(nCurrentValue >  0) 언락기록(37);
        RegisterUnlock(37);
    }

    public void fn_업적38_한판에쪽3번하기() {
        if(등록(38)) return;

        언락기록(38);
        RegisterUnlock(38);
    }

    public void fn_업적39_쓰리뻑또는3연뻑하기() {
        if(등록(39)) return;

        언락기록(39);
        RegisterUnlock(39);
    }

    public void fn_업적40_레벨100달성(int nCurrentValue) {
        // Offset by one with 99 steps; a value of 100 completes it.
        if(nCurrentValue > 1) 스텝추가(40, 99, nCurrentValue-1);
    }

    public void fn_업적41_1억냥모으기(int nCurrentValue) {
        if(등록(41)) return;

        if(nCurrentValue >  0) 언락기록(41);
        RegisterUnlock(41);
    }

    public void fn_업적42_한판에피7장뺏기() {
        if(등록(42)) return;

        언락기록(42);
        RegisterUnlock(42);
    }

    public void fn_업적43_300승하기(int nCurrentValue) {
        // Total capped at 300.
        스텝추가(43, 300, nCurrentValue);
    }

    public void fn_업적44_9고하기() {
        if(등록(44)) return;

        언락기록(44);
        RegisterUnlock(44);
    }

    public void fn_업적45_2억냥모으기(int nCurrentValue) {
        if(등록(45)) return;

        if(nCurrentValue >  0) 언락기록(45);
        RegisterUnlock(45);
    }

    public void fn_업적46_한판에자뻑3번하기() {
        if(등록(46)) return;

        언락기록(46);
        RegisterUnlock(46);
    }

    public void fn_업적47_파산3번하기(int nCurrentValue) {
        // Total capped at 3, so a value of 3 or more completes it.
        스텝추가(47, 3, nCurrentValue);
    }

    public void fn_업적48_3억냥모으기(int nCurrentValue) {
        if(등록(48)) return;

        if(nCurrentValue >  0) 언락기록(48);
        RegisterUnlock(48);
    }

    public void fn_업적49_멍박3번씌우기(int nCurrentValue) {
        // Total capped at 3.
        스텝추가(49, 3, nCurrentValue);
    }

    public void fn_업적50_10억냥모으기(int nCurrentValue) {
        if(등록(50)) return;

        if(nCurrentValue >  0) 언락기록(50);
        RegisterUnlock(50);
    }

    public void fn_업적51_고박10번씌우기(int nCurrentValue) {
        // Total capped at 10.
        스텝추가(51, 10, nCurrentValue);
    }

    public void fn_업적52_20억냥모으기(int nCurrentValue) {
        if(등록(52)) return;

        if(nCurrentValue >  0) 언락기록(52);
        RegisterUnlock(52);
    }

    public void fn_업적53_1000판플레이하기(int nCurrentValue) {
        // Total capped at 1000; each call sends only the part above the accepted step.
        스텝추가(53, 1000, nCurrentValue);
    }

    public void fn_업적54_100억냥모으기(int nCurrentValue) {
        if(등록(54)) return;

        if(nCurrentValue >  0) 언락기록(54);
        RegisterUnlock(54);
    }

    public void fn_업적55_레벨200달성(int nCurrentValue) {
        // Offset by one with 199 steps; a value of 200 completes it.
        if(nCurrentValue > 1) 스텝추가(55, 199, nCurrentValue-1);
    }

    public void fn_업적56_1000승하기(int nCurrentValue) {
        // Total capped at 1000, same as fn_업적53.
        스텝추가(56, 1000, nCurrentValue);
    }
}
