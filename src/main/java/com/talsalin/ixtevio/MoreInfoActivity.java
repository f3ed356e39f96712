/*
 * Shows a list of four information entries and acts on a tapped entry by matching its title
 * string. The news entry opens a web view, feedback opens the app's store page, contact builds and
 * shows a bottom-docked action sheet dialog, and about opens another activity. The layout must be
 * set before ButterKnife binds the two view fields, and the adapter calls back into onItemSelected
 * with the tapped title. The contact sheet is configured by writing a shared settings object first
 * and then copying those values into the sheet's views.
 */
package com.talsalin.ixtevio;

import android.actionsheet.demo.com.khoiron.actionsheet.ActionSheet;
import android.actionsheet.demo.com.khoiron.actionsheet.CancelClickListener;
import android.actionsheet.demo.com.khoiron.actionsheet.ItemClickListener;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.ixtevio.Modal.MoreInfoItem;

import app.ixtevio.callbacks.MoreInfoCloseListener;
import app.ixtevio.callbacks.MoreInfoHolder;
import app.ixtevio.callbacks.adapters.MoreInfoAdapter;
import app.ixtevio.callbacks.listeners.ItemSelectListener;

import java.util.ArrayList;

/**
 * The activity is its own ItemSelectListener, and onItemSelected is also handed to the adapter as
 * a method reference, so every tap ends up in the title switch below.
 */
public class MoreInfoActivity extends AppCompatActivity implements ItemSelectListener {
    /**
     * Both view fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.secondList)
    public ListView secondList;
    @BindView(R.id.backLayout)
    public LinearLayout done;
    public MoreInfoAdapter adapter;

    /**
     * Overwritten by each navigation case, so it only ever holds the last intent that was started.
     */
    public Intent targetIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before ButterKnife.bind, because the required view lookups search the
        // decor view and would fail if the layout were not inflated yet.
        setContentView(R.layout.activity_more_info);
        this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        ButterKnife.bind(this, getWindow().getDecorView());
        //second list of more info
        ArrayList<MoreInfoItem> items = new ArrayList<>();
        // Titles double as the dispatch keys in onItemSelected, so renaming one here without
        // renaming its case there makes that entry do nothing, since the switch has no default.
        MoreInfoItem newsItem = new MoreInfoItem();
        newsItem.setTitle("EPS NEWS");
        newsItem.setShowIcon(true);
        items.add(newsItem);
        MoreInfoItem feedbackItem = new MoreInfoItem();
        feedbackItem.setTitle("Feedback");
        feedbackItem.setShowIcon(true);
        items.add(feedbackItem);
        MoreInfoItem contactItem = new MoreInfoItem();
        contactItem.setTitle("Contact Us");
        contactItem.setShowIcon(false);
        items.add(contactItem);
        MoreInfoItem aboutItem = new MoreInfoItem();
        aboutItem.setTitle("About");
        aboutItem.setShowIcon(true);
        items.add(aboutItem);
        adapter = new MoreInfoAdapter(this, items, this::onItemSelected);
        secondList.setAdapter(adapter);

        //close the more info
        done.setOnClickListener(new MoreInfoCloseListener(this));
    }

    @Override
    public void onItemSelected(String item) {
        // Switching on a String compares with equals, and a null item would throw
        // NullPointerException before any case is chosen.
        switch (item) {
            case "EPS NEWS":
                targetIntent = new Intent(MoreInfoActivity.this, WebViewActivity.class);
                targetIntent.putExtra("url", "http://epsnepal.org/dynamic/news");
                targetIntent.putExtra("title", "EPS News");
                startActivity(targetIntent);
                break;
            case "Feedback":
                // The market scheme is tried first, and if no app handles it, startActivity throws
                // ActivityNotFoundException and the https store page is opened instead.
                try {
                    startActivity(buildStoreIntent("market://details"));
                } catch (ActivityNotFoundException e) {
                    startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
                }
                break;
            case "Contact Us":
                // These two lines become the entries of the sheet, and a tap on one goes through
                // ItemClickListener to the MoreInfoHolder built below.
                ArrayList<String> items = new ArrayList<>();
                items.add("Email: info@app.example");
                items.add("Call: +977-9800000000");
                // configure the contact action sheet through its shared settings
                ActionSheet actionSheet = new ActionSheet(this, items);
                // The settings live on a static INSTANCE rather than on this sheet, so these
                // writes are visible to any other code that reads the same object.
                ActionSheet.Data sheetSettings = ActionSheet.Data.INSTANCE;
                sheetSettings.title = "Contact Information";
                // Each setting is followed by a call to getActionSheet(), which returns the sheet used
                // for the next steps.
                actionSheet = actionSheet.getActionSheet();
                sheetSettings.titleCancel = "Cancel";
                actionSheet = actionSheet.getActionSheet();
                sheetSettings.colorTitle = getResources().getColor(R.color.title);
                actionSheet = actionSheet.getActionSheet();
                sheetSettings.colorCancel = getResources().getColor(R.color.cancel);
                actionSheet = actionSheet.getActionSheet();
                sheetSettings.colorData = getResources().getColor(R.color.action);
                actionSheet = actionSheet.getActionSheet();
                MoreInfoHolder sheetListener = new MoreInfoHolder(MoreInfoActivity.this);

                // build and show the action sheet dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(actionSheet.context);
                View sheetView = LayoutInflater.from(actionSheet.context).inflate(R.layout.action_sheet, null);
                actionSheet.title = sheetView.findViewById(R.id.tvTitle);
                actionSheet.cancel = sheetView.findViewById(R.id.tvCancelAction);
                actionSheet.title.setText(sheetSettings.title);
                actionSheet.cancel.setText(sheetSettings.titleCancel);
                actionSheet.title.setTextColor(sheetSettings.colorTitle);
                actionSheet.cancel.setTextColor(sheetSettings.colorCancel);
                actionSheet.getRecyclerviewAdapter().color = sheetSettings.colorData;
                // colorSelect is never written above, so it carries whatever value the shared
                // settings already hold.
                actionSheet.getRecyclerviewAdapter().colorSelect = sheetSettings.colorSelect;
                actionSheet.myRecyclerView = sheetView.findViewById(R.id.myRecyclerview);
                actionSheet.myRecyclerView.setLayoutManager(new LinearLayoutManager(actionSheet.context));
                actionSheet.myRecyclerView.setAdapter(actionSheet.getRecyclerviewAdapter());
                actionSheet.getRecyclerviewAdapter().notifyDataSetChanged();
                builder.setView(sheetView);
                AlertDialog dialog = builder.create();
                // The dialog is kept on the sheet, which is the object both click listeners below
                // are given.
                actionSheet.alertDialog = dialog;
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (attributes != null) {
                            attributes.windowAnimations = R.style.DialogAnimations_SmileWindow;
                        }
                    }
                }
                if (actionSheet.alertDialog != null) {
                    // A non-cancelable dialog is not dismissed by the back key or by a touch
                    // outside it.
                    actionSheet.alertDialog.setCancelable(false);
                }
                if (actionSheet.alertDialog != null) {
                    Window window = actionSheet.alertDialog.getWindow();
                    if (window != null) {
                        // Docks the sheet at the bottom.
                        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    }
                }
                if (actionSheet.alertDialog != null) {
                    Window window = actionSheet.alertDialog.getWindow();
                    if (window != null) {
                        // A transparent window background leaves only the layout's own drawing
                        // visible instead of the default dialog frame.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
                if (actionSheet.alertDialog != null) {
                    actionSheet.alertDialog.show();
                }
                // The item and cancel listeners are attached only after show, reusing the same
                // recycler adapter instance that was bound to the view.
                actionSheet.getRecyclerviewAdapter().onItemClick = new ItemClickListener(actionSheet, sheetListener);
                actionSheet.cancel.setOnClickListener(new CancelClickListener(actionSheet));
                break;
            case "How to Buy?":
                targetIntent = new Intent(MoreInfoActivity.this, WebViewActivity.class);
                targetIntent.putExtra("url", "http://app.example/howtobuy/howtobuy.html");
                targetIntent.putExtra("title", "How to Buy?");
                startActivity(targetIntent);
                break;
            case "About":
                // About is started with no extras, unlike the web view cases that pass url and
                // title.
                targetIntent = new Intent(MoreInfoActivity.this, AboutActivity.class);
                startActivity(targetIntent);
                break;
        }

    }

    public final Intent buildStoreIntent(String storeUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", storeUrl, getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }
}
