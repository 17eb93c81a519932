/*
 * Binds the bottomsheet_views layout, whose root is a LinearLayout holding a key text, a value
 * text and a report_bug image. bind takes the root itself as bottomSheetView and looks up the
 * other three children by ID. inflate reaches the same result by creating the tree first. Callers
 * take getRoot as the view to place and use the fields to reach the children.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

public final class BottomsheetViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final TextView key;

  @NonNull
  public final ImageView reportBug;

  @NonNull
  public final TextView value;

  private BottomsheetViewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetView, @NonNull TextView key, @NonNull ImageView reportBug,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.key = key;
    this.reportBug = reportBug;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetViewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Taken from the root without a lookup. The cast runs before any ID check, so a root of
      // another type throws ClassCastException before a missing child could be reported.
      LinearLayout bottomSheetView = (LinearLayout) rootView;

      id = R.id.key;
      TextView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      id = R.id.report_bug;
      ImageView reportBug = rootView.findViewById(id);
      if (reportBug == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new BottomsheetViewsBinding((LinearLayout) rootView, bottomSheetView, key, reportBug,
          value);
    }
    // Example: a tree that has key but not report_bug breaks out with id set to R.id.report_bug,
    // so that name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
