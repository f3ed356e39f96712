// Stand-in for AndroidPdfViewer 2.x's PDFView (com.github.barteksc:android-pdf-viewer 2.x is not served; the
// served 3.x fork needs pdfium's Android-only native code). A plain view that opens the file, counts its pages,
// draws each page as a white sheet with its number (no real rendering), calls the render listener once laid
// out, the tap listener on a tap and the scroll listener on a scroll; fitToWidth() zooms a page to the width.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pages sit in one strip, one pageStep apart, scrolled by an offset clamped to the strip's length;
 * with no zoom gesture, zoom changes only through fitToWidth().
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

    private final Paint paint = new Paint();
    private Configurator config;
    private int pageCount;
    private float pageWidth = 595, pageHeight = 842;
    private float zoom = 1f;
    private float offset;
    private int currentPage;
    private boolean loaded, rendered;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public float getZoom() {
        return zoom;
    }

    /** Zooms so that a page is as wide as the view, and goes back to the start of the document. */
    public void fitToWidth() {
        zoom = getWidth() / pageWidth;
        offset = 0;
        currentPage = 0;
        invalidate();
    }

    /**
     * The file is read and scanned on the calling thread here, while the library decodes the
     * document in a background task.
     */
    private void load(Configurator configurator) {
        config = configurator;
        pageCount = 0;
        rendered = false;
        paint.setAntiAlias(configurator.antialiasing);
        try {
            String text = new String(Files.readAllBytes(configurator.file.toPath()), StandardCharsets.ISO_8859_1);
            Matcher pages = PAGE.matcher(text);
            while (pages.find()) {
                pageCount++;
            }
            Matcher box = MEDIA_BOX.matcher(text);
            if (box.find()) {
                pageWidth = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                pageHeight = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
            }
        } catch (IOException | RuntimeException e) {
            Log.e("PDFView", "load pdf error", e);
            return;
        }
        loaded = true;
        currentPage = Math.min(configurator.defaultPage, Math.max(pageCount - 1, 0));
        render();
    }

    private void render() {
        if (!loaded || rendered || getWidth() == 0) {
            return;
        }
        rendered = true;
        offset = currentPage * pageStep();
        invalidate();
        if (config.onRenderListener != null) {
            config.onRenderListener.onInitiallyRendered(pageCount, pageWidth * zoom, pageHeight * zoom);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        render();
    }

    private float pageStep() {
        float spacing = config.spacing * getResources().getDisplayMetrics().density;
        return (config.swipeHorizontal ? pageWidth : pageHeight) * zoom + spacing;
    }

    /**
     * Only one-finger drags and taps are handled: the library's pinch zoom and fling do not exist
     * here, so a drag stops where the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!loaded) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                dragging |= Math.hypot(x - downX, y - downY) > slop;
                if (dragging && config.enableSwipe) {
                    moveBy(config.swipeHorizontal ? lastX - x : lastY - y);
                }
                lastX = x;
                lastY = y;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !dragging && config.onTapListener != null) {
                    config.onTapListener.onTap(event);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveBy(float delta) {
        float step = pageStep();
        float viewLength = config.swipeHorizontal ? getWidth() : getHeight();
        float maxOffset = Math.max(pageCount * step - viewLength, 0);
        offset = Math.max(0, Math.min(maxOffset, offset + delta));
        currentPage = Math.max(0, Math.min((int) ((offset + viewLength / 2) / step), pageCount - 1));
        invalidate();
        if (config.onPageScrollListener != null) {
            config.onPageScrollListener.onPageScrolled(currentPage, maxOffset == 0 ? 0 : offset / maxOffset);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        if (!rendered) {
            return;
        }
        float step = pageStep();
        float w = pageWidth * zoom, h = pageHeight * zoom;
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < pageCount; i++) {
            float left = config.swipeHorizontal ? i * step - offset : 0;
            float top = config.swipeHorizontal ? 0 : i * step - offset;
            // Every page is filled with invalidPageColor in this stub, while the library uses that
            // colour only for pages it could not render.
            paint.setColor(config.invalidPageColor);
            canvas.drawRect(left, top, left + w, top + h, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText("Page " + (i + 1) + " / " + pageCount, left + w / 2, top + h / 2, paint);
        }
    }

    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private OnPageScrollListener onPageScrollListener;
        private OnRenderListener onRenderListener;
        private OnTapListener onTapListener;
        private int defaultPage;
        private boolean swipeHorizontal;
        private boolean antialiasing = true;
        private int spacing;
        private int invalidPageColor = Color.WHITE;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /**
         * The argument is ignored; in the library it switches double-tap zoom on or off.
         */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            this.onPageScrollListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            this.onRenderListener = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            this.onTapListener = listener;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /**
         * The flag is ignored; the library uses it to draw annotations such as comments and form
         * fields.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator invalidPageColor(int invalidPageColor) {
            this.invalidPageColor = invalidPageColor;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
