/*
 * Connects the game to Google Play Games Services: it starts the SDK, checks sign-in, opens the
 * leaderboard and achievement screens, submits scores and achievements, and keeps a cloud save in
 * the snapshot "Snapshot-New". A save reads the local file "uAceGostopBasic.100" in
 * GoogleGamesSave, opens the snapshot on the UI thread, settles any conflict, then writes and
 * commits. A load opens the same snapshot, reads its bytes into sGoogleGamesLoadedData and passes
 * a status code to G.nativeOnGoogleLoad. The caller then takes those bytes once with
 * getGoogleGamesLoadedData. All state is static and shared by these calls.
 */
package com.dalrilio.assist;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.dalrilio.framework.AppManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Consumer;

public class GooglePlayGameService
{
	/**
	 * These request codes go to startActivityForResult so the activity result can tell the
	 * achievement screen from the leaderboard screen.
	 */
	public final static int REQUEST_CODE_ACHIEVEMENT  = 2549;
	public final static int REQUEST_CODE_LEADERBOARD  = 2548;
	/**
	 * Only a successful SignIn sets this to true, and nothing in this class sets it back to false.
	 */
	public static boolean m_bLogin	= false;

	// 구글 로그인 실패 상태
	public static final int GOOGLE_LOGIN_ERROR	= -1;

	// 구글 세이브 성공/실패 상태
	private static final int GOOGLE_SAVE_OK	= 100;
	/**
	 * Save status codes passed to G.nativeOnGoogleSave: positive means success and negative means
	 * failure.
	 */
	private static final int GOOGLE_SAVE_FAILED	= -101;

	// 구글 로드 성공/실패 상태
	private static final int GOOGLE_LOAD_OK	= 200;
	/**
	 * Load status codes passed to G.nativeOnGoogleLoad.
	 */
	private static final int GOOGLE_LOAD_FAILED	= -201;
	/**
	 * Kept apart from GOOGLE_LOAD_FAILED: the snapshot was read without error but held no bytes.
	 */
	private static final int GOOGLE_LOAD_EMPTY	= -202;

	/**
	 * Holds the last loaded snapshot bytes until getGoogleGamesLoadedData hands them out or
	 * GoogleGamesDiscardLoadedData drops them.
	 */
	private static byte[] sGoogleGamesLoadedData = null;

	/* ====================================================================================================
	 * 	멤버함수
	 * ====================================================================================================*/

	// 생성
	public static void onCreate(Context context)
	{
		// The PlayGames clients used below need the SDK to be initialized first, so this runs
		// before any of them.
		PlayGamesSdk.initialize(context);
	}

	// 로그인
	public static void SignIn(Runnable onSuccess, Runnable onFailure)
	{
		// isAuthenticated only checks the current sign-in state and shows no sign-in prompt.
		PlayGames.getGamesSignInClient(AppManager.GetMainActivity()).isAuthenticated().addOnCompleteListener(task -> {
			// Err starts true, so a failed task and a user who is not signed in both take the
			// failure branch.
			var	Err = true;

			if( task.isSuccessful() ){
				var	IsAuthenticated = task.getResult().isAuthenticated();
				if( IsAuthenticated == true ){
					Err 	= false;
				}
			}

			if ( !Err ) {
				// The flag is set before the sync and the callback run, so both see the user as
				// logged in.
				GooglePlayGameService.m_bLogin = true;
				Achievement.GetInstance().SyncAchievementSteps();
				if( onSuccess != null ){
					onSuccess.run();
				}
			}else{
				if( onFailure != null ){
					onFailure.run();
				}
			}
		});
	}

	/**
	 * Returns the cached flag from SignIn without asking the service again.
	 */
	public static boolean isLogin(){
		return m_bLogin;
	}

	/* ==============================================================================
	 * 	리더보드
	 * ============================================================================== */
	public static void ShowLeaderBoard()
	{
		// If the screen can't be opened, the failure is logged and a toast is shown instead of
		// throwing.
		PlayGames.getLeaderboardsClient(AppManager.GetMainActivity())
				.getAllLeaderboardsIntent()
				.addOnSuccessListener(intent -> {
					AppManager.GetMainActivity().startActivityForResult(intent, REQUEST_CODE_LEADERBOARD);
				})
				.addOnFailureListener(e -> {
					Log.e("GPGS", "리더보드 UI 열기 실패", e);
					Toast.makeText(AppManager.GetMainActivity(), "리더보드를 열 수 없습니다", Toast.LENGTH_SHORT).show();
				});
	}

	public static void ShowLeaderBoard(String leaderboardId)
	{
		PlayGames.getLeaderboardsClient(AppManager.GetMainActivity())
				.getLeaderboardIntent(leaderboardId)
				.addOnSuccessListener(intent -> {
					AppManager.GetMainActivity().startActivityForResult(intent, REQUEST_CODE_LEADERBOARD);
				})
				.addOnFailureListener(e -> {
					Log.e("GPGS", "특정 리더보드 UI 열기 실패", e);
					Toast.makeText(AppManager.GetMainActivity(), "리더보드를 열 수 없습니다", Toast.LENGTH_SHORT).show();
				});
	}

	public static void RegisterLeaderBoardScore(String leaderboardId, long score)
	{
		// No listener is attached, so a failed submission isn't reported to the caller.
		PlayGames.getLeaderboardsClient(AppManager.GetMainActivity())
				.submitScore(leaderboardId, score);
	}

	/* ==============================================================================
	 * 	업적
	 * ============================================================================== */
	public static void ShowAchievement()
	{
		PlayGames.getAchievementsClient(AppManager.GetMainActivity())
				.getAchievementsIntent()
				.addOnSuccessListener(intent -> {
					AppManager.GetMainActivity().startActivityForResult(intent, REQUEST_CODE_ACHIEVEMENT);
				})
				.addOnFailureListener(e -> {
					Log.e("GPGS", "업적 UI 열기 실패", e);
					Toast.makeText(AppManager.GetMainActivity(),
							"업적 화면을 열 수 없습니다", Toast.LENGTH_SHORT).show();
				});
	}

	public static void registerAchievementUnlock(String achievementId, Runnable onSuccess, Runnable onFailure) {
		// unlockImmediate waits for the server's answer. Either callback may be null and is then
		// skipped.
		PlayGames.getAchievementsClient(AppManager.GetMainActivity())
				.unlockImmediate(achievementId)
				.addOnSuccessListener(unused -> {
					if (onSuccess != null) {
						onSuccess.run();
					}
				})
				.addOnFailureListener(e -> {
					if (onFailure != null) {
						onFailure.run();
					}
				});
	}

	public static void registerAchievementStep(String achievementId, int steps, Runnable onSuccess, Runnable onFailure) {
		// The steps are added to the achievement's current count rather than replacing it.
		PlayGames.getAchievementsClient(AppManager.GetMainActivity())
				.incrementImmediate(achievementId, steps)
				.addOnSuccessListener(result -> {
					if (onSuccess != null) {
						onSuccess.run();
					}
				})
				.addOnFailureListener(e -> {
					if (onFailure != null) {
						onFailure.run();
					}
				});
	}

	/* ====================================================================================================
	 * 	멤버함수
	 * ====================================================================================================*/

	public static void GoogleGamesSave() {
		// saveData stays null when any caught exception is thrown, which sends the else branch to
		// report GOOGLE_SAVE_FAILED.
		byte[] saveData = null;
		try {
			FileInputStream fis = AppManager.GetMainContext().openFileInput("uAceGostopBasic.100");
			saveData = new byte[fis.available()];
			fis.read(saveData);
			fis.close();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (saveData != null) {
			_GoogleGamesSave(saveData);
		} else {
			G.nativeOnGoogleSave(GOOGLE_SAVE_FAILED);
		}
	}

	public static void _GoogleGamesSave(byte[] data) {
		AppManager.GetMainActivity().runOnUiThread(() -> {
			// The snapshot is opened with create set to true, so the first save makes a new
			// snapshot instead of failing.
			PlayGames.getSnapshotsClient(AppManager.GetMainActivity())
					.open("Snapshot-New", true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
					.addOnSuccessListener(result -> {
						if (result.isConflict()) {
							// 충돌 발생 시 해결
							resolveConflict(result.getConflict(), data);
						} else {
							// 일반 저장
							writeAndCommit(result.getData(), data);
						}
					})
					.addOnFailureListener(e -> {
						G.nativeOnGoogleSave(GOOGLE_SAVE_FAILED);
						e.printStackTrace();
					});
		});
	}

	/**
	 * Picks the newer of the two conflicting snapshots, writes the new data into it and resolves
	 * the conflict with it. The resolved snapshot is then written and committed through
	 * writeAndCommit.
	 */
	private static void resolveConflict(SnapshotsClient.SnapshotConflict conflict, byte[] data) {
		// 최신 스냅샷을 선택
		Snapshot conflictingSnapshot = conflict.getConflictingSnapshot();
		Snapshot content = conflict.getSnapshot();
		// For example, a conflicting timestamp of 2000 against 1500 picks the conflicting
		// snapshot. A tie keeps conflict.getSnapshot().
		if (conflictingSnapshot.getMetadata().getLastModifiedTimestamp() > content.getMetadata().getLastModifiedTimestamp()) {
			content = conflictingSnapshot;
		}

		SnapshotContents contents = content.getSnapshotContents();
		try {
			contents.writeBytes(data);
		} catch (Exception e) {
			G.nativeOnGoogleSave(GOOGLE_SAVE_FAILED);
			return;
		}

		// 충돌 해결
		// The resolved snapshot comes back open: it is written and committed like a plain save. A
		// new conflict counts as a failed save.
		PlayGames.getSnapshotsClient(AppManager.GetMainActivity())
				.resolveConflict(conflict.getConflictId(), content)
				.addOnSuccessListener(snapshotResult -> {
					if (snapshotResult.isConflict()) {
						G.nativeOnGoogleSave(GOOGLE_SAVE_FAILED);
					} else {
						writeAndCommit(snapshotResult.getData(), data);
					}
				})
				.addOnFailureListener(e -> {
					G.nativeOnGoogleSave(GOOGLE_SAVE_FAILED);
					e.printStackTrace();
				});
	}

	/**
	 * Writes the bytes into the open snapshot and commits and closes it with a fixed description.
	 * The commit's success is the only place that reports GOOGLE_SAVE_OK.
	 */
	private static void writeAndCommit(Snapshot snapshot, byte[] data) {
		try {
			snapshot.getSnapshotContents().writeBytes(data);
		} catch (Exception e) {
			G.nativeOnGoogleSave(GOOGLE_SAVE_FAILED);
			return;
		}

		// 메타데이터 변경 사항 설정
		SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
				.setDescription("Saved automatically")
				.build();

		// 저장 커밋
		PlayGames.getSnapshotsClient(AppManager.GetMainActivity())
				.commitAndClose(snapshot, metadataChange)
				.addOnSuccessListener(metadataResult -> {
					G.nativeOnGoogleSave(GOOGLE_SAVE_OK);
				})
				.addOnFailureListener(e -> {
					G.nativeOnGoogleSave(GOOGLE_SAVE_FAILED);
					e.printStackTrace();
				});
	}

	/**
	 * Runs on the UI thread and passes the load status on unchanged: both branches send the same
	 * value.
	 */
	public static void GoogleGamesLoad() {
		AppManager.GetMainActivity().runOnUiThread(() -> {
			loadFromSnapshot("Snapshot-New", result -> {
				if (result == GOOGLE_LOAD_OK) {
					G.nativeOnGoogleLoad(GOOGLE_LOAD_OK);
				} else {
					G.nativeOnGoogleLoad(result);
				}
			});
		});
	}

	// 스냅샷에서 데이터 로드 및 콜백 처리
	private static void loadFromSnapshot(String snapshotName, Consumer<Integer> callback) {
		// The open uses create set to true, so a missing snapshot is opened as new instead of
		// failing.
		PlayGames.getSnapshotsClient(AppManager.GetMainActivity())
				.open(snapshotName, true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
				.addOnSuccessListener(snapshotResult -> {
					if (snapshotResult.isConflict()) {
						// 충돌 발생 시 충돌 해결
						Snapshot snapshot1 = snapshotResult.getConflict().getConflictingSnapshot();
						Snapshot snapshot2 = snapshotResult.getConflict().getSnapshot();

						// 가장 최신 스냅샷 선택
						Snapshot resolvedSnapshot = snapshot1.getMetadata().getLastModifiedTimestamp() > snapshot2.getMetadata().getLastModifiedTimestamp() ? snapshot1 : snapshot2;

						// 충돌 해결
						PlayGames.getSnapshotsClient(AppManager.GetMainActivity())
								.resolveConflict(snapshotResult.getConflict().getConflictId(), resolvedSnapshot)
								.addOnSuccessListener(conflictResolvedSnapshot -> {
									// getData() is null when the resolved result is another
									// conflict, and readSnapshot reports that as
									// GOOGLE_LOAD_FAILED.
									readSnapshot(conflictResolvedSnapshot.getData(), callback);
								})
								.addOnFailureListener(e -> {
									// 충돌 해결 실패
									e.printStackTrace();
									Log.e("GPGS", "Conflict resolution failed: " + e.getMessage(), e);
									callback.accept(GOOGLE_LOAD_FAILED);
								});
					} else {
						// 충돌 없음, 스냅샷 데이터 직접 읽기
						readSnapshot(snapshotResult.getData(), callback);
					}
				})
				.addOnFailureListener(e -> {
					// 저장된 스냅샷 로드 실패
					e.printStackTrace();
					callback.accept(GOOGLE_LOAD_FAILED);
				});
	}

	// 스냅샷 데이터 읽기
	private static void readSnapshot(Snapshot snapshot, Consumer<Integer> callback) {
		// A null snapshot or null contents reports GOOGLE_LOAD_FAILED without trying to read.
		if (snapshot != null && snapshot.getSnapshotContents() != null) {
			try {
				byte[] data = snapshot.getSnapshotContents().readFully();
				if (data != null && data.length > 0) {
					// The bytes are copied, so the stored array is separate from the snapshot's
					// buffer.
					sGoogleGamesLoadedData = data.clone();
					callback.accept(GOOGLE_LOAD_OK);
				} else {
					callback.accept(GOOGLE_LOAD_EMPTY);
				}
			} catch (IOException e) {
				e.printStackTrace();
				callback.accept(GOOGLE_LOAD_FAILED);
			}
			// Only read, so it is closed without a commit.
			PlayGames.getSnapshotsClient(AppManager.GetMainActivity()).discardAndClose(snapshot);
		} else {
			callback.accept(GOOGLE_LOAD_FAILED);
		}
	}

	/**
	 * Writes the bytes to an app-private file and returns true only when the write completed.
	 */
	public static boolean _GoogleLoadFileSave(String filename, byte[] data) {
		try {
			// MODE_PRIVATE replaces any existing file with this name. Any caught exception returns
			// false.
			// The stream is closed on the error path too.
			try (FileOutputStream fos = AppManager.GetMainContext().openFileOutput(filename, Context.MODE_PRIVATE)) {
				fos.write(data);
			}
			return true;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void GoogleGamesDiscardLoadedData() {
		sGoogleGamesLoadedData = null;
	}

	/**
	 * Clears the field as it returns, so a second call gets null until another load succeeds.
	 */
	public static byte[] getGoogleGamesLoadedData() {
		byte[] data = sGoogleGamesLoadedData;
		sGoogleGamesLoadedData = null;
		return data;
	}

}
