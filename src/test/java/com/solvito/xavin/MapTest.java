/*
 * Drives the map screen through the helpers of AppTest. zoomedIn starts the app and presses the
 * zoom button until the floor selector shows. zoomTo animates the camera over CENTRE to a zoom
 * level. tap projects a LatLng to a screen point and sends a touch there. Each test then reads the
 * room sheet, the floor buttons, the building spinner or the search list. Some tests rename the
 * ground floor's geojson in the per-test server copy so its download fails, then rename it back so
 * a later fetch can succeed.
 */
package com.solvito.xavin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solvito.xavin.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** Jobs 6 to 10 and 12, and the map part of 11: floors, rooms, sharing, buildings and search. */
public class MapTest extends AppTest {

    /**
     * Location of the ground floor map inside the copied server folder; renaming this file makes
     * that floor's fetch fail until the name is restored.
     */
    private static final String GF_ON_SERVER = "storage/St. Xavier's College, Jaipur/floorMaps/St. Xavier's College#GF.geojson";
    private static final LatLng EAST = new LatLng(26.80494, 75.67762);   // the ground floor's Stairs

    @Test
    public void zoomingInShowsFloorsAndLoadsFirstFloorZoomingOutHidesThem() {
        MainActivity activity = zoomedIn();

        RadioGroup floors = floorSelector(activity);
        // One radio button per floor of the building; the campus data lists two floors here, GF
        // and 1.
        assertEquals(2, floors.getChildCount());
        // The downloaded floor map is cached under floorMaps/ in the files directory, named by
        // building and floor joined with '#'.
        assertTrue(new File(activity.getFilesDir(), "floorMaps/St. Xavier's College#GF.geojson").length() > 0);
        Spinner spinner = activity.findViewById(R.id.planetsSpinner);
        assertTrue(visible(activity.findViewById(R.id.linearLayout2)));
        // The spinner lists the campus buildings, and there is only one in the unedited data.
        assertEquals(1, spinner.getCount());
        assertEquals("St. Xavier's College", spinner.getSelectedItem());
        // CENTRE lies inside the ground floor's Library, so tapping it selects that room.
        tap(activity, CENTRE);
        assertEquals("Library", roomName(activity));

        // At zoom 16 the floor selector hides and an open room sheet closes with it.
        zoomTo(activity, 16);
        assertFalse(visible(activity.findViewById(R.id.selectFloorView)));
        assertFalse("the sheet closes", visible(activity.findViewById(R.id.bottomSheetHandle)));
    }

    @Test
    public void pickingAnotherFloorLoadsItsMap() {
        MainActivity activity = zoomedIn();
        RadioButton first = floorButton(activity, "1");
        // The selector disables its buttons while its indicator moves and enables them again
        // afterwards; the click below needs them enabled.
        assertTrue("the buttons are enabled again after the indicator moved", first.isEnabled());

        first.performClick();
        settle();
        // Same point, other floor: the room under CENTRE on floor 1 is the Seminar Hall, so this
        // shows that floor 1's map replaced the ground floor's.
        tap(activity, CENTRE);
        assertEquals("Seminar Hall", roomName(activity));
    }

    @Test
    public void tappingARoomFillsTheBottomSheet() {
        MainActivity activity = zoomedIn();
        tap(activity, CENTRE);

        assertTrue(visible(activity.findViewById(R.id.bottomSheetHandle)));
        ViewGroup info = activity.findViewById(R.id.additionalInfoLayout);
        assertTrue(visible(info));
        // The Library has two info rows, capacity and alternate names, each shown as a key and a
        // value.
        assertEquals(2, info.getChildCount());
        assertEquals("Capacity", text(info, 0, R.id.key));
        assertEquals("60", text(info, 0, R.id.value));
        assertEquals("Alternate names", text(info, 1, R.id.key));
        assertEquals("Central Library", text(info, 1, R.id.value));

        tap(activity, EAST);
        assertEquals("Stairs", roomName(activity));
        // The Stairs carry neither extra properties nor alternate names, so the whole info layout
        // hides instead of showing empty rows.
        assertFalse("no info rows, no alternate names", visible(info));
    }

    @Test
    public void sharedRoomLinkOpensThatRoom() {
        MainActivity activity = zoomedIn();
        tap(activity, CENTRE);
        // Sharing opens a chooser that wraps an ACTION_SEND intent; its text is the link to the
        // selected room.
        activity.findViewById(R.id.shareRoom).performClick();
        settle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("https://YOUR_DOMAIN.page.link/"));

        // The link is opened as an ACTION_VIEW intent aimed at MainActivity, which must select the
        // room and open its sheet in the fresh activity.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity opened = launch(open).get();
        assertTrue(visible(opened.findViewById(R.id.bottomSheetHandle)));
        assertEquals("Library", roomName(opened));

        // While the room's floor map can't be had, moving the map leaves the selection waiting for it.
        assertTrue(new File(opened.getFilesDir(), "floorMaps/St. Xavier's College#GF.geojson").delete());
        // With both the cached copy and the server file gone, the room's floor map has no source,
        // and the new launch shows an error dialog.
        File gf = new File(data, GF_ON_SERVER), away = new File(data, "GF");
        assertTrue(gf.renameTo(away));
        MainActivity waiting = launch(open).get();
        assertTrue(showing(latestDialog()));
        // The first zoom-in finds no map, so the sheet stays closed; after the file is back,
        // zooming out and in again fetches it and applies the waiting selection.
        zoomTo(waiting, 18.37);
        assertFalse(visible(waiting.findViewById(R.id.bottomSheetHandle)));
        assertTrue(away.renameTo(gf));
        zoomTo(waiting, 16);
        zoomTo(waiting, 18.37);
        assertEquals("Library", roomName(waiting));
    }

    @Test
    public void aFloorMapThatFailedToLoadIsFetchedAgain() {
        File gf = new File(data, GF_ON_SERVER), away = new File(data, "GF");
        // With no server file at first start, zooming in fails to load the ground floor and shows
        // an error dialog.
        assertTrue(gf.renameTo(away));
        MainActivity activity = start();
        zoomTo(activity, 18.37);
        assertTrue(showing(latestDialog()));

        assertTrue(away.renameTo(gf));
        // Zooming out and back in after the file is restored must try the fetch again rather than
        // keep the earlier failure.
        zoomTo(activity, 16);
        zoomTo(activity, 18.37);
        tap(activity, CENTRE);
        assertEquals("Library", roomName(activity));
    }

    /**
     * Animates the camera to the given zoom over CENTRE for one second; settle then advances the
     * clock far enough for the animation and any loads it starts to finish.
     */
    private static void zoomTo(MainActivity activity, double zoom) {
        mapboxMap(activity).animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder().target(CENTRE).zoom(zoom).build()), 1000);
        settle();
    }

    @Test
    public void pickingABuildingMovesTheCameraToIt() throws Exception {
        Path campus = data.toPath().resolve("firestore/campuses/St. Xavier's College, Jaipur.json");
        // Adds a visible building named Hostel with one floor to the campus document, splicing it
        // in before the closing bracket of the buildings array. If that text layout is not found,
        // replace leaves the file unchanged and the spinner count check fails.
        Files.writeString(campus, Files.readString(campus).replace("\n  ]",
                ",\n    {\"name\": \"Hostel\", \"visibility\": true, \"floors\": [{\"name\": \"GF\", \"v\": 1, \"visibility\": true}]}\n  ]"));
        Path baseMap = data.toPath().resolve("storage/St. Xavier's College, Jaipur/basemap.geojson");
        // Adds a matching Hostel polygon as the last feature of the base map, in the same way.
        Files.writeString(baseMap, Files.readString(baseMap).replace("\n]}", ",\n{\"type\": \"Feature\", \"properties\": {\"name\": \"Hostel\"}, "
                + "\"geometry\": {\"type\": \"Polygon\", \"coordinates\": [[[75.679, 26.806], [75.680, 26.806], [75.680, 26.8066], [75.679, 26.8066], [75.679, 26.806]]]}}\n]}"));
        MainActivity activity = zoomedIn();
        Spinner spinner = activity.findViewById(R.id.planetsSpinner);
        assertEquals(2, spinner.getCount());
        assertEquals("St. Xavier's College", spinner.getSelectedItem());

        spinner.setSelection(1);
        settle();
        LatLng target = mapboxMap(activity).getCameraPosition().target;
        // The Hostel polygon spans 26.806 to 26.8066 in latitude and 75.679 to 75.680 in
        // longitude, so its centre is about (26.8063, 75.6795); the camera target must land there
        // to within 1e-4.
        assertEquals(26.8063, target.getLatitude(), 1e-4);
        assertEquals(75.6795, target.getLongitude(), 1e-4);
    }

    @Test
    public void searchResultSelectsTheRoomOnTheMap() {
        MainActivity activity = start();
        ((SearchView) activity.findViewById(R.id.search)).setQuery("Lib", false);
        settle();
        RecyclerView list = activity.findViewById(R.id.searchRecyclerView);
        assertTrue(visible(list));
        assertEquals(1, list.getAdapter().getItemCount());

        // Clicking the result hides the list and selects that room on the map, opening its sheet.
        list.getChildAt(0).performClick();
        settle();
        assertFalse(visible(list));
        assertTrue(visible(activity.findViewById(R.id.bottomSheetHandle)));
        assertEquals("Library", roomName(activity));
    }

    /**
     * Starts the app and presses the zoom button, which must bring the floor selector up; each map
     * test that needs floors starts from here.
     */
    private MainActivity zoomedIn() {
        MainActivity activity = start();
        activity.findViewById(R.id.zoomBtn).performClick();
        settle();
        assertTrue(visible(activity.findViewById(R.id.selectFloorView)));
        return activity;
    }

    private static RadioGroup floorSelector(MainActivity activity) {
        return activity.findViewById(R.id.selectFloorView).findViewById(R.id.floorSelector);
    }

    /**
     * Looks up a floor's radio button by its label text and fails the test when no button has that
     * label.
     */
    private static RadioButton floorButton(MainActivity activity, String floor) {
        RadioGroup group = floorSelector(activity);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(floor)) return button;
        }
        throw new AssertionError("no button for floor " + floor);
    }

    private static String roomName(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.roomName)).getText().toString();
    }

    /**
     * Reads the text of the view with this id in one row of an info layout.
     */
    private static String text(ViewGroup rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
