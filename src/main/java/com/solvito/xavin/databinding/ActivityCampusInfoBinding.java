/*
 * Holds typed references to the views of the activity_campus_info layout, whose root is a
 * ScrollView. inflate builds the layout, adds it to a parent when asked, and passes the root to
 * bind. bind finds the nine required views by ID in a fixed order and builds the binding only when
 * all of them are there. Otherwise it throws a NullPointerException naming the first missing ID,
 * so a layout edit that drops or renames one of these views fails as soon as the layout is
 * inflated.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smarteist.autoimageslider.SliderView;
import com.solvito.xavin.R;

/**
 * Binds activity_campus_info: the campus texts, its two link buttons and the image slider.
 */
public final class ActivityCampusInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buildingNumber;

  @NonNull
  public final TextView campusInfor;

  @NonNull
  public final Button campusLocation;

  @NonNull
  public final TextView campusName;

  @NonNull
  public final Button campusWebsite;

  @NonNull
  public final TextView floorNumber;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final TextView roomNumber;

  @NonNull
  public final TextView workingHours;

  private ActivityCampusInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView buildingNumber,
      @NonNull TextView campusInfor,
      @NonNull Button campusLocation,
      @NonNull TextView campusName,
      @NonNull Button campusWebsite,
      @NonNull TextView floorNumber,
      @NonNull SliderView imageSlider,
      @NonNull TextView roomNumber,
      @NonNull TextView workingHours) {
    this.rootView = rootView;
    this.buildingNumber = buildingNumber;
    this.campusInfor = campusInfor;
    this.campusLocation = campusLocation;
    this.campusName = campusName;
    this.campusWebsite = campusWebsite;
    this.floorNumber = floorNumber;
    this.imageSlider = imageSlider;
    this.roomNumber = roomNumber;
    this.workingHours = workingHours;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and nothing attached, the caller has to place the root itself, for example by
    // passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, because inflating with attach
    // set returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_campus_info, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampusInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves this block, skips the return, and goes to the error below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.buildingNumber;
      TextView buildingNumber = rootView.findViewById(id);
      if (buildingNumber == null) {
        break missingId;
      }

      id = R.id.campusInfor;
      TextView campusInfor = rootView.findViewById(id);
      if (campusInfor == null) {
        break missingId;
      }

      id = R.id.campusLocation;
      Button campusLocation = rootView.findViewById(id);
      if (campusLocation == null) {
        break missingId;
      }

      id = R.id.campusName;
      TextView campusName = rootView.findViewById(id);
      if (campusName == null) {
        break missingId;
      }

      id = R.id.campusWebsite;
      Button campusWebsite = rootView.findViewById(id);
      if (campusWebsite == null) {
        break missingId;
      }

      id = R.id.floorNumber;
      TextView floorNumber = rootView.findViewById(id);
      if (floorNumber == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.roomNumber;
      TextView roomNumber = rootView.findViewById(id);
      if (roomNumber == null) {
        break missingId;
      }

      id = R.id.workingHours;
      TextView workingHours = rootView.findViewById(id);
      if (workingHours == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityCampusInfoBinding((ScrollView) rootView, buildingNumber, campusInfor, campusLocation, campusName, campusWebsite, floorNumber, imageSlider, roomNumber, workingHours);
    }
    // getResourceName turns the int ID into its full resource name for the message, for example
    // "com.solvito.xavin:id/imageSlider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
