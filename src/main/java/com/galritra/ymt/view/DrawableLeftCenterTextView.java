/*
 * Centres a left compound drawable together with the text. Before the normal draw it shifts the
 * canvas right by half the width left over after the text, the drawable's intrinsic width and the
 * drawable padding are taken out.
 */
package com.galritra.ymt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 给TextView添加Drawable重新计算onDraw位置(让其居中)
 */
public class DrawableLeftCenterTextView extends TextView {

    public DrawableLeftCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableLeftCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableLeftCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //Only Drawable left
        Drawable[] drawables = getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left slot, in the order left, top, right, bottom;
        // other drawables do not affect the shift.
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int realDrawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + realDrawableWidth + drawablePadding;
                // Example: a view 300 wide with text 100, icon 24 and padding 8 gives a body of
                // 132 and a shift of 84. The shift adds to wherever the default layout places the
                // content.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
