/*
 * Turns a broadcast into one status-bar notification. It calls AppManager.SetContext and
 * G.GetInstance().fn_세이브파일로드, then picks a message text from the number returned by
 * U.GetInstance().GetRandom(1,6). It posts that text under notification ID 0, and tapping the
 * notification opens AppStartActivity. Android O and later post through a notification channel,
 * while older versions set sound on the builder.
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

public class AlarmReceiver5 extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String str알림제목;
        String str알림내용;

        str알림제목 = context.getString(R.string.app_name);

        // Both calls come before the switch, so every case reads G.GetInstance() only after
        // fn_세이브파일로드 has run.
        AppManager.SetContext(context);

        G.GetInstance().fn_세이브파일로드();

        //알림표시할 메세지
        int iMessage = U.GetInstance().GetRandom(1,6);

        // Cases 1 to 5 format a value into their text, using %d for the int field and %s for
        // GetNumString's result. Case 6 and any number outside 1..5 fall to the fixed default
        // text, so str알림내용 is always assigned.
        switch (iMessage)
        {
            case 1:
                str알림내용 = String.format("레벨을 올리세요! (현재 레벨 %d)", G.GetInstance().m_i유저레벨);
                break;
            case 2:
                str알림내용 = String.format("현재 귀하의 소지금: %s냥",
                        U.GetInstance().GetNumString(G.GetInstance().fn_Get유저머니(),2));
                break;
            case 3:
                str알림내용 = String.format("레벨업까지 남은 금액: %s냥",
                        U.GetInstance().GetNumString(G.GetInstance().fn_Get컴머니(),2));
                break;
            case 4:
                str알림내용 = String.format("귀하의 획득금액 신기록: %s냥",
                        U.GetInstance().GetNumString(G.GetInstance().m_l최고획득금액,2));
                break;
            case 5:
                str알림내용 = String.format("귀하의 점수 신기록: %s점!",
                        U.GetInstance().GetNumString(G.GetInstance().m_l최고획득점수,2));
                break;
            case 6:
            default:
                str알림내용 = "고스톱! 친구와 경쟁하세요!";
                break;
        }
        //notificationManager 가져오기
        NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling ID 0 first removes any earlier notification with that ID before the new one
        // is posted under it.
        if(notificationManager!=null)
            notificationManager.cancel(0);

        Intent notificationIntent = new Intent(context, AppStartActivity.class);//알림을 누르면 앱 시작 화면을 띄우도록

        // If AppStartActivity is already in the task, these flags close the activities above it
        // and deliver the intent to that instance through onNewIntent instead of recreating it.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
        // gives it this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String channelID = "gostop_basic_noti";

            // Creating the channel on every broadcast is harmless, because an existing ID is
            // reused. After the channel is first created, the app cannot change its lights,
            // vibration or importance.
            NotificationChannel channel = new NotificationChannel(
                    channelID,
                    str알림제목+" 알림",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(str알림제목+" 알림 설정");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            // The pattern alternates off and on times in milliseconds: wait 100, vibrate 200,
            // pause 100, vibrate 200.
            channel.setVibrationPattern(new long[]{100,200,100,200});
            channel.setLockscreenVisibility(0);

            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context,channelID);
            builder.setSmallIcon(R.drawable.icon);
            builder.setContentTitle(str알림제목);
            builder.setContentText(str알림내용);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            notificationManager.notify(0, builder.build());

        }
        else
        {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.icon);
            builder.setContentTitle(str알림제목);
            builder.setContentText(str알림내용);

            // 알림 소리를 추가합니다.
            builder.setDefaults(Notification.DEFAULT_SOUND);

            builder.setWhen(System.currentTimeMillis());

            builder.setContentIntent(pendingIntent);

            notificationManager.notify(0, builder.build());//위에서 편집한대로 띄움.
        }
    }
}
