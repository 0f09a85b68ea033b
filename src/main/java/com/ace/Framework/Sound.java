package com.ace.Framework;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.ace.Assist.AceHelper;
import com.ace.Manager.AppManager;

/** Effect sounds by raw resource id, and the background music, through Android's own players. */
public class Sound {
	public static boolean m_bLostAudioFocus;

	private static SoundPool m_SoundPool;
	private static final SparseIntArray m_Loaded = new SparseIntArray();
	private static MediaPlayer m_Bgm;

	/** Plays the raw sound once; nothing when effect sounds are off. */
	public static void PlayEffect(int resId) {
		if (!AceHelper.m_bSound || resId == 0) return;
		if (m_SoundPool == null) {
			m_SoundPool = new SoundPool.Builder().setMaxStreams(8)
					.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
			m_SoundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
				if (status == 0) pool.play(soundId, 1, 1, 1, 0, 1);
			});
		}
		int soundId = m_Loaded.get(resId);
		if (soundId == 0) m_Loaded.put(resId, m_SoundPool.load(AppManager.GetMainContext(), resId, 1));
		else m_SoundPool.play(soundId, 1, 1, 1, 0, 1);
	}

	public static void PauseBgm() {
		if (m_Bgm != null && m_Bgm.isPlaying()) m_Bgm.pause();
	}

	/** Resumes the music unless audio focus is lost. */
	public static void ResumeBgm() {
		if (m_Bgm != null && !m_bLostAudioFocus && !m_Bgm.isPlaying()) m_Bgm.start();
	}

	public static void StopBgm() {
		if (m_Bgm == null) return;
		m_Bgm.stop();
		m_Bgm.release();
		m_Bgm = null;
	}
}
