/*
 * Receives Firebase Cloud Messaging data messages, shows each as a system notification that opens
 * NotificationsActivity, and appends it to a JSON list stored under "notifs" in the "notifPrefs"
 * preferences. onMessageReceived first reloads that stored list, then creates the channel, posts
 * the notification and finally writes the list back. The load must come first, or the save would
 * keep only the new entry and lose earlier ones. NotificationsActivity reads the same key to show
 * the history.
 */
package com.solvito.xavin.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.Timestamp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvito.xavin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FCMReceiver extends FirebaseMessagingService {

    /**
     * One channel id used both when creating the channel and when building each notification.
     */
    private static final String CHANNEL_ID = "MyFCM";
    List<Notification> notificationList = new ArrayList<>();
    PendingIntent resultPendingIntent;
    public SharedPreferences notificationPrefs;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        getNotificationsListFromSharedPrefs();
        createNotificationChannel("Announcements", "All the announcement notification appears here");

        if (message != null) {
            // Values come from the data payload keys body, title, btn1, btn2, act1 and act2; a
            // missing key gives null.
            Notification notification = new Notification(Timestamp.now(), message.getData().get("body"), message.getData().get("title"), message.getData().get("btn1"), message.getData().get("btn2"), message.getData().get("act1"), message.getData().get("act2"));
            Intent intent = new Intent(this, NotificationsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_CANCEL_CURRENT cancels any existing pending intent with request code 0 before
            // this one is created.
            resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            showNotification(notification, R.drawable.notification_icon, resultPendingIntent);

            SharedPreferences.Editor editor = getSharedPreferences("notifPrefs", Context.MODE_PRIVATE).edit();
            putNotificationInList(editor, notification);
        }
    }

    private void getNotificationsListFromSharedPrefs() {
        notificationPrefs = this.getSharedPreferences("notifPrefs", Context.MODE_PRIVATE);
        // When nothing is stored, the default is an empty ArrayList's string form "[]", which Gson
        // parses to an empty list.
        notificationList = new Gson().fromJson(
                notificationPrefs.getString("notifs", String.valueOf(new ArrayList<Notification>())), new TypeToken<List<Notification>>() {}.getType());
    }

    private void createNotificationChannel(String name, String description) {
        // Notification channels exist only from API 26; on older versions the builder's priority
        // setting applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void showNotification(Notification notification, int logo, PendingIntent resultPendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.body))
                .setSmallIcon(logo)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Picks a random id from 2000 to 201999, so a new message usually gets its own
        // notification instead of replacing an earlier one.
        notificationManager.notify(new Random().nextInt(200000) + 2000, builder.build());
    }

    private void putNotificationInList(SharedPreferences.Editor editor, Notification notification) {
        if (notificationList == null) {
            notificationList = new ArrayList<>();
        } else {
            notificationList.add(notification);
        }
        editor.putString("notifs", new Gson().toJson(notificationList));
        // commit writes synchronously, so the list is saved before the handler returns.
        editor.commit();
    }

}
