/*
 * Holds typed references to the app_restart_dialog layout's views: two text views, an image and an
 * okay button under a ConstraintLayout root. The inflate overloads build the tree and pass it to
 * bind. bind resolves each child by ID and only then calls the private constructor, so an instance
 * always has all four views. Callers show getRoot and use the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

public final class AppRestartDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button okayBtn;

  @NonNull
  public final TextView restartTxt;

  /**
   * Private, so bind is the only path that creates an instance, and only after every lookup has
   * succeeded.
   */
  private AppRestartDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView imageView, @NonNull Button okayBtn, @NonNull TextView restartTxt) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.imageView = imageView;
    this.okayBtn = okayBtn;
    this.restartTxt = restartTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRestartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRestartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout params
    // and bind receives the layout's own root rather than the parent. The parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.app_restart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRestartDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.okay_btn;
      Button okayBtn = rootView.findViewById(id);
      if (okayBtn == null) {
        break missingId;
      }

      id = R.id.restart_txt;
      TextView restartTxt = rootView.findViewById(id);
      if (restartTxt == null) {
        break missingId;
      }

      return new AppRestartDialogBinding((ConstraintLayout) rootView, errorText, imageView,
          okayBtn, restartTxt);
    }
    // id still holds the last ID tried. If okay_btn is absent, the break happens right after id
    // was set to R.id.okay_btn, so the message ends with its full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
