/*
 * Binds the error_dialog_failure layout. Under a ConstraintLayout root it exposes two constraint
 * Barriers, an error text, a second text, an image and a report_bug button. inflate creates the
 * tree and delegates to bind, which checks the six children in the order of the fields and builds
 * the instance only when all are found. The first absent child stops the checks and its ID name
 * goes into a NullPointerException, so later children are not looked up.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

public final class ErrorDialogFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn widget, yet bind treats it as required like the
   * visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imageView;

  /**
   * Unlike in bottomsheet_views, report_bug here is a Button, so the same ID name is bound to a
   * different type in each layout.
   */
  @NonNull
  public final Button reportBug;

  @NonNull
  public final TextView textView3;

  private ErrorDialogFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierEnd, @NonNull TextView errorText,
      @NonNull ImageView imageView, @NonNull Button reportBug, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierEnd = barrierEnd;
    this.errorText = errorText;
    this.imageView = imageView;
    this.reportBug = reportBug;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView afterwards, so the method
    // can still return a binding for the inflated root.
    View root = inflater.inflate(R.layout.error_dialog_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogFailureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierEnd;
      Barrier barrierEnd = rootView.findViewById(id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.report_bug;
      Button reportBug = rootView.findViewById(id);
      if (reportBug == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      return new ErrorDialogFailureBinding((ConstraintLayout) rootView, barrier, barrierEnd,
          errorText, imageView, reportBug, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
