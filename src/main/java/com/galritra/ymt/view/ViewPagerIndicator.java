/*
 * Fills a LinearLayout with one dot view per page and recolours the dots when a page is selected.
 * The lit dot is the position modulo count, so a pager with more pages than dots still maps onto
 * them. The constructor does not register this object on the ViewPager; the caller adds it as a
 * page-change listener.
 */
package com.galritra.ymt.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.galritra.ymt.R;

/**
 * 轮播图指示点: 每页一个圆点, 当前页高亮
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {
    private final Context context;
    private final LinearLayout llIndicator;
    private final int count;

    public ViewPagerIndicator(Context context, ViewPager viewPager, LinearLayout llIndicator, int count) {
        this.context = context;
        this.llIndicator = llIndicator;
        this.count = count;
        // 6dp dots with half a dot of margin on each side, so at density 3 the dots are 18px with
        // 9px margins.
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        // Clearing the layout first lets a new indicator replace an old one in the same layout.
        llIndicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            llIndicator.addView(dot, params);
        }
        // Colours the dots at once for the pager's current page.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < llIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Position 5 with 3 dots lights dot 2. A new drawable is made per dot because each
            // dot's colour can differ.
            dot.setColor(context.getResources().getColor(i == position % count ? R.color.colorAccent : R.color.liu6));
            llIndicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
