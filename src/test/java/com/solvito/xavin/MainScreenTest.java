/*
 * Starts MainActivity once on a fresh copy of the server data and checks what the first load
 * leaves behind: the campus document cached in SharedPrefs, the data-available flag, a non-empty
 * basemap.geojson in the app's files directory, no blocking loader, and a room index of five
 * entries.
 */
package com.solvito.xavin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvito.xavin.activities.MainActivity;
import com.solvito.xavin.models.map.Campus;
import com.solvito.xavin.other.SharedPrefs;

import org.junit.Test;

import java.io.File;

/** Jobs 1 and 2: opening the app, first load and later loads. */
public class MainScreenTest extends AppTest {

    @Test
    public void firstStartLoadsCampusBaseMapAndIndexThenHidesTheLoader() {
        MainActivity activity = start();

        Campus campus = SharedPrefs.getCampus(activity);
        assertEquals("St. Xavier's College, Jaipur", campus.name);
        assertEquals("St. Xavier's College", campus.buildings.get(0).name);
        assertTrue(SharedPrefs.isDataAvl(activity));
        assertTrue(new File(activity.getFilesDir(), "basemap.geojson").length() > 0);
        assertFalse("the blocking loader is gone", showing(latestDialog()));
        // The LIKE pattern "%%" matches every name, so this counts the whole index that the first
        // start built.
        assertEquals(5, rooms(activity, "%%"));
    }
}
