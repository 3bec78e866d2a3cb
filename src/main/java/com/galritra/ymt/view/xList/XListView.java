/*
 * A ListView with a header that opens as the user drags down from the top and a footer that starts
 * loading more rows. During a drag at the top, onTouchEvent grows the header by the finger's
 * movement divided by 1.8. On release, a header taller than 60dp sets refreshing and calls
 * onRefresh; a shorter one collapses. A click on the footer, or the list coming to rest with its
 * last row visible, goes through startLoadMore. The refreshing and loadingMore flags block further
 * callbacks until the caller clears them with stopRefresh or stopLoadMore.
 */
package com.galritra.ymt.view.xList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galritra.ymt.databinding.XlistviewFooterBinding;
import com.galritra.ymt.databinding.XlistviewHeaderBinding;

/**
 * 下拉刷新、上拉加载的 ListView: 在顶部下拉足够远后松手 onRefresh; 开启加载更多时,
 * 点底部的"查看更多"或滑到最后一条 onLoadMore
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Called on the UI thread from the touch, scroll or click handlers; each call should be
     * answered with the matching stop method, or the flag stays set.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private XlistviewHeaderBinding header;
    private XlistviewFooterBinding footer;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Holds the raw Y of the previous event in the gesture; -1 when no gesture is in progress.
     */
    private float lastY = -1;
    /**
     * Mirrors the header content's layout height and is never negative.
     */
    private int headerHeight;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        header = XlistviewHeaderBinding.inflate(inflater);
        footer = XlistviewFooterBinding.inflate(inflater);
        // Passing false for isSelectable keeps the header and footer from behaving as clickable
        // list items; both are added in the constructor, so they are in place before any adapter
        // is set.
        addHeaderView(header.getRoot(), null, false);
        addFooterView(footer.getRoot(), null, false);
        setHeaderHeight(0);
        // The footer stays hidden until setPullLoadEnable(true).
        footer.xlistviewFooterContent.setVisibility(GONE);
        footer.xlistviewFooterContent.setOnClickListener(v -> startLoadMore());
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    /**
     * Also puts the footer back to its idle label and hides the spinner, but leaves loadingMore
     * unchanged.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.xlistviewFooterContent.setVisibility(enable ? VISIBLE : GONE);
        footer.xlistviewFooterHintTextview.setText("查看更多");
        footer.xlistviewFooterProgressbar.setVisibility(GONE);
    }

    /**
     * The header hint text is not reset here; the next drag move sets it again.
     */
    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.xlistviewFooterHintTextview.setText("查看更多");
        footer.xlistviewFooterProgressbar.setVisibility(GONE);
    }

    public void setRefreshTime(String time) {
        header.xlistviewHeaderTime.setText(time);
    }

    private void setHeaderHeight(int height) {
        // Clamps upward drags; a 40px header pushed up by 100px ends at 0, not -60.
        headerHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = header.xlistviewHeaderContent.getLayoutParams();
        lp.height = headerHeight;
        header.xlistviewHeaderContent.setLayoutParams(lp);
    }

    private int refreshDistance() {
        // 60dp in pixels; at density 3 this is 180px.
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void startLoadMore() {
        // Allows at most one load at a time and none during a refresh.
        if (!pullLoadEnable || loadingMore || refreshing || listener == null) return;
        loadingMore = true;
        footer.xlistviewFooterHintTextview.setText("正在加载...");
        footer.xlistviewFooterProgressbar.setVisibility(VISIBLE);
        listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the change since the previous event, so the header grows step by step; raw
                // screen Y is not affected by the list's own scrolling.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Follows the finger only while the first row is at the top; once the header is
                // open, upward moves (dy < 0) shrink it as well.
                if (!refreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || dy > 0)) {
                    // Dividing by 1.8 adds resistance: 90px of finger travel adds 50px. The int
                    // cast truncates, so a move of under 1.8px adds nothing.
                    setHeaderHeight(headerHeight + (int) (dy / 1.8f));
                    header.xlistviewHeaderHintTextview.setText(headerHeight > refreshDistance() ? "松开刷新数据" : "下拉刷新");
                }
                break;
            // Every action other than DOWN and MOVE ends the gesture here, including UP, CANCEL
            // and multi-touch pointer actions.
            default:
                lastY = -1;
                // While refreshing, the header keeps its height until stopRefresh collapses it.
                if (!refreshing && headerHeight > refreshDistance() && listener != null) {
                    refreshing = true;
                    header.xlistviewHeaderHintTextview.setText("正在刷新...");
                    listener.onRefresh();
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        // The event always reaches ListView too, so normal scrolling runs alongside the header
        // drag.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this fires once the footer row shows: with
        // 10 items the count is 12, and a last visible position of 11 or more triggers.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
    }

    /**
     * Left empty; only the state change is used.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
