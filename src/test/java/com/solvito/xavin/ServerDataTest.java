/*
 * Tests how MainActivity loads and updates campus data from the per-test server copy: the version
 * check on a later start, changed versions and index changes, error and retry dialogs, remote
 * config flags, and Tmp.init. Before starting an activity, a test edits that copy by string
 * replacement, adds JSON files with write, or renames a file so its download fails. SharedPrefs
 * and the files directory persist across starts within one test, so a later start sees what an
 * earlier one cached.
 */
package com.solvito.xavin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvito.xavin.activities.MainActivity;
import com.solvito.xavin.firebaseHelpers.CampusInfoFetcher;
import com.solvito.xavin.firebaseHelpers.MapFetcher;
import com.solvito.xavin.firebaseHelpers.Tmp;
import com.solvito.xavin.models.CampusInfo;
import com.solvito.xavin.models.map.Campus;
import com.solvito.xavin.other.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Jobs 1-5 and 20: later starts, server changes, load failures, offline start, remote flags, Tmp. */
public class ServerDataTest extends AppTest {
    /**
     * The campus document in the copied data; its subcollections, such as indexChanges, live in a
     * folder of the same name.
     */
    private static final String CAMPUS_DOC = "firestore/campuses/St. Xavier's College, Jaipur";

    /**
     * Creates missing parent folders first, so a new collection or document can be added to the
     * server copy.
     */
    private void write(String path, String text) throws Exception {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    @Test
    public void laterStartShowsTheSmallLoaderUntilTheVersionCheckFindsNoChange() {
        start();
        // Only create() runs here, so the small loader can be caught before the version check
        // ends; main-looper tasks then run one at a time until it shows, up to 200 tasks.
        MainActivity second = Robolectric.buildActivity(MainActivity.class, launcher()).create().get();
        boolean shown = false;
        for (int i = 0; i < 200 && !shown; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            shown = visible(second.findViewById(R.id.nonBlockingDialog));
        }
        assertTrue("the small loader shows while the versions are checked", shown);
        // Once the check finds unchanged versions, the loader hides and no restart dialog appears.
        settle();
        assertFalse(visible(second.findViewById(R.id.nonBlockingDialog)));
        assertFalse("no restart dialog", showing(latestDialog()));
    }

    @Test
    public void changedCampusDataIsAppliedAndOffersARestart() throws Exception {
        File doc = new File(data, CAMPUS_DOC + ".json");
        // Adds a third floor, "2", after floor "1", so the later server change can remove it.
        String floor1 = "{\"name\": \"1\", \"v\": 1, \"visibility\": true}", floor2 = ",\n      {\"name\": \"2\", \"v\": 1, \"visibility\": true}";
        Files.writeString(doc.toPath(), Files.readString(doc.toPath()).replace(floor1, floor1 + floor2));
        MainActivity first = start();
        String[] floors = {"St. Xavier's College#GF", "St. Xavier's College#1"};
        // Fetches the maps of GF and 1 and the campus info, so the update has cached data to keep
        // or drop.
        for (String floor : floors) new MapFetcher().fetch(first, floor, new MapFetcher.OnMapFetchListener() {
            @Override public void onSuccess(String dbString) { }
            @Override public void onFailure(String e) { throw new AssertionError(e); }
        });
        new CampusInfoFetcher().fetchCampusInfo(first, new CampusInfoFetcher.OnCampusFetchListener() {
            @Override public void onCampusInfo(CampusInfo campusInfo) { }
            @Override public void onFailure(String message) { throw new AssertionError(message); }
        });
        settle();
        File gf = new File(first.getFilesDir(), "floorMaps/" + floors[0] + ".geojson");
        File one = new File(first.getFilesDir(), "floorMaps/" + floors[1] + ".geojson");
        assertTrue(gf.exists() && one.exists());
        assertNotNull(SharedPrefs.getCampusInfo(first));

        // Second server state: floor 2 removed, base map, index and campus info versions raised
        // from 1 to 2, and the GF floor version raised to 2 while floor 1 stays at 1.
        Files.writeString(doc.toPath(), Files.readString(doc.toPath()).replace(floor2, "")
                .replace("\"baseMapV\": 1, \"indexV\": 1, \"campusInfoV\": 1", "\"baseMapV\": 2, \"indexV\": 2, \"campusInfoV\": 2")
                .replace("{\"name\": \"GF\", \"v\": 1", "{\"name\": \"GF\", \"v\": 2"));
        String room = "{\"id\": \"St. Xavier's College#GF#%s\", \"name\": \"%s\"}";
        // Three index changes ordered by id. With the cached index version at 1, 0001No is
        // skipped, so room 2 keeps "Computer Lab". 0002No and 0003No both rename room 1, and the
        // newer one wins, giving "Reading Room".
        write(CAMPUS_DOC + "/indexChanges/0001No.json", "{\"id\": \"0001No\", \"changes\": [" + String.format(room, 2, "Stale Lab") + "]}");
        write(CAMPUS_DOC + "/indexChanges/0002No.json", "{\"id\": \"0002No\", \"changes\": [" + String.format(room, 1, "Old Reading Room") + "]}");
        write(CAMPUS_DOC + "/indexChanges/0003No.json", "{\"id\": \"0003No\", \"changes\": [" + String.format(room, 1, "Reading Room") + "]}");

        // A failed update keeps the old versions, so the next start tries it again.
        File baseMap = new File(data, "storage/St. Xavier's College, Jaipur/basemap.geojson"), away = new File(data, "basemap");
        // With the base map missing, the update fails: the error dialog shows and SharedPrefs
        // keeps baseMapV 1 and all three floors, so the next start retries.
        assertTrue(baseMap.renameTo(away));
        MainActivity failed = start();
        assertTrue(showing(latestDialog()));
        assertEquals(1, SharedPrefs.getCampus(failed).baseMapV);
        assertEquals(3, SharedPrefs.getCampus(failed).buildings.get(0).floors.size());
        assertTrue(away.renameTo(baseMap));

        // This time the update succeeds, and the cached versions become 2.
        MainActivity second = start();
        assertEquals(2, SharedPrefs.getCampus(second).baseMapV);
        assertEquals(1, rooms(second, "Reading Room"));
        assertEquals(0, rooms(second, "Old Reading Room") + rooms(second, "Library"));
        assertEquals("changes up to the cached index version are skipped", 1, rooms(second, "Computer Lab"));
        // GF's version changed, so its cached map is deleted, while floor 1's file stays. The
        // cached campus info is cleared because campusInfoV rose.
        assertFalse("the changed floor's map is dropped", gf.exists());
        assertTrue(one.exists());
        assertNull(SharedPrefs.getCampusInfo(second));
        assertFalse(visible(second.findViewById(R.id.nonBlockingDialog)));

        // The restart dialog's okay button finishes this activity and starts a new MainActivity.
        Dialog restart = latestDialog();
        assertTrue(showing(restart));
        restart.findViewById(R.id.okay_btn).performClick();
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoadFailureShowsTheErrorThatMailsABugReport() {
        // Without the base map, the first load fails; the error dialog names the missing file, and
        // its button mails that same message.
        new File(data, "storage/St. Xavier's College, Jaipur/basemap.geojson").delete();
        MainActivity activity = start();

        Dialog error = latestDialog();
        assertTrue(showing(error));
        String message = ((TextView) error.findViewById(R.id.error_text)).getText().toString();
        assertTrue(message, message.contains("basemap.geojson"));
        error.findViewById(R.id.report_bug).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(message, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineStartOffersARetryThatLoadsOnceOnline() {
        // With Wi-Fi and mobile both disconnected, the first start shows a RETRY dialog and caches
        // no campus.
        setOnline(false);
        MainActivity activity = start();
        Dialog retry = latestDialog();
        assertTrue(showing(retry));
        assertEquals("No Internet connection!!", ((TextView) retry.findViewById(R.id.error_text)).getText().toString());
        TextView button = retry.findViewById(R.id.report_bug);
        assertEquals("RETRY", button.getText().toString());
        assertNull(SharedPrefs.getCampus(activity));

        // After going online, RETRY runs the first load again in the same activity.
        setOnline(true);
        button.performClick();
        settle();
        assertEquals("St. Xavier's College, Jaipur", SharedPrefs.getCampus(activity).name);
        assertTrue(SharedPrefs.isDataAvl(activity));
    }

    /**
     * Sets the NetworkInfo for Wi-Fi and mobile in the shadow ConnectivityManager, both connected
     * or both disconnected.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void remoteFlagsShutTheAppOrForceAnUpdate() throws Exception {
        // Shutdown is set together with a version code that, with shutdown off, triggers the
        // update dialog; shutdown takes precedence and offers only Exit, which finishes the
        // activity.
        write("remoteconfig.json", "{\"user_app_shutdown\": true, \"user_app_version_code\": 7}");
        MainActivity activity = start();
        AlertDialog shutdown = remoteConfigDialog();
        assertEquals("Exit", shutdown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse("shutdown wins over update", visible(shutdown.getButton(DialogInterface.BUTTON_NEGATIVE)));
        shutdown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());

        write("remoteconfig.json", "{\"user_app_shutdown\": false, \"user_app_version_code\": 7}");
        activity = start();
        AlertDialog update = remoteConfigDialog();
        assertEquals("Update", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Update opens the app's store page by package id and leaves the activity running; the
        // negative button then finishes it.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=com.solvito.xavin"));
        assertFalse(activity.isFinishing());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Takes the last shown dialog that is an AlertDialog, passing over dialogs of other types, and
     * asserts it is showing.
     */
    private static AlertDialog remoteConfigDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        Dialog last = dialogs.stream().filter(d -> d instanceof AlertDialog).reduce((a, b) -> b).orElse(null);
        assertTrue(showing(last));
        return (AlertDialog) last;
    }

    @Test
    public void tmpInitWritesTheCampusDocumentsTheAppReads() {
        // Tmp.init writes campus documents to the server copy. The campus info fetched afterwards
        // has the campus name, working hours holding a literal backslash-n, and no images, and a
        // fresh start reads a first building named "college" with five floors.
        Tmp.init();
        settle();
        CampusInfo[] info = new CampusInfo[1];
        new CampusInfoFetcher().fetchCampusInfo(RuntimeEnvironment.getApplication(), new CampusInfoFetcher.OnCampusFetchListener() {
            @Override public void onCampusInfo(CampusInfo campusInfo) { info[0] = campusInfo; }
            @Override public void onFailure(String message) { throw new AssertionError(message); }
        });
        settle();
        assertEquals("St. Xavier's College, Jaipur", info[0].name);
        assertTrue(info[0].workingHours.contains("Mon - Sat\\nSunday"));
        assertTrue(info[0].imageURLs.isEmpty());

        Campus campus = SharedPrefs.getCampus(start());
        assertEquals("college", campus.buildings.get(0).name);
        assertEquals(5, campus.buildings.get(0).floors.size());
    }
}
