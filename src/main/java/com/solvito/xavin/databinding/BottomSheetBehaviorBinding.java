/*
 * Binds the bottom_sheet_behavior layout: its ConstraintLayout root plus two image views, a
 * room-name text and three LinearLayouts. Construction goes through inflate or bind. bind resolves
 * the children by ID in a fixed order and hands them to the private constructor, so every public
 * field is set once and never null. The root appears twice, as the private rootView returned by
 * getRoot and as the public bottomSheetBehaviour field, and both refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

public final class BottomSheetBehaviorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalInfoLayout;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetBehaviour;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView slider;

  private BottomSheetBehaviorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalInfoLayout,
      @NonNull ConstraintLayout bottomSheetBehaviour, @NonNull ImageView editName,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull TextView roomName, @NonNull ImageView slider) {
    this.rootView = rootView;
    this.additionalInfoLayout = additionalInfoLayout;
    this.bottomSheetBehaviour = bottomSheetBehaviour;
    this.editName = editName;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.roomName = roomName;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets LayoutInflater turn the root's layout_ attributes
    // into params suited to that parent before addView uses them.
    View root = inflater.inflate(R.layout.bottom_sheet_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBehaviorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.additional_info_layout;
      LinearLayout additionalInfoLayout = rootView.findViewById(id);
      if (additionalInfoLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is used. id keeps R.id.additional_info_layout until the
      // next assignment, and this step can never trigger the missing-view error.
      ConstraintLayout bottomSheetBehaviour = (ConstraintLayout) rootView;

      id = R.id.edit_name;
      ImageView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.slider;
      ImageView slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      // Reaching here means all five lookups returned non-null views. The cast repeats the one
      // made for bottomSheetBehaviour, which would already have thrown ClassCastException if the
      // root were of another type.
      return new BottomSheetBehaviorBinding((ConstraintLayout) rootView, additionalInfoLayout,
          bottomSheetBehaviour, editName, linearLayout, linearLayout3, roomName, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
