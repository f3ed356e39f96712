/*
 * Drives the course screens against the local content server: the basic and advanced course lists,
 * the downloader that fetches a chapter's files, and the two PDF viewers. The helpers start a list
 * screen, wait for its adapter, lay the list out so rows exist as children, and click rows by flat
 * position. Tapping a chapter yields an intent for DownloaderActivity, whose own next start is a
 * viewer, so viewer() chains list, downloader and viewer in that order. Online runs read from the
 * server; offline runs depend on what earlier loads in the same test left in Realm and in the
 * app's external files dir.
 */
package com.talsalin.ixtevio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talsalin.ixtevio.Modal.CourseAudioData;
import com.talsalin.ixtevio.Modal.DAO.CourseListDAO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.ixtevio.callbacks.audio.AudioPlayerHolder;
import app.ui.buynow.ConnectionDialogFragment;
import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseTest extends AppTest {

    /**
     * Any activity other than BasicCourseActivity gets the advanced list id. Waiting for a
     * non-null adapter matters because rows only exist once the screen has set it, so reading rows
     * earlier would find none.
     */
    private static ExpandableListView listOf(Activity screen) {
        ExpandableListView list = screen.findViewById(screen instanceof BasicCourseActivity
                ? R.id.basicCourseExpandableListView : R.id.advancedCourseExpandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        return list;
    }

    /** The list row at the given flat position, after laying the list out. */
    private static View row(ExpandableListView list, int flat) {
        // A ListView has no child views until it is measured and laid out. 480 by 2000 px, both
        // EXACTLY, is tall enough for every flat position these tests read (up to 3). getChildAt
        // counts from the first visible row, so the first visible position is subtracted; for
        // example, flat 2 with the first visible row at 0 gives child 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    /**
     * The cast throws if the id is not a TextView, and the call fails with a null pointer if the
     * row lacks the id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the first course open, if it is not, then its chapter. */
    private static void tapChapter(Activity screen, int child) {
        // Flat position 0 is the first course and its chapters follow from 1. Chapter c is
        // therefore at flat 1 + c only while that course is open, which is why the course row is
        // clicked first when collapsed. For example, chapter 1 is at flat 2.
        ExpandableListView list = listOf(screen);
        if (!list.isGroupExpanded(0)) click(row(list, 0));
        click(row(list, 1 + child));
    }

    private static Intent started(Activity from) {
        // peekNextStartedActivity only looks, while getNextStartedActivity removes the intent it
        // returns. A second call therefore sees the following start, or null.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> ActivityController<T> viewer(Class<? extends Activity> listType, Class<T> type) {
        // The first chapter of the list is opened. The downloader's started intent is then checked
        // to name the wanted viewer class before that viewer is built. The controller is returned
        // rather than the activity, so a test can drive pause and resume.
        Activity screen = start(listType, null);
        tapChapter(screen, 0);
        Intent intent = started(start(DownloaderActivity.class, started(screen)));
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void closeErrorDialog() {
        // The cast needs the latest dialog to be an AppCompat AlertDialog. The idle after the
        // positive button lets the dialog's click handler run before the caller checks whether the
        // screen is finishing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please check your internet connection and try again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        idle(10);
    }

    private static void touch(View view, float... ys) {
        for (int i = 0; i < ys.length; i++) {
            // The first y gives ACTION_DOWN, the last ACTION_UP and any in between ACTION_MOVE,
            // all at x = 100. So (100, 100) is a tap in place, and (300, 200, 100) is an upward
            // drag of 200 px. With a single y only a DOWN is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, ys[i], 0));
        }
    }

    private String local(String url) {
        // The path where the downloader is expected to save a file. The server URL is appended to
        // the external files root, so "/korean/BasicCourse/11/lesson.pdf" lands under that root
        // with the same path.
        return app.getExternalFilesDir("").getAbsolutePath() + url;
    }

    @Test
    public void basicCoursesOnlineAreShownATapTogglesACourseAndALockedOneOffersTheBuySheet() {
        BasicCourseActivity screen = start(BasicCourseActivity.class, null);
        ExpandableListView list = listOf(screen);
        assertFalse(screen.progressDialog.isShowing());
        // Two courses at first, so the second course sits at flat 1 while the first is collapsed.
        // Once the first course shows its two chapters, the second course moves to flat 3.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("기초 한국어", text(row(list, 0), R.id.courseTitleInKorean));
        assertEquals("한국어 문법", text(row(list, 1), R.id.courseTitleInKorean));
        click(row(list, 0));
        assertTrue(list.isGroupExpanded(0));
        assertEquals("제1과: 인사", text(row(list, 1), R.id.pdfTitle));
        assertEquals("사전", text(row(list, 2), R.id.pdfTitle));
        // Tapping the second course leaves it closed and instead puts a ConnectionDialogFragment
        // first among the screen's fragments.
        click(row(list, 3));
        assertFalse(list.isGroupExpanded(1));
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof ConnectionDialogFragment);
        click(row(list, 0));
        assertFalse(list.isGroupExpanded(0));
        click(screen.back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storedCourseListsAreShownOfflineAndKeptByLaterLoads() {
        Realm realm = Realm.getDefaultInstance();
        // List id 1 belongs to the basic screen and 2 to the advanced screen. The first start of
        // each fills the store from the server.
        for (long listId = 1; listId <= 2; listId++) {
            Class<? extends Activity> type = listId == 1 ? BasicCourseActivity.class : AdvancedCourseActivity.class;
            listOf(start(type, null));
            // the second load takes the stored-list update path, and stores a course that the stored list lacks
            CourseListDAO stored = realm.where(CourseListDAO.class).equalTo("courseListId", listId).findFirst();
            realm.beginTransaction();
            // `stored` is a managed Realm object, so after the next load it shows that load's
            // writes. Removing course 1 leaves one course, and the assertions expect two again.
            stored.getCourseDataDAOList().remove(1);
            realm.commitTransaction();
            listOf(start(type, null));
            assertEquals(2, stored.getCourseDataDAOList().size());
            assertEquals(2, stored.getCourseDataDAOList().get(0).getPdfs().size());
        }
        // Closing every instance before going offline makes the offline screens read the stored
        // lists back from the Realm file.
        restartRealm();
        offline();
        ExpandableListView basic = listOf(start(BasicCourseActivity.class, null));
        assertEquals(2, basic.getExpandableListAdapter().getGroupCount());
        assertEquals("आधारभूत कोरियन", text(row(basic, 0), R.id.courseTitleInNepali));
        assertEquals(2, basic.getExpandableListAdapter().getChildrenCount(0));
        ExpandableListView advanced = listOf(start(AdvancedCourseActivity.class, null));
        assertEquals(2, advanced.getExpandableListAdapter().getGroupCount());
        click(row(advanced, 0));
        assertEquals("제2과: 안전", text(row(advanced, 2), R.id.pdfTitle));
        // one course is open at a time
        click(row(advanced, 3));
        assertFalse(advanced.isGroupExpanded(0));
        assertTrue(advanced.isGroupExpanded(1));
    }

    @Test
    public void offlineWithNothingStoredAListScreenShowsAnErrorWhoseCloseEndsIt() {
        offline();
        for (Class<? extends Activity> type : List.of(BasicCourseActivity.class, AdvancedCourseActivity.class)) {
            Activity screen = start(type, null);
            closeErrorDialog();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aChapterOpensWithItsNoteOnlineThenFromTheStoreAndAnUnstoredOneShowsAnError() {
        // Each row holds the expected course extra, chapter extra, pdfUrl, workPdfUrl and the
        // first audio URL for chapter 1 of each list.
        String[][] cases = {{"BasicCourse", "dict", "/korean/BasicCourse/dict/dictionary.pdf", "/korean/BasicCourse/dict/words.pdf",
                "/korean/BasicCourse/dict/words.wav"}, {"AdvancedCourse", "32", "/korean/AdvancedCourse/32/lesson.pdf",
                "/korean/AdvancedCourse/32/words.pdf", "/korean/AdvancedCourse/32/dialogue.wav"}};
        // The first pass (online = 1) opens chapter 1 from the server. The second pass runs after
        // a Realm restart and offline, so chapter 1 must come from what the first pass stored.
        for (int online = 1; online >= 0; online--) {
            for (String[] expected : cases) {
                Class<? extends Activity> type = expected[0].startsWith("Basic") ? BasicCourseActivity.class : AdvancedCourseActivity.class;
                Activity screen = start(type, null);
                tapChapter(screen, 1);
                Intent intent = started(screen);
                assertEquals(DownloaderActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(expected[0], intent.getStringExtra("course"));
                assertEquals(expected[1], intent.getStringExtra("chapter"));
                assertEquals(expected[2], intent.getStringExtra("pdfUrl"));
                assertEquals(expected[3], intent.getStringExtra("workPdfUrl"));
                List<CourseAudioData> audios = (List<CourseAudioData>) intent.getSerializableExtra("courseAudios");
                assertEquals(expected[4], audios.get(0).getAudioUrl());
                // Offline, chapter 0, which neither pass opened online, has nothing stored. It
                // shows the connection error without ending the list screen or starting anything.
                if (online == 0) {
                    tapChapter(screen, 0);
                    closeErrorDialog();
                    assertFalse(screen.isFinishing());
                    assertNull(shadowOf(screen).getNextStartedActivity());
                }
            }
            restartRealm();
            offline();
        }
    }

    @Test
    public void downloaderFetchesTheChapterFilesSkipsOnesOfTheStoredSizeAndOpensTheViewer() throws Exception {
        Activity screen = start(BasicCourseActivity.class, null);
        String[] urls = {"/korean/BasicCourse/11/lesson.pdf", "/korean/BasicCourse/11/words.pdf", "/korean/BasicCourse/11/dialogue.wav"};
        // Two runs share the same screen and files. Run 1 sees what run 0 left on disk, plus the
        // two overwrites at the end of run 0.
        for (int run = 0; run < 2; run++) {
            // the first run's files come chunked, with no content length; their sizes are the bytes written
            server.chunkedFiles = run == 0;
            tapChapter(screen, 0);
            DownloaderActivity downloader = start(DownloaderActivity.class, started(screen));
            waitFor(() -> shadowOf(downloader).peekNextStartedActivity() != null);
            assertTrue(downloader.isFinishing());
            // The downloader ends itself once it starts the viewer. The viewer's wordPDFPath is
            // the local copy of the lesson PDF.
            assertEquals(local(urls[0]), next(downloader, BasicPDFViewer.class).getIntent().getStringExtra("wordPDFPath"));
            String sizes = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("audioSizeMap", "");
            for (String url : urls) {
                byte[] served = Files.readAllBytes(Paths.get("stubs/server/data/files" + url));
                // The stored map must hold each URL, quoted, followed by a colon and the served
                // byte count. The same entries hold whether the file came chunked (run 0) or with
                // a length.
                assertTrue(sizes, sizes.contains("\"" + url + "\":" + served.length));
                // In run 1 the lesson file is expected to be all zeros of the served length. This
                // is the 393 zero bytes written in run 0, kept because 393 matches the stored
                // size. The words file had only 3 bytes, so it was fetched again and must equal
                // the served bytes.
                assertArrayEquals(run == 1 && url == urls[0] ? new byte[served.length] : served, Files.readAllBytes(Paths.get(local(url))));
            }
            // a file of the stored size is kept as it is; one of another size is fetched again
            Files.write(Paths.get(local(urls[0])), new byte[393]);
            Files.write(Paths.get(local(urls[1])), new byte[3]);
        }
    }

    @Test
    public void downloaderWithoutStoragePermissionOrWithAFailedDownloadEndsTheScreen() {
        Activity screen = start(BasicCourseActivity.class, null);
        tapChapter(screen, 0);
        Intent intent = started(screen);
        // The permission is denied before the downloader starts, so it has to ask. The result is
        // then delivered by hand as denied.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloaderActivity denied = start(DownloaderActivity.class, intent);
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Any start queued during the denial is dropped before the finishing check.
        shadowOf(denied).clearNextStartedActivities();
        assertEquals("The app was not allowed to write to your storage.", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same intent is reused with a pdfUrl the server does not have, so the download fails.
        // The wait is needed because the error dialog appears only after the request comes back.
        intent.putExtra("pdfUrl", "/korean/BasicCourse/11/missing.pdf");
        DownloaderActivity failed = start(DownloaderActivity.class, intent);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        closeErrorDialog();
        assertTrue(failed.isFinishing());
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void basicPdfViewerFitsThePdfToWidthTapTogglesTheMenuScrollHidesItBackCloses() {
        BasicPDFViewer viewer = viewer(BasicCourseActivity.class, BasicPDFViewer.class).get();
        // The viewer window must carry FLAG_SECURE.
        assertTrue((viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        waitFor(() -> viewer.pdfView.getWidth() > 0);
        assertEquals(2, viewer.pdfView.getPageCount());
        // The zoom fits the page to width: view width divided by 595. For example, a 1190 px wide
        // view gives zoom 2.
        assertEquals(viewer.pdfView.getWidth() / 595f, viewer.pdfView.getZoom(), 0.001f);
        assertEquals(View.GONE, viewer.topMenu.getVisibility());
        touch(viewer.pdfView, 100, 100);
        assertEquals(View.VISIBLE, viewer.topMenu.getVisibility());
        touch(viewer.pdfView, 300, 200, 100);
        assertEquals(View.GONE, viewer.topMenu.getVisibility());
        click(viewer.back);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void advancedPdfViewerShowsBothMenusOpensTheWordsPdfAndPlaysTheFirstTrackUntilBack() {
        // The shadow player can only prepare a source it knows, so the local dialogue file is
        // registered before the viewer opens. It is given a 65000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(new File(local("/korean/AdvancedCourse/31/dialogue.wav")))),
                new ShadowMediaPlayer.MediaInfo(65000, 0));
        ActivityController<AdvancedPDFViewer> controller = viewer(AdvancedCourseActivity.class, AdvancedPDFViewer.class);
        AdvancedPDFViewer viewer = controller.get();
        waitFor(() -> viewer.pdfView.getWidth() > 0);
        assertEquals(viewer.pdfView.getWidth() / 595f, viewer.pdfView.getZoom(), 0.001f);
        assertEquals(View.GONE, viewer.bottomMenu.getVisibility());
        touch(viewer.pdfView, 100, 100);
        assertEquals(View.VISIBLE, viewer.topMenu.getVisibility());
        assertEquals(View.VISIBLE, viewer.bottomMenu.getVisibility());
        touch(viewer.pdfView, 300, 200, 100);
        assertEquals(View.GONE, viewer.topMenu.getVisibility());
        assertEquals(View.GONE, viewer.bottomMenu.getVisibility());

        TextView total = viewer.findViewById(R.id.total_time), run = viewer.findViewById(R.id.run_time);
        // 65000 ms is 1 min 5 s, shown as "01:05". The seek bar's maximum uses the same
        // milliseconds.
        assertEquals("01:05", total.getText().toString());
        assertEquals(65000, viewer.seekBar.getMax());
        MediaPlayer player = AudioPlayerHolder.getInstance().mediaPlayer;
        click(viewer.findViewById(R.id.play));
        assertTrue(player.isPlaying());
        assertTrue(viewer.resumeAudioFlag);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pause).getVisibility());
        // Idling 1100 ms moves both looper time and real time past one second. The elapsed label
        // should then read "00:01" and progress be at least 1000.
        idle(1100);
        assertEquals("00:01", run.getText().toString());
        assertTrue(viewer.seekBar.getProgress() >= 1000);

        click(viewer.findViewById(R.id.wordsPdf));
        BasicPDFViewer words = next(viewer, BasicPDFViewer.class);
        assertEquals(local("/korean/AdvancedCourse/31/words.pdf"), words.getIntent().getStringExtra("wordPDFPath"));
        // The lifecycle pause stops playback. Resume starts it again because resumeAudioFlag is
        // still true.
        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());
        // After a user pause the flag is false, so a later pause and resume leave the player
        // stopped.
        click(viewer.findViewById(R.id.pause));
        assertFalse(player.isPlaying());
        assertFalse(viewer.resumeAudioFlag);
        controller.pause().resume();
        assertFalse(player.isPlaying());
        click(viewer.back);
        // Back must release the shared player, leaving its shadow in state END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(viewer.isFinishing());
    }
}
