/*
 * Binds the notifications_view layout, whose root is a MaterialCardView holding two buttons and
 * three text views for a title, body and time. The inflate overloads create the card and pass it
 * to bind, which looks up the five children by ID and builds the instance only when all exist.
 * getRoot returns the card typed as MaterialCardView, so card-specific methods need no cast.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvito.xavin.R;

public final class NotificationsViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final TextView notifBody;

  @NonNull
  public final TextView notifTime;

  @NonNull
  public final TextView notifTitle;

  private NotificationsViewBinding(@NonNull MaterialCardView rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull TextView notifBody, @NonNull TextView notifTime,
      @NonNull TextView notifTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.notifBody = notifBody;
    this.notifTime = notifTime;
    this.notifTitle = notifTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card gets layout params suited to the parent, while the parent's children stay unchanged
    // until addView runs or the caller adds the card itself.
    View root = inflater.inflate(R.layout.notifications_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // btn1 is checked first, so a tree lacking several children is reported by the earliest one
      // in this order.
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.notifBody;
      TextView notifBody = rootView.findViewById(id);
      if (notifBody == null) {
        break missingId;
      }

      id = R.id.notifTime;
      TextView notifTime = rootView.findViewById(id);
      if (notifTime == null) {
        break missingId;
      }

      id = R.id.notif_title;
      TextView notifTitle = rootView.findViewById(id);
      if (notifTitle == null) {
        break missingId;
      }

      // All five lookups passed. The cast fails with ClassCastException if the tree's root is not
      // a MaterialCardView.
      return new NotificationsViewBinding((MaterialCardView) rootView, btn1, btn2, notifBody,
          notifTime, notifTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
