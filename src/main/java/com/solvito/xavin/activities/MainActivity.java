/*
 * Drives the main map screen. It sets up a Mapbox map view, loads campus data, and connects the
 * search box, navigation drawer, floor selector, building spinner and room bottom sheet to one map
 * wrapper. onCreate runs init, which inflates the layout and starts loading the map
 * asynchronously. Once the style has loaded, the wrapper is built and fetchData either starts the
 * map from cached data or waits for the first download, then resolves any deep link. The wrapper
 * reports back through the MapCallbacksListener methods, and user choices go back to it through
 * selectRoom, changeFloor and showBuilding. The campus, the floor button map with its previous
 * index, and the search failure counter are shared between these paths.
 */
package com.solvito.xavin.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.io.BaseEncoding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.maps.Style;
import com.solvito.xavin.App;
import com.solvito.xavin.R;
import com.solvito.xavin.adapters.SearchViewAdapter;
import com.solvito.xavin.database.RoomLiteViewModel;
import com.solvito.xavin.databinding.ActivityMainBinding;
import com.solvito.xavin.databinding.AddFloorBinding;
import com.solvito.xavin.databinding.BottomsheetViewsBinding;
import com.solvito.xavin.databinding.FloorSelectorBinding;
import com.solvito.xavin.dialog.AppRestartDialog;
import com.solvito.xavin.dialog.ErrorDialog;
import com.solvito.xavin.firebaseHelpers.DynamicLinkGenerator;
import com.solvito.xavin.firebaseHelpers.LocalDataHelper;
import com.solvito.xavin.firebaseHelpers.RemoteConfigurationHelper;
import com.solvito.xavin.helpers.AnimaterHelper;
import com.solvito.xavin.helpers.DummyDataHelper;
import com.solvito.xavin.map.Map;
import com.solvito.xavin.map.MapCallbacksListener;
import com.solvito.xavin.models.RoomLite;
import com.solvito.xavin.models.map.Building;
import com.solvito.xavin.models.map.Campus;
import com.solvito.xavin.models.map.Floor;
import com.solvito.xavin.models.map.Room;
import com.solvito.xavin.notifications.NotificationsActivity;
import com.solvito.xavin.other.CustomTabOpener;
import com.solvito.xavin.other.SharedPrefs;
import com.solvito.xavin.utils.BackupDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MainActivity extends AppCompatActivity implements MapCallbacksListener, AdapterView.OnItemSelectedListener {
    /**
     * Map wrapper, null until the map style has loaded in setupMap; zoomIntoCollege checks for
     * that.
     */
    private Map map;
    Spinner spinner;
    /**
     * Campus model read from SharedPrefs in onCreate and again after the first download;
     * showFloorSelectorFor and changeBuilding walk its buildings.
     */
    Campus campus;
    private DrawerLayout drawerLayout;
    /**
     * Store owned by this instance; initRoomDB keeps the RoomLiteViewModel here rather than in the
     * activity's own store.
     */
    ViewModelStore store = new ViewModelStore();
    ViewModelProvider.Factory viewModelFactory;
    private ActionBarDrawerToggle toggle;
    public RoomLiteViewModel roomLiteViewModel;
    /**
     * Set when a shown room has extra info; the bottom sheet callback consumes it once on the next
     * collapse to open the sheet fully.
     */
    private boolean needToExpand;
    /** The bottom sheet's callback; each shown room replaces the previous one. */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * Radio button per floor row, keyed by the row's position in the sorted floor list; that key
     * is also the button's id. Rebuilt each time the selector is set up.
     */
    private HashMap<Integer, RadioButton> floorBindingMap = new HashMap<>();
    SearchViewAdapter searchViewAdapter;
    /** The current query's results; the previous query's observer is removed on each keystroke. */
    private LiveData<List<RoomLite>> searchResults;
    /**
     * Position of the floor selected before the current change; the difference to the new position
     * gives the number of rows the indicator image moves.
     */
    private int previousCheckedID;
    /**
     * Platform text field inside the SearchView, looked up by resource name, so it may be null;
     * most uses check for that.
     */
    EditText searchEditText;
    boolean visible;
    /**
     * Number of searches that returned an empty list since the last reset; the snackbar appears
     * when it reaches exactly 3.
     */
    public int numberOfFailedAttempts = 0;
    /*
    1 - Expanded
    0 - Collapsed
     */
    int sheetExpanded = 0;
    /**
     * 1 while the drawer is open, 0 after it closes; set by the drawer toggle.
     */
    int drawerState = 0;

    private ActivityMainBinding viewBinding;

    SharedPreferences sharedPreferences;
    /**
     * Application object, cast from the application context; it supplies the loaders, the offline
     * check and keyboard hiding.
     */
    private App app;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must come first, because it sets the Mapbox token, inflates the binding and sets
        // the content view, and every later step uses viewBinding.
        init();
        initRoomDB();
        subscribeToTopic();
        setUpBtn();

        // On a first launch the stored campus may be missing; onFetched reads it again after the
        // download finishes.
        campus = SharedPrefs.getCampus(this);

        FirebaseAnalytics.getInstance(this).logEvent("AppOpen", null);

        new RemoteConfigurationHelper(this).fetchingRemoteConfigs();
    }

    /**
     * Resolves a Firebase dynamic link from the intent and selects the linked room on the map. A
     * null result means the intent carried no link, and nothing happens. The roomId query
     * parameter is base64-decoded and the decoded text is passed to map.selectRoom.
     */
    private void handleFirebaseDeepLinks(Intent intent){

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                @Override
                public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                    // Get deep link from result (may be null if no link is found)
                    Uri deepLink = null;
                    if (pendingDynamicLinkData != null) {
                        // Shows the loader before parsing; in this method it is hidden again only
                        // on the rejection path below.
                        app.showBlockingLoader(MainActivity.this, false, "");
                        deepLink = pendingDynamicLinkData.getLink();
                        String roomId = deepLink.getQueryParameter("roomId");
                        // Rejects a missing parameter, or text that is not valid base64, before
                        // decode runs. decode would otherwise throw IllegalArgumentException.
                        if (roomId == null || !BaseEncoding.base64().canDecode(roomId)) {
                            app.hideBlockingLoader();
                            Toast.makeText(MainActivity.this, "Room not found!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        byte[] byteArr = BaseEncoding.base64().decode(roomId);
                        // new String without a charset uses the platform default, which is UTF-8
                        // on Android.
                        roomId = new String(byteArr);
                        map.selectRoom(roomId);
                    }
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    new ErrorDialog().showErrorDialog(MainActivity.this, e.getLocalizedMessage());
                }
            });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a link in an intent delivered to the running instance right away, without going
        // through fetchData.
        handleFirebaseDeepLinks(intent);
    }

    private void setUpBtn() {
        viewBinding.notifBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, NotificationsActivity.class));
            }
        });
    }

    private void subscribeToTopic() {
        // Subscribes the device to a fixed messaging topic so topic pushes reach it; this runs on
        // every creation.
        FirebaseMessaging.getInstance().subscribeToTopic("Xavier");
    }

    /**
     * Loads campus data and starts the map. When offline it shows a retry dialog, and each retry
     * calls this method again, so nothing else happens until a retry finds the network. With no
     * stored data it blocks the UI and starts the map in onFetched. With stored data it starts the
     * map at once and fetches in the background to look for updates.
     */
    private void fetchData() {
        if (app.isOffline()) {
            new ErrorDialog().showRetryDialog(this, new ErrorDialog.OnRetryListener() {
                @Override
                public void onRetry() {
                    fetchData();
                }
            });
            return;
        }

        // first load
        if (!SharedPrefs.isDataAvl(this)) {
            app.showBlockingLoader(MainActivity.this, true, getString(R.string.blocking_loader_text));
        }
        // already loaded
        else{
            // The non-blocking indicator stays visible until onUpdated or onNoChange hides it.
            viewBinding.nonBlockingDialog.setVisibility(View.VISIBLE);
            map.mainInit();
            handleFirebaseDeepLinks(getIntent());
        }

        // Runs on both paths: on a first load its onFetched starts the map, and on later loads it
        // only reports whether the stored data changed.
        new LocalDataHelper().fetch(this, new LocalDataHelper.OnDataFetchListener() {

            @Override
            public void onUpdated() {
                viewBinding.nonBlockingDialog.setVisibility(View.GONE);

                // Fresh data was stored while the map was built from the old copy, so the user is
                // offered a restart.
                new AppRestartDialog().showAppRestartDialog(MainActivity.this);
            }

            @Override
            public void onNoChange() {
                viewBinding.nonBlockingDialog.setVisibility(View.GONE);
            }

            @Override
            public void onFetched() {
                // Reloads the campus that the download just stored, before the map starts, because
                // the floor and building callbacks read it.
                campus = SharedPrefs.getCampus(MainActivity.this);
                app.hideBlockingLoader();
                map.mainInit();
                handleFirebaseDeepLinks(getIntent());
            }

            @Override
            public void onFailure(String msg) {
                // Failures only show a dialog; a blocking loader shown for a first load is not
                // hidden here.
                new ErrorDialog().showErrorDialog(MainActivity.this, msg);
            }
        });

    }

    /**
     * Sets the drawer header text, opens the drawer from the nav button, routes the two menu items
     * to their activities, and registers a toggle that fades the map controls while the drawer is
     * open.
     */
    private void setUpDrawer() {
        View view = viewBinding.navView.getHeaderView(0);

        TextView textView = view.findViewById(R.id.campusName);
        textView.setText("Example College Campus");

        viewBinding.navBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        viewBinding.navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.report_bug:

                        Intent intent = new Intent(MainActivity.this, ReportBugActivity.class);
                        // Passes the current search text as the room name, so the report form
                        // starts with what the user was looking for.
                        intent.putExtra("roomName", searchEditText.getText().toString());
                        startActivity(intent);
                        FirebaseAnalytics.getInstance(MainActivity.this).logEvent("ReportBugBtnClick", null);
                        break;
                    case R.id.campus_info:
                        intent = new Intent(MainActivity.this, CampusInfoActivity.class);
                        startActivity(intent);
                        break;
                }
                // Returning false means the tapped item is not shown as selected in the navigation
                // view.
                return false;
            }
        });

        // Fades the floating buttons and the bottom sheet handle out over 200 ms when the drawer
        // opens and back in when it closes, and keeps drawerState in step.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, viewBinding.drawerLayout, toolbar, R.string.drawer_blank, R.string.drawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerState = 0;
                viewBinding.bottomSheetHandle.animate().setDuration(200).alpha(1);
                viewBinding.fabs.animate().setDuration(200).alpha(1);
                super.onDrawerClosed(drawerView);
            }

            public void onDrawerOpened(View drawerView) {
                FirebaseAnalytics.getInstance(MainActivity.this).logEvent("DrawerOpen", null);
                viewBinding.fabs.animate().setDuration(200).alpha(0);
                viewBinding.bottomSheetHandle.animate().setDuration(200).alpha(0);

                drawerState = 1;
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        viewBinding.drawerLayout.addDrawerListener(drawerToggle);
    }

    private void setupSearchView() {
        // getIdentifier looks up the SearchView's internal text field by its platform name; the
        // result is null-checked before use.
        int id = getResources().getIdentifier("android:id/search_src_text", null, null);
        searchEditText = viewBinding.search.findViewById(id);
        if(searchEditText != null){
            searchEditText.setGravity(Gravity.CENTER);
        }
        // Focus changes slide the nav and notification buttons with relative translations. If
        // navBtn's right edge is 120 px, gaining focus moves it by -120 and losing focus moves it
        // back by +120, so the two branches must alternate to return the buttons to their start.
        // The two AnimaterHelper calls swap the same pair of values, making them reverse
        // animations of the search group.
        viewBinding.search.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    viewBinding.navBtn.animate().translationXBy(viewBinding.navBtn.getRight());
                    viewBinding.notifBtn.animate().translationXBy(- viewBinding.notifBtn.getLeft());
                    viewBinding.navBtn.setVisibility(View.VISIBLE);
                    viewBinding.notifBtn.setVisibility(View.VISIBLE);
                    if (searchEditText != null) {
                        searchEditText.setGravity(Gravity.CENTER);
                    }
                    AnimaterHelper.expandOrCollapse(viewBinding.searchGrp, 0, 88);

                    Log.e("Padding", "" + viewBinding.searchGrp.getPaddingLeft());

                } else {
                    viewBinding.navBtn.animate().translationXBy(-viewBinding.navBtn.getRight());
                    viewBinding.notifBtn.animate().translationXBy(viewBinding.notifBtn.getLeft());
                    viewBinding.navBtn.setVisibility(View.INVISIBLE);
                    viewBinding.notifBtn.setVisibility(View.INVISIBLE);
                    if (searchEditText != null) {
                        searchEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                    }
                    AnimaterHelper.expandOrCollapse(viewBinding.searchGrp, 88, 0);

                    Log.e("Padding", "" + viewBinding.searchGrp.getPaddingLeft());
                    Log.e("Height", "" + viewBinding.searchGrp.getHeight());
                }
            }
        });

        // Each keystroke runs a new search and replaces the result list.
        viewBinding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                FirebaseAnalytics.getInstance(MainActivity.this).logEvent("SearchStrokes", null);
                // Detaches the previous query's observer so late results for an older query cannot
                // replace the current list.
                if (searchResults != null) searchResults.removeObservers(MainActivity.this);
                // Wraps the text in % for a LIKE substring match; typing "lab" searches "%lab%".
                searchResults = roomLiteViewModel.searchRooms("%" + s + "%");
                // Each emission builds a new adapter and a new reversed layout manager, so the
                // first result is laid out from the bottom end of the list.
                searchResults.observe(MainActivity.this, list -> {
                    searchViewAdapter = new SearchViewAdapter(MainActivity.this, list, viewBinding, map);
                    viewBinding.searchRecyclerView.setAdapter(searchViewAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                    linearLayoutManager.setStackFromEnd(true);
                    linearLayoutManager.setReverseLayout(true);
                    viewBinding.searchRecyclerView.setLayoutManager(linearLayoutManager);

                    // An empty result counts as one failed attempt toward the snackbar.
                    if(list.size() == 0){
                        showSnackBarAndIncrementNumberOfFailureAttempts();
                    }
                });

                // An empty query hides the list, drops focus and resets the failure count.
                if (s.length() == 0 || s.isEmpty()) {
                    viewBinding.searchRecyclerView.setVisibility(View.GONE);
                    viewBinding.search.clearFocus();
                    numberOfFailedAttempts = 0;
                } else {
                    viewBinding.searchRecyclerView.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });
        // Finds the SearchView's built-in close button by its platform name. Clearing the query
        // without submitting sends an empty string to onQueryTextChange, which hides the list; the
        // focus is then dropped.
        int closeButtonId = viewBinding.search.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButtonImage = viewBinding.search.findViewById(closeButtonId);

        closeButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.search.setQuery("", false);
                viewBinding.search.clearFocus();
            }
        });
    }

    /**
     * Uses a pre-increment compared with 3, so the snackbar appears only on the third empty
     * result. For example, three empty results give 1, 2, 3 and the snackbar shows. Later ones
     * give 4, 5 and so on with no snackbar, until the Report action or an empty query resets the
     * count.
     */
    private void showSnackBarAndIncrementNumberOfFailureAttempts() {
        if(++numberOfFailedAttempts == 3){

            View currentFocus = getCurrentFocus();
            // Hides the keyboard, if any view has focus, so it does not cover the snackbar.
            if(currentFocus != null) {
                app.shutDownInputWindow(currentFocus.getWindowToken());
            }

            Snackbar snackbar = Snackbar.make(
                this,
                viewBinding.root,
                getString(R.string.snackbar_room404_text),
                Snackbar.LENGTH_LONG
            )
            .setAction("Report", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the count so the next three empty results can prompt again.
                    numberOfFailedAttempts = 0;
                    Intent intent = new Intent(MainActivity.this, ReportBugActivity.class);
                    intent.putExtra("roomName", searchEditText.getText().toString());
                    startActivity(intent);
                    FirebaseAnalytics.getInstance(MainActivity.this).logEvent("ReportBugSearch", null);
                }
            });
            snackbar.show();
        }
    }

    private void backupData() {
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        BackupDB.backupDatabase(MainActivity.this);
    }

    private void makeDummyData() {
        try {
            DummyDataHelper.dummyDataMaker(roomLiteViewModel);
            Toast.makeText(this, "Done!", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRoomDB() {
        // The factory ignores the requested class and always builds a RoomLiteViewModel through
        // AndroidViewModelFactory with the application. The unchecked cast to T holds because the
        // only get call below asks for RoomLiteViewModel.
        viewModelFactory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ViewModelProvider.AndroidViewModelFactory(MainActivity.this.getApplication()).create(RoomLiteViewModel.class);
            }
        };
        roomLiteViewModel = new ViewModelProvider(store, viewModelFactory).get(RoomLiteViewModel.class);

    }

    private void init() {
        // Mapbox instantiation.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));

        viewBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // setupMap only registers callbacks; they run after the style loads, by which time app,
        // assigned below, is set.
        setupMap();

        sharedPreferences = getSharedPreferences("isDrawerClosed", Context.MODE_PRIVATE);

        // App's Functions class.
        app = ((App) getApplicationContext());

        setUpDrawer();
        setupSearchView();
        setUpFloatingButton();
    }

    private void setUpFloatingButton() {
        // Opens the campus info screen, the same target as the drawer's campus info item.
        viewBinding.floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CampusInfoActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Moves the floor indicator image by offset pixels relative to where it currently is; a
     * negative offset moves it up. When the animation ends, every floor button is enabled again.
     * onCheckedChanged disables them all, so no new floor can be picked while the indicator is
     * moving.
     */
    private synchronized void animateSelector(int offset, ImageView imageView) {
        imageView.animate().translationYBy(offset).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {

                for (java.util.Map.Entry<Integer, RadioButton> entry : floorBindingMap.entrySet()) {
                    RadioButton btn = entry.getValue();
                    btn.setEnabled(true);
                }
                super.onAnimationEnd(animation);
            }
        });
    }

    private void setupMap() {

        // Forwards the creation call with no saved state; the map view needs onCreate before the
        // onStart, onStop and onDestroy calls forwarded below.
        viewBinding.mapView.onCreate(null);

        // Inside the lambda, map is the loaded MapboxMap and this.map is the activity's wrapper;
        // the wrapper is built from the map, the style, the app and this listener.
        viewBinding.mapView.getMapAsync(map -> map.setStyle("mapbox://styles/mapbox/dark-v10", style -> {

            this.map = new Map(map, style, app, this);

            // Data loading starts only once the style exists, because both fetchData paths call
            // map.mainInit.
            fetchData();
            addImages(style);

            map.getUiSettings().setCompassEnabled(false);
        }));
    }

    /**
     * Registers the floor-feature icons on the loaded style under string names; a layer can only
     * draw an image that has been added to its style.
     */
    private void addImages(@NonNull Style style) {

        style.addImage("ic_map_stairs", getDrawable(R.drawable.ic_map_stairs));

        style.addImage("ic_map_stairs_up", getDrawable(R.drawable.ic_map_stairs_up));

        style.addImage("ic_map_stairs_down", getDrawable(R.drawable.ic_map_stairs_down));

        style.addImage("ic_map_lift", getDrawable(R.drawable.ic_map_lift));

        style.addImage("ic_map_fire_ext", getDrawable(R.drawable.ic_map_fire_ext));

        style.addImage("ic_map_boys_toilet", getDrawable(R.drawable.ic_map_boys_toilet));

        style.addImage("ic_map_girls_toilet", getDrawable(R.drawable.ic_map_girls_toilet));
    }

    @Override
    public void showRoomInfo(Room room) {
        viewBinding.bottomSheetHandle.setVisibility(View.VISIBLE);
        viewBinding.additionalInfoLayout.removeAllViews();
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.bottomSheetHandle);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        viewBinding.roomName.setText(room.name);

        if(!room.altNames.equals("")){
            // Writes into the room object's own additionalInfo map, so the alternate names show as
            // one more row.
            room.additionalInfo.put("Alternate names", room.altNames);
        }

        if (room.additionalInfo.size() != 0) {
            needToExpand = true;

            viewBinding.additionalInfoLayout.setVisibility(View.VISIBLE);
            int i = 1;
            for (java.util.Map.Entry<String, String> entry : room.additionalInfo.entrySet()) {
                BottomsheetViewsBinding binding = BottomsheetViewsBinding.inflate(getLayoutInflater());
                // Only the first row gets the rounded top background and has its report button
                // made visible here; the key text is set again for every row below.
                if (i == 1) {
                    viewBinding.additionalInfoLayout.setBackgroundResource(R.drawable.selected_floor_top_bg);
                    binding.reportBug.setVisibility(View.VISIBLE);
                    binding.key.setText(entry.getKey());
                }
                ++i;

                binding.reportBug.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this, ReportBugActivity.class);
                        // Sends the whole room as an extra, which compiles only because Room is
                        // Serializable or Parcelable.
                        intent.putExtra("MyClass", room);
                        startActivity(intent);
                        FirebaseAnalytics.getInstance(MainActivity.this).logEvent("ReportBugBtnClick", null);
                    }
                });
                Log.e("Key: ", entry.getKey());
                binding.key.setText(entry.getKey());
                binding.value.setText(entry.getValue());
                viewBinding.additionalInfoLayout.addView(binding.getRoot());

                // Runs once per entry; the sheet is set to collapsed after the loop.
                bottomSheetBehavior.setHalfExpandedRatio(0.28F);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                viewBinding.fabs.animate().alpha(0).setDuration(200);
            }
        } else {
            viewBinding.additionalInfoLayout.setVisibility(View.GONE);
        }

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Toggles between half-expanded and collapsed. From fully expanded, a tap goes to
        // half-expanded, because only the half-expanded state leads to collapse.
        viewBinding.slider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        // Rebinds the share button so it captures the room now shown.
        generateRoomLink(room, viewBinding);

        if (bottomSheetCallback != null) bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        // Tracks the expanded state in sheetExpanded and hides the floating buttons while the
        // sheet is fully open. On the first collapse after a room with info, it opens the sheet
        // fully instead of showing the buttons.
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        sheetExpanded = 1;
                        viewBinding.fabs.animate().setDuration(200).alpha(0);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        sheetExpanded = 0;
                        if (needToExpand) {
                            needToExpand = false;
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            viewBinding.fabs.animate().setDuration(200).alpha(1);
                        }
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        };
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
    }

    /**
     * Each tap on share creates a dynamic link for the room asynchronously. Success hands the link
     * to the share sheet, and an error shows a dialog. The viewBinding parameter is the activity's
     * own binding.
     */
    private void generateRoomLink(Room room, ActivityMainBinding viewBinding) {
        viewBinding.shareRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicLinkGenerator.shareLink(room, new DynamicLinkGenerator.OnLinkGenerated() {
                    @Override
                    public void onGenerate(Uri uri) {
                        shareRoomLink(uri);
                    }

                    @Override
                    public void onError(String message) {
                        new ErrorDialog().showErrorDialog(MainActivity.this, message);
                    }
                });
            }
        });
    }

    private void shareRoomLink(Uri uri) {
        // A plain-text send intent through a chooser, so the user picks which app receives the
        // link text.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "LocatIN");
        sendIntent.putExtra(Intent.EXTRA_TEXT, uri.toString());
        startActivity( Intent.createChooser(sendIntent, "Share room link via LocatIN") );
    }

    @Override
    public String showFloorSelectorFor(String buildingName, String currFloorId) {
        Log.d("MeraTag", "showFloorSelectorFor() called with: buildingName = [" + buildingName + "], currFloorId = [" + currFloorId + "]");
        viewBinding.selectFloorView.setVisibility(View.VISIBLE);

        List<Floor> floors = new ArrayList<>();

        for(Building building : campus.buildings) {
            if(building.name.equals(buildingName))
                floors.addAll(building.floors);
        }

        Collections.sort(floors, Collections.reverseOrder());

        return setupRadioFloorSelector(floors, currFloorId);
    }

    /**
     * Rebuilds the radio group for the given floors and returns the floor to show. The button id,
     * the map key and the child position all equal the floor's index i, because each row is added
     * at position i; onCheckedChanged relies on that for getChildAt. The last row starts white and
     * becomes previousCheckedID. currFloorId is compared with floor names; with no match, index
     * stays 0.
     */
    private String setupRadioFloorSelector(List<Floor> floors, String currFloorId) {
        viewBinding.selectFloorView.removeAllViews();
        FloorSelectorBinding bindingClass = FloorSelectorBinding.inflate(getLayoutInflater());
        viewBinding.selectFloorView.addView(bindingClass.getRoot());
        floorBindingMap = new HashMap<>();

        int index = 0;

        for (int i = 0; i < floors.size(); i++) {
            AddFloorBinding addFloorBindings = AddFloorBinding.inflate(getLayoutInflater());
            addFloorBindings.radioButton4.setText(floors.get(i).name);
            addFloorBindings.radioButton4.setId(i);

            floorBindingMap.put(i, addFloorBindings.radioButton4);

            Log.e("button id :", addFloorBindings.radioButton4.getId() + "");
            if (i == floors.size() - 1) {

                addFloorBindings.radioButton4.setTextColor(ContextCompat.getColor(this, R.color.white));

                previousCheckedID = i;
            }
            if(currFloorId != null) {
                if (floors.get(i).name.equals(currFloorId))
                    index = i;
            }

            bindingClass.floorSelector.addView(addFloorBindings.getRoot(), i);
        }

        bindingClass.floorSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // btnHeight is only logged; the move distance per row comes from dens below.
                int btnHeight = group.getChildAt(checkedId).getHeight();
                RadioButton btn = floorBindingMap.get(checkedId);
                hideRoomInfo();
                map.changeFloor(btn.getText().toString());
                Log.e("txt", "" + btn.getText().toString());
                btn.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));

                // Uses 50 dp in pixels, minus one, as the row step. At density 2.0 that is 100 - 1
                // = 99 px, so moving from index 4 to index 1 gives steps 3, offset 297 and a move
                // of -297 px, upward.
                int dens = (int) (50 * getResources().getDisplayMetrics().density);
                dens = dens - 1;
                Log.e("Btn Hegiht", "" + (btnHeight != 0 ? btnHeight : dens));
                Log.e("Dens Hegiht", "" + dens);

                if (previousCheckedID > checkedId) {
                    int steps = previousCheckedID - checkedId;
                    int offset = steps * dens;
                    animateSelector(-offset, bindingClass.imageView14);
                } else {
                    int steps = checkedId - previousCheckedID;
                    int offset = steps * dens;
                    animateSelector(offset, bindingClass.imageView14);
                }
                previousCheckedID = checkedId;

                // Disables every button until the indicator animation ends, and turns the
                // unchecked ones black.
                for (java.util.Map.Entry<Integer, RadioButton> entry : floorBindingMap.entrySet()) {
                    RadioButton button = entry.getValue();

                    button.setEnabled(false);
                    if (entry.getKey() != checkedId) {

                        button.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));
                    }

                }
            }
        });

        // With a current floor, the matching button (index 0 if none matched) is checked and the
        // given id is returned unchanged. Without one, the last floor's name is returned and no
        // button is checked.
        if(currFloorId != null) {
            floorBindingMap.get(index).setChecked(true);
            return currFloorId;
        }else{
            return floorBindingMap.get(floors.size() - 1).getText().toString();
        }
    }

    @Override
    public void hideFloorSelector() {
        viewBinding.selectFloorView.setVisibility(View.GONE);
    }

    @Override
    public void changeBuilding(String buildingName) {
        viewBinding.linearLayout2.setVisibility(View.VISIBLE);
        spinner = viewBinding.planetsSpinner;
        spinner.setOnItemSelectedListener(this);

        int index = 0;
        int indexToSelect = 0;

        List<String> buildingNames = new ArrayList<>();
        for ( Building building : campus.buildings) {
            buildingNames.add(building.name);
            if(building.name.equals(buildingName)){
                indexToSelect = index;
            }
            ++index;
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
                (this, R.layout.spinner_item, buildingNames);

        dataAdapter.setDropDownViewResource(R.layout.spinner_item);

        spinner.setAdapter(dataAdapter);

        spinner.setSelection(indexToSelect);
    }

    @Override
    public void hideRoomInfo() {
        // Hides the bottom sheet and fades the floating buttons back in; a floor change calls this
        // before switching floors.
        viewBinding.bottomSheetHandle.setVisibility(View.GONE);
        viewBinding.fabs.animate().setDuration(200).alpha(1);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((TextView) spinner.getSelectedView()).setTextColor(getResources().getColor(R.color.white));

        map.showBuilding((((TextView) spinner.getSelectedView()).getText().toString()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        InputMethodManager imm = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));

        if (imm.isActive() && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            viewBinding.search.clearFocus();
        return super.dispatchKeyEvent(event);
    }

    // The map view follows the activity's lifecycle.
    @Override
    protected void onStart() {
        super.onStart();
        viewBinding.mapView.onStart();
    }

    @Override
    protected void onStop() {
        // The map view is stopped before the activity's own onStop runs.
        viewBinding.mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }

    private long pressedTime;

    @Override
    public void onBackPressed() {
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(this, "Please click BACK again to exit!", Toast.LENGTH_SHORT).show();
        }
        pressedTime = System.currentTimeMillis();
    }

    /**
     * Takes a View so it matches a click handler; before the map wrapper exists it only logs the
     * event.
     */
    public void zoomIntoCollege(View v){
        FirebaseAnalytics.getInstance(this).logEvent("ZoomBtn", null);
        if (map != null)
            map.zoomIntoBuilding();
    }

    /**
     * Logs the tap and opens a fixed web page through the custom tab helper.
     */
    public void openLocatIN(View v){
        FirebaseAnalytics.getInstance(this).logEvent("LocatINLink", null);
        CustomTabOpener customTabOpener = new CustomTabOpener();
        customTabOpener.open(this, "https://app-maker.example/portfolio/locatin/");
    }

}
