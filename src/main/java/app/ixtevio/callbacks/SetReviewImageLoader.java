package app.ixtevio.callbacks;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.talsalin.ixtevio.SetReview;

/**
 * Fills the image viewer of the review screen with the tapped image.
 */
public final class SetReviewImageLoader implements ImageLoader<String> {
    public final SetReview activity;

    public SetReviewImageLoader(SetReview activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage(ImageView imageView, String imageUrl) {
        // Glide follows the review activity's lifecycle, so loads stop once the screen is
        // destroyed.
        Glide.with(activity).load(imageUrl).into(imageView);
    }
}
