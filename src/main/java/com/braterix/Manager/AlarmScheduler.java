package com.braterix.Manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ace.Assist.AceHelper;
import com.braterix.Assist.S;
import com.braterix.Receiver.AlarmReceiver1;
import com.braterix.Receiver.AlarmReceiver2;
import com.braterix.Receiver.AlarmReceiver3;
import com.braterix.Receiver.AlarmReceiver4;
import com.braterix.Receiver.AlarmReceiver5;
import com.braterix.Receiver.AlarmReceiver6;

import java.util.Calendar;

/**
 * Schedules six reminder broadcasts counted in hours from the moment of registration.
 */
public class AlarmScheduler
{
	public static void AlarmRegister(Context context)
	{
		if (AceHelper.m_bMessageAlarm == false)
			return;

		// A player with no games played gets no reminders.
		if (S.G.m_i총게임수 == 0)
			return;

		// 1일, 2일, 3일. 5일, 7일, 10일
		AddAlarm(context, AlarmReceiver1.class, 	24);
		AddAlarm(context, AlarmReceiver2.class, 	48);
		AddAlarm(context, AlarmReceiver3.class, 	72);
		AddAlarm(context, AlarmReceiver4.class, 	120);
		AddAlarm(context, AlarmReceiver5.class, 	168);
		AddAlarm(context, AlarmReceiver6.class, 	240);
	}

	// 알람 해제한다.
	public static void  AlarmCancel(Context context)
	{
		if (AceHelper.m_bMessageAlarm == false)
			return;

		DelAlarm(context, AlarmReceiver1.class);
		DelAlarm(context, AlarmReceiver2.class);
		DelAlarm(context, AlarmReceiver3.class);
		DelAlarm(context, AlarmReceiver4.class);
		DelAlarm(context, AlarmReceiver5.class);
		DelAlarm(context, AlarmReceiver6.class);
	}

	// 클래스로 알람을 추가한다.
	public static void AddAlarm(Context context, Class<?> cls, int delay)
	{
		// 인텐트 설정 (알람 메니저에 등록할 인텐트 입니다)
		Intent intent = new Intent(context, cls);
		// Request code 0 and flags 0 with the same class match an earlier PendingIntent, so
		// registering again moves that class's alarm to the new time.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

		// 알람이 발생할 시간을 설정합니다.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Example: delay 120 gives now plus 5 days.
		calendar.add(Calendar.HOUR, delay);

		// 알람 매니저에 발생할 시간과 알람발생시 이동할 인텐트를 등록
		AlarmManager am = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);

		int apiVer = Build.VERSION.SDK_INT;

		// From API 19 on, set() may be delivered late, so setExact is used; from 23 on,
		// setExactAndAllowWhileIdle also fires during Doze.
		if (apiVer < 19)		//API 버전이 19미만이면
			am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
		else if ( 19 <= apiVer && apiVer < 23) // API버전이 19이상 23 미만 이면
			am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
		else if (apiVer >= 23) // API버전이 23이상이면
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
	}

	// 알람 삭제
	public static void DelAlarm(Context context, Class<?> cls)
	{
		// 인텐트 설정 (알람 메니저에서 해제할 인텐트 입니다)
		Intent intent = new Intent(context, cls);
		// The intent must match the one in AddAlarm (same class, code 0) for cancel to find the
		// alarm.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

		// 알람 매니저에서 해당 인텐트의 알람을 해제
		AlarmManager am = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
		am.cancel(sender);
	}
}
