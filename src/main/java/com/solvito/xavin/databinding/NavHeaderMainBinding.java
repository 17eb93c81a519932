/*
 * Binds the nav_header_main layout: a campus-name text, an image and a plain View, all under a
 * ConstraintLayout root. bind finds the three children by ID and passes them with the cast root to
 * the private constructor. inflate wraps layout creation around the same step. getRoot returns the
 * root for placement.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView campusName;

  @NonNull
  public final ImageView imageView3;

  /**
   * Typed only as View, so any widget with this ID satisfies the lookup, and callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View view;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView campusName,
      @NonNull ImageView imageView3, @NonNull View view) {
    this.rootView = rootView;
    this.campusName = campusName;
    this.imageView3 = imageView3;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Declared before the checks and assigned late. Being inside the labeled block, it is out of
      // scope at the throw below, where only id is used.
      View view;
      id = R.id.campusName;
      TextView campusName = rootView.findViewById(id);
      if (campusName == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.view;
      view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((ConstraintLayout) rootView, campusName, imageView3, view);
    }
    // For a tree with campusName and imageView3 but no view, id equals R.id.view here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
