// Stand-in for StfalconImageViewer's BuilderData (JitPack only), kept under the obfuscated name its callers
// (SetQuestionActivity, SetReview) use, as they inline the viewer's show(): d the images, e their loader,
// b and c two viewer switches (zooming, swipe to dismiss) that default to on.
package h.j.a.d.b;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class a<T> {
    public boolean b = true;
    public boolean c = true;
    public final List<T> d;
    public final ImageLoader<T> e;

    public a(List<T> images, ImageLoader<T> imageLoader) {
        this.d = images;
        this.e = imageLoader;
    }
}
