// Stand-in for antonKozyriatskyi's CircularProgressIndicator (no registry serves it): a ring filled in
// proportion to current / max progress, with the progress text from its ProgressTextAdapter in the middle.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library, which reads ring colours, widths and direction from the layout's attributes
 * and animates progress changes, this stub ignores attrs and redraws at once with fixed colours
 * and an 8dp stroke.
 */
public class CircularProgressIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private double maxProgress = 100;
    private double progress;
    private ProgressTextAdapter progressTextAdapter;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(double currentProgress) {
        this.progress = currentProgress;
        invalidate();
    }

    public void setProgressTextAdapter(ProgressTextAdapter progressTextAdapter) {
        this.progressTextAdapter = progressTextAdapter;
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 8 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight());
        ring.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        canvas.drawArc(ring, -90, maxProgress > 0 ? (float) (360 * progress / maxProgress) : 0, false, paint);
        String text = progressTextAdapter != null ? progressTextAdapter.formatText(progress) : String.valueOf((int) progress);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }

    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }
}
