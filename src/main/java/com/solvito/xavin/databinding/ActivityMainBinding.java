/*
 * Holds typed references to the 21 views of the activity_main layout, whose root is a
 * DrawerLayout. inflate builds the layout, adds it to a parent when asked, and passes the root to
 * bind. bind looks up twenty views by ID in a fixed order and takes drawerLayout from the root
 * itself. When a view is missing it throws a NullPointerException naming the first missing ID, so
 * a renamed or deleted view in activity_main fails as soon as the screen inflates and never leaves
 * a null field.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.solvito.xavin.R;

/**
 * Binds activity_main. drawerLayout is the root itself; root is the CoordinatorLayout that holds the
 * map screen's content.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout additionalInfoLayout;

  @NonNull
  public final LinearLayout bottomSheetHandle;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout fabs;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button navBtn;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView nonBlockingDialog;

  @NonNull
  public final Button notifBtn;

  @NonNull
  public final Spinner planetsSpinner;

  @NonNull
  public final TextView roomName;

  /**
   * getRoot does not return this view.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final SearchView search;

  @NonNull
  public final FrameLayout searchGrp;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final FrameLayout selectFloorView;

  @NonNull
  public final Button shareRoom;

  @NonNull
  public final ImageView slider;

  @NonNull
  public final FloatingActionButton zoomBtn;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout additionalInfoLayout,
      @NonNull LinearLayout bottomSheetHandle,
      @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout fabs,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull LinearLayout linearLayout2,
      @NonNull MapView mapView,
      @NonNull Button navBtn,
      @NonNull NavigationView navView,
      @NonNull TextView nonBlockingDialog,
      @NonNull Button notifBtn,
      @NonNull Spinner planetsSpinner,
      @NonNull TextView roomName,
      @NonNull CoordinatorLayout root,
      @NonNull SearchView search,
      @NonNull FrameLayout searchGrp,
      @NonNull RecyclerView searchRecyclerView,
      @NonNull FrameLayout selectFloorView,
      @NonNull Button shareRoom,
      @NonNull ImageView slider,
      @NonNull FloatingActionButton zoomBtn) {
    this.rootView = rootView;
    this.additionalInfoLayout = additionalInfoLayout;
    this.bottomSheetHandle = bottomSheetHandle;
    this.drawerLayout = drawerLayout;
    this.fabs = fabs;
    this.floatingActionButton = floatingActionButton;
    this.linearLayout2 = linearLayout2;
    this.mapView = mapView;
    this.navBtn = navBtn;
    this.navView = navView;
    this.nonBlockingDialog = nonBlockingDialog;
    this.notifBtn = notifBtn;
    this.planetsSpinner = planetsSpinner;
    this.roomName = roomName;
    this.root = root;
    this.search = search;
    this.searchGrp = searchGrp;
    this.searchRecyclerView = searchRecyclerView;
    this.selectFloorView = selectFloorView;
    this.shareRoom = shareRoom;
    this.slider = slider;
    this.zoomBtn = zoomBtn;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached: the caller places the root, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added below, because inflating with attach set
    // returns the parent instead of the DrawerLayout that bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each break jumps past the return to the error below, with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.additionalInfoLayout;
      LinearLayout additionalInfoLayout = rootView.findViewById(id);
      if (additionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetHandle;
      LinearLayout bottomSheetHandle = rootView.findViewById(id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      // Not looked up: the root view is the DrawerLayout, so it is cast and has no null check. A
      // root of any other type throws ClassCastException here, before the lookups that follow.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fabs;
      LinearLayout fabs = rootView.findViewById(id);
      if (fabs == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navBtn;
      Button navBtn = rootView.findViewById(id);
      if (navBtn == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nonBlockingDialog;
      TextView nonBlockingDialog = rootView.findViewById(id);
      if (nonBlockingDialog == null) {
        break missingId;
      }

      id = R.id.notifBtn;
      Button notifBtn = rootView.findViewById(id);
      if (notifBtn == null) {
        break missingId;
      }

      id = R.id.planetsSpinner;
      Spinner planetsSpinner = rootView.findViewById(id);
      if (planetsSpinner == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.root;
      // Unlike the other lookups, this searches for a view whose ID is named root. It is the inner
      // CoordinatorLayout, and a missing one is reported like any other view.
      CoordinatorLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchGrp;
      FrameLayout searchGrp = rootView.findViewById(id);
      if (searchGrp == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectFloorView;
      FrameLayout selectFloorView = rootView.findViewById(id);
      if (selectFloorView == null) {
        break missingId;
      }

      id = R.id.shareRoom;
      Button shareRoom = rootView.findViewById(id);
      if (shareRoom == null) {
        break missingId;
      }

      id = R.id.slider;
      ImageView slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.zoomBtn;
      FloatingActionButton zoomBtn = rootView.findViewById(id);
      if (zoomBtn == null) {
        break missingId;
      }

      // drawerLayout and the cast rootView are the same object, passed once for each of the two
      // fields.
      return new ActivityMainBinding((DrawerLayout) rootView, additionalInfoLayout, bottomSheetHandle, drawerLayout, fabs, floatingActionButton, linearLayout2, mapView, navBtn, navView, nonBlockingDialog, notifBtn, planetsSpinner, roomName, root, search, searchGrp, searchRecyclerView, selectFloorView, shareRoom, slider, zoomBtn);
    }
    // getResourceName gives the full name of the missing ID, for example
    // "com.solvito.xavin:id/mapView", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
