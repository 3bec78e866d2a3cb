/*
 * GridView that measures to the full height of its content, so inside a scrolling parent it shows
 * every row instead of scrolling itself.
 */
package com.galritra.ymt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView: 放在 ScrollView 里时展开全部条目
 */
public class NoScollerGridView extends GridView {

    public NoScollerGridView(Context context) {
        super(context);
    }

    public NoScollerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScollerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge limit makes GridView measure all rows. The shift keeps the
        // size clear of the two top bits that MeasureSpec uses for the mode. The width spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
