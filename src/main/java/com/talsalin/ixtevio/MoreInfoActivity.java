package com.talsalin.ixtevio;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.ixtevio.Modal.MoreInfoItem;

import d.a.a.a.a.a.c;

import app.ixtevio.callbacks.MoreInfoCloseListener;
import app.ixtevio.callbacks.MoreInfoHolder;
import app.ixtevio.callbacks.adapters.MoreInfoAdapter;
import app.ixtevio.callbacks.listeners.ItemSelectListener;

import java.util.ArrayList;

/**
 * Settings screen that lists fixed entries and opens a page, the store listing, a contact sheet or
 * the about screen for the entry picked.
 */
public class MoreInfoActivity extends AppCompatActivity implements ItemSelectListener {
    @BindView(R.id.secondList)
    public ListView secondList;
    @BindView(R.id.backLayout)
    public LinearLayout done;
    public MoreInfoAdapter adapter;

    public Intent targetIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_info);
        // The return value is discarded; this call only opens the "MyPrefs" file.
        this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Binding must happen after setContentView, or the bound views are not found.
        ButterKnife.bind(this, getWindow().getDecorView());
        //second list of more info
        ArrayList<MoreInfoItem> items = new ArrayList<>();
        MoreInfoItem item = new MoreInfoItem();
        item.setTitle("EPS NEWS");
        item.setShowIcon(true);
        items.add(item);
        MoreInfoItem item3 = new MoreInfoItem();
        item3.setTitle("Feedback");
        item3.setShowIcon(true);
        items.add(item3);
        MoreInfoItem item2 = new MoreInfoItem();
        item2.setTitle("Contact Us");
        item2.setShowIcon(false);
        items.add(item2);
        MoreInfoItem item5 = new MoreInfoItem();
        item5.setTitle("About");
        item5.setShowIcon(true);
        items.add(item5);
        // The activity passes itself both as context and as the selection callback.
        adapter = new MoreInfoAdapter(this, items, this::onItemSelected);
        secondList.setAdapter(adapter);

        //close the more info
        done.setOnClickListener(new MoreInfoCloseListener(this));
    }

    @Override
    public void onItemSelected(String item) {
        // Matching is on the exact title string, so a title changed in onCreate must also change
        // here. "How to Buy?" is never added to the list, so that case is only reached by another
        // caller.
        switch (item) {
            case "EPS NEWS":
                targetIntent = new Intent(MoreInfoActivity.this, WebViewActivity.class);
                targetIntent.putExtra("url", "http://epsnepal.org/dynamic/news");
                targetIntent.putExtra("title", "EPS News");
                startActivity(targetIntent);
                break;
            case "Feedback":
                // Try the store app scheme first; if no activity handles it, the catch falls back
                // to the web listing.
                Intent innerRateIntent = buildStoreIntent("market://details");
                try {
                    startActivity(innerRateIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
                }
                break;
            case "Contact Us":
                ArrayList<String> items = new ArrayList<>();
                items.add("Email: info@app.example");
                items.add("Call: +977-9800000000");
                // configure the contact action sheet through its shared settings
                d.a.a.a.a.a.a actionSheet = new d.a.a.a.a.a.a(this, items);
                // These settings are one shared static instance, so values set here stay for every
                // later sheet until overwritten.
                d.a.a.a.a.a.a.c sheetSettings = d.a.a.a.a.a.a.c.g;
                sheetSettings.a = "Contact Information";
                // Each setting is followed by a call to a(), which returns the sheet used for the
                // next steps.
                actionSheet = actionSheet.a();
                sheetSettings.b = "Cancel";
                actionSheet = actionSheet.a();
                sheetSettings.e = getResources().getColor(R.color.title);
                actionSheet = actionSheet.a();
                sheetSettings.d = getResources().getColor(R.color.cancel);
                actionSheet = actionSheet.a();
                sheetSettings.c = getResources().getColor(R.color.action);
                actionSheet = actionSheet.a();
                MoreInfoHolder sheetListener = new MoreInfoHolder(MoreInfoActivity.this);

                // build and show the action sheet dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(actionSheet.a_4);
                View sheetView = LayoutInflater.from(actionSheet.a_4).inflate(R.layout.action_sheet, null);
                actionSheet.e = (TextView) sheetView.findViewById(R.id.tvTitle);
                actionSheet.f = (TextView) sheetView.findViewById(R.id.tvCancelAction);
                actionSheet.e.setText(sheetSettings.a);
                actionSheet.f.setText(sheetSettings.b);
                actionSheet.e.setTextColor(sheetSettings.e);
                actionSheet.f.setTextColor(sheetSettings.d);
                // The row adapter takes its colours from the shared settings before it is attached
                // below.
                actionSheet.b().e = sheetSettings.c;
                actionSheet.b().f = sheetSettings.f;
                actionSheet.g = (RecyclerView) sheetView.findViewById(R.id.myRecyclerview);
                actionSheet.g.setLayoutManager(new LinearLayoutManager(actionSheet.a_4));
                actionSheet.g.setAdapter(actionSheet.b());
                actionSheet.b().notifyDataSetChanged();
                builder.setView(sheetView);
                AlertDialog dialog = builder.create();
                actionSheet.d_5 = dialog;
                // Window animation is set before show(); setting it after the dialog is visible
                // would not apply to its entry.
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (attributes != null) {
                            attributes.windowAnimations = R.style.DialogAnimations_SmileWindow;
                        }
                    }
                }
                if (actionSheet.d_5 != null) {
                    // Not cancelable, so back or an outside tap does not close it; only the cancel
                    // text set up below does.
                    actionSheet.d_5.setCancelable(false);
                }
                if (actionSheet.d_5 != null) {
                    Window window = actionSheet.d_5.getWindow();
                    if (window != null) {
                        // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 + 1), which docks
                        // the sheet at the bottom.
                        window.setGravity(81);
                    }
                }
                if (actionSheet.d_5 != null) {
                    Window window = actionSheet.d_5.getWindow();
                    if (window != null) {
                        // A transparent background lets the layout's own shape show instead of the
                        // default dialog frame.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                }
                if (actionSheet.d_5 != null) {
                    actionSheet.d_5.show();
                }
                // Row and cancel listeners are attached after show(); a tap in between would not
                // be handled.
                actionSheet.b().d = new d.a.a.a.a.a.b(actionSheet, sheetListener);
                actionSheet.f.setOnClickListener(new c(actionSheet));
                break;
            case "How to Buy?":
                targetIntent = new Intent(MoreInfoActivity.this, WebViewActivity.class);
                targetIntent.putExtra("url", "http://app.example/howtobuy/howtobuy.html");
                targetIntent.putExtra("title", "How to Buy?");
                startActivity(targetIntent);
                break;
            case "About":
                targetIntent = new Intent(MoreInfoActivity.this, AboutActivity.class);
                startActivity(targetIntent);
                break;
        }

    }

    public final Intent buildStoreIntent(String s) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", s, getPackageName())));
        // NO_HISTORY keeps the store page off the back stack; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }
}
