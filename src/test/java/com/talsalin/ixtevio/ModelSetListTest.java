/*
 * Robolectric tests of the category list and the model-set list: rows filled online, the same rows
 * read back offline, best scores, opening a set by its state, server failures, the purchase flow
 * and the timer switch. Most tests reach a sets screen through setsIntent(), which taps a real
 * category row and takes the Intent it started. That way the sets screen gets exactly the extras
 * the category list sends. categories() and sets() wait for the adapter, because the lists fill
 * asynchronously. row() forces a layout so view holders exist. Scores are seeded through the
 * "MyPrefs" preferences that prefs() opens.
 */
package com.talsalin.ixtevio;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.talsalin.ixtevio.ActionSheet.BuyNowActionSheetFragment;
import com.talsalin.ixtevio.Dialog.ReleaseDateDialog;
import com.talsalin.ixtevio.Modal.ModelSetCategoryResponse;
import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetCategoryListAdapter;
import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.ixtevio.callbacks.ModelCategoryCallback;
import app.ui.buynow.ConnectionDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModelSetListTest extends AppTest {
    /**
     * The text the offline error dialog must show when nothing was stored; closesOnItsErrorDialog
     * compares the dialog message against it.
     */
    private static final String CONNECTION_ERROR = "Please check your internet connection and try again.";

    @Test
    public void categoriesAreListedOnlineStoredForOfflineAndOpenTheirSets() {
        ModelCategoryListActivity online = categories();
        assertEquals(3, online.adapter.getItemCount());
        ModelSetCategoryListAdapter.MyViewHolder industry = row(online.recyclerView, 1);
        assertEquals("Industry Sets", industry.title.getText().toString());
        assertEquals("1", industry.setNumber.getText().toString());
        // The Industry row, whose set count reads 1, must start no screen when tapped; the first
        // category row, tapped later, does open the sets list.
        click(industry.cardView);
        assertNull(shadowOf(online).getNextStartedActivity());
        // The list is started again after restartRealm() and offline(), so the three rows checked
        // next can only come from what the first, online start kept.
        restartRealm();
        offline();
        ModelCategoryListActivity stored = start(ModelCategoryListActivity.class, null);
        assertEquals(3, stored.adapter.getItemCount());
        ModelSetCategoryListAdapter.MyViewHolder eps = row(stored.recyclerView, 0);
        assertEquals("EPS-TOPIK Model Sets", eps.title.getText().toString());
        assertEquals("3", eps.setNumber.getText().toString());
        click(eps.cardView);
        ModelSetListActivity sets = next(stored, ModelSetListActivity.class);
        assertEquals("EPS-TOPIK Model Sets", sets.titleTextView.getText().toString());
    }

    @Test
    public void setsAreListedWithBestScoresStoredForOfflineAndOpenedByTheirState() {
        // Set 101 has three attempts, 40, 70 and 55; its row must show the highest, 70. Row 1 has
        // no entry, so its score layout stays hidden.
        prefs().edit().putString("setScoreJson", "{\"101\":[40,70,55]}").apply();
        Intent intent = setsIntent(0);
        ModelSetListActivity online = sets(intent).get();
        assertEquals(3, online.adapter.getItemCount());
        assertScore(online, 0, "70");
        assertScore(online, 1, null);
        restartRealm();
        offline();
        // The preference is removed before the offline start, yet row 0 still shows 70, so the
        // best score must have been kept with the stored set data.
        prefs().edit().remove("setScoreJson").apply();
        ModelSetListActivity sets = start(ModelSetListActivity.class, intent);
        assertEquals(3, sets.adapter.getItemCount());
        assertScore(sets, 0, "70");

        click(this.<ModelSetListAdapter.MyViewHolder>row(sets.recyclerView, 0).cardView);
        // getNextStartedActivity consumes the intent, so the assertNull further down covers the
        // taps on rows 2 and 1 together.
        Intent question = shadowOf(sets).getNextStartedActivity();
        assertEquals(SetQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(101L, question.getLongExtra("modelSetId", 0));

        // Row 2 carries a release date of 2099-12-31, so a tap shows the release dialog instead of
        // the questions; it is dismissed before the next tap.
        click(this.<ModelSetListAdapter.MyViewHolder>row(sets.recyclerView, 2).cardView);
        ReleaseDateDialog release = (ReleaseDateDialog) ShadowDialog.getLatestDialog();
        assertEquals("Set will be released by 2099-12-31", release.textView.getText().toString());
        release.dismiss();

        // Row 1 is a paid set; offline, a tap must show the connection sheet and start nothing.
        click(this.<ModelSetListAdapter.MyViewHolder>row(sets.recyclerView, 1).cardView);
        assertTrue(hasSheet(sets, ConnectionDialogFragment.class));
        assertNull(shadowOf(sets).getNextStartedActivity());
    }

    @Test
    public void serverFailureMessagesEndTheScreens() {
        // Category 99 is unknown to the server, so the reply is a failure; the screen finishes
        // asynchronously, hence the waitFor before the toast check.
        ModelSetListActivity unknown = start(ModelSetListActivity.class,
                new Intent(app, ModelSetListActivity.class).putExtra("modelSetCategoryId", 99L).putExtra("packageName", "x"));
        waitFor(unknown::isFinishing);
        assertEquals("No model set category with id 99", ShadowToast.getTextOfLatestToast());

        ModelCategoryListActivity categories = start(ModelCategoryListActivity.class, null);
        // The category callback is fed a failure response directly, so its toast text has to come
        // from the response message and it must finish the screen.
        new ModelCategoryCallback(categories).onNext(new Gson().fromJson(
                "{\"success\":false,\"message\":\"Closed for upkeep\"}", ModelSetCategoryResponse.class));
        assertEquals("Closed for upkeep", ShadowToast.getTextOfLatestToast());
        assertTrue(categories.isFinishing());

    }

    @Test
    public void offlineWithNothingStoredTheErrorDialogEndsTheScreens() {
        // Going offline before any screen has loaded means nothing is stored, so both screens have
        // to fall back to the error dialog.
        offline();
        closesOnItsErrorDialog(start(ModelCategoryListActivity.class, null));
        closesOnItsErrorDialog(start(ModelSetListActivity.class,
                new Intent(app, ModelSetListActivity.class).putExtra("modelSetCategoryId", 1L).putExtra("packageName", "eps_topik")));
    }

    @Test
    public void onlyAPurchaseUnlocksTheSetsAndTheTimerIsKeptPerCategory() throws Exception {
        // The billing client is given a price for the product before the screen starts; the price
        // text fills asynchronously, so the test waits for it.
        BillingClientImpl.addSkuDetails(new SkuDetails("{\"productId\":\"ixtevio_eps_topik\",\"price\":\"Rs 999\"}"));
        Intent intent = setsIntent(0);
        ActivityController<ModelSetListActivity> controller = sets(intent);
        ModelSetListActivity sets = controller.get();
        waitFor(() -> sets.priceTextView.getText().toString().equals("Rs 999"));

        BuyNowActionSheetFragment sheet = buySheet(sets);
        assertEquals("Rs 999", sheet.priceView.getText().toString());
        click(sheet.termsofuseView);
        assertEquals(TermsOfUseActivity.class.getName(), shadowOf(sets).getNextStartedActivity().getComponent().getClassName());
        // No purchase is recorded yet, so after idle(200) lets the buy flow run, everything stays
        // locked: the buy layout shows, the timer setting is hidden, and row 1 is disabled with a
        // grey title.
        click(sheet.buyNowButton);
        idle(200);
        assertEquals(View.VISIBLE, sets.buyNowLayout.getVisibility());
        assertEquals(View.GONE, sets.timerSettingLayout.getVisibility());
        assertFalse(sets.adapter.models.get(1).isEnabled());
        assertEquals(Color.GRAY, this.<ModelSetListAdapter.MyViewHolder>row(sets.recyclerView, 1).title.getCurrentTextColor());

        // A purchase of the same product id is now recorded. The next buy tap must swap the buy
        // layout for the timer setting and let row 1 open set 102.
        BillingClientImpl.addPurchase(new Purchase(
                "{\"productId\":\"ixtevio_eps_topik\",\"purchaseToken\":\"t1\",\"acknowledged\":false}", "s"));
        click(buySheet(sets).buyNowButton);
        waitFor(() -> sets.timerSettingLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sets.buyNowLayout.getVisibility());
        click(this.<ModelSetListAdapter.MyViewHolder>row(sets.recyclerView, 1).cardView);
        assertEquals(102L, shadowOf(sets).getNextStartedActivity().getLongExtra("modelSetId", 0));

        // The timer switch starts on. It is turned off and given 500 ms to be saved before the
        // screen is destroyed. A rebuilt screen for the same category reads it off, while category
        // row 2 still reads it on, so the setting is kept per category.
        assertTrue(sets.switchButton.isChecked());
        sets.switchButton.toggle();
        idle(500);
        controller.pause().stop().destroy();
        ModelSetListActivity again = sets(intent).get();
        waitFor(() -> again.timerSettingLayout.getVisibility() == View.VISIBLE);
        assertFalse(again.switchButton.isChecked());
        assertTrue(sets(setsIntent(2)).get().switchButton.isChecked());
    }

    @Test
    public void aSubmittedResultShowsTheBestOfTheSetsScores() {
        // Category row 2 holds set 301 at row 0, with no score to show at first.
        ModelSetListActivity sets = sets(setsIntent(2)).get();
        assertScore(sets, 0, null);
        click(this.<ModelSetListAdapter.MyViewHolder>row(sets.recyclerView, 0).cardView);
        Intent question = shadowOf(sets).getNextStartedActivity();
        // Scores are written only after the question screen has started, so they can appear only
        // through the result handling below.
        prefs().edit().putString("setScoreJson",
                new Gson().toJson(Collections.singletonMap(301L, Arrays.asList(40, 90, 60)))).apply();

        // A result that was not submitted leaves row 0 hidden. A submitted result for 302 leaves
        // row 1 hidden, since 302 has no scores. A submitted result for 301 shows 90, the best of
        // 40, 90 and 60.
        shadowOf(sets).receiveResult(question, Activity.RESULT_OK, result(false, 301L));
        assertScore(sets, 0, null);
        shadowOf(sets).receiveResult(question, Activity.RESULT_OK, result(true, 302L));
        assertScore(sets, 1, null);
        shadowOf(sets).receiveResult(question, Activity.RESULT_OK, result(true, 301L));
        assertScore(sets, 0, "90");
    }

    /**
     * The screen must stay open while the dialog shows and must finish only after the positive
     * button is tapped.
     */
    private static void closesOnItsErrorDialog(Activity screen) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(CONNECTION_ERROR, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(screen.isFinishing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
    }

    private ModelCategoryListActivity categories() {
        ModelCategoryListActivity categories = start(ModelCategoryListActivity.class, null);
        waitFor(() -> categories.adapter != null);
        return categories;
    }

    /** The intent the category list starts for the category at the given row. */
    private Intent setsIntent(int position) {
        // Each call builds a new category list and taps its row, so the returned Intent is the one
        // the real tap creates.
        ModelCategoryListActivity categories = categories();
        click(this.<ModelSetCategoryListAdapter.MyViewHolder>row(categories.recyclerView, position).cardView);
        return shadowOf(categories).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start and resume; the adapter is set only once
     * data arrives, so the helper waits for it.
     */
    private static ActivityController<ModelSetListActivity> sets(Intent intent) {
        ActivityController<ModelSetListActivity> controller = Robolectric.buildActivity(ModelSetListActivity.class, intent).setup();
        waitFor(() -> controller.get().adapter != null);
        return controller;
    }

    /**
     * These two extras are what a set's question screen returns; the result-handling test shows
     * that only submitted true, with a set id, updates a score row.
     */
    private static Intent result(boolean submitted, long setId) {
        return new Intent().putExtra("submitted", submitted).putExtra("setId", setId);
    }

    /**
     * The buy button is tapped first. Only a sheet that is still added counts, and an
     * AssertionError is thrown if none is found.
     */
    private BuyNowActionSheetFragment buySheet(ModelSetListActivity sets) {
        click(sets.buyNowButton);
        for (Fragment fragment : sets.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BuyNowActionSheetFragment && fragment.isAdded()) return (BuyNowActionSheetFragment) fragment;
        }
        throw new AssertionError("no buy sheet");
    }

    /**
     * Unlike buySheet, any fragment of the type counts here, whether or not it is still added.
     */
    private static boolean hasSheet(ModelSetListActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return true;
        }
        return false;
    }

    /**
     * A null score means the row's score layout must be GONE; otherwise the layout must be visible
     * and show that exact text.
     */
    private void assertScore(ModelSetListActivity sets, int position, String score) {
        ModelSetListAdapter.MyViewHolder row = row(sets.recyclerView, position);
        assertEquals(score == null ? View.GONE : View.VISIBLE, row.scoreLayout.getVisibility());
        if (score != null) assertEquals(score, row.scoreText.getText().toString());
    }

    @SuppressWarnings("unchecked")
    private <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int position) {
        // Robolectric runs no layout pass of its own, so the list is measured and laid out at a
        // fixed 1080 by 6000 pixels; a row beyond what that height holds gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }
}
