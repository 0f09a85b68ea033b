/*
 * Builds and posts one notification each time this receiver gets a broadcast. It passes the
 * receiver's context to AppManager, calls G's load routine, then picks one of several message
 * texts at random, some filled with values read from G and formatted by U. Tapping the
 * notification opens AppStartActivity. It is posted under id 0, so it replaces any earlier one. On
 * API 26 and later it goes through a fixed channel that is created first.
 */
package com.braterix.Receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ace.Assist.U;
import com.ace.Manager.AppManager;
import com.braterix.gostop_basic.R;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;

public class AlarmReceiver6 extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		final String szApp_Name = context.getString(R.string.app_name);

		AppManager.SetContext(context);

		G.GetInstance().fn_세이브파일로드();

		// Values 1 to 5 pick a text built from a stored value; any other value GetRandom returns
		// falls to the default text.
		int aa = U.GetInstance().GetRandom(1, 6);
		String sz내용 = null;
		switch(aa)
		{
			case 1 : sz내용 = String.format("레벨을 올리세요! (현재 레벨 %d)", G.GetInstance().m_i유저레벨); break;
			case 2 : sz내용 = String.format("현재 귀하의 소지금: %s냥", U.GetInstance().GetNumString(G.GetInstance().fn_Get유저머니(), 2)); break;
			case 3 : sz내용 = String.format("레벨업까지 남은 금액: %s냥", U.GetInstance().GetNumString(G.GetInstance().fn_Get컴머니(), 2)); break;
			case 4 : sz내용 = String.format("귀하의 획득금액 신기록: %s냥", U.GetInstance().GetNumString(G.GetInstance().m_l최고획득금액, 2)); break;
			case 5 : sz내용 = String.format("귀하의 점수 신기록: %s점!", U.GetInstance().GetNumString(G.GetInstance().m_l최고획득점수, 2)); break;
			default : sz내용 = "고스톱! 친구와 경쟁하세요!"; break;
		}

		NotificationManager nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

		// Both notify calls below reuse id 0, so at most one of these notifications is shown at a
		// time.
		if(nm != null) nm.cancel(0);

		Intent secondIntent = new Intent(context, AppStartActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an AppStartActivity already at the top of the task
		// instead of stacking a new one.
		secondIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent pendingRun = null;
		// Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse one PendingIntent,
		// updating it rather than adding another.
		pendingRun = PendingIntent.getActivity(context, 0, secondIntent, PendingIntent.FLAG_UPDATE_CURRENT);


		// Notification channels exist from API 26, and on those versions a notification needs a
		// channel to be shown.
		if  (android.os.Build.VERSION.SDK_INT >= 26)
		{
			String channelID = "gostop_basic_noti";  //알림채널 아이디

			int  importance = NotificationManager.IMPORTANCE_DEFAULT;   // 소리와 알림메시지를 같이 보여줌

			NotificationChannel channel = new NotificationChannel(channelID, szApp_Name + " 알림", importance);
			channel.setDescription(szApp_Name + " 알림 설정");

			// Configure the notification channel.
			channel.enableLights(true);
			channel.setLightColor(Color.GREEN);
			channel.enableVibration(true);
			// Values alternate wait and vibrate times in milliseconds: wait 100, vibrate 200, wait
			// 100, vibrate 200.
			channel.setVibrationPattern(new long[]{100, 200, 100, 200});
			channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			// Creating a channel whose ID already exists does not overwrite settings the user has
			// changed, so repeating this on each alarm keeps them.
			nm.createNotificationChannel(channel);

			Notification.Builder notificationBuilder = new Notification.Builder(context, channelID);

			notificationBuilder.setSmallIcon(R.drawable.icon);
			notificationBuilder.setContentTitle(szApp_Name);
			notificationBuilder.setContentText(sz내용);
			notificationBuilder.setWhen(System.currentTimeMillis());
			notificationBuilder.setContentIntent(pendingRun);

			Notification noti = notificationBuilder.build();
			nm.notify(0, noti);
		}
		else
		{
			NotificationCompat.Builder buider = new NotificationCompat.Builder(context);

			buider.setSmallIcon(R.drawable.icon);
			buider.setContentTitle(szApp_Name);
			buider.setContentText(sz내용);
			// Below API 26 there is no channel to carry sound, so it is set on each notification.
			buider.setDefaults(Notification.DEFAULT_SOUND);
			buider.setWhen(System.currentTimeMillis());
			buider.setContentIntent(pendingRun);

			Notification noti = buider.build();
			// NotificationManager를 이용하여 notification 내용을 보여주도록 합니다.
			nm.notify(0, noti);

		}
	}
}
