/*
 * Shows a given date string in a small dialog with a close button. The text label and the button
 * are bound through ReleaseDateDialog_ViewBinding after the layout is set, and the date is read
 * once in onCreate.
 */
package com.talsalin.ixtevio.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.talsalin.ixtevio.R;

public class ReleaseDateDialog extends Dialog {
    public Button closeButton;
    public TextView textView;

    public final String date;

    public ReleaseDateDialog(@NonNull Context context, String date) {
        super(context);
        this.date = date;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_date_dialog);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // The date string is shown exactly as passed in; no date parsing or formatting happens
        // here.
        textView.setText(date);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
