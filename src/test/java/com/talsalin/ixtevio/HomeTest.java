/*
 * Covers the launch splash, the home screen's tiles and score rings, the news dialog, the server
 * message callback, the more-info rows and the web page screens, and what happens when a request
 * is made offline. home() waits out the splash and returns the MainActivity it starts; moreInfo()
 * builds on home(). The row and tile helpers create or lay out views before reading them, and
 * text(View) reads a ring's label by drawing the ring onto a Canvas that records drawText. Scores
 * come from Realm and the question total from the "MyPrefs" preferences, so offline checks depend
 * on what an earlier online load saved.
 */
package com.talsalin.ixtevio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talsalin.ixtevio.Dialog.NewsMessage;
import com.talsalin.ixtevio.Modal.DAO.ScoreDAO;
import com.talsalin.ixtevio.Modal.MessageResponse;
import com.talsalin.ixtevio.RecyclerViewAdapters.HomeItemAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.ixtevio.callbacks.MainMessageCallback;
import app.network.api.CourseService;
import app.network.error.NoConnectivityException;
import app.utils.AppUtils;
import io.reactivex.observers.TestObserver;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void launcherHandsOverToHomeWithThreeTiles() {
        MainSplashScreen splash = start(MainSplashScreen.class, null);
        // The splash has started nothing after 1000 ms but has handed over by 1200 ms, so its
        // delay falls in between.
        idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertTrue(splash.isFinishing());
        MainActivity home = next(splash, MainActivity.class);
        RecyclerView tiles = home.findViewById(R.id.homeRecyclerView);
        assertEquals(3, tiles.getAdapter().getItemCount());
        assertEquals("Basic Course", tile(home, 0).titleEng.getText().toString());
        assertEquals("Advanced Course", tile(home, 1).titleEng.getText().toString());
        assertEquals("Model Sets", tile(home, 2).titleEng.getText().toString());
    }

    @Test
    public void ringsShowBestScoresOfEachSetAgainstTheServerTotalKeptForOffline() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Each row is set id, attempted questions and percentage. Set 1 appears twice so that only
        // its best counts.
        for (int[] row : new int[][]{{1, 3, 40}, {1, 4, 80}, {2, 2, 30}}) {
            ScoreDAO score = new ScoreDAO();
            score.setSetId((long) row[0]);
            score.setTotalAttemptedQuestion(row[1]);
            score.setPercentage(row[2]);
            realm.copyToRealm(score);
        }
        realm.commitTransaction();
        MainActivity home = home();
        waitFor(() -> home.prefs.contains("totalQuestions"));
        // The total of 9 comes from the server and is saved under "totalQuestions".
        assertEquals(9, home.prefs.getLong("totalQuestions", 0));
        // Attempted is the best per set, 4 for set 1 plus 2 for set 2, giving 6 out of the total
        // 9.
        assertEquals("6/9", text(home.attemptedQuestionProgress));
        // Correct is the mean of each set's best percentage: (80 + 30) / 2 = 55.
        assertEquals("55%", text(home.correctAnswerProgress));

        offline();
        restartRealm();
        MainActivity offlineHome = start(MainActivity.class, null);
        // Offline after a Realm restart, the ring still shows /9 because the total is read back
        // from the preferences.
        assertEquals("6/9", text(offlineHome.attemptedQuestionProgress));
        // maxOf gives 0 for an empty list.
        assertEquals(0, AppUtils.maxOf(new ArrayList<>()));
    }

    @Test
    public void newsMessageShowsTextImageAndLinkAndCloses() {
        MainActivity home = home();
        // The news dialog appears only after the message request answers, so the test waits for
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewsMessage);
        NewsMessage news = (NewsMessage) ShadowDialog.getLatestDialog();
        assertEquals("New model sets are out. Try the free sets today!", news.messageTextView.getText().toString());
        assertEquals(View.VISIBLE, news.imageView.getVisibility());
        click(news.linkLayout);
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://media.quizapp.example/news/news.html", browser.getDataString());
        click(news.closeButton);
        assertFalse(news.isShowing());
    }

    @Test
    public void serverMessageEndsHomeAndOtherTypesShowNothing() {
        // Going offline first keeps the home screen's own message request from showing a dialog.
        // The callback is then fed by hand.
        offline();
        MainActivity home = home();
        MainMessageCallback callback = new MainMessageCallback(home);
        callback.onNext(message("OTHER"));
        idle(10);
        assertNull(ShadowDialog.getLatestDialog());
        callback.onNext(message("SERVER"));
        idle(10);
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Under maintenance", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The maintenance alert cannot be cancelled, so its positive button is the only way out,
        // and that button ends the home screen.
        assertFalse(shadowOf(alert).isCancelable());
        click(alert.getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void tilesOpenTheirCourses() {
        MainActivity home = home();
        Class<?>[] screens = {BasicCourseActivity.class, AdvancedCourseActivity.class, ModelCategoryListActivity.class};
        for (int i = 0; i < 3; i++) {
            // Tiles 0, 1 and 2 open the basic, advanced and model-set screens, in that order.
            click(tile(home, i).cardView);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void socialIconsOpenTheirPages() {
        MainActivity home = home();
        click(home.findViewById(R.id.facebook));
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("facebook.com"));
        click(home.findViewById(R.id.instagram));
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("instagram.com"));
    }

    @Test
    public void moreInfoRowsOpenNewsStoreContactSheetAndAbout() {
        MoreInfoActivity more = moreInfo();
        click(row(more, 0));
        Intent news = shadowOf(more).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://epsnepal.org/dynamic/news", news.getStringExtra("url"));
        assertEquals("EPS News", news.getStringExtra("title"));

        // With no activity check, the first tap starts the market: URI as it is.
        click(row(more, 1));
        String store = "details?id=" + more.getPackageName();
        assertEquals("market://" + store, shadowOf(more).getNextStartedActivity().getDataString());
        // Once started intents are checked against installed activities, the market: URI has no
        // handler. Registering an activity for https VIEW gives the web store page one, and the
        // second tap must fall back to it.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        click(row(more, 1));
        assertEquals("https://play.google.com/store/apps/" + store, shadowOf(more).getNextStartedActivity().getDataString());

        // Tap 0 closes the contact sheet with Cancel, and tap 1 by tapping the email row. Each way
        // must dismiss it.
        for (int tap = 0; tap < 2; tap++) {
            click(row(more, 2));
            AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Contact Information", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
            RecyclerView rows = sheet.findViewById(R.id.myRecyclerview);
            // The recycler in the sheet has no view holders until it is measured and laid out.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 1000);
            assertEquals("Email: info@app.example", text(rows, 0).getText().toString());
            assertEquals("Call: +977-9800000000", text(rows, 1).getText().toString());
            click(tap == 0 ? sheet.findViewById(R.id.tvCancelAction) : text(rows, 0));
            assertFalse(sheet.isShowing());
        }

        click(row(more, 3));
        AboutActivity about = next(more, AboutActivity.class);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        click(more.findViewById(R.id.backLayout));
        assertTrue(more.isFinishing());
    }

    @Test
    public void webPageShowsTitleDialsTelLinksRefreshesAndCloses() {
        MoreInfoActivity more = moreInfo();
        click(row(more, 0));
        WebViewActivity page = next(more, WebViewActivity.class);
        assertEquals("EPS News", page.webViewTitle.getText().toString());
        WebView web = page.webView;
        assertEquals("http://epsnepal.org/dynamic/news", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:+9779800000000"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+9779800000000", dial.getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://epsnepal.org/other");
        assertEquals("http://epsnepal.org/other", shadowOf(web).getLastLoadedUrl());
        click(page.refreshImage);
        assertEquals("http://epsnepal.org/dynamic/news", shadowOf(web).getLastLoadedUrl());
        click(page.back);
        assertTrue(page.isFinishing());

        // The terms screen loads its fixed page at start, with no extras needed.
        TermsOfUseActivity terms = start(TermsOfUseActivity.class, new Intent(app, TermsOfUseActivity.class));
        assertEquals("http://api.app.example/termsofuse/termsofuse.html", shadowOf(terms.webView).getLastLoadedUrl());
        click(terms.back);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void offlineRequestFailsBeforeItIsSentAndHomeUsesDefaultTotal() {
        offline();
        // The request fails with NoConnectivityException while offline. The timed await keeps the
        // test from hanging if no terminal event comes.
        TestObserver<MessageResponse> call = AppUtils.getRetrofit(app).create(CourseService.class).getMessages().test();
        call.awaitTerminalEvent(5, TimeUnit.SECONDS);
        call.assertError(NoConnectivityException.class);
        MainActivity home = home();
        // Offline, the home screen shows no dialog and saves no total. The rings then fall back to
        // a total of 2000 and 0%.
        idle(300);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).contains("totalQuestions"));
        assertEquals("0/2000", text(home.attemptedQuestionProgress));
        assertEquals("0%", text(home.correctAnswerProgress));
    }

    private MainActivity home() {
        MainSplashScreen splash = start(MainSplashScreen.class, null);
        // 1200 ms is past the splash delay seen in the launcher test.
        idle(1200);
        return next(splash, MainActivity.class);
    }

    private MoreInfoActivity moreInfo() {
        MainActivity home = home();
        click(home.moreInfo);
        return next(home, MoreInfoActivity.class);
    }

    private static HomeItemAdapter.MyViewHolder tile(MainActivity home, int position) {
        // measure(0, 0) uses UNSPECIFIED specs. Laying out 1000 by 2000 px makes view holders for
        // the three tiles; an unlaid position would give null.
        home.homeRecyclerView.measure(0, 0);
        home.homeRecyclerView.layout(0, 0, 1000, 2000);
        return (HomeItemAdapter.MyViewHolder) home.homeRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static View row(MoreInfoActivity more, int position) {
        // The row is built straight from the adapter, not taken from the laid-out list. click()
        // asserts performClick returned true, which needs a click listener on the row view itself.
        ListView list = more.secondList;
        return list.getAdapter().getView(position, null, list);
    }

    private static TextView text(RecyclerView rows, int position) {
        // The sheet's items are TextViews as their whole item view, so the holder's itemView is
        // cast directly.
        return (TextView) rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text a progress ring draws in its middle. */
    private static String text(View ring) {
        // Only drawText(String, float, float, Paint) is captured, keeping the last string drawn. A
        // ring that draws no text through that overload gives null.
        String[] drawn = new String[1];
        ring.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn[0] = text;
            }
        });
        return drawn[0];
    }

    private static MessageResponse message(String type) {
        // Gson parses leniently by default, so unquoted keys and single-quoted values are
        // accepted.
        return new Gson().fromJson("{success:true,data:{messageType:'" + type + "',message:'Under maintenance'}}",
                MessageResponse.class);
    }
}
