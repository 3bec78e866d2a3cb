/*
 * Centres a right compound drawable next to the text. While drawing, it turns the leftover width
 * into right padding so the drawable sits beside the text, then shifts the canvas by half that
 * width.
 */
package com.galritra.ymt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableRightCenterTextView extends TextView {

    public DrawableRightCenterTextView(Context context) {
        super(context);
    }

    public DrawableRightCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableRightCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //Only Drawable right
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 2 of getCompoundDrawables is the right slot; with no right drawable the view
            // draws unchanged.
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int realDrawableWidth = drawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + realDrawableWidth + drawablePadding;
                // Right padding equal to the leftover width pulls the drawable in from the view's
                // edge to just after the text. This call also sets left, top and bottom padding to
                // 0.
                setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                // Example: width 300 and body 132 give right padding 168 and a shift of 84, so 84
                // pixels are left on each side.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
