/*
 * Drives one side's turn in a two-player card game as a chain of animation and popup callbacks,
 * where each step starts the next only from its onComplete. A turn runs from UserTurnStart through
 * choosing and laying a hand card, flipping a card from the floor pile, collecting matched floor
 * slots, taking the opponent's pee, and a fixed run of achievement checks that ends in UserTurnEnd
 * and a hand-off to the scene's GameTurnEnd. m_iUserType decides whether the "my" slots are the
 * user's or the computer's, and the computer's card comes from one of three AI routines. Per-turn
 * state (m_iSlotID1, m_iSlotID2, m_iReceivePee, m_iGetCardNum) is reset at turn start and filled
 * along the chain, while bomb, shake, go and achievement fields last the whole game and feed
 * CalcScale.
 */
package com.braterix.Game;

import com.ace.Framework.Effect;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_비상;
import com.braterix.Effect.Effect_피뺏기;
import com.braterix.Effect_Pae.Effect_바닥기리패_유저손패로_이동;
import com.braterix.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.braterix.Effect_Pae.Effect_바닥에_패추가;
import com.braterix.Effect_Pae.Effect_빈바닥패;
import com.braterix.Effect_Pae.Effect_유저손보너스패_바닥으로_이동;
import com.braterix.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.braterix.Effect_Pae.Effect_유저손패_선택;
import com.braterix.Effect_Pae.Effect_유저손패_폭탄패_이동;
import com.braterix.Effect_Pae.Effect_컴손패_선택;
import com.braterix.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup_Effect.Popup_Effect_고도리;
import com.braterix.Popup_Effect.Popup_Effect_광;
import com.braterix.Popup_Effect.Popup_Effect_따닥;
import com.braterix.Popup_Effect.Popup_Effect_뻑;
import com.braterix.Popup_Effect.Popup_Effect_싹쓸;
import com.braterix.Popup_Effect.Popup_Effect_자뻑;
import com.braterix.Popup_Effect.Popup_Effect_쪽;
import com.braterix.Popup_Effect.Popup_Effect_총통;
import com.braterix.Popup_Effect.Popup_Effect_폭탄;
import com.braterix.Popup_Effect.Popup_Effect_홍청초단;
import com.braterix.Popup_Effect.Popup_Effect_흔듬;
import com.braterix.Popup_Game.Popup_국진선택;
import com.braterix.Popup_Game.Popup_미션;
import com.braterix.Popup_Game.Popup_총통선택;
import com.braterix.Popup_Game.Popup_패선택;
import com.braterix.Popup_Game.Popup_획득머니;
import com.braterix.Scene.Scene_게임;

import org.cocos2d.types.CGPoint;

/**
 * One instance drives one side; Init must run before any turn method because every slot field
 * starts null and is only bound there.
 */
public class GameManager {
    /**
     * 1 means the human user and any other value is handled as the computer; nearly every branch
     * tests only for 1, while CalcScale also tests for 0 explicitly.
     */
    public int         m_iUserType;

    /**
     * The four player slot fields are bound in Init to the card manager's slots, so which physical
     * slots count as "my" and "your" depends on m_iUserType; they hold references to those slots,
     * not separate copies.
     */
    public UserOpenedSlot   m_MyOpenedSlot = null;
    public UserClosedSlot   m_MyClosedSlot = null;
    public UserOpenedSlot   m_YourOpenedSlot = null;
    public UserClosedSlot   m_YourClosedSlot = null;
    /**
     * The floor slots are shared by both sides: the opened slot holds face-up groups addressed by
     * slot ID, and the closed slot is the pile that GetCard draws the next card from.
     */
    public BadakOpenedSlot m_BadakOpenedSlot = null;
    public BadakClosedSlot m_BadakClosedSlot = null;

    /**
     * Counts 뻑 made by this side over the game (reset only in Init); BadakSlotCardCheckGet reads
     * it together with m_iTurnCount to pick the 뻑 popup and payout.
     */
    public int  m_iBBuk;
    public int  m_iShake;   // 패를 흔들고 깐 횟수
    public int  m_iBomb;    // 폭탄을 낸 횟수

    public int  m_iGoalScore;       // 목표 점수
    public int  m_iScore;           // 게임 중 점수계산에 쓰임
    /**
     * Accumulates during a turn from 쪽, 따닥, taken 뻑, 싹쓸 and bonus cards, and is paid down by
     * CheckReceivePee by each taken card's pee score; UserTurnStart resets it to 0.
     */
    public int  m_iReceivePee;      // 이번 턴에 받을 피 개수

	// 스케일 계산에 필요한 변수
    public boolean  m_b5Gwang;      // 오광 달성했는지 여부 (이번판에서만)
    /**
     * These flags make each achievement popup or effect fire at most once per game; only Init
     * clears them, so reaching the same count again later shows nothing.
     */
    public boolean  m_b4Gwang;      // 사광 달성했는지 여부 (이번판에서만)
    public boolean  m_b3Gwang;      // 삼광 달성했는지 여부 (이번판에서만)
    public boolean  m_b2Gwang;      // 비삼광 달성했는지 여부 (이번판에서만)
    public boolean  m_bGodori;      // 고도리 달성했는지 여부 (이번판에서만)
    public boolean  m_bHongDan;     // 홍단 달성했는지 여부 (이번판에서만)
    public boolean  m_bChungDan;    // 청단 달성했는지 여부 (이번판에서만)
    public boolean  m_bChoDan;      // 초단 달성했는지 여부 (이번판에서만)

    /**
     * CalcScale doubles the go factor once for each go from the third on, so 1 or 2 go leave it at
     * 1 and 4 go give 4.
     */
    public int  m_iGo;              // 고 한 횟수
    /**
     * Advanced once per completed turn of this side in UserTurnEnd, so 0 means this side's first
     * turn; first-turn 쪽, 따닥 and bombs pay money only while it is 0.
     */
    public int  m_iTurnCount;       // 턴수 카운트
    /**
     * Product of all scale factors, rebuilt on every CalcScale call and capped there at
     * 999999999999.
     */
    public long m_lScale;           // 최종 스케일값

    public boolean  m_bMguri;       // 먹구리 박았는지 여부
    public boolean  m_bGodoriBisang;      // 고도리 비상 달성했는지 여부 (이번판에서만)
    public boolean  m_bHongDanBisang;     // 홍단 비상 달성했는지 여부 (이번판에서만)
    public boolean  m_bChungDanBisang;    // 청단 비상 달성했는지 여부 (이번판에서만)
    public boolean  m_bChoDanBisang;      // 초단 비상 달성했는지 여부 (이번판에서만)
    /**
     * Each of the three 박 flags doubles its own factor exactly once in CalcScale when set.
     */
    public boolean  m_bPeeBak;      // 피박을 쓸 것인지 여부
    public boolean  m_bGoBak;       // 고박을 쓸 것인지 여부
    public boolean  m_bGwangBak;    // 광박을 쓸 것인지 여부
    /**
     * Set when the user chooses to continue after 총통; once set, UserSelectBonusCardPutDown skips
     * the 총통 check for the rest of the game.
     */
    public boolean  m_bChongTongPass; // 총통 패스여부

    // 스케일 계산용 변수들
    public int m_iScaleNagari;
    /**
     * Each factor is reset to 1 at the start of CalcScale and then doubled per counted event; the
     * 홍단, 청단, 초단, 고도리 and continue-win factors are not changed there and stay 1.
     */
    public int m_iScaleMilgi;
    public int m_iScaleShake;
    public int m_iScaleBomb;
    public int m_iScaleMguri;
    public int m_iScaleGo;
    public int m_iScaleGwangBak;
    public int m_iScalePeeBak;
    public int m_iScaleGoBak;
    public int m_iScaleHongDan;
    public int m_iScaleChungDan;
    public int m_iScaleChoDan;
    public int m_iScaleGodori;
    public int m_iScaleContinueWin;
    public int m_iScaleMission;

    /**
     * Incremented as cards move into my opened slot along most collection paths; UserTurnEnd plays
     * the miss sound when it is still 0.
     */
    public int m_iGetCardNum;      // Turn Start 부터 Turn end 까지 먹은 카드 갯수.

    /**
     * Floor slot that took this turn's hand card, or -1 when none; bonus-card plays restart the
     * turn and m_iBombPee plays never set it, so it stays -1 in those cases.
     */
    public int m_iSlotID1;
    /**
     * Floor slot of the flipped pile card; UserBadakCardGet compares it with m_iSlotID1 to choose
     * between judging one shared slot and collecting two slots separately.
     */
    public int m_iSlotID2;

    /**
     * Only stores the scene and the side; the slots stay null until Init binds them.
     */
    public GameManager(Scene_게임 scene, int userType) {
        m_Scene = scene;
        m_iUserType = userType;
    }

    public Scene_게임 m_Scene;
    /**
     * Replaces the scene whose GameMain and mission sprite the turn-end and 총통 code call into.
     */
    public void SetScene(Scene_게임 scene) {
        m_Scene = scene;
    }

    /**
     * Binds my/your slots by side and resets every per-game counter and once-per-game flag; the
     * m_iScale fields are not touched here and are only rebuilt by CalcScale.
     */
    public void Init() {
        m_BadakClosedSlot = S.G.m_카드매니저.m_BadakClosedSlot;
        m_BadakOpenedSlot = S.G.m_카드매니저.m_BadakOpenedSlot;
        // Side 1 takes the user's slots as its own and the computer's as the opponent's; any other
        // value swaps them.
        if (m_iUserType == 1) {
            m_MyClosedSlot = S.G.m_카드매니저.m_UserClosedSlot;
            m_MyOpenedSlot = S.G.m_카드매니저.m_UserOpenedSlot;
            m_YourClosedSlot = S.G.m_카드매니저.m_ComClosedSlot;
            m_YourOpenedSlot = S.G.m_카드매니저.m_ComOpenedSlot;
        } else {
            m_MyClosedSlot = S.G.m_카드매니저.m_ComClosedSlot;
            m_MyOpenedSlot = S.G.m_카드매니저.m_ComOpenedSlot;
            m_YourClosedSlot = S.G.m_카드매니저.m_UserClosedSlot;
            m_YourOpenedSlot = S.G.m_카드매니저.m_UserOpenedSlot;
        }
        m_iTurnCount = 0;
        m_iBBuk = 0;
        m_iShake = 0;
        m_iBomb = 0;
        m_iGo = 0;

        m_lScale = 1;
        m_iScore = 0;
        m_iGoalScore = 7;
        m_iReceivePee = 0;
        m_iGetCardNum = 0;

        m_b2Gwang = false;
        m_b3Gwang = false;
        m_b4Gwang = false;
        m_b5Gwang = false;
        m_bGodori = false;
        m_bHongDan = false;
        m_bChungDan = false;
        m_bChoDan = false;
        m_bGodoriBisang = false;
        m_bHongDanBisang = false;
        m_bChungDanBisang = false;
        m_bChoDanBisang = false;

        m_bMguri = false;
        m_bGoBak = false;
        m_bGwangBak = false;
        m_bPeeBak = false;
        m_bChongTongPass = false;
    }

    /**
     * Entry point of every turn, and also re-entered after a bonus card is played or 총통 is passed,
     * so the same side plays again with fresh per-turn state; both opened slots recompute their
     * score info before any card is chosen.
     */
    public void UserTurnStart() {
        // -1 marks that no floor slot has taken a hand card yet; UserBadakTurnBonusCardPutDown and
        // UserBadakCardGet test for it.
        m_iSlotID1 = -1;
        m_iSlotID2 = -1;
        // 턴 스타트 - 초기화 필요한 변수들 초기화
        m_iReceivePee = 0;
        m_iGetCardNum = 0;

        // 각 슬롯 패의 점수 계산 세팅
        m_MyOpenedSlot.SetScoreInfo();
        m_YourOpenedSlot.SetScoreInfo();

        // 패 치기
        if (m_iUserType == 1) { // 유저의 턴 시작시
            SoundPlayManager.fn_내턴();
            // SetEnableCard runs before the choice so the touch handler and the AI routines see
            // current m_bEnable flags for this hand.
            m_MyClosedSlot.SetEnableCard();
            // Touch stays open until UserCardSelect closes it, unless auto-play picks a card at
            // once with the level-2 AI.
            S.G.m_b터치입력가능 = true;
            m_Scene.m_GameMain.fn_유저패보기세팅(true);
            if (S.G.m_b자동치기) {
                final int index = ComAILevel2();
                UserCardSelect(index);
            }
        } else {    // 컴의 턴 시작시
            m_MyClosedSlot.SetEnableCard();
            int index = 0;
            // Difficulty 1 plays the first enabled card, 2 uses the ranked heuristic, and any
            // other value plays a random card.
            if (S.G.m_i컴AI난이도 == 1) {
                index = ComAILevel1();
            } else if (S.G.m_i컴AI난이도 == 2) {
                index = ComAILevel2();
            } else {
                index = ComAILevel0();
            }
            UserCardSelect(index);
        }
    }

    /**
     * Random pick: with 5 cards cardNum becomes 4 and S.U.GetRandom(0, 4) supplies the index; with
     * one card or an empty hand it returns 0 without calling the random source.
     */
    public int ComAILevel0() {
        int cardNum = m_MyClosedSlot.GetCardCount();
        cardNum -= 1;
        if (cardNum >= 1) {
            int index = S.U.GetRandom(0, cardNum);
            return index;
        }
        return 0;
    }

    /**
     * Returns the index of the first card whose m_bEnable is set; with none enabled, or an empty
     * hand, it returns 0.
     */
    public int ComAILevel1() {
        int cardNum = m_MyClosedSlot.GetCardCount();
        for (int i = 0 ; i < cardNum ; ++i) {
            Card card = m_MyClosedSlot.GetCardReference(i);
            if (card.m_bEnable) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Ranked choice that returns the first index meeting the highest applicable rule, with 0 as
     * fallback. When the opponent has pee to steal, a bonus card, an enabled m_bThreePae card, or
     * an enabled card whose m_iCardID appears three times on the opened floor is tried first.
     * After that, one ordered set of scans is used if any card is enabled, and a separate order
     * when none is.
     */
    public int ComAILevel2() {
        int cardNum = m_MyClosedSlot.GetCardCount();
        // Counted up front so the branch below can choose between the enabled-card scans and the
        // fallback order for a hand with nothing playable.
        int enableCardNum = 0;
        for (int i = 0 ; i < cardNum ; ++i) {
            Card card = m_MyClosedSlot.GetCardReference(i);
            if (card.m_bEnable) ++enableCardNum;
        }
        int peeNum = m_YourOpenedSlot.GetPeeCount();    // 뺏어올 수 있는 상대 피 수
        // These pee-steal rules run before enableCardNum is consulted, and the bonus-card test
        // ignores m_bEnable, so a bonus card is picked here even when it is not enabled.
        if (peeNum > 0) {
            // 보너스패가 있을 경우
            for (int i = 0 ; i < cardNum ; ++i) {
                Card card = m_MyClosedSlot.GetCardReference(i);
                if (card.m_bBonusPee) {
                    return i;
                }
            }
            // 쓰리패가 있을 경우
            for (int i = 0 ; i < cardNum ; ++i) {
                Card card = m_MyClosedSlot.GetCardReference(i);
                if (card.m_bThreePae && card.m_bEnable) {
                    return i;
                }
            }
            // 바닥에 같은 패가 3장 있는 경우
            for (int i = 0 ; i < cardNum ; ++i) {
                Card card = m_MyClosedSlot.GetCardReference(i);
                if (card.m_bEnable && m_BadakOpenedSlot.GetCardIDCount(card.m_iCardID) == 3) {
                    return i;
                }
            }

        }
        if (enableCardNum > 0) {
            // 1. 낼 수 있는 패 (보너스패는 바닥에 광이나 쌍피가 있을 때만)
            {
                for (int i = 0 ; i < cardNum ; ++i) {
                    Card card = m_MyClosedSlot.GetCardReference(i);
                    // Returns the first enabled card that is a gwang, is not a bonus card, or is a
                    // bonus card with pee score 2 or more; a bonus card with no pee or a lower
                    // score is taken only if its matching floor slot holds a gwang or ssang-pee,
                    // otherwise the scan moves on.
                    if (card.m_bEnable) {
                        if (card.m_bGwang) {
                            return i;
                        } else if (card.m_bBonusPee && (!card.m_bPee || card.m_iPeeScore < 2)) {
                            // FindSlotID returns a negative value when no opened floor slot holds
                            // this m_iCardID, and the null checks cover GetSlot returning nothing
                            // for that ID.
                            int slotID = m_BadakOpenedSlot.FindSlotID(card.m_iCardID);
                            if (slotID < 0) continue;       // 바닥에 같은 카드가 없다면 통과
                            BadakOpenedSlot.Slot slot = m_BadakOpenedSlot.GetSlot(slotID);
                            if (slot != null && slot.FindGwang()) {
                                return i;
                            } else if (slot != null && slot.FindSSangPee()) {
                                return i;
                            }
                        } else {
                            return i;
                        }

                    }
                }
            }
            // 2. 족보패이거나 바닥의 족보패를 먹을 수 있는 패
            {
                for (int i = 0 ; i < cardNum ; ++i) {
                    Card card = m_MyClosedSlot.GetCardReference(i);
                    if (card.m_bEnable) {
                        // A card flagged for godori or any of the three dan sets is taken
                        // outright; otherwise it qualifies when its matching floor slot reports a
                        // jokbo card through FindJokBo.
                        if (card.m_bGodori || card.m_bHongdan || card.m_bChungdan || card.m_bChodan) {
                            return i;
                        } else {
                            int slotID = m_BadakOpenedSlot.FindSlotID(card.m_iCardID);
                            if (slotID < 0) continue;       // 바닥에 같은 카드가 없다면 통과
                            BadakOpenedSlot.Slot slot = m_BadakOpenedSlot.GetSlot(slotID);
                            if (slot != null && slot.FindJokBo()) {
                                return i;
                            }
                        }
                    }
                }
            }
            // 3. 미션패이거나 바닥의 미션패를 먹을 수 있는 패
            {
                for (int i = 0 ; i < cardNum ; ++i) {
                    Card card = m_MyClosedSlot.GetCardReference(i);
                    if (card.m_bEnable) {
                        // Same shape as the jokbo scan, keyed on m_bMission for the card itself
                        // and on FindMission for its matching floor slot.
                        if (card.m_bMission) {
                            return i;
                        } else {
                            int slotID = m_BadakOpenedSlot.FindSlotID(card.m_iCardID);
                            if (slotID < 0) continue;       // 바닥에 같은 카드가 없다면 통과
                            BadakOpenedSlot.Slot slot = m_BadakOpenedSlot.GetSlot(slotID);
                            if (slot != null && slot.FindMission()) {
                                return i;
                            }
                        }
                    }
                }
            }
            // 4. 쓰리패가 있을 경우
            {
                for (int i = 0 ; i < cardNum ; ++i) {
                    Card card = m_MyClosedSlot.GetCardReference(i);
                    // Unlike the early pee-steal scan, this one runs whatever the opponent's pee
                    // count is.
                    if (card.m_bThreePae && card.m_bEnable) {
                        return i;
                    }
                }
            }
            // 5. 바닥에 같은 패가 3장 있는 경우
            {
                for (int i = 0 ; i < cardNum ; ++i) {
                    Card card = m_MyClosedSlot.GetCardReference(i);
                    if (card.m_bEnable && m_BadakOpenedSlot.GetCardIDCount(card.m_iCardID) == 3) {
                        return i;
                    }
                }

            }
            // 6. 보너스 카드가 있을 경우 일단 보너스 카드 까고 보자.
            {
                for (int i = 0 ; i < cardNum ; ++i) {
                    Card card = m_MyClosedSlot.GetCardReference(i);
                    // Tests m_bBonusPee without m_bEnable, so a bonus card qualifies here
                    // regardless of its enable flag.
                    if (card.m_bBonusPee) {
                        return i;
                    }
                }
            }
            // 7. 낼 수 있는 피
            {
                for (int i = 0 ; i < cardNum ; ++i) {
                    Card card = m_MyClosedSlot.GetCardReference(i);
                    // Takes the first enabled pee of any pee score.
                    if (card.m_bEnable && card.m_bPee) {
                        return i;
                    }
                }
            }
            // 8. 나머지 낼 수 있는 패
            {
                for (int i = 0 ; i < cardNum ; ++i) {
                    // Last resort among enabled cards; because enableCardNum counted at least one
                    // enabled card in this same hand, this scan always returns.
                    if (m_MyClosedSlot.GetCardReference(i).m_bEnable) {
                        return i;
                    }
                }
            }

        }
        else {
            // 낼 수 있는 패가 없을 때: 전패 → 폭탄피 → 쓰리패 → 열끗/띠 → 1피
            for (int i = 0 ; i < cardNum ; ++i) {
                // With nothing enabled, the scans follow the order in the comment above; each
                // tests its flag only, since m_bEnable is false for every card here.
                Card card = m_MyClosedSlot.GetCardReference(i);
                if (card.m_bEndPae) {
                    return i;
                }
            }
            for (int i = 0 ; i < cardNum ; ++i) {
                Card card = m_MyClosedSlot.GetCardReference(i);
                if (card.m_bBombPee) {
                    return i;
                }
            }
            for (int i = 0 ; i < cardNum ; ++i) {
                Card card = m_MyClosedSlot.GetCardReference(i);
                if (card.m_bThreePae) {
                    return i;
                }
            }
            for (int i = 0 ; i < cardNum ; ++i) {
                Card card = m_MyClosedSlot.GetCardReference(i);
                // The ten rule skips godori cards, and the same scan also takes a card with
                // m_bFive whose m_iCardID is 12.
                if (card.m_bTen && !card.m_bGodori) {
                    return i;
                } else if (card.m_bFive && card.m_iCardID == 12) {
                    return i;
                }
            }
            for (int i = 0 ; i < cardNum ; ++i) {
                Card card = m_MyClosedSlot.GetCardReference(i);
                // Only pee with score exactly 1 is offered here, so a hand holding only
                // higher-score pee falls through to index 0.
                if (card.m_bPee && card.m_iPeeScore == 1) {
                    return i;
                }
            }
        }
        // Reached when no rule matches, for example an empty hand, or a hand with no enabled card
        // and none of the fallback flags.
        return 0;
    }

    /**
     * Lays the chosen hand card: closes touch for the user, animates the card toward the floor
     * slot FindSlot gives, then routes by card kind. The flag tests run in a fixed order, so a
     * card with several flags takes the first match: bonus, then m_bBombPee, then m_bThreePae,
     * then m_bSpecialBomb, then a plain lay.
     */
    public void UserCardSelect(final int cardIndex) {
        if (m_iUserType == 1) {
            S.G.m_b터치입력가능 = false;
        }

        final Card card = m_MyClosedSlot.GetCard(cardIndex);
        Listener moveDone = new Listener() {
            @Override
            public void onComplete() {
                if (card.m_bBonusPee) {
                    UserSelectBonusCardPutDown(card);
                } else if (card.m_bBombPee) {
                    // A m_bBombPee card plays Effect_빈바닥패 and goes straight to the pile flip
                    // without touching any floor slot, so m_iSlotID1 stays -1 for this turn.
                    Effect.Start(new Effect_빈바닥패(card, new Listener() {
                        @Override
                        public void onComplete() {
                            UserBadakCardTurn();
                        }
                    }));
                } else if (card.m_bThreePae) {
                    UserSelectThreeCardPutDown(card);
                } else if (card.m_bSpecialBomb) {
                    UserSelectSpecialBombCardPutDown(card);
                } else {
                    UserSelectCardPutDown(card);
                }
                // Runs as soon as the chosen handler returns, which is once its first effect has
                // been started, not when that handler's chain finishes.
                if (m_iUserType == 1) {
                    m_Scene.m_GameMain.fn_유저패보기세팅(false);
                }
            }
        };

        int slotID = m_BadakOpenedSlot.FindSlot(card);
        if (m_iUserType == 1) {
            Effect.Start(new Effect_유저손패_선택(card, slotID, moveDone));
        } else {
            Effect.Start(new Effect_컴손패_선택(card, slotID, moveDone));
        }
    }

    /**
     * Plain lay: after the hand-to-floor animation, AddCard places the card and returns the slot
     * it landed in, kept as m_iSlotID1 for the pickup after the pile flip.
     */
    public void UserSelectCardPutDown(final Card card) {
        final int slotId = m_BadakOpenedSlot.FindSlot(card);
        Listener moveDone = new Listener() {
            @Override
            public void onComplete() {
                m_iSlotID1 = m_BadakOpenedSlot.AddCard(card);
                Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID1, new Listener() {
                    @Override
                    public void onComplete() {
                        // 바닥패 꺼내러 가자...
                        UserBadakCardTurn();
                    }
                }));
            }
        };
        Effect.Start(new Effect_유저손패_바닥으로_이동(card, slotId, moveDone));
    }

    /**
     * Handles a m_bThreePae card in two ways: if enabled it is a bomb that lays all three cards of
     * this m_iCardID into one slot, otherwise it is a shake that shows its popup and then lays
     * only this card.
     */
    public void UserSelectThreeCardPutDown(final Card card) {
        if (card.m_bEnable) {   // 폭탄인 경우
            // Counted before any animation, so CalcScale at turn end doubles m_iScaleBomb once per
            // bomb; fn_흔듬체크 is told which side acted.
            m_iBomb += 1;
            S.G.m_게임백그라운드.fn_흔듬체크(m_iUserType);

            // The two partner cards are looked up by m_iCardID in the hand before the bomb
            // animation starts, and all three are animated together.
            final Card card2 = m_MyClosedSlot.GetCardByCardID(card.m_iCardID);
            final Card card3 = m_MyClosedSlot.GetCardByCardID(card.m_iCardID);
            Effect.Start(new Effect_유저손패_폭탄패_이동(card, card2, card3, new Listener() {
                @Override
                public void onComplete() {
                    // Only the first card's slot ID is kept; the other two are added without using
                    // AddCard's return value and animated into m_iSlotID1.
                    m_iSlotID1 = m_BadakOpenedSlot.AddCard(card);
                    Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID1, new Listener() {
                        @Override
                        public void onComplete() {
                            m_BadakOpenedSlot.AddCard(card2);
                            Effect.Start(new Effect_바닥에_패추가(m_iUserType, card2, m_iSlotID1, new Listener() {
                                @Override
                                public void onComplete() {
                                    m_BadakOpenedSlot.AddCard(card3);
                                    Effect.Start(new Effect_바닥에_패추가(m_iUserType, card3, m_iSlotID1, new Listener() {
                                        @Override
                                        public void onComplete() {
                                            // On the first turn a bomb pays 7 times the per-point
                                            // stake to this side and the money popup with code 5
                                            // is shown before the flip; on later turns the flip
                                            // follows the bomb popup directly.
                                            if (m_iTurnCount == 0) {
                                                if (m_iUserType == 1) {
                                                    S.G.fn_Add유저승리머니(S.G.m_i점당판돈*7);
                                                } else {
                                                    S.G.fn_Add컴승리머니(S.G.m_i점당판돈*7);
                                                }
                                            }
                                            Popup.ShowNoSound(new Popup_Effect_폭탄(m_iUserType, new PopupListener() {
                                                @Override
                                                public void onComplete(Popup_Base dlg, int _button) {
                                                    if (m_iTurnCount == 0) {
                                                        Popup.ShowNoSound(new Popup_획득머니(m_iUserType, 5, new PopupListener() {
                                                            @Override
                                                            public void onComplete(Popup_Base dlg, int _button) {
                                                                // 바닥패 꺼내러 가자...
                                                                UserBadakCardTurn();
                                                            }
                                                        }));
                                                    } else {
                                                        // 바닥패 꺼내러 가자...
                                                        UserBadakCardTurn();
                                                    }
                                                }
                                            }));

                                            // Two Card(52) entries are added to the hand right
                                            // after the bomb popup is shown, not inside its
                                            // callback; the special bomb path adds one.
                                            m_MyClosedSlot.AddCard(new Card(52));
                                            m_MyClosedSlot.AddCard(new Card(52));
                                        }
                                    }));
                                }
                            }));

                        }
                    }));
                }
            }));

        } else {
            // 흔들기
            int iWhere1 = m_MyClosedSlot.GetCardNumCompare(card.m_iCardID);
            // The second search starts from the first result, and both positions go to the shake
            // popup together with the card number.
            int iWhere2 = m_MyClosedSlot.GetCardNumCompare(card.m_iCardID, iWhere1);
            // A shake doubles m_iScaleShake once in CalcScale; after its popup the card is laid
            // through UserSelectCardPutDown like any plain card.
            m_iShake += 1;
            S.G.m_게임백그라운드.fn_흔듬체크(m_iUserType);
            Popup.ShowNoSound(new Popup_Effect_흔듬(m_iUserType, card.m_iCardNum, iWhere1, iWhere2, new PopupListener() {
                @Override
                public void onComplete(Popup_Base dlg, int _button) {
                    UserSelectCardPutDown(card);
                }
            }));
        }
    }

    /**
     * Same flow as the bomb branch of UserSelectThreeCardPutDown but with two cards: the move
     * effect gets null for the middle card, the first-turn payout and code-5 money popup are the
     * same, and one Card(52) is added afterwards.
     */
    public void UserSelectSpecialBombCardPutDown(final Card card) {
        m_iBomb += 1;
        S.G.m_게임백그라운드.fn_흔듬체크(m_iUserType);
        final Card card3 = m_MyClosedSlot.GetCardByCardID(card.m_iCardID);
        Effect.Start(new Effect_유저손패_폭탄패_이동(card, null, card3, new Listener() {
            @Override
            public void onComplete() {
                m_iSlotID1 = m_BadakOpenedSlot.AddCard(card);
                Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID1, new Listener() {
                    @Override
                    public void onComplete() {
                        m_BadakOpenedSlot.AddCard(card3);
                        Effect.Start(new Effect_바닥에_패추가(m_iUserType, card3, m_iSlotID1, new Listener() {
                            @Override
                            public void onComplete() {
                                if (m_iTurnCount == 0) {
                                    if (m_iUserType == 1) {
                                        S.G.fn_Add유저승리머니(S.G.m_i점당판돈*7);
                                    } else {
                                        S.G.fn_Add컴승리머니(S.G.m_i점당판돈*7);
                                    }
                                }
                                Popup.ShowNoSound(new Popup_Effect_폭탄(m_iUserType, new PopupListener() {
                                    @Override
                                    public void onComplete(Popup_Base dlg, int _button) {
                                        if (m_iTurnCount == 0) {
                                            Popup.ShowNoSound(new Popup_획득머니(m_iUserType, 5, new PopupListener() {
                                                @Override
                                                public void onComplete(Popup_Base dlg, int _button) {
                                                    // 바닥패 꺼내러 가자...
                                                    UserBadakCardTurn();
                                                }
                                            }));
                                        } else {
                                            // 바닥패 꺼내러 가자...
                                            UserBadakCardTurn();
                                        }
                                    }
                                }));

                                m_MyClosedSlot.AddCard(new Card(52));
                            }
                        }));
                    }
                }));
            }
        }));
    }

    /**
     * Bonus card from the hand: it goes straight to my opened slot and one card from the floor
     * pile replaces it in the hand. Unless a 총통 ends the game, ReceivePee then leads back to
     * UserTurnStart, so the same side plays again.
     */
    public void UserSelectBonusCardPutDown(final Card card) {
        {
            CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
            Effect.Start(new Effect_유저손보너스패_바닥으로_이동(m_iUserType, card, point, new Listener() {
                @Override
                public void onComplete() {
                    m_MyOpenedSlot.AddCard(card);
                    // The replacement card is taken from the pile before its animation; only the
                    // user's hand is re-sorted and re-enabled here, and the computer's enable
                    // flags are refreshed at its next UserTurnStart.
                    Card badakCard = m_BadakClosedSlot.GetCard();
                    Listener moveDone = new Listener() {
                        @Override
                        public void onComplete() {
                            m_MyClosedSlot.AddCard(badakCard);
                            if (m_iUserType == 1) {
                                m_MyClosedSlot.SortCard();
                                m_MyClosedSlot.SetEnableCard();
                            }
                            // The drawn card can complete a 총통 in the hand; after a pass the check
                            // is skipped for the rest of the game.
                            if (!m_bChongTongPass && m_MyClosedSlot.CheckChongTong()) {
                                if (m_iUserType == 1) {
                                    Popup.ShowNoSound(new Popup_Effect_총통(m_iUserType, new PopupListener() {
                                        @Override
                                        public void onComplete(Popup_Base dlg, int _button) {
                                            Popup.ShowNoSound(new Popup_총통선택(new PopupListener() {
                                                @Override
                                                public void onComplete(Popup_Base dlg, int _button) {
                                                    // YES continues the game and clears the global 총통
                                                    // fields as well as setting m_bChongTongPass; any
                                                    // other button makes 1 the current winner and asks
                                                    // GameMain to check for game over.
                                                    if (_button == Popup.BUTTON_YES) {
                                                        m_bChongTongPass = true;
                                                        S.G.m_b총통 = false;
                                                        S.G.m_i총통카드번호 = 0;
                                                        ReceivePee();
                                                    } else {
                                                        S.G.m_i현재승리자 = 1;
                                                        m_Scene.m_GameMain.CheckGameOver();
                                                    }
                                                }
                                            }));
                                        }
                                    }));
                                } else {
                                    // On the computer side there is no pass: 0 becomes the current
                                    // winner and the 총통 dialog is shown with argument 2.
                                    S.G.m_i현재승리자 = 0;
                                    m_Scene.m_GameMain.ShowChongTongDlg(2);
                                }

                            } else {
                                ReceivePee();
                            }
                        }
                    };
                    CGPoint point = m_MyClosedSlot.GetAddCardPoint();
                    if (m_iUserType == 1) {
                        Effect.Start(new Effect_바닥기리패_유저손패로_이동(badakCard, point, moveDone));
                    } else {
                        Effect.Start(new Effect_바닥기리패_유저손패로_이동(badakCard, point, moveDone));
                    }
                }
            }));
        }
    }

    // 보너스패를 낸 뒤 상대 피를 1장 가져온다.
    public void ReceivePee() {
        // 조커피 뺏기 활성화 일때만 발동
        if (!S.G.m_b조커피뺏기) {
            UserTurnStart();
            return;
        }
        // Takes one card through GetPeeCard(1) when the opponent has pee; with 조커피뺏기 off, no pee,
        // or a null card it goes straight to UserTurnStart. The move animation, Effect_피뺏기 and the
        // sound start together, and only the move's callback continues to the next turn start.
        int peeNum = m_YourOpenedSlot.GetPeeCount();
        if (peeNum > 0) {
            final Card card = m_YourOpenedSlot.GetPeeCard(1);
            if (card == null) {
                UserTurnStart();
            } else {
                Listener moveDone = new Listener() {
                    @Override
                    public void onComplete() {
                        m_MyOpenedSlot.AddCard(card);
                        UserTurnStart();
                    }
                };
                CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
                Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));
                Effect.Start(new Effect_피뺏기(card, null));

                SoundPlayManager.fn_피뺏기(m_iUserType, card.m_iPeeScore);
            }
        } else {
            UserTurnStart();
        }
    }

    /**
     * Flips the top pile card. On the computer side only, a card that would land on m_iSlotID1
     * while that slot holds exactly one non-bonus card is put back with AddCard and the next pile
     * card is used instead; e.g. 2 cards of which 1 is bonus gives 2 - 1 = 1, so the draw is
     * swapped, and if the pile yields null the original card is kept.
     */
    public void UserBadakCardTurn() {
        // Called after a hand card is laid and again after each flipped bonus card, so it can run
        // several times in one turn.
        Card card = m_BadakClosedSlot.GetCard();

        // 바닥의 카드가 보너스가 아닌 일반 카드인 경우, 카드를 꺼내서 까려는 슬롯과 꺼낸 카드가 같은 패이면서
        // 그 바닥의 슬롯에 보너스를 제외한 패가 1개 뿐이면 못먹으므로 새로운 카드를 꺼낸다
        if (m_iUserType == 0 && !card.m_bBonusPee) {
            int slotID = m_BadakOpenedSlot.FindSlot(card);
            if (slotID == m_iSlotID1) {
                int totNum = m_BadakOpenedSlot.GetCardCount(m_iSlotID1);
                int bonusNum = m_BadakOpenedSlot.GetBonusCardCount(m_iSlotID1);
                if (totNum - bonusNum == 1) {
                    Card dummycard = m_BadakClosedSlot.GetCard();
                    if (dummycard != null) {
                        m_BadakClosedSlot.AddCard(card);
                        card = dummycard;
                    }
                }
            }
        }
        // The copy is needed because card may be reassigned above, and only an effectively final
        // variable can be captured by the listener.
        final Card finalCard = card;
        Effect.Start(new Effect_바닥기리패_패뒤집기(card, new Listener() {
            @Override
            public void onComplete() {
                // 보너스패면 보너스패 처리, 아니면 바닥에 놓는다.
                if (finalCard.m_bBonusPee) {
                    UserBadakTurnBonusCardPutDown(finalCard);
                } else {
                    UserBadakTurnCardPutDown(finalCard);
                }
            }
        }));
    }

    // 뒤집은 바닥패를 바닥 슬롯에 올려 놓는다.
    public void UserBadakTurnCardPutDown(final Card card) {
        // Mirrors UserSelectCardPutDown for the flipped card, storing its landing slot in
        // m_iSlotID2 before the collection step.
        int slotId = m_BadakOpenedSlot.FindSlot(card);
        Listener moveDone = new Listener() {
            @Override
            public void onComplete() {
                m_iSlotID2 = m_BadakOpenedSlot.AddCard(card);
                // 효과냄
                Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID2, new Listener() {
                    @Override
                    public void onComplete() {
                        UserBadakCardGet();
                    }
                }));
            }
        };
        Effect.Start(new Effect_유저손패_바닥으로_이동(card, slotId, moveDone));
    }

    // 뒤집은 바닥패가 보너스패일 경우: 이번 턴에 낸 슬롯이 있으면 그 슬롯에, 없으면 내 패로 가져간 뒤 다시 뒤집는다.
    public void UserBadakTurnBonusCardPutDown(final Card card) {
        SoundPlayManager.fn_바닥보너스패뒤집기(m_iUserType);

        // When a slot was laid this turn, the flipped bonus card joins that slot through the
        // two-argument AddCard so it is collected with it; either way another pile card is flipped
        // afterwards, repeating until a non-bonus card comes up.
        if (m_iSlotID1 >= 0) {
            Listener moveDone = new Listener() {
                @Override
                public void onComplete() {
                    m_BadakOpenedSlot.AddCard(card, m_iSlotID1);
                    Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID1, new Listener() {
                        @Override
                        public void onComplete() {
                            UserBadakCardTurn();
                        }
                    }));
                }
            };
            Effect.Start(new Effect_유저손패_바닥으로_이동(card, m_iSlotID1, moveDone));

        } else {
            // 내 슬롯카드 슬롯으로 움직여 놓고 다시 턴 체크
            Listener moveDone = new Listener() {
                @Override
                public void onComplete() {
                    m_MyOpenedSlot.AddCard(card);

                    // 카드 넣기 끝났으니까 다시 턴체크
                    UserBadakCardTurn();
                }
            };
            CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
            Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));
        }
    }

    // ============ 카드 먹기 함수들 ======================
    public void UserBadakCardGet() {
        // When the hand card and the flipped card share a slot, that slot is judged as a whole for
        // 쪽, 뻑 or 따닥; otherwise each slot is collected on its own, the laid slot first, and the
        // laid slot is skipped when it is -1. The listener passed in leads on to
        // CheckFinalTurnRemainCard.
        if (m_iSlotID1 == m_iSlotID2) {
            BadakSlotCardCheckGet(m_iSlotID1, new Listener() {
                @Override
                public void onComplete() {
                    CheckFinalTurnRemainCard();
                }
            });
        } else {
            if (m_iSlotID1 >= 0) {
                BadakSlotCardGet(m_iSlotID1, new Listener() {
                    @Override
                    public void onComplete() {
                        BadakSlotCardGet(m_iSlotID2, new Listener() {
                            @Override
                            public void onComplete() {
                                CheckFinalTurnRemainCard();
                            }
                        });
                    }
                });
            } else {
                BadakSlotCardGet(m_iSlotID2, new Listener() {
                    @Override
                    public void onComplete() {
                        CheckFinalTurnRemainCard();
                    }
                });
            }
        }
    }

    /**
     * Classifies the shared slot by its count of non-bonus cards: below 2 there is nothing to
     * take, 2 is a 쪽, 3 is a 뻑 that stays on the floor, and 4 is a 따닥 that takes everything. Most
     * pee and money rewards apply only while this side still holds hand cards.
     */
    public void BadakSlotCardCheckGet(final int iSlotID, final Listener listener) {
        int iTotNum = m_BadakOpenedSlot.GetCardCount(iSlotID);
        final int iBonusNum = m_BadakOpenedSlot.GetBonusCardCount(iSlotID);
        // Example: 3 cards of which 1 is bonus gives iNum 2, which is handled as 쪽.
        int iNum = iTotNum - iBonusNum;
        if (iNum < 2) {     // 머 일 없다.
            if (listener != null) listener.onComplete();
        } else if (iNum == 2) {    // 쪽이다.
            // With 조커피뺏기 each bonus card in the slot adds one pee to receive, and with 쪽피뺏기 the 쪽
            // adds one more, both only while cards remain in the hand; one bonus card with both
            // options on gives m_iReceivePee += 2.
            if (S.G.m_b조커피뺏기 && iBonusNum > 0) {
                if (m_MyClosedSlot.GetCardCount() > 0) {
                    m_iReceivePee += iBonusNum;
                }
            }
            if (m_MyClosedSlot.GetCardCount() > 0) {
                if (S.G.m_b쪽피뺏기) {
                    m_iReceivePee += 1;
                }
                // A first-turn 쪽 pays 7 times the per-point stake and adds the money popup with
                // code 3 before the slot is taken.
                if (m_iTurnCount == 0) {
                    if (m_iUserType == 1) {
                        S.G.fn_Add유저승리머니(S.G.m_i점당판돈*7);
                    } else {
                        S.G.fn_Add컴승리머니(S.G.m_i점당판돈*7);
                    }
                }
                Popup.ShowNoSound(new Popup_Effect_쪽(m_iUserType, iSlotID, new PopupListener() {
                    @Override
                    public void onComplete(Popup_Base dlg, int _button) {
                        if (m_iTurnCount == 0) {
                            Popup.ShowNoSound(new Popup_획득머니(m_iUserType, 3, new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base dlg, int _button) {
                                    BadakSlotCardAllGet(iSlotID, listener);
                                }
                            }));
                        } else {
                            BadakSlotCardAllGet(iSlotID, listener);
                        }
                    }
                }));

            } else {
                // With an empty hand the 쪽 brings no pee, money or popup; the slot's cards are
                // simply taken.
                BadakSlotCardAllGet(iSlotID, listener);
            }
        } else if (iNum == 3) {    //뻑이다.
            // On the last card a 뻑 is collected through LastTurnBBukCardGet instead of being left
            // on the floor.
            if (m_MyClosedSlot.GetCardCount() == 0) {
                // 마지막 패에서 뻑이면 바닥 패를 먹는다.
                LastTurnBBukCardGet(iSlotID, listener);
            } else {
                // Otherwise the slot is marked with this side through SetBBukUser, which
                // BadakSlotCardGet later reads to detect 자뻑.
                ++m_iBBuk;
                S.G.m_게임백그라운드.fn_뻑체크(m_iUserType);
                m_BadakOpenedSlot.SetBBukUser(iSlotID, m_iUserType);
                // Branch order matters: the two three-뻑 cases are tested first, the 14x and 7x
                // payouts need the count to match the turn index (second 뻑 on turn index 1, first
                // on index 0), and any other first or second 뻑 shows popup code 0 only. Both
                // three-뻑 branches pay nothing here and call UserTurnEnd directly, so
                // CheckFinalTurnRemainCard, pee taking and the achievement checks do not run.
                if (m_iBBuk == 3 && m_iTurnCount == 2) {
                    // 첫 세 턴 연속 뻑
                    Popup.ShowNoSound(new Popup_Effect_뻑(m_iUserType, 6, iSlotID, new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base dlg, int _button) {
                            Popup.ShowNoSound(new Popup_획득머니(m_iUserType, 6, new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base dlg, int _button) {
                                    UserTurnEnd();
                                }
                            }));
                        }
                    }));

                } else if (m_iBBuk == 3) {
                    // 3뻑
                    Popup.ShowNoSound(new Popup_Effect_뻑(m_iUserType, 7, iSlotID, new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base dlg, int _button) {
                            Popup.ShowNoSound(new Popup_획득머니(m_iUserType, 7, new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base dlg, int _button) {
                                    UserTurnEnd();
                                }
                            }));
                        }
                    }));

                } else if (m_iBBuk == 2 && m_iTurnCount == 1) {
                    // Example: with a per-point stake of 100, this pays 1400 to this side before
                    // the popups.
                    if (m_iUserType == 1) {
                        S.G.fn_Add유저승리머니(S.G.m_i점당판돈 * 14);
                    } else {
                        S.G.fn_Add컴승리머니(S.G.m_i점당판돈 * 14);
                    }
                    Popup.ShowNoSound(new Popup_Effect_뻑(m_iUserType, 2, iSlotID, new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base dlg, int _button) {
                            Popup.ShowNoSound(new Popup_획득머니(m_iUserType, 2, new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base dlg, int _button) {
                                    if (listener != null) listener.onComplete();
                                }
                            }));
                        }
                    }));

                } else if (m_iBBuk == 1 && m_iTurnCount == 0) {
                    if (m_iUserType == 1) {
                        S.G.fn_Add유저승리머니(S.G.m_i점당판돈 * 7);
                    } else {
                        S.G.fn_Add컴승리머니(S.G.m_i점당판돈 * 7);
                    }
                    Popup.ShowNoSound(new Popup_Effect_뻑(m_iUserType, 1, iSlotID, new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base dlg, int _button) {
                            Popup.ShowNoSound(new Popup_획득머니(m_iUserType, 1, new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base dlg, int _button) {
                                    if (listener != null) listener.onComplete();
                                }
                            }));
                        }
                    }));

                } else if (m_iBBuk == 1) {
                    Popup.ShowNoSound(new Popup_Effect_뻑(m_iUserType, 0, iSlotID, new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base dlg, int _button) {
                            if (listener != null) listener.onComplete();
                        }
                    }));
                } else if (m_iBBuk == 2) {
                    Popup.ShowNoSound(new Popup_Effect_뻑(m_iUserType, 0, iSlotID, new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base dlg, int _button) {
                            if (listener != null) listener.onComplete();
                        }
                    }));
                }
            }
        } else if (iNum == 4) {        // 따닥이다.
            // The ttadak itself adds one pee, and with 조커피뺏기 on so does each bonus card in the
            // slot, but only while cards remain in the hand. On the first turn it also pays 7 times
            // the stake and shows popup code 4.
            if (S.G.m_b조커피뺏기 && iBonusNum > 0) {
                if (m_MyClosedSlot.GetCardCount() > 0) {
                    m_iReceivePee += iBonusNum;
                }
            }
            if (m_MyClosedSlot.GetCardCount() > 0) {
                ++m_iReceivePee;
                if (m_iTurnCount == 0) {
                    if (m_iUserType == 1) {
                        S.G.fn_Add유저승리머니(S.G.m_i점당판돈*7);
                    } else {
                        S.G.fn_Add컴승리머니(S.G.m_i점당판돈*7);
                    }
                }
                Popup.ShowNoSound(new Popup_Effect_따닥(m_iUserType, iSlotID, new PopupListener() {
                    @Override
                    public void onComplete(Popup_Base dlg, int _button) {
                        if (m_iTurnCount == 0) {
                            Popup.ShowNoSound(new Popup_획득머니(m_iUserType, 4, new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base dlg, int _button) {
                                    BadakSlotCardAllGet(iSlotID, listener);
                                }
                            }));
                        } else {
                            BadakSlotCardAllGet(iSlotID, listener);
                        }
                    }
                }));
            } else {
                // With an empty hand a 따닥 gives no pee, money or popup, and the slot including any
                // bonus cards is simply taken.
                BadakSlotCardAllGet(iSlotID, listener);
            }
        }
    }

    /**
     * Collects a slot that only one of this turn's cards landed in. Bonus cards are taken first,
     * one per recursive call, each adding a pee to receive when 조커피뺏기 is on and the hand is not
     * empty; the remaining count then decides: 2 takes both, 3 chooses one floor card, 4 takes a 뻑
     * slot.
     */
    public void BadakSlotCardGet(final int iSlotID, final Listener listener) {
        final Card bonusCard = m_BadakOpenedSlot.GetBonusCard(iSlotID);
        if (bonusCard != null) {
            if (S.G.m_b조커피뺏기 && m_MyClosedSlot.GetCardCount() > 0) {
                ++m_iReceivePee;
            }
            Listener moveDone = new Listener() {
                @Override
                public void onComplete() {
                    ++m_iGetCardNum;
                    m_MyOpenedSlot.AddCard(bonusCard);
                    BadakSlotCardGet(iSlotID, listener);
                }
            };
            CGPoint point = m_MyOpenedSlot.GetAddCardPoint(bonusCard);
            Effect.Start(new Effect_패를_유저획득패로_이동(bonusCard, point, moveDone));

        } else {
            // Counted after every bonus card has been taken, so it covers regular cards only; e.g.
            // 3 means two floor cards plus this turn's card.
            int iNum = m_BadakOpenedSlot.GetCardCount(iSlotID);
            if (iNum < 2) {     // 먹을 패가 없다.
                if (listener != null) listener.onComplete();
            } else if (iNum == 2) {    // 2장이면 모두 먹는다.
                BadakSlotCardAllGet(iSlotID, listener);
            } else if (iNum == 3) {    // 3장이면 먹을 패를 고른다.
                BadakSlotCardSelect(iSlotID, listener);
            } else if (iNum == 4) {    // 뻑을 먹었다.
                // Taking a 뻑 is worth one pee, plus a second when the slot's 뻑 was made by this
                // same side (자뻑, shown with its popup); with an empty hand neither applies.
                if (m_MyClosedSlot.GetCardCount() > 0) {
                    ++m_iReceivePee;
                    int bbukuser = m_BadakOpenedSlot.GetBBukUser(iSlotID);
                    if (bbukuser == m_iUserType) {
                        ++m_iReceivePee;    // 자뻑
                        Popup.ShowNoSound(new Popup_Effect_자뻑(m_iUserType, iSlotID, new PopupListener() {
                            @Override
                            public void onComplete(Popup_Base dlg, int _button) {
                                BadakSlotCardAllGet(iSlotID, listener);
                            }
                        }));
                    } else {
                        BadakSlotCardAllGet(iSlotID, listener);
                    }
                } else {
                    BadakSlotCardAllGet(iSlotID, listener);
                }

            } else {
                // Any count above 4 takes nothing and just continues the chain.
                if (listener != null) listener.onComplete();
            }
        }
    }

    // 바닥 슬롯의 패들을 한 장씩 모두 가져온다.
    public void BadakSlotCardAllGet(final int iSlotID, final Listener listener) {
        // Takes index 0 and recurses after each move animation, so cards arrive one at a time, and
        // the recursion ends only when GetCard returns null. It reads the card manager's opened
        // floor slot, which Init also bound to m_BadakOpenedSlot.
        final Card card = S.G.m_카드매니저.m_BadakOpenedSlot.GetCard(iSlotID, 0);
        if (card != null) {

            // 국진 처리 (열끗 또는 피)
            if (card.m_iCardNum == 33) {
                // Card number 33 can count as ten or pee: the user, when not on auto-play, picks
                // through Popup_국진선택 where YES makes it pee, while the computer and auto-play
                // always make it pee. The early return stops the default move below, since the
                // popup callback moves the card itself.
                if (m_iUserType ==1 && !S.G.m_b자동치기) {
                    Popup.ShowNoSound(new Popup_국진선택(new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base dlg, int _button) {
                            if (_button == Popup.BUTTON_YES) {
                                card.m_bTen = false;
                                card.m_bPee = true;
                            } else {
                                card.m_bTen = true;
                                card.m_bPee = false;
                            }
                            Listener moveDone = new Listener() {
                                @Override
                                public void onComplete() {
                                    ++m_iGetCardNum;
                                    m_MyOpenedSlot.AddCard(card);
                                    BadakSlotCardAllGet(iSlotID, listener);
                                }
                            };
                            CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
                            Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));
                        }
                    }));
                    return;
                } else {
                    card.m_bTen = false;
                    card.m_bPee = true;
                }
            }
            Listener moveDone = new Listener() {
                @Override
                public void onComplete() {
                    ++m_iGetCardNum;
                    m_MyOpenedSlot.AddCard(card);
                    BadakSlotCardAllGet(iSlotID, listener);
                }
            };
            CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
            Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));
        } else {
            if (listener != null) listener.onComplete();
        }
    }

    // 바닥패 2장(패 1장 포함) 과 내패 1장이 본래 일치할 경우(즉, A가 3장일 경우) 내가 먹을 카드를 선택한다.
    public void BadakSlotCardSelect(final int iSlotID, final Listener listener) {
        // Indexes 0 and 1 are both read, so the slot must hold at least two cards;
        // BadakSlotCardGet calls this only when it holds three.
        final Card card1 = m_BadakOpenedSlot.GetCardReference(iSlotID, 0);
        final Card card2 = m_BadakOpenedSlot.GetCardReference(iSlotID, 1);
        // 둘다 피면 점수가 높은 피를 먹는다.
        if (card1.m_bPee && card2.m_bPee) {
            // Both pee: the higher score is taken and a tie goes to index 1; e.g. scores 1 and 2
            // select index 1.
            if (card1.m_iPeeScore == card2.m_iPeeScore) {
                BadakSlotCardSelectCommon(iSlotID, 1, listener);
            } else if (card1.m_iPeeScore > card2.m_iPeeScore) {
                BadakSlotCardSelectCommon(iSlotID, 0, listener);
            } else if (card1.m_iPeeScore < card2.m_iPeeScore) {
                BadakSlotCardSelectCommon(iSlotID, 1, listener);
            }
        } else {
            // The user, unless on auto-play, chooses through Popup_패선택: YES takes index 0 and any
            // other button index 1.
            if (m_iUserType == 1 && !S.G.m_b자동치기) {   // 유저 일경우 어느것을 까고 먹을 것인지 사용자에게 물어본다.
                Popup.ShowNoSound(new Popup_패선택(card1.m_iCardNum, card2.m_iCardNum, new PopupListener() {
                    @Override
                    public void onComplete(Popup_Base dlg, int _button) {
                        if (_button == Popup.BUTTON_YES) {
                            BadakSlotCardSelectCommon(iSlotID, 0, listener);
                        } else {
                            BadakSlotCardSelectCommon(iSlotID, 1, listener);
                        }
                    }
                }));
            } else {      // 컴의 경우
                // 아래 처리된 로직들은 둘다 피가 아닐 경우에 조건들에 따라 편한 경우를 선택한다.
                int sel = -1;
                // 광으로 판단
                if (card1.m_bGwang) {
                    // The computer picks by fixed priority, each test running only while sel is
                    // still -1: gwang, pee of score 2, godori, 홍단, 청단, 초단, mission, any pee, then
                    // index 0. Within each test card1 wins when both qualify.
                    sel = 0;
                } else if (card2.m_bGwang) {
                    sel = 1;
                }
                // 쌍피인지 여부 판단
                if (sel == -1) {
                    if (card1.m_bPee && card1.m_iPeeScore == 2) {
                        sel = 0;
                    } else if (card2.m_bPee && card2.m_iPeeScore == 2) {
                        sel = 1;
                    }
                }

                // 고도리로 판단 선택
                if (sel == -1) {
                    if (card1.m_bGodori) {
                        sel = 0;
                    } else if (card2.m_bGodori) {
                        sel = 1;
                    }
                }
                // 단(홍/청/초단)으로 판단 선택
                if (sel == -1) {
                    if (card1.m_bHongdan) {
                        sel = 0;
                    } else if (card2.m_bHongdan) {
                        sel = 1;
                    }
                }
                if (sel == -1) {
                    if (card1.m_bChungdan) {
                        sel = 0;
                    } else if (card2.m_bChungdan) {
                        sel = 1;
                    }
                }
                if (sel == -1) {
                    if (card1.m_bChodan) {
                        sel = 0;
                    } else if (card2.m_bChodan) {
                        sel = 1;
                    }
                }
                // 미션패로 판단 선택
                if (sel == -1) {
                    if (card1.m_bMission) {
                        sel = 0;
                    } else if (card2.m_bMission) {
                        sel = 1;
                    }
                }
                // 그 외에는 피로 결정하자.
                if (sel == -1) {
                    if (card1.m_bPee) {
                        sel = 0;
                    } else if (card2.m_bPee) {
                        sel = 1;
                    }
                }
                if (sel == -1) {
                    sel = 0;
                }
                BadakSlotCardSelectCommon(iSlotID, sel, listener);
            }
        }

    }

    /**
     * Takes the slot's last card, which GetLastCard returns, before the chosen floor card, then
     * passes the same select index to BadakSlotCardGetBySelectIndex.
     */
    public void BadakSlotCardSelectCommon(final int iSlotID, final int select, final Listener listener) {
        // card is not declared final but is captured by the listeners below, which Java allows
        // only while it is never reassigned in this method.
        Card card = m_BadakOpenedSlot.GetLastCard(iSlotID);

        // 국진 처리 (열끗 또는 피)
        if (card.m_iCardNum == 33) {
            if (m_iUserType ==1 && !S.G.m_b자동치기) {
                Popup.ShowNoSound(new Popup_국진선택(new PopupListener() {
                    @Override
                    public void onComplete(Popup_Base dlg, int _button) {
                        if (_button == Popup.BUTTON_YES) {
                            card.m_bTen = false;
                            card.m_bPee = true;
                        } else {
                            card.m_bTen = true;
                            card.m_bPee = false;
                        }

                        Listener moveDone = new Listener() {
                            @Override
                            public void onComplete() {
                                m_MyOpenedSlot.AddCard(card);
                                BadakSlotCardGetBySelectIndex(iSlotID, select, listener);
                            }
                        };
                        CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
                        Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));

                    }
                }));
                return;
            } else {
                card.m_bTen = false;
                card.m_bPee = true;
            }
        }

        Listener moveDone = new Listener() {
            @Override
            public void onComplete() {
                ++m_iGetCardNum;
                m_MyOpenedSlot.AddCard(card);
                BadakSlotCardGetBySelectIndex(iSlotID, select, listener);
            }
        };
        CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
        Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));
    }
    /**
     * Moves the card at index select to my opened slot and then calls the listener, applying the
     * same number-33 choice as BadakSlotCardAllGet.
     */
    public void BadakSlotCardGetBySelectIndex(final int iSlotID, final int select, final Listener listener) {
        final Card card = m_BadakOpenedSlot.GetCard(iSlotID, select);
        if (card.m_iCardNum == 33) {
            if (m_iUserType ==1 && !S.G.m_b자동치기) {
                Popup.ShowNoSound(new Popup_국진선택(new PopupListener() {
                    @Override
                    public void onComplete(Popup_Base dlg, int _button) {
                        if (_button == Popup.BUTTON_YES) {
                            card.m_bTen = false;
                            card.m_bPee = true;
                        } else {
                            card.m_bTen = true;
                            card.m_bPee = false;
                        }

                        Listener moveDone = new Listener() {
                            @Override
                            public void onComplete() {
                                m_MyOpenedSlot.AddCard(card);
                                if (listener != null) listener.onComplete();
                            }
                        };
                        CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
                        Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));
                    }
                }));
                return;
            } else {
                card.m_bTen = false;
                card.m_bPee = true;
            }
        }

        Listener moveDone = new Listener() {
            @Override
            public void onComplete() {
                ++m_iGetCardNum;
                m_MyOpenedSlot.AddCard(card);
                if (listener != null) listener.onComplete();
            }
        };
        CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
        Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));
    }

    // 마지막 턴 바닥에 있는 뻑을 먹기 위해 카드를 차례차례 먹어줘야함
    public void LastTurnBBukCardGet(final int slotID, final Listener listener) {
        // Bonus cards are taken first, one per recursive call; once none remain, the card at index
        // 0 is taken twice in a row and then the listener runs.
        Card bonusCard = m_BadakOpenedSlot.GetBonusCard(slotID);
        if (bonusCard != null) {    // 보너스 카드가 있다면 먼저 가져온다.
            final Card card = bonusCard;
            Listener moveDone = new Listener() {
                @Override
                public void onComplete() {
                    ++m_iGetCardNum;
                    m_MyOpenedSlot.AddCard(card);
                    LastTurnBBukCardGet(slotID, listener);
                }
            };
            CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
            Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));
        } else {
            BadakSlotCardGetBySelectIndex(slotID, 0, new Listener() {
                @Override
                public void onComplete() {
                    BadakSlotCardGetBySelectIndex(slotID, 0, new Listener() {
                        @Override
                        public void onComplete() {
                            if (listener != null) listener.onComplete();
                        }
                    });
                }
            });
        }
    }

    // 마지막 턴에 선이 아닌 쪽이 남은 바닥 더미 패를 차례로 모두 가져간다.
    public void CheckFinalTurnRemainCard() {
        // Runs only when this side's hand is empty and it is not S.G.m_i현재게임선; each pile card is
        // flipped and moved to my opened slot, recursing until GetCard returns null, and the
        // return keeps CheckSSakssl from running before the pile is exhausted.
        if (m_MyClosedSlot.GetCardCount() == 0 && m_iUserType != S.G.m_i현재게임선) {
            final Card card = m_BadakClosedSlot.GetCard();
            if (card != null) {
                Effect.Start(new Effect_바닥기리패_패뒤집기(card, new Listener() {
                    @Override
                    public void onComplete() {
                        Listener moveDone = new Listener() {
                            @Override
                            public void onComplete() {
                                ++m_iGetCardNum;
                                m_MyOpenedSlot.AddCard(card);
                                CheckFinalTurnRemainCard();
                            }
                        };
                        CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
                        Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));

                    }
                }));
                return;
            }
        }
        CheckSSakssl();
    }

    // 바닥에 패가 하나도 없으면 싹쓸이 - 마지막 패가 아니면 받을 피를 1개 증가
    public void CheckSSakssl() {
        // An empty opened floor after collection is a 싹쓸 worth one pee, but only while hand cards
        // remain; on the last card there is no pee and no popup.
        if (m_BadakOpenedSlot.GetCardCount() == 0) {
            if (m_MyClosedSlot.GetCardCount() > 0) {
                m_iReceivePee += 1;
                Popup.ShowNoSound(new Popup_Effect_싹쓸(m_iUserType, new PopupListener() {
                    @Override
                    public void onComplete(Popup_Base dlg, int _button) {
                        CheckReceivePee();
                    }
                }));
            } else {
                CheckReceivePee();
            }

        } else {
            CheckReceivePee(); // 뺏길 피 갯수가 있으면 피를 빼앗아 온다.
        }
    }
    // 받을 피가 있으면 상대의 피를 가져온다.
    public void CheckReceivePee() {
        // Repeats by recursion until m_iReceivePee reaches 0 or below or the opponent has no pee
        // left. Each taken card lowers the count by its pee score: owing 3, a score-2 card then a
        // score-1 card ends at 0, while owing 1 and receiving a score-2 card ends at -1 and stops.
        if (m_iReceivePee > 0 && m_YourOpenedSlot.GetPeeCount() > 0) {  // 받을 피가 0개가 아닐때
            final Card card = m_YourOpenedSlot.GetPeeCard(m_iReceivePee);
            if (card == null) {
                // 피 없음.
                CheckGwang();
            } else {    // 피있음.
                Listener moveDone = new Listener() {
                    @Override
                    public void onComplete() {
                        ++m_iGetCardNum;
                        m_MyOpenedSlot.AddCard(card);
                        // 카드 받았으니까 피 감소
                        m_iReceivePee -= card.m_iPeeScore;
                        // 피를 계속받는다.
                        if (m_iReceivePee > 0) {
                            CheckReceivePee();
                        } else {
                            // 피를 다 받았으면 광체크로 가자....
                            CheckGwang();
                        }
                    }
                };
                CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
                Effect.Start(new Effect_패를_유저획득패로_이동(card, point, moveDone));

                // Effect_피뺏기 and the sound start alongside the move; only the move's callback
                // continues the chain.
                Effect.Start(new Effect_피뺏기(card, null));

                SoundPlayManager.fn_피뺏기(m_iUserType, card.m_iPeeScore);
            }

        } else {
            CheckGwang();
        }
    }

    // 광을 달성했는지 검사 (이번 판에서 처음 달성했을 때만 연출)
    public void CheckGwang() {
        // Counts the gwang in my opened slot, and each level pops up once per game through its
        // flag. At 3, FindBiGwang separates plain 3-gwang (popup 3) from the case with the 비 gwang
        // (popup 2); counts already shown, or below 3, go straight to CheckGodori.
        int iNum = m_MyOpenedSlot.GetGwangCount();
        // 3광일 때 비광이 있으면 비삼광
        if (iNum == 5 && !m_b5Gwang) {
            m_b5Gwang = true;
            Popup.ShowNoSound(new Popup_Effect_광(5, m_iUserType, new PopupListener() {
                @Override
                public void onComplete(Popup_Base dlg, int _button) {
                    CheckGodori();
                }
            }));
        } else if (iNum == 4 && !m_b4Gwang) {
            m_b4Gwang = true;
            Popup.ShowNoSound(new Popup_Effect_광(4, m_iUserType, new PopupListener() {
                @Override
                public void onComplete(Popup_Base dlg, int _button) {
                    CheckGodori();
                }
            }));
        } else if (iNum == 3) {
            if (!m_MyOpenedSlot.FindBiGwang()) {
                if (!m_b3Gwang) {
                    m_b3Gwang = true;
                    Popup.ShowNoSound(new Popup_Effect_광(3, m_iUserType, new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base dlg, int _button) {
                            CheckGodori();
                        }
                    }));

                } else {
                    CheckGodori();
                }
            } else {
                if (!m_b2Gwang) {
                    m_b2Gwang = true;
                    Popup.ShowNoSound(new Popup_Effect_광(2, m_iUserType, new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base dlg, int _button) {
                            CheckGodori();
                        }
                    }));
                } else {
                    CheckGodori();
                }
            }
        } else {
            // 따로 처리되는 부분이 없다. 그냥 넘어가는 부분
            CheckGodori();
        }
    }

    // 고도리 체크
    public void CheckGodori() {
        // Three or more godori cards show the popup once per game; the three dan checks that
        // follow work the same way, passing codes 1, 2 and 3 for 홍단, 청단 and 초단.
        int iNum = m_MyOpenedSlot.GetGodoriCount();
        if (iNum >= 3 && !m_bGodori) {
            m_bGodori = true;
            Popup.ShowNoSound(new Popup_Effect_고도리(m_iUserType, new PopupListener() {
                @Override
                public void onComplete(Popup_Base dlg, int _button) {
                    CheckHongDan();
                }
            }));
        } else {
            CheckHongDan();
        }
    }

    public void CheckHongDan() {
        int iNum = m_MyOpenedSlot.GetHongDanCount();
        if (iNum >= 3 && !m_bHongDan) {
            m_bHongDan = true;
            Popup.ShowNoSound(new Popup_Effect_홍청초단(1, m_iUserType, new PopupListener() {
                @Override
                public void onComplete(Popup_Base dlg, int _button) {
                    CheckChungDan();
                }
            }));
        } else {
            CheckChungDan();
        }
    }

    public void CheckChungDan() {
        int iNum = m_MyOpenedSlot.GetChungDanCount();
        if (iNum >= 3 && !m_bChungDan) {
            m_bChungDan = true;
            Popup.ShowNoSound(new Popup_Effect_홍청초단(2, m_iUserType, new PopupListener() {
                @Override
                public void onComplete(Popup_Base dlg, int _button) {
                    CheckChoDan();
                }
            }));
        } else {
            CheckChoDan();
        }
    }

    public void CheckChoDan() {
        int iNum = m_MyOpenedSlot.GetChoDanCount();
        if (iNum >= 3 && !m_bChoDan) {
            m_bChoDan = true;
            Popup.ShowNoSound(new Popup_Effect_홍청초단(3, m_iUserType, new PopupListener() {
                @Override
                public void onComplete(Popup_Base dlg, int _button) {
                    CheckGodoriBisang();
                }
            }));
        } else {
            CheckGodoriBisang();
        }
    }

    // 족보패를 2장 모았고 상대는 해당 족보패가 하나도 없을 때 비상 연출
    public void CheckGodoriBisang() {
        int iNum = m_MyOpenedSlot.GetGodoriCount();
        if (iNum == 2 && !m_bGodoriBisang && m_YourOpenedSlot.GetGodoriCount() == 0) {
            m_bGodoriBisang = true;
            // 연출
            Effect.Start(new Effect_비상(m_iUserType, 4, new Listener() {
                @Override
                public void onComplete() {
                    CheckHongDanBisang();
                }
            }));
        } else {
            CheckHongDanBisang();
        }
    }

    public void CheckHongDanBisang() {
        int iNum = m_MyOpenedSlot.GetHongDanCount();
        if (iNum == 2 && !m_bHongDanBisang && m_YourOpenedSlot.GetHongDanCount() == 0) {
            m_bHongDanBisang = true;
            Effect.Start(new Effect_비상(m_iUserType, 1, new Listener() {
                @Override
                public void onComplete() {
                    CheckChungDanBisang();
                }
            }));
        } else {
            CheckChungDanBisang();
        }
    }

    public void CheckChungDanBisang() {
        int iNum = m_MyOpenedSlot.GetChungDanCount();
        if (iNum == 2 && !m_bChungDanBisang && m_YourOpenedSlot.GetChungDanCount() == 0) {
            m_bChungDanBisang = true;
            Effect.Start(new Effect_비상(m_iUserType, 2, new Listener() {
                @Override
                public void onComplete() {
                    CheckChoDanBisang();
                }
            }));
        } else {
            CheckChoDanBisang();
        }
    }

    public void CheckChoDanBisang() {
        int iNum = m_MyOpenedSlot.GetChoDanCount();
        if (iNum == 2 && !m_bChoDanBisang && m_YourOpenedSlot.GetChoDanCount() == 0) {
            m_bChoDanBisang = true;
            Effect.Start(new Effect_비상(m_iUserType, 3, new Listener() {
                @Override
                public void onComplete() {
                    // Last step of the achievement chain; both paths out of CheckChoDanBisang end
                    // the turn here.
                    UserTurnEnd();
                }
            }));
        } else {
            UserTurnEnd();
        }
    }

    /**
     * Wraps up the turn: plays the miss sound when no card was taken, runs the mission check,
     * refreshes both slots' score info and the scale, advances m_iTurnCount, rearranges the floor,
     * and hands control to GameMain.GameTurnEnd, after the mission popup when the mission box flag
     * is set.
     */
    public void UserTurnEnd() {
        if (m_iGetCardNum == 0) {
            SoundPlayManager.fn_못먹음(m_iUserType);
        }
        S.G.m_미션매니저.CheckMission();

        m_MyOpenedSlot.SetScoreInfo();
        m_YourOpenedSlot.SetScoreInfo();
        // CalcScale runs after both slots' score info is refreshed and before m_iTurnCount
        // advances.
        CalcScale();
        ++m_iTurnCount;
        m_BadakOpenedSlot.ReArrangeSlot();
        if (S.G.m_미션매니저.m_b미션박스) {
            m_Scene.m_sprite미션알림.setVisible(false);
            if (S.G.m_미션매니저.m_b미션성공) {
                SoundPlayManager.fn_미션성공();
            } else {
                SoundPlayManager.fn_팝업();
            }
            Popup.ShowNoSound(new Popup_미션(true, new PopupListener() {
                @Override
                public void onComplete(Popup_Base dlg, int _button) {
                    // Both sides' mission display is refreshed, side 1 then side 0, in either
                    // branch before GameTurnEnd.
                    S.G.m_게임백그라운드.fn_미션체크(1);
                    S.G.m_게임백그라운드.fn_미션체크(0);
                    m_Scene.m_sprite미션알림.setVisible(true);
                    m_Scene.m_GameMain.GameTurnEnd();
                }
            }));
        } else {
            S.G.m_게임백그라운드.fn_미션체크(1);
            S.G.m_게임백그라운드.fn_미션체크(0);
            m_Scene.m_GameMain.GameTurnEnd();
        }
    }

    /**
     * Rebuilds the scale from scratch on each call: every factor starts at 1 and doubles once per
     * counted event, and in a mission game the product is multiplied by the side's mission
     * multiplier. Example: 2 나가리, 1 shake, 0 bombs and 4 go give 4 x 2 x 1 x 4 = 32.
     */
    public void CalcScale() {
        m_lScale = 1;
        m_iScaleNagari = 1;
        m_iScaleMilgi = 1;
        m_iScaleShake = 1;
        m_iScaleBomb = 1;
        m_iScaleMguri = 1;
        m_iScaleGo = 1;
        m_iScaleMission = 1;
        m_iScaleGwangBak = 1;
        m_iScalePeeBak = 1;
        m_iScaleGoBak = 1;
        m_iScaleHongDan = 1;
        m_iScaleChungDan = 1;
        m_iScaleChoDan = 1;
        m_iScaleGodori = 1;
        m_iScaleContinueWin = 1;
        // 나가리 and 밀기 counts come from the global state S.G, while shake and bomb counts are this
        // side's own.
        for (int i = 0; i < S.G.m_i나가리횟수; ++i) {
            m_iScaleNagari *= 2;
        }
        for (int i = 0; i < S.G.m_i밀기횟수; ++i) {
            m_iScaleMilgi *= 2;
        }
        for (int i = 0; i < m_iShake; ++i) {
            m_iScaleShake *= 2;
        }
        for (int i = 0; i < m_iBomb; ++i) {
            m_iScaleBomb *= 2;
        }
        if (m_bMguri) {
            m_iScaleMguri *= 2;
        }

        // The loop starts at 3, so the first two go add nothing; 3 go give 2 and 5 go give 8.
        for (int i = 3; i <= m_iGo; ++i) {
            m_iScaleGo *= 2;
        }
        if (m_bGwangBak) {
            m_iScaleGwangBak *= 2;
        }
        if (m_bPeeBak) {
            m_iScalePeeBak *= 2;
        }
        if (m_bGoBak) {
            m_iScaleGoBak *= 2;
        }

        // Only the 밀기 and continue-win factors are capped at 999; 밀기 is a power of two, so 10 밀기
        // (1024) is the first count that hits the cap.
        if (m_iScaleMilgi > 999) {
            m_iScaleMilgi = 999;
        }
        if (m_iScaleContinueWin > 999) {
            m_iScaleContinueWin = 999;
        }

        // The product is computed in long, so the cap below holds.
        m_lScale = (long) m_iScaleNagari *
                m_iScaleMilgi *
                m_iScaleShake *
                m_iScaleBomb *
                m_iScaleMguri *
                m_iScaleGo *
                m_iScaleGwangBak *
                m_iScalePeeBak *
                m_iScaleGoBak *
                m_iScaleHongDan *
                m_iScaleChungDan *
                m_iScaleChoDan *
                m_iScaleGodori *
                m_iScaleContinueWin;

        // Applies only in a mission game; side 1 uses the user multiplier, side 0 the computer's,
        // and any other side value gets none.
        if (S.G.m_미션매니저.m_b미션게임) {
            if (m_iUserType == 1) {
                m_lScale *= S.G.m_미션매니저.m_i유저미션배수;
            } else if (m_iUserType == 0) {
                m_lScale *= S.G.m_미션매니저.m_i컴미션배수;
            }
        }

        // Final cap keeps the scale at most 999999999999 whatever the factors and mission
        // multiplier produced.
        if (m_lScale > 999999999999L) m_lScale = 999999999999L;
    }
}
