/*
 * Base ViewPager adapter. A subclass builds each page view in getVPView. This class adds that view
 * to the container when the page is instantiated, uses the view itself as the page key, and
 * removes it when the page is destroyed.
 */
package com.galritra.ymt.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager 适配器基类: 子类只提供每一页的 View
 */
public abstract class VPBaseAdapter<T> extends PagerAdapter {

    protected Context mContext;
    protected List<T> mData;

    public VPBaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    public abstract View getVPView(ViewGroup container, int position);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This matches because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getVPView(container, position);
        // Page views are not cached. After destroyItem removes a view, the next instantiateItem
        // for that position calls getVPView again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
