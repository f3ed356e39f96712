/*
 * Robolectric tests of taking a model set in SetQuestionActivity. They cover answers and the
 * countdown surviving pause, leaving and an offline return; the set's audio being downloaded once
 * and played; image viewing; submitting and storing ScoreDAO rows; a paid set waiting for a
 * purchase; the review colours; countdown expiry; and a set never stored being opened offline. The
 * field sets is written by sets() and read by open(), so sets() must run before each open().
 * open() then starts the question screen from the Intent that the row tap created. advance() moves
 * the main looper's simulated clock, which drives the countdown and the audio position that
 * seconds() and runTime read.
 */
package com.talsalin.ixtevio;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.talsalin.ixtevio.ActionSheet.BuyNowActionSheetFragment;
import com.talsalin.ixtevio.Dialog.SetResultDialog;
import com.talsalin.ixtevio.Modal.DAO.QuestionDAO;
import com.talsalin.ixtevio.Modal.DAO.ScoreDAO;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListReviewRecyclerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.ixtevio.callbacks.audio.AudioPlayerHolder;
import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetQuestionTest extends AppTest {
    /**
     * The path is used both under the app's external files directory and under the server's data
     * directory, so the downloaded file can be compared with its source.
     */
    private static final String AUDIO = "/korean/ModelSet/Sets/Audios/set301.wav";
    private ModelSetListActivity sets;

    /** The sets screen of a category, started as its category row starts it. */
    private void sets(long categoryId, String packageName) {
        sets = start(ModelSetListActivity.class, new Intent(app, ModelSetListActivity.class)
                .putExtra("modelSetCategoryId", categoryId).putExtra("title", "Sets").putExtra("packageName", packageName));
        // The list is filled asynchronously, so the helper waits until the RecyclerView has its
        // adapter.
        waitFor(() -> sets.recyclerView.getAdapter() != null);
    }

    /** Taps the set row and starts the intent the tap built. */
    private ActivityController<SetQuestionActivity> open(int row) {
        click(row(sets.recyclerView, row).itemView.findViewById(R.id.cardLayout));
        // getNextStartedActivity consumes the Intent, so every open() needs its own tap on the
        // row.
        return Robolectric.buildActivity(SetQuestionActivity.class, shadowOf(sets).getNextStartedActivity()).setup();
    }

    private SetQuestionActivity take(long categoryId, String packageName, int row) {
        sets(categoryId, packageName);
        SetQuestionActivity set = open(row).get();
        waitFor(() -> set.questionAdapter != null);
        return set;
    }

    /**
     * A height of 20000 pixels lets all five question rows bind in one layout pass.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static QuestionListRecyclerAdapter.MyViewHolder question(SetQuestionActivity set, int position) {
        return (QuestionListRecyclerAdapter.MyViewHolder) row(set.questionList, position);
    }

    /** Lets the given simulated seconds pass on the main looper. */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Parses an H:M:S display into seconds; "00:09:57" gives 0*3600 + 9*60 + 57 = 597. A text
     * without exactly three parts would throw.
     */
    private static int seconds(TextView time) {
        String[] hms = time.getText().toString().split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    private static void leave(ActivityController<SetQuestionActivity> controller) {
        // The back button must finish the screen; the controller then takes it through pause, stop
        // and destroy, so the next open sees what was saved on leaving.
        click(controller.get().findViewById(R.id.back));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    private static SetResultDialog result() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetResultDialog && dialog.isShowing());
        return (SetResultDialog) dialog;
    }

    /**
     * Joins correct, attempted, total and percent; "1 2 3 33" means one correct of two answered
     * out of three, or 33 percent.
     */
    private static String counts(SetResultDialog result) {
        return result.correctAnswerText.getText() + " " + result.attemptedQuestionText.getText() + " "
                + result.totalQuestionText.getText() + " " + result.percentText.getText();
    }

    /**
     * The last BuyNowActionSheetFragment in the list is returned, added or not, and at least one
     * must exist.
     */
    private static BuyNowActionSheetFragment buySheet(SetQuestionActivity set) {
        BuyNowActionSheetFragment sheet = null;
        for (Fragment fragment : set.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BuyNowActionSheetFragment) sheet = (BuyNowActionSheetFragment) fragment;
        }
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void takingASetKeepsAnswersAndCountdownOverPauseAndReturn() {
        sets(3, "free_sets");
        ActivityController<SetQuestionActivity> first = open(0);
        SetQuestionActivity set = first.get();
        waitFor(() -> set.questionAdapter != null);
        assertEquals(5, set.questionList.getAdapter().getItemCount());
        // Row 2 is numbered "2.", so numbering is one behind adapter position and row 0 carries no
        // question number.
        assertEquals("2.", question(set, 2).numberText.getText().toString());
        assertNotNull(set.realm.where(QuestionDAO.class).equalTo("setId", 301L).findFirst());
        // Tapping B after A must leave only B checked: one answer per question.
        click(question(set, 1).optionA);
        click(question(set, 1).optionB);
        assertFalse(question(set, 1).optionA.isChecked());
        assertTrue(question(set, 1).optionB.isChecked());
        assertEquals(View.VISIBLE, set.timeText.getVisibility());
        // After 3 simulated seconds the countdown reads between 590 and 600, so it starts near 600
        // seconds.
        advance(3);
        int paused = seconds(set.timeText);
        assertTrue(paused > 590 && paused < 600);
        // While paused, 60 seconds pass with no change. After resume, 2 seconds take about 2 off,
        // with one second of tolerance.
        first.pause();
        advance(60);
        assertEquals(paused, seconds(set.timeText));
        first.resume();
        advance(2);
        assertTrue(Math.abs(paused - 2 - seconds(set.timeText)) <= 1);
        int left = seconds(set.timeText);
        leave(first);

        // The reopened set, offline and after a Realm restart, must show answer B again. Its
        // countdown must continue from the value left on leaving, within 2 seconds.
        offline();
        restartRealm();
        sets(3, "free_sets");
        SetQuestionActivity again = open(0).get();
        assertEquals(5, again.questionList.getAdapter().getItemCount());
        assertTrue(question(again, 1).optionB.isChecked());
        assertFalse(question(again, 1).optionA.isChecked());
        advance(1);
        assertTrue(seconds(again.timeText) <= left && seconds(again.timeText) >= left - 2);

        // a row bound again to a question without options shows no mark, and a tap there records no answer
        QuestionListRecyclerAdapter.MyViewHolder row = question(again, 1);
        // selectedOptions is keyed by the question id as a String.
        String answered = "" + again.questions.get(1).getQuestionId();
        Long answer = again.selectedOptions.get(answered);
        // The appended empty QuestionData sits at position 5, so the old row is bound to it.
        again.questions.add(new QuestionData());
        again.questionAdapter.onBindViewHolder(row, 5);
        assertFalse(row.optionB.isChecked());
        row.optionA.performClick();
        assertEquals(answer, again.selectedOptions.get(answered));
    }

    @Test
    public void theSetsAudioIsDownloadedOnceAndPlaysWithItsControls() throws Exception {
        // The media player is told the file lasts 5000 ms, which is why the total time reads
        // "00:05" once the file is downloaded and prepared.
        File file = new File(app.getExternalFilesDir(""), AUDIO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(5000, 0));
        long size = Files.size(Paths.get("stubs/server/data/files" + AUDIO));
        // sent chunked, with no content length, the audio is still kept at the size written
        server.chunkedFiles = true;
        sets(3, "free_sets");
        ActivityController<SetQuestionActivity> first = open(0);
        SetQuestionActivity set = first.get();
        waitFor(() -> "00:05".equals(set.totalTime.getText().toString()));
        assertEquals(size, file.length());
        click(set.playButton);
        assertTrue(AudioPlayerHolder.getInstance().mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, set.pauseButton.getVisibility());
        assertEquals(View.GONE, set.playButton.getVisibility());
        advance(3);
        String played = set.runTime.getText().toString();
        // runTime is zero-padded MM:SS, so comparing the strings orders the times correctly.
        assertTrue(played.compareTo("00:01") >= 0);
        click(set.pauseButton);
        assertFalse(AudioPlayerHolder.getInstance().mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, set.playButton.getVisibility());
        // While paused, 2 seconds pass and the played time must not move.
        advance(2);
        assertEquals(played, set.runTime.getText().toString());
        leave(first);

        ActivityController<SetQuestionActivity> second = open(0);
        // With the full file already on disk, the second open starts no download.
        assertNull(second.get().audioDownloadTask);
        assertEquals("00:05", second.get().totalTime.getText().toString());
        leave(second);

        // Shrinking the file to 10 bytes makes the third open download it again, back to the
        // source size; the length is checked, not only whether the file exists.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        SetQuestionActivity third = open(0).get();
        assertNotNull(third.audioDownloadTask);
        waitFor(() -> "00:05".equals(third.totalTime.getText().toString()));
        assertEquals(size, file.length());
    }

    @Test
    public void questionAndOptionImagesOpenInTheViewer() {
        SetQuestionActivity set = take(3, "free_sets", 0);
        // The question image of row 2 and the option C image of row 4 are checked. The viewer's
        // ImageView loads asynchronously, hence the wait for a drawable.
        for (View image : new View[]{question(set, 2).questionImage, question(set, 4).optionCImage}) {
            assertEquals(View.VISIBLE, image.getVisibility());
            click(image);
            Dialog viewer = ShadowDialog.getLatestDialog();
            assertTrue(viewer.isShowing());
            ImageView shown = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
            waitFor(() -> shown.getDrawable() != null);
            viewer.dismiss();
        }
    }

    @Test
    public void submittingAFreeSetShowsTheResultAndStoresTheScore() {
        SetQuestionActivity set = take(3, "free_sets", 0);
        // B is the right answer for question 1 and A the wrong one for question 4, so the result
        // is 1 correct, 2 attempted, 3 total, 33 percent.
        click(question(set, 1).optionB);
        click(question(set, 4).optionA);
        click(set.submit);
        assertEquals("1 2 3 33", counts(result()));
        // Reading with a fresh default Realm after the restart shows the score was persisted, not
        // only held in memory.
        restartRealm();
        ScoreDAO score = Realm.getDefaultInstance().where(ScoreDAO.class).equalTo("setId", 301L).findFirst();
        assertEquals(33, score.getPercentage());
        assertEquals(1, score.getCorrectAnswer());
    }

    @Test
    public void aPaidSetShowsItsResultOnlyAfterAPurchase() throws Exception {
        // eps_topik is a paid category. Submitting shows the buy sheet, at $9.99, instead of the
        // result, and a buy with no purchase recorded stores no ScoreDAO row.
        SetQuestionActivity set = take(1, "eps_topik", 0);
        click(question(set, 1).optionA);
        click(set.submit);
        assertFalse(ShadowDialog.getLatestDialog() instanceof SetResultDialog);
        BuyNowActionSheetFragment sheet = buySheet(set);
        assertEquals("$9.99", sheet.priceView.getText().toString());
        click(sheet.buyNowButton);
        idle(200);
        assertFalse(ShadowDialog.getLatestDialog() instanceof SetResultDialog);
        assertTrue(set.realm.where(ScoreDAO.class).findAll().isEmpty());

        // Once a purchase for the product is recorded, the same submit and buy steps reach the
        // result. The result reads 1 of 1 answered, 2 total, 50 percent, and the category is
        // marked true in purchasedJson.
        BillingClientImpl.addSkuDetails(new SkuDetails("{\"productId\":\"ixtevio_eps_topik\",\"price\":\"$4.99\"}"));
        BillingClientImpl.addPurchase(new Purchase("{\"productId\":\"ixtevio_eps_topik\",\"purchaseToken\":\"t1\",\"acknowledged\":false}", "s"));
        click(set.submit);
        click(buySheet(set).buyNowButton);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SetResultDialog);
        assertEquals("1 1 2 50", counts(result()));
        assertTrue(set.prefs.getString("purchasedJson", "").contains("\"eps_topik\":true"));
    }

    @Test
    public void reviewMarksChosenOptionsRightOrWrongAndTheCorrectOnes() throws Exception {
        SetQuestionActivity set = take(3, "free_sets", 0);
        click(question(set, 1).optionB);
        click(question(set, 4).optionA);
        click(set.submit);
        click(result().reviewButton);
        SetReview review = next(set, SetReview.class);
        QuestionListReviewRecyclerAdapter.MyViewHolder right = (QuestionListReviewRecyclerAdapter.MyViewHolder) row(review.questionRecyclerView, 1);
        // A chosen right answer is tinted #7ef27c. A chosen wrong answer is tinted #cd5c5c, and
        // the right option beside it is still checked in #7ef27c. Options that were neither chosen
        // nor right are unchecked and disabled.
        marked(right.optionB, "#7ef27c");
        assertFalse(right.optionA.isChecked() || right.optionA.isEnabled());
        QuestionListReviewRecyclerAdapter.MyViewHolder wrong = (QuestionListReviewRecyclerAdapter.MyViewHolder) row(review.questionRecyclerView, 4);
        marked(wrong.optionA, "#cd5c5c");
        marked(wrong.optionC, "#7ef27c");
        assertFalse(wrong.optionB.isChecked() || wrong.optionD.isEnabled());

        // audio that the review fetches chunked, with no content length, is kept by the next review
        waitFor(() -> set.audioDownloadTask.getStatus() == AsyncTask.Status.FINISHED && review.audioProgressBar.getVisibility() == View.GONE);
        File audio = new File(app.getExternalFilesDir(""), AUDIO);
        assertTrue(audio.delete());
        server.chunkedFiles = true;
        SetReview fetching = start(SetReview.class, review.getIntent());
        waitFor(() -> fetching.audioProgressBar.getVisibility() == View.GONE);
        // Zeros of the same length replace the downloaded audio. After another review the bytes
        // are still zeros, so a file of full length is not fetched again.
        byte[] zeros = new byte[(int) audio.length()];
        Files.write(audio.toPath(), zeros);
        start(SetReview.class, review.getIntent());
        assertArrayEquals(zeros, Files.readAllBytes(audio.toPath()));
    }

    private static void marked(RadioButton option, String color) {
        // The option must be checked and enabled, and its button tint for the checked state must
        // equal the given colour.
        assertTrue(option.isChecked() && option.isEnabled());
        assertEquals(Color.parseColor(color), CompoundButtonCompat.getButtonTintList(option)
                .getColorForState(new int[]{android.R.attr.state_checked}, 0));
    }

    @Test
    public void theCountdownsEndSubmitsAndTheResultRetakesOrCancels() {
        // The set at row 1 (302) has two questions and a countdown near 300 seconds. When 300
        // seconds pass, it submits by itself with 1 correct of 1 answered, 50 percent.
        SetQuestionActivity set = take(3, "free_sets", 1);
        click(question(set, 0).optionA);
        advance(5 * 60);
        SetResultDialog first = result();
        assertEquals("1 1 2 50", counts(first));
        // Retake closes the dialog, clears the answers and restarts the countdown, which reads at
        // least 298 one second later.
        click(first.retakeButton);
        assertFalse(first.isShowing());
        assertFalse(question(set, 0).optionA.isChecked());
        advance(1);
        assertTrue(seconds(set.timeText) >= 298);
        // The second expiry, with nothing answered, gives "0 0 2 0" in a new dialog. Both
        // submissions leave ScoreDAO rows for 302, so each submission adds a row.
        advance(5 * 60);
        SetResultDialog second = result();
        assertNotSame(first, second);
        assertEquals("0 0 2 0", counts(second));
        assertEquals(2, set.realm.where(ScoreDAO.class).equalTo("setId", 302L).findAll().size());
        // Cancel finishes the screen with RESULT_OK and submitted true, the result the sets list
        // acts on.
        click(second.cancelButton);
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertTrue(shadowOf(set).getResultIntent().getBooleanExtra("submitted", false));
    }

    @Test
    public void aSetNeverStoredCannotBeTakenOffline() {
        sets(3, "free_sets");
        // The list was loaded online, but set 301 was never opened. Offline, it shows the
        // connection error and finishes on the positive button.
        offline();
        SetQuestionActivity set = open(0).get();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection and try again.",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        click(error.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(set.isFinishing());
    }
}
