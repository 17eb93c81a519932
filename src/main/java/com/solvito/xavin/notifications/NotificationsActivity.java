/*
 * Shows the notification history saved by FCMReceiver. onCreate inflates the view binding, loads
 * the JSON list from the "notifs" key of "notifPrefs", then either reveals the empty-state
 * animation and text or sorts the list newest first and hands it to a RecyclerView adapter. An
 * analytics event is logged on each open. The load must run before showNotifications, which reads
 * the list's size.
 */
package com.solvito.xavin.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvito.xavin.databinding.ActivityNotificationsBinding;
import com.solvito.xavin.notifications.adapters.NotificationsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationsActivity extends AppCompatActivity {

    private SharedPreferences notificationPrefs;
    List<Notification> notificationList = new ArrayList<>();
    NotificationsAdapter adapter;
    ActivityNotificationsBinding notificationsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationsBinding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(notificationsBinding.getRoot());
        getDataFromSharedPrefs();
        showNotifications();
        FirebaseAnalytics.getInstance(this).logEvent("NotifsOpen", null);
    }

    private void showNotifications() {
        // With an empty list no adapter is set, so the RecyclerView stays empty and only the
        // empty-state views become visible.
        if (notificationList.size() == 0) {
            showNoNotificationsUI();
        } else {
            setUpAdapter();
        }
    }

    private void showNoNotificationsUI() {
        notificationsBinding.lottieAnimationView.setVisibility(View.VISIBLE);
        notificationsBinding.noNotifsTV.setVisibility(View.VISIBLE);
    }

    private void getDataFromSharedPrefs() {
        notificationPrefs = this.getSharedPreferences("notifPrefs", Context.MODE_PRIVATE);
        // A missing key falls back to "[]", so this yields an empty list rather than null when
        // nothing has been stored yet.
        notificationList = new Gson().fromJson(
                notificationPrefs.getString("notifs", String.valueOf(new ArrayList<Notification>())), new TypeToken<List<Notification>>() {}.getType());
    }

    private void setUpAdapter() {
        // Sorting runs before the adapter is built, since the adapter indexes this same list
        // object directly.
        sortNotifications();
        adapter = new NotificationsAdapter(this, notificationList);
        notificationsBinding.recyclerView.setAdapter(adapter);
        notificationsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void sortNotifications() {
        Collections.sort(notificationList, new Notification.sortByTimestamp());
    }

}
