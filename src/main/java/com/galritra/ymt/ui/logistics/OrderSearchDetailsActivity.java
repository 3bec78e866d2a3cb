/*
 * Searches freight orders by a typed key against the same endpoint as the order list, in pages of
 * 10, and shows the server's total match count. Opening the screen, the keyboard search action,
 * the search button and pull-to-refresh each send a page-one request that rereads the key.
 * Load-more appends the next page, computed from the rows already held, and results fill mList in
 * place behind an adapter created on the first response.
 */
package com.galritra.ymt.ui.logistics;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.logstics.LogisticsLocationListBean;
import com.galritra.ymt.databinding.ActivityLogisticsSearchDetailsBinding;
import com.galritra.ymt.ui.logistics.adapter.LogisticsOrderAdapter;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderSearchDetailsActivity extends BaseActivity<ActivityLogisticsSearchDetailsBinding> {

    LogisticsOrderAdapter adapter;
    /**
     * Carries key and paging only; no status filter is set here.
     */
    Map<String, String> map = createMap();
    List<LogisticsLocationListBean> mList = new ArrayList<>();

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "查件", v -> finish());
        mBind.xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getNetData(true);
            }

            @Override
            public void onLoadMore() {
                getNetData(false);
            }
        });
        mBind.etKey.setOnEditorActionListener((textView, i, keyEvent) -> {
            // The search runs for the keyboard search action, or on the key down of a KeyEvent.
            if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                // A hardware Enter reported as unspecified sends both a down and an up event; only
                // the down runs the search and the up returns false.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN || i == EditorInfo.IME_ACTION_SEARCH) {
                    getNetData(true);
                    return true;
                }
            }
            return false;
        });

        mBind.tvSearch.setOnClickListener(view -> {
            getNetData(true);
        });
        // The first load runs with whatever the key field holds when the screen opens.
        getNetData(true);
    }

    private void getNetData(boolean isFresh) {
        if (isFresh) {
            map.put("page", "1");
            // The key is read only on refresh, so load-more keeps the search that loaded page one.
            map.put("key", mBind.etKey.getText().toString().trim());
        } else {
            // The next page comes from the rows held: 20 rows ask for page 3. Rows are appended
            // only on success, so a failed load-more asks for the same page again.
            map.put("page", "" + (mList.size() / 10 + 1));
        }
        map.put("intPageSize", "" + 10);
        getNetDataGet("api/v3/FreightOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                LogisticsLocationListBean str = JsonUtils.parseJson(result, LogisticsLocationListBean.class);
                LogisticsLocationListBean response = str.getResponse();
                // The count is the server's total for the key, not the number of rows loaded so
                // far.
                mBind.tvCount.setText("搜索结果：" + response.getDataCount() + "条");
                List<LogisticsLocationListBean> cacheList = response.getData();
                if (isFresh) {
                    mList.clear();
                }
                mList.addAll(cacheList);
                // Load-more stays on only after a full page of 10 rows.
                mBind.xlv.setPullLoadEnable(cacheList.size() >= 10);
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                if (adapter == null) {
                    adapter = new LogisticsOrderAdapter(mActivity, mList, () -> getNetData(true));
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in the order list, no data or an empty action reloads page one with the current key
        // text, and action "1" is passed to this screen's caller before closing.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            if (data == null) {
                getNetData(true);
                return;
            }
            String action = data.getStringExtra("action");
            if (TextUtils.isEmpty(action)) {
                getNetData(true);
            } else if (action.equals("1")) {
                setResult(resultCode, data);
                finish();
            }
        }
    }
}
