package com.solvito.xavin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.provider.FirebaseInitProvider;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solvito.xavin.activities.MainActivity;
import com.solvito.xavin.database.IndexDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Runs the app as its host would: a copy of the stand-in server's data (stubs/data) per test, the
 * default FirebaseApp made as FirebaseInitProvider makes it, and MainActivity started from its intent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The spot Map.zoomIntoBuilding aims at: the building's centre, inside the ground floor's Library. */
    protected static final LatLng CENTRE = new LatLng(26.804945525146724, 75.67728776458227);

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    protected File data;

    @Before
    public void startServer() throws Exception {
        data = tmp.newFolder("data");
        Path from = Path.of("stubs/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.setProperty("stubs.data", data.getPath());
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.solvito.xavin.firebaseinitprovider");
        // The room index is one database per process; each test starts it empty.
        IndexDatabase.DB_EXECUTOR.submit(() -> IndexDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()).get();
    }

    @After
    public void stopServer() {
        System.clearProperty("stubs.data");
    }

    protected ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
    }

    protected static Intent launcher() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    protected MainActivity start() {
        return launch(launcher()).get();
    }

    /** How many rooms of the index the app's search finds for a LIKE pattern. */
    protected static int rooms(MainActivity activity, String pattern) {
        int[] count = {-1};
        activity.roomLiteViewModel.searchRooms(pattern).observe(activity, list -> count[0] = list.size());
        settle();
        return count[0];
    }

    /** Lets the main looper and the background threads (Room, the stand-ins) finish their work. */
    protected static void settle() {
        for (int i = 0; i < 12; i++) {
            try {
                IndexDatabase.DB_EXECUTOR.submit(() -> { }).get(5, TimeUnit.SECONDS);
                Thread.sleep(15);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    protected static MapboxMap mapboxMap(Activity activity) {
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** A finger tap on the map view at the given place. */
    protected static void tap(Activity activity, LatLng where) {
        MapView view = activity.findViewById(R.id.mapView);
        PointF p = mapboxMap(activity).getProjection().toScreenLocation(where);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        settle();
    }

    protected static boolean showing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
