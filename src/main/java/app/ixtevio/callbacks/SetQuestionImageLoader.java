package app.ixtevio.callbacks;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.talsalin.ixtevio.SetQuestionActivity;

/**
 * Fills the image viewer of the question screen with the tapped image.
 */
public final class SetQuestionImageLoader implements ImageLoader<String> {
    public final SetQuestionActivity activity;

    public SetQuestionImageLoader(SetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage(ImageView imageView, String imageUrl) {
        // Glide is tied to the activity, so loading stops when the question screen is destroyed.
        Glide.with(activity).load(imageUrl).into(imageView);
    }
}
