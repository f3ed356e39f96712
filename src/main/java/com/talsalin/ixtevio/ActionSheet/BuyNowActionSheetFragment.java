/*
 * Shows a bottom sheet that offers a purchase: it fills a price label and wires a buy button and a
 * terms-of-use label to click listeners, each of which receives this fragment. ButterKnife fills
 * the view fields through the matching _ViewBinding class while onCreateView runs, so to change
 * the shown text, price must be set before the view is created.
 */
package com.talsalin.ixtevio.ActionSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ui.buynow.BuyNowClickListener;
import app.ui.buynow.TermsClickListener;
import app.ixtevio.callbacks.listeners.ActionSheetListener;

import butterknife.ButterKnife;

import com.talsalin.ixtevio.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BuyNowActionSheetFragment extends BottomSheetDialogFragment {
    public Button buyNowButton;
    public TextView priceView, termsofuseView;

    public ActionSheetListener listener;

    public String price = "$9.99";

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public BuyNowActionSheetFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.buy_now_layout, container, false);
        // Must run before the field uses below, since the three view fields stay null until the
        // binding class fills them.
        ButterKnife.bind(this, view);

        // The string is shown exactly as stored, with no formatting: by default the label reads
        // "$9.99".
        priceView.setText(price);
        buyNowButton.setOnClickListener(new BuyNowClickListener(this));
        termsofuseView.setOnClickListener(new TermsClickListener(this));

        return view;
    }
}
