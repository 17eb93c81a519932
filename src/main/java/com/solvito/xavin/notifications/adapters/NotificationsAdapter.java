/*
 * Binds each stored Notification to a row showing body, title and formatted time, plus up to two
 * optional buttons that open their action URLs in a Custom Tab. onCreateViewHolder inflates the
 * row binding; onBindViewHolder fills the text, shows or hides each button by its label, adjusts
 * the body's bottom margin, and only then calls setUpButtons, which relies on the visibility just
 * set. The list passed in is kept by reference, and getItemCount reports its size.
 */
package com.solvito.xavin.notifications.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.solvito.xavin.R;
import com.solvito.xavin.databinding.NotificationsViewBinding;
import com.solvito.xavin.notifications.Notification;
import com.solvito.xavin.other.Utils;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Notification> notificationList;
    private Context context;

    public NotificationsAdapter(Context context, List<Notification> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NotificationsViewBinding notificationsViewBinding = NotificationsViewBinding.inflate(LayoutInflater.from(context), parent, false);
        return new NotificationViewBinder(notificationsViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a NotificationViewBinder.
        NotificationsViewBinding binding = ((NotificationViewBinder) holder).binding;
        binding.notifBody.setText(notificationList.get(position).body);
        binding.notifTitle.setText(notificationList.get(position).title);
        binding.notifTime.setText(Utils.getDateYearMonthTimeString(notificationList.get(position).time));

        // A button appears only when its label is non-null and non-empty; otherwise it is set to
        // GONE so it takes no space.
        if (notificationList.get(position).btn1 != null && !notificationList.get(position).btn1.isEmpty()) {
            binding.btn1.setVisibility(View.VISIBLE);
            binding.btn1.setText(notificationList.get(position).btn1);
        } else {
            binding.btn1.setVisibility(View.GONE);
        }

        if (notificationList.get(position).btn2 != null && !notificationList.get(position).btn2.isEmpty()) {
            binding.btn2.setVisibility(View.VISIBLE);
            binding.btn2.setText(notificationList.get(position).btn2);
        } else {
            binding.btn2.setVisibility(View.GONE);
        }

        // Without buttons, give the body a 12dp bottom margin
        if (binding.btn1.getVisibility() == View.GONE && binding.btn2.getVisibility() == View.GONE) {
            // Converts 12dp to pixels with rounding: at density 2.625, 12 × 2.625 + 0.5 = 32.0,
            // giving 32px.
            float density = context.getResources().getDisplayMetrics().density;
            int px = (int) (12 * density + 0.5f);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.notifBody.getLayoutParams();
            params.setMargins(0, 0, 0, px);
        } else {
            // A recycled row may still carry that margin; rows with buttons get the layout's none.
            ((ViewGroup.MarginLayoutParams) binding.notifBody.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

        // Must run after the visibility checks above, since it attaches listeners only to visible
        // buttons.
        setUpButtons(position, binding);
    }

    private void setUpButtons(int position, NotificationsViewBinding binding) {
        // Each listener reads the Notification at the position captured at bind time when clicked;
        // a null action makes the click do nothing.
        if (binding.btn1.getVisibility() == View.VISIBLE) {
            binding.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (notificationList.get(position).act1 != null) {
                        openLink(notificationList.get(position).act1);
                    }
                }
            });
        }
        if (binding.btn2.getVisibility() == View.VISIBLE) {
            binding.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (notificationList.get(position).act2 != null) {
                        openLink(notificationList.get(position).act2);
                    }
                }
            });
        }
    }

    /**
     * Opens the link in a Custom Tab whose toolbar uses the app's colorPrimary color, launched
     * from the adapter's context.
     */
    public void openLink(String link) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                .build());
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, Uri.parse(link));
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Keeps only the row binding, so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    public static class NotificationViewBinder extends RecyclerView.ViewHolder {
        private NotificationsViewBinding binding;
        public NotificationViewBinder(@NonNull NotificationsViewBinding notificationsViewBinding) {
            super(notificationsViewBinding.getRoot());
            binding = notificationsViewBinding;
        }
    }
}
