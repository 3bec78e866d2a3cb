/*
 * A RecyclerView that only fires callbacks and draws no header or footer. It records where a press
 * began. On release, if the list is at its top and the finger has moved down more than 60dp, it
 * calls onRefresh. When scrolling stops and the list cannot scroll further down, it calls
 * onLoadMore. The flags block repeat calls until refreshComplete or loadMoreComplete clears them.
 */
package com.galritra.ymt.view.xrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 下拉刷新、上拉加载的 RecyclerView: 在顶部下拉松手时 onRefresh, 滑到底部时 onLoadMore
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public XRecyclerView(@NonNull Context context) {
        super(context);
    }

    public XRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded here as well, because when a child consumes the press, onTouchEvent never
            // sees the ACTION_DOWN.
            downY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            float pulled = e.getY() - downY;
            // The downY check skips a release with no recorded press; the top position is checked
            // at release time. At density 2 the pull must exceed 120px.
            if (downY >= 0 && !canScrollVertically(-1) && pulled > 60 * getResources().getDisplayMetrics().density
                    && !refreshing && loadingListener != null) {
                refreshing = true;
                loadingListener.onRefresh();
            }
            // Cleared so the next gesture starts fresh.
            downY = -1;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A list whose content fits on screen cannot scroll down either, so a short list triggers
        // loading on any idle state.
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !loadingMore && !refreshing
                && loadingListener != null && !canScrollVertically(1)) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }
}
