/*
 * ImageView that clips its content to a rectangle with 6dp rounded corners before the image is
 * drawn.
 */
package com.galritra.ymt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 6dp in pixels: 6 at density 1 and 18 at density 3. It is recomputed on every draw.
        float radius = 6 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        // The path and rect are reused fields rebuilt on every draw, so a size change is picked up
        // without new allocations.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image is rounded. The background, drawn
        // earlier by View.draw, is not.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
