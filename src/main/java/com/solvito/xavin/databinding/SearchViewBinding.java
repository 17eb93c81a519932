/*
 * Binds the search_view layout: a ConstraintLayout root containing a building-name text, a
 * room-name text and a divider view. bind looks up those three by ID and reuses the root as
 * searchClick. inflate builds the tree before calling bind. Callers reach the whole row through
 * getRoot or searchClick, which are one object.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buildingName;

  /**
   * A plain View, found by ID like the text children and equally required.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ConstraintLayout searchClick;

  private SearchViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buildingName,
      @NonNull View divider3, @NonNull TextView roomName, @NonNull ConstraintLayout searchClick) {
    this.rootView = rootView;
    this.buildingName = buildingName;
    this.divider3 = divider3;
    this.roomName = roomName;
    this.searchClick = searchClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.building_name;
      TextView buildingName = rootView.findViewById(id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // room_name is also an ID name in bottom_sheet_behavior. Each binding searches only its own
      // tree, so the names do not collide.
      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this step cannot trigger the missing-view error.
      // The cast comes after the three checks, so a missing child is reported before a wrong root
      // type.
      ConstraintLayout searchClick = (ConstraintLayout) rootView;

      return new SearchViewBinding((ConstraintLayout) rootView, buildingName, divider3, roomName,
          searchClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
