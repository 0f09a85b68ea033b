package com.ace.Framework;

import android.os.SystemClock;

/** A stopwatch: the time counted between Start and Stop, less the paused spans. */
public class Timer {
	private long m_lStart, m_lPausedAt, m_lStopped;
	private boolean m_bRun, m_bPause;

	public void Start() {
		m_lStart = SystemClock.elapsedRealtime();
		m_bRun = true;
		m_bPause = false;
	}

	public void Stop() {
		if (!m_bRun) return;
		m_lStopped = GetTime();
		m_bRun = false;
	}

	public void Pause() {
		if (!m_bRun || m_bPause) return;
		m_lPausedAt = SystemClock.elapsedRealtime();
		m_bPause = true;
	}

	public void Resume() {
		if (!m_bRun || !m_bPause) return;
		m_lStart += SystemClock.elapsedRealtime() - m_lPausedAt;
		m_bPause = false;
	}

	/** Elapsed milliseconds; after Stop, the time it stopped at. */
	public long GetTime() {
		if (!m_bRun) return m_lStopped;
		return (m_bPause ? m_lPausedAt : SystemClock.elapsedRealtime()) - m_lStart;
	}
}
