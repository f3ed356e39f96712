// Stand-in for DxLoadingButton's com.dx.dxloadingbutton.lib.LoadingButton (no registry serves it): a plain
// button, its background (a rounded bar when the layout gives none) with its text (the layout's android:text),
// clicked through View's click listener.
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A static button only: the library's loading animation, which turns the button into a spinning
 * circle, and its own styling attributes are absent from this stub.
 */
public class LoadingButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CharSequence text;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence value = a.getText(0);
        a.recycle();
        text = value != null ? value : "";
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float pad = 16 * getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (paint.measureText(text, 0, text.length()) + 2 * pad), widthMeasureSpec),
                resolveSize((int) (paint.getFontSpacing() + pad), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        if (getBackground() == null) {
            paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
            canvas.drawRoundRect(0, 0, getWidth(), h, h / 2, h / 2, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawText(text, 0, text.length(), getWidth() / 2f, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
