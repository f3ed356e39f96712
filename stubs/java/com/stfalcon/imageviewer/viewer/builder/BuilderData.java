// Stand-in for StfalconImageViewer's BuilderData (JitPack only), which its callers (SetQuestionActivity,
// SetReview) fill as they inline the viewer's show(): the images, their loader and two viewer switches that
// default to on.
package com.stfalcon.imageviewer.viewer.builder;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class BuilderData<T> {
    public boolean isZoomingAllowed = true;
    public boolean isSwipeToDismissAllowed = true;
    public final List<T> images;
    public final ImageLoader<T> imageLoader;

    public BuilderData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }
}
