package com.braterix.Activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.braterix.gostop_basic.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Shows a system notification only for messages that carry a notification payload. Data-only
 * messages are logged and nothing else happens.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
        private static final String TAG = "MyFirebaseMsgService";
        /**
         * Called when message is received.
         *
         * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
         */
        @Override
        public void onMessageReceived(RemoteMessage remoteMessage){
            Log.d(TAG, "From: "+remoteMessage.getFrom());

            // Check if message contains a data payload.
            if (remoteMessage.getData().size()>0){
                Log.d(TAG, "Message data payload: "+remoteMessage.getData());
            }

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null){
                Log.d(TAG, "Message Notification Body: "+remoteMessage.getNotification().getBody());
                // A data-only message never reaches this call, so it never produces a visible
                // notification.
                sendNotification(remoteMessage.getNotification().getBody());
            }
        }

        /**
         * Called when a new FCM registration token is issued.
         */
        @Override
        public void onNewToken(String token){
            Log.d(TAG, "Refreshed token: "+token);
            sendRegistrationToServer(token);
        }

        private void handleNow(){
            Log.d(TAG, "Short lived task is done.");
        }

        /**
         * Hook for sending the token to a server; currently does nothing.
         *
         * @param token The new token.
         */
        private void sendRegistrationToServer(String token){
        }
        /**
         * Create and show a simple notification containing the received FCM message.
         *
         * @param messageBody FCM message body received.
         */
        private void sendNotification(String messageBody){
            Intent intent=new Intent(this, AppStartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the pending intent fire only once. Android 12 and later require
            // an explicit mutability flag, so removing FLAG_MUTABLE makes getActivity throw there.
            PendingIntent pendingIntent=PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_MUTABLE);

            String channelName=getString(R.string.app_name);
            // The builder and the Oreo channel below must use this same id, or the notification is
            // posted to a channel that does not exist.
            String channelId=getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder=
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(channelName)
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager=
                    (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                String description =getString(R.string.alarm_msg_ch_title);
                int importance=NotificationManager.IMPORTANCE_HIGH;

                // This runs on every message. Re-creating a channel with an existing id does not
                // reset the importance the system already stored.
                NotificationChannel channel=new NotificationChannel(channelId, description, importance);

                notificationManager.createNotificationChannel(channel);
            }

            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
