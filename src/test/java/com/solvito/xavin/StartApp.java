package com.solvito.xavin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.solvito.xavin.activities.MainActivity;
import com.solvito.xavin.models.map.Building;
import com.solvito.xavin.models.map.Campus;
import com.solvito.xavin.other.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app in its host: launches MainActivity under Robolectric on the stand-in servers'
 * content (stubs/data), lets it load and prints what the map screen shows.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // On a device FirebaseInitProvider makes the default FirebaseApp; Robolectric starts no providers.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.solvito.xavin.firebaseinitprovider");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        Campus campus = SharedPrefs.getCampus(activity);
        System.out.println("Campus: " + (campus == null ? "(not loaded)" : campus.name));
        if (campus != null) {
            for (Building building : campus.buildings) {
                System.out.println("Building: " + building.name + ", floors: " + building.floors.size());
            }
        }
        Dialog loader = ShadowDialog.getLatestDialog();
        System.out.println("Loader gone: " + (loader == null || !loader.isShowing()));
    }
}
