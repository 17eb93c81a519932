/*
 * Checks the screens around the map: search results and the report offer after repeated misses,
 * how index changes merge, the navigation drawer and notification button, the campus info screen,
 * the bug report templates, incoming push messages, and the back key. Activities other than
 * MainActivity are built directly with build. Started intents are read through the Robolectric
 * shadow with nextStarted, or with opened, which also asserts the target class. RecyclerView rows
 * are bound off-screen by row, so the checks don't depend on layout having run. assertCustomTab
 * recognises a Custom Tabs launch by its session extra.
 */
package com.solvito.xavin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.solvito.xavin.activities.CampusInfoActivity;
import com.solvito.xavin.activities.MainActivity;
import com.solvito.xavin.activities.ReportBugActivity;
import com.solvito.xavin.database.IndexDatabase;
import com.solvito.xavin.database.RoomLiteViewModel;
import com.solvito.xavin.models.IndexChanges;
import com.solvito.xavin.models.RoomLite;
import com.solvito.xavin.models.map.Room;
import com.solvito.xavin.notifications.FCMReceiver;
import com.solvito.xavin.notifications.Notification;
import com.solvito.xavin.notifications.NotificationsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/** Jobs 11, 13 to 17 and 19: search, drawer, campus info, bug reports, announcements and back. */
public class ScreensTest extends AppTest {

    @Test
    public void searchListsMatchesAndThirdMissOffersAReportWithTheTypedName() throws Exception {
        MainActivity activity = start();
        SearchView search = activity.findViewById(R.id.search);
        RecyclerView results = activity.findViewById(R.id.searchRecyclerView);

        // "Gym" matches nothing; this is the first miss, counted in numberOfFailedAttempts.
        search.setQuery("Gym", false);
        settle();
        assertEquals(0, results.getAdapter().getItemCount());
        // "brar" falls in the middle of "Library", so search matches anywhere in the name, not
        // only at the start.
        search.setQuery("brar", false);
        settle();
        assertTrue(visible(results));
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Library", text(row(results, 0), R.id.room_name));

        // A change to the index re-runs only the current query: the earlier miss neither returns nor counts again.
        activity.roomLiteViewModel.updateRoomLite(List.of(new IndexChanges("9", List.of(roomLite("B#GF#9", "Lab")))));
        settle();
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(1, activity.numberOfFailedAttempts);

        // "Gymn" is the second miss; the report offer only comes after the third.
        search.setQuery("Gymn", false);
        settle();
        assertNull("no offer before the third miss", activity.findViewById(R.id.snackbar_action));

        search.setQuery("Gymnasium", false);
        TextView report = null;
        // The snackbar lasts under 3 s, less than settle() runs the clock: wait for it in short steps.
        for (int i = 0; i < 400 && report == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            report = activity.findViewById(R.id.snackbar_action);
            // A snackbar_action view may exist before the snackbar is shown, so only a shown one
            // counts as found.
            if (report != null && !report.isShown()) report = null;
        }
        assertNotNull("the snackbar offers a report", report);
        assertEquals("Report", report.getText().toString());
        // Report starts ReportBugActivity with the last query that found nothing as the roomName
        // extra.
        report.performClick();
        assertEquals("Gymnasium", opened(activity, ReportBugActivity.class).getStringExtra("roomName"));
    }

    @Test
    public void newestIndexChangeOfARoomWins() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Newest first, as LocalDataHelper orders them.
        new RoomLiteViewModel(app).updateRoomLite(List.of(
                new IndexChanges("2", List.of(roomLite("B#GF#1", "Main Library"))),
                new IndexChanges("1", List.of(roomLite("B#GF#1", "Library"), roomLite("B#GF#2", "Lab")))));
        HashMap<String, String> names = new HashMap<>();
        // Reads the rows back on DB_EXECUTOR, where the app and AppTest run their database work,
        // and waits for the result with get().
        for (RoomLite r : IndexDatabase.DB_EXECUTOR.submit(() -> IndexDatabase.getInstance(app).roomLiteDao().getAll()).get())
            names.put(r.id, r.name);
        assertEquals(java.util.Map.of("B#GF#1", "Main Library", "B#GF#2", "Lab"), names);
    }

    @Test
    public void drawerAndNotificationButtonOpenTheirScreens() {
        MainActivity activity = start();
        NavigationView nav = activity.findViewById(R.id.navView);
        View header = nav.getHeaderView(0);
        assertEquals("Example College Campus", text(header, R.id.campusName));

        // performIdentifierAction runs each menu item's handler as a tap would; opened consumes
        // the started intent, so each check sees only its own screen.
        nav.getMenu().performIdentifierAction(R.id.report_bug, 0);
        opened(activity, ReportBugActivity.class);
        nav.getMenu().performIdentifierAction(R.id.campus_info, 0);
        opened(activity, CampusInfoActivity.class);

        // The header's view button opens a web page in a Custom Tab.
        header.findViewById(R.id.view).performClick();
        assertCustomTab(nextStarted(activity), "https://app-maker.example/portfolio/locatin/");

        activity.findViewById(R.id.notifBtn).performClick();
        opened(activity, NotificationsActivity.class);
    }

    @Test
    public void campusInfoShowsTheDocumentOpensWebsiteAndMapsAndCyclesImages() {
        // Built with no extras; the screen loads the campus info by itself.
        CampusInfoActivity activity = build(CampusInfoActivity.class, new Intent());

        View screen = activity.getWindow().getDecorView();
        assertEquals("St. Xavier's College, Jaipur", text(screen, R.id.campusName));
        assertTrue(text(screen, R.id.campusInfor).startsWith("St. Xavier's College, Jaipur is a Jesuit college"));

        activity.findViewById(R.id.campusWebsite).performClick();
        assertCustomTab(nextStarted(activity), "https://stxaviersjaipur.org/");
        activity.findViewById(R.id.campusLocation).performClick();
        // Location starts a plain ACTION_VIEW intent for the map link, with its package set to the
        // maps app.
        Intent maps = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("https://goo.gl/maps/CNgoX6xdy6Zr7SPq8", maps.getDataString());

        // The slider starts on slider_1 and moves on after a period between 3.9 and 4.1 seconds:
        // still on the first image at 3900 ms, and on slider_2 after 200 ms more.
        assertTrue(showing(activity, R.drawable.slider_1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertTrue(showing(activity, R.drawable.slider_1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(showing(activity, R.drawable.slider_2));
    }

    @Test
    public void reportBugFillsTemplatesMailsAFilledOneAndFlagsOthers() {
        // A room name typed in search arrives as the roomName extra and fills a template that also
        // asks for the location.
        ReportBugActivity typed = build(ReportBugActivity.class, new Intent().putExtra("roomName", "Gymnasium"));
        assertTrue(text(typed.getWindow().getDecorView(), R.id.problemText).startsWith("Room Name: Gymnasium\n\nLocation : "));

        Room room = new Room("St. Xavier's College#GF#1", "Library", "room", "", new HashMap<>());
        // A Room passed under the MyClass extra fills the templates with that room's name.
        ReportBugActivity activity = build(ReportBugActivity.class, new Intent().putExtra("MyClass", room));
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        EditText problem = activity.findViewById(R.id.problemText);
        assertEquals("Room Name:Library\n\nCorrect Name : ", problem.getText().toString());
        // Sending the template unchanged sets an error on the field and starts no intent.
        activity.findViewById(R.id.reportButton).performClick();
        assertNotNull("the template alone is no report", problem.getError());
        assertNull(nextStarted(activity));

        // With text added after the template, the report goes out as a chooser around an
        // ACTION_SENDTO mailto: intent carrying the whole text.
        problem.append("Central Library");
        activity.findViewById(R.id.reportButton).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Incorrect Room Name"));
        assertEquals("Room Name:Library\n\nCorrect Name : Central Library", mail.getStringExtra(Intent.EXTRA_TEXT));

        // An empty field is rejected in the same way.
        problem.setText("");
        activity.findViewById(R.id.reportButton).performClick();
        assertNotNull(problem.getError());
        assertNull(nextStarted(activity));
    }

    @Test
    public void messageIsNotifiedStoredAndListedNewestFirst() {
        // With no stored messages, the screen shows the empty-state animation and text.
        NotificationsActivity empty = build(NotificationsActivity.class, new Intent());
        assertTrue(visible(empty.findViewById(R.id.lottieAnimationView)));
        assertTrue(visible(empty.findViewById(R.id.noNotifsTV)));

        // One hour older than now, so it has to be listed below the message received next.
        Notification old = new Notification(new Timestamp(Timestamp.now().getSeconds() - 3600, 0),
                "old body", "old", null, null, null, null);
        Application app = RuntimeEnvironment.getApplication();
        // Seeds the store the screen lists from: the notifPrefs preferences file, key notifs, as a
        // Gson JSON list.
        app.getSharedPreferences("notifPrefs", Context.MODE_PRIVATE).edit()
                .putString("notifs", new Gson().toJson(List.of(old))).commit();
        // A data message with a title, body and one button must post exactly one system
        // notification and also be stored alongside the seeded one.
        Robolectric.setupService(FCMReceiver.class).onMessageReceived(new RemoteMessage.Builder("x")
                .addData("title", "t").addData("body", "b").addData("btn1", "Open")
                .addData("act1", "https://example.org/").build());
        List<android.app.Notification> posted = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("t", shadowOf(posted.get(0)).getContentTitle().toString());

        NotificationsActivity activity = build(NotificationsActivity.class, new Intent());
        assertFalse(visible(activity.findViewById(R.id.noNotifsTV)));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two entries, the seeded message and the new one, with the new one first.
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals("t", text(newest, R.id.notif_title));
        // The row's first button opens the message's act1 URL in a Custom Tab.
        newest.findViewById(R.id.btn1).performClick();
        assertCustomTab(nextStarted(activity), "https://example.org/");
    }

    @Test
    @Config(shadows = ShadowKeyboard.class)
    public void backWithKeyboardClearsSearchFocusAndBackTwiceLeaves() {
        MainActivity activity = start();
        // The search text field is the SearchView's inner EditText, found by its platform id.
        EditText field = activity.findViewById(R.id.search).findViewById(
                activity.getResources().getIdentifier("android:id/search_src_text", null, null));
        assertTrue(field.requestFocus());
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, 0);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(field.hasFocus());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("Please click BACK again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** Robolectric's keyboard is never active; this one is while shown. */
    @Implements(InputMethodManager.class)
    public static class ShadowKeyboard extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean isActive() {
            // Reports the input method as active exactly while the soft keyboard is shown, so the
            // activity's keyboard check follows showSoftInput.
            return isSoftInputVisible();
        }
    }


    /**
     * Retargets the intent to the given class, builds and sets up the activity, then runs pending
     * main-looper tasks so work posted during setup has happened.
     */
    private static <T extends Activity> T build(Class<T> screen, Intent extras) {
        T activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Whether the image slider shows this image. */
    private static boolean showing(Activity activity, int image) {
        ImageView slide = activity.findViewById(R.id.imageSlider).findViewById(R.id.iv_auto_image_slider);
        // Compares bitmap pixels, because the slider and getDrawable each create their own
        // drawable objects.
        return ((BitmapDrawable) slide.getDrawable()).getBitmap().sameAs(((BitmapDrawable) activity.getDrawable(image)).getBitmap());
    }

    /**
     * An index entry with only its id and name set.
     */
    private static RoomLite roomLite(String id, String name) {
        RoomLite room = new RoomLite();
        room.id = id;
        room.name = name;
        return room;
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Consumes the next started intent and asserts it targets the given activity class.
     */
    private static Intent opened(Activity activity, Class<?> screen) {
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A Custom Tabs launch is an ACTION_VIEW intent for the URL that carries EXTRA_SESSION.
     */
    private static void assertCustomTab(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    /**
     * Creates and binds a fresh holder for the position instead of reading laid-out children, so
     * it works whether or not the list has been laid out.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
