// Stand-in for StfalconImageViewer's ImageViewerDialog (JitPack only), kept under the obfuscated name its
// callers (SetQuestionActivity, SetReview) use: a full-screen dialog a_4 holding one ImageView that the
// builder data's loader fills with the first image; c is the open-animation switch. Back closes it.
package h.j.a.d.c;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

public class a<T> {
    public final Dialog a_4;
    public boolean c;

    public a(Context context, h.j.a.d.b.a<T> data) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (!data.d.isEmpty()) {
            data.e.loadImage(imageView, data.d.get(0));
        }
        a_4 = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        a_4.setContentView(imageView);
    }
}
