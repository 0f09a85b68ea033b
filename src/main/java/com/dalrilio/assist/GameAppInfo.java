/*
 * Holds the app's build constants and maps between game service IDs and the app's own indexes,
 * which start at 1. Most getters choose between the Google and default variant of a BUILD constant
 * using the BUILD.GOOGLE flag. GetAchievementID and ReverseGetAchievementIndex are inverses over
 * k_sAchId, each shifting by one in its own direction. Outside the table they return null and -1
 * respectively.
 */
package com.dalrilio.assist;

public final class GameAppInfo {
	/**
	 * Achievement IDs in index order: slot i holds the ID for app index i+1, so inserting or
	 * reordering entries changes which achievement each index refers to.
	 */
	private static final String[] k_sAchId = {
			"CgkIg6Wcw7EMEAIQBg",
			"CgkIg6Wcw7EMEAIQBw",
			"CgkIg6Wcw7EMEAIQCA",
			"CgkIg6Wcw7EMEAIQCQ",
			"CgkIg6Wcw7EMEAIQCg",
			"CgkIg6Wcw7EMEAIQCw",
			"CgkIg6Wcw7EMEAIQDA",
			"CgkIg6Wcw7EMEAIQDQ",
			"CgkIg6Wcw7EMEAIQDg",
			"CgkIg6Wcw7EMEAIQDw",
			"CgkIg6Wcw7EMEAIQEA",
			"CgkIg6Wcw7EMEAIQEQ",
			"CgkIg6Wcw7EMEAIQEg",
			"CgkIg6Wcw7EMEAIQEw",
			"CgkIg6Wcw7EMEAIQFA",
			"CgkIg6Wcw7EMEAIQFQ",
			"CgkIg6Wcw7EMEAIQFg",
			"CgkIg6Wcw7EMEAIQFw",
			"CgkIg6Wcw7EMEAIQGA",
			"CgkIg6Wcw7EMEAIQGQ",
			"CgkIg6Wcw7EMEAIQGg",
			"CgkIg6Wcw7EMEAIQGw",
			"CgkIg6Wcw7EMEAIQHA",
			"CgkIg6Wcw7EMEAIQHQ",
			"CgkIg6Wcw7EMEAIQHg",
			"CgkIg6Wcw7EMEAIQHw",
			"CgkIg6Wcw7EMEAIQIA",
			"CgkIg6Wcw7EMEAIQIQ",
			"CgkIg6Wcw7EMEAIQIg",
			"CgkIg6Wcw7EMEAIQIw",
			"CgkIg6Wcw7EMEAIQJA",
			"CgkIg6Wcw7EMEAIQJQ",
			"CgkIg6Wcw7EMEAIQJg",
			"CgkIg6Wcw7EMEAIQJw",
			"CgkIg6Wcw7EMEAIQKA",
			"CgkIg6Wcw7EMEAIQKQ",
			"CgkIg6Wcw7EMEAIQKg",
			"CgkIg6Wcw7EMEAIQKw",
			"CgkIg6Wcw7EMEAIQLA",
			"CgkIg6Wcw7EMEAIQLQ",
			"CgkIg6Wcw7EMEAIQLg",
			"CgkIg6Wcw7EMEAIQLw",
			"CgkIg6Wcw7EMEAIQMA",
			"CgkIg6Wcw7EMEAIQMQ",
			"CgkIg6Wcw7EMEAIQMg",
			"CgkIg6Wcw7EMEAIQMw",
			"CgkIg6Wcw7EMEAIQNA",
			"CgkIg6Wcw7EMEAIQNQ",
			"CgkIg6Wcw7EMEAIQNg",
			"CgkIg6Wcw7EMEAIQNw",
			"CgkIg6Wcw7EMEAIQOA",
			"CgkIg6Wcw7EMEAIQOQ",
			"CgkIg6Wcw7EMEAIQOg",
			"CgkIg6Wcw7EMEAIQOw",
			"CgkIg6Wcw7EMEAIQPA",
			"CgkIg6Wcw7EMEAIQPQ"
	};


	/**
	 * GOOGLE is the only non-final member, so it is the one switch that can change what the
	 * getters return at runtime.
	 */
	public static final class BUILD
	{
		public static boolean GOOGLE = true;

		/**
		 * GetVersionCode reports this number whatever GOOGLE is set to.
		 */
		public static final int BUILD_NUM_GOOGLE = 21304;

		public static final String APPID = "109";

		public static final String GOOGLE_PUBLIC_KEY = "M";

		public static final String MARKET_ID = "YOUR_DEVELOPER_ID";

		public static final String BUILD_VER_GOOGLE = "2.1.3";
		public static final String GOOGLE_MARKET_CODE = "2";
		public static final String MARKET_URL_GOOGLE = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
		public static final String SHARE_URL_GOOGLE = "https://share.example/gostop";

		public static final String google_game_snap = "Snapshot-New";

		public static final String google_game_save_file = "uAceGostopBasic.100";

		public static final String BUILD_NUM_DEFAULT = "100";
		public static final String BUILD_VER_DEFAULT = "ver 1.0.0";
		public static final String DEFAULT_MARKET_CODE = "0";
		public static final String MARKET_KEYWORD = "";
		public static final String MARKET_URL_DEFAULT = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
		public static final String SHARE_URL_DEFAULT = "https://share.example/gostop";

		public static final String email_add = "support@mail.example";
		public static final String email_title = "[고스톱 느낌표] 문의";

		public static final String PACKAGE_NAME = "com.example.gostop_basic";

		public static final String PRIVACYPAGE_URL = "https://www.company.example/public/page/provision.html";
		public static final String COMMUNITY_URL = "";
	};

	public static String GetMarketCode() {
		// With GOOGLE true this gives "2", otherwise "0".
		return BUILD.GOOGLE ? BUILD.GOOGLE_MARKET_CODE : BUILD.DEFAULT_MARKET_CODE;
	}

	public static String GetVersionCode() {
		// Unlike the other getters this ignores BUILD.GOOGLE; 21304 becomes the string "21304".
		return String.valueOf(BUILD.BUILD_NUM_GOOGLE);
	}

	public static String GetVersionString() {
		return BUILD.GOOGLE ? BUILD.BUILD_VER_GOOGLE : BUILD.BUILD_VER_DEFAULT;
	}

	public static String GetShareURL() {
		return BUILD.GOOGLE ? BUILD.SHARE_URL_GOOGLE : BUILD.SHARE_URL_DEFAULT;
	}

	public static String GetReviewURL() {
		// Chooses from the same pair of share URLs as GetShareURL.
		return BUILD.GOOGLE ? BUILD.SHARE_URL_GOOGLE : BUILD.SHARE_URL_DEFAULT;
	}

	public static String GetMarketUrl() {
		return BUILD.GOOGLE ? BUILD.MARKET_URL_GOOGLE : BUILD.MARKET_URL_DEFAULT;
	}

	public static String GetLeaderBoardID(int byBoard) {
		// Boards 1 to 6 map to fixed IDs. Any other number, including 0 or a negative value, falls
		// through to null, so callers must check the result.
		switch(byBoard)
		{
			case 1: return "CgkIg6Wcw7EMEAIQAA";
			case 2: return "CgkIg6Wcw7EMEAIQAQ";
			case 3: return "CgkIg6Wcw7EMEAIQAg";
			case 4: return "CgkIg6Wcw7EMEAIQAw";
			case 5: return "CgkIg6Wcw7EMEAIQBA";
			case 6: return "CgkIg6Wcw7EMEAIQBQ";
		}

		return null;
	}

	public static String GetAchievementID(int itemIndex)
	{
		// Shifts the 1-based app index to the 0-based array slot: index 1 reads k_sAchId[0], and
		// the last valid index equals the array length. Index 0 or length+1 returns null instead
		// of throwing.
		if (itemIndex >= 1 && itemIndex <= k_sAchId.length) {
			return k_sAchId[itemIndex - 1];	//이 앱은 enum 값이 1부터 시작
		} else {
			return null;
		}
	}

	public static int ReverseGetAchievementIndex(String strItemId) {	//역방향 검색
		if (strItemId == null) return -1;

		// Linear scan with case-sensitive equals; it returns the first match, e.g. a match at
		// k_sAchId[0] gives 1.
		for (int i = 0; i < k_sAchId.length; i++) {
			if (strItemId.equals(k_sAchId[i])) {
				return i + 1; //이 앱에서는 무조건 1부터 시작한다.
			}
		}
		// The same -1 covers both a null argument and an unknown ID, so callers cannot tell the
		// two apart.
		return -1;
	}

	public static String GetShareMessage(int nType, long lArg)
	{
		// Only nType 0 has a message; every other type returns null.
		switch (nType) {
			case 0: {
				return "고스톱 느낌표 - 손맛이 쫀쫀한 무료 맞고 게임";
			}
		}
		return null;
	}
}
