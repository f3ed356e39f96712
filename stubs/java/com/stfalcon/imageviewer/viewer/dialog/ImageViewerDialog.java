// Stand-in for StfalconImageViewer's ImageViewerDialog (JitPack only), used by SetQuestionActivity and SetReview:
// a full-screen dialog holding one ImageView that the builder data's loader fills with the first image, and the
// open-animation switch. Back closes it.
package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public class ImageViewerDialog<T> {
    public final Dialog dialog;
    public boolean animateOpen;

    public ImageViewerDialog(Context context, BuilderData<T> data) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Only the first image is shown, unlike the library's viewer, which pages through all of
        // them.
        if (!data.images.isEmpty()) {
            data.imageLoader.loadImage(imageView, data.images.get(0));
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(imageView);
    }
}
