/*
 * Binds the floor_selector layout, a ConstraintLayout root with a RadioGroup and an image view.
 * inflate creates the tree and bind resolves both children by ID before the private constructor
 * stores them, so either both fields are set or bind throws.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

public final class FloorSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RadioGroup's ID name, floorSelector, matches the field name. The lookup finds it anywhere
   * below the root, not only among direct children.
   */
  @NonNull
  public final RadioGroup floorSelector;

  @NonNull
  public final ImageView imageView14;

  private FloorSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup floorSelector, @NonNull ImageView imageView14) {
    this.rootView = rootView;
    this.floorSelector = floorSelector;
    this.imageView14 = imageView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floor_selector, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent makes addView throw a
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.floorSelector;
      RadioGroup floorSelector = rootView.findViewById(id);
      if (floorSelector == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      // The cast happens last, so a wrongly typed root is reported only after both children were
      // found.
      return new FloorSelectorBinding((ConstraintLayout) rootView, floorSelector, imageView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
