/*
 * Binds a layout made of a single view, so bind does no lookup: it casts the root to RadioButton
 * and uses it for both fields.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

/**
 * Binds add_floor, whose root is itself the RadioButton radioButton4, so the root can be added
 * straight into the floor selector's RadioGroup.
 */
public final class AddFloorBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioButton4;

  private AddFloorBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton radioButton4) {
    this.rootView = rootView;
    this.radioButton4 = radioButton4;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the button goes straight into parent; parent must not be null then.
    View root = inflater.inflate(R.layout.add_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFloorBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a binding with null
    // views would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of another type throws ClassCastException here.
    RadioButton radioButton4 = (RadioButton) rootView;

    return new AddFloorBinding((RadioButton) rootView, radioButton4);
  }
}
