/*
 * Holds typed references to the views of activity_notifications, whose root is a FrameLayout: a
 * RecyclerView, a Lottie animation view and a text view. inflate builds the layout, adds it to a
 * parent when asked, and passes the root to bind. bind looks up all three views by ID and throws a
 * NullPointerException naming the first one that is missing, so a layout that drops one of them
 * fails at inflation and not on first use.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solvito.xavin.R;

/**
 * Binds activity_notifications: the list and the empty state (animation and text).
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView noNotifsTV;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView noNotifsTV,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.noNotifsTV = noNotifsTV;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added below, so bind gets the FrameLayout and not the parent;
    // a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break here skips the return and reports the ID then held in id.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.noNotifsTV;
      TextView noNotifsTV = rootView.findViewById(id);
      if (noNotifsTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException after the
      // three lookups have passed.
      return new ActivityNotificationsBinding((FrameLayout) rootView, lottieAnimationView, noNotifsTV, recyclerView);
    }
    // The message gives the full resource name, for example "com.solvito.xavin:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
