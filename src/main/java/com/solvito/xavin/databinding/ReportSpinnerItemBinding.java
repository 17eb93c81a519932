/*
 * Binds report_spinner_item, a layout made of a single TextView that is both the root and the only
 * bound view. bind needs no lookups, only a null check and a cast.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

public final class ReportSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView sppinerItem;

  private ReportSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView sppinerItem) {
    this.rootView = rootView;
    this.sppinerItem = sppinerItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSpinnerItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and no findViewById call follows. Without this check, a
    // binding with null fields would be returned. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView sppinerItem = (TextView) rootView;

    return new ReportSpinnerItemBinding((TextView) rootView, sppinerItem);
  }
}
