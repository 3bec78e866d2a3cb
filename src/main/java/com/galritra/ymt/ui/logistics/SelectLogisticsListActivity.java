/*
 * Shows one kind of company address in a paged XListView, with pull-to-refresh, load-more, an edit
 * mode and an add button. The intent extra "type" is read once in addListener. It sets the title,
 * the type parameter of every request ("out" sends 1, anything else 2), and is passed to the
 * adapter. isEdit is flipped by the header's right action or tvClean, and initBottomUi pushes it
 * to the bottom bar and the adapter. A successful load, a successful delete and an add that
 * returns RESULT_OK all end in a reload of page one.
 */
package com.galritra.ymt.ui.logistics;

import android.content.Intent;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.logstics.LogisticsLocationListBean;
import com.galritra.ymt.databinding.ActivityLocationListSelectBinding;
import com.galritra.ymt.ui.logistics.adapter.LocationSelectAdapter;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class SelectLogisticsListActivity extends BaseActivity<ActivityLocationListSelectBinding> {
    /**
     * Request parameters reused across calls; each call rewrites page, intPageSize and type, while
     * key changes only on refresh.
     */
    Map<String, String> map = createMap();
    /**
     * Backing list shared with the adapter: a refresh replaces its contents and load-more appends
     * to them.
     */
    List<LogisticsLocationListBean> mList = new ArrayList<>();
    LocationSelectAdapter adapter;
    String type;
    /**
     * Starts false, so the edit bar is hidden until the user toggles it.
     */
    boolean isEdit;

    @Override
    protected void addListener() {
        // The intent must carry "type", since getNetData and the title compare it with equals; a
        // null value throws here.
        type = getIntent().getStringExtra("type");
        // Index 0 is the back action; any other index is the manage action, which flips edit mode.
        mBind.head.setBack(1, type.equals("out") ? "寄件地址簿" : "收件地址簿", 0, "管理", index -> {
            if (index == 0) {
                finish();
            } else {
                isEdit = !isEdit;
                initBottomUi();
            }
        });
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
        // Created before initBottomUi runs, because initBottomUi calls the adapter without a null
        // check; the callback lets the adapter reload page one.
        adapter = new LocationSelectAdapter(mActivity, mList, () -> getNetData(true), true);
        mBind.xlv.setAdapter(adapter);
        getNetData(true);
        initBottomUi();
    }

    private void getNetData(boolean isRefresh) {
        if (isRefresh) {
            map.put("page", "1");
            // The key is read only on refresh, so load-more keeps the search that loaded page one.
            map.put("key", mBind.etKey.getText().toString().trim());
        } else {
            // The next page comes from the loaded count at 10 per page: with 23 rows loaded, 23 /
            // 10 + 1 = 3.
            map.put("page", "" + (mList.size() / 10 + 1));
        }
        map.put("intPageSize", "10");
        if (type.equals("out")) {
            map.put("type", "1");
        } else {
            map.put("type", "2");
        }
        getNetDataGet("api/v3/CompanyAddress/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                lvLoadSucceed(mBind.xlv);
                LogisticsLocationListBean bean = JsonUtils.parseJson(json, LogisticsLocationListBean.class);
                List<LogisticsLocationListBean> data = bean.getResponse().getData();
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(data);
                // A full page of 10 leaves load-more on; a shorter page means the end was reached
                // and turns it off.
                mBind.xlv.setPullLoadEnable(data.size() >= 10);
                // The empty view appears only when the whole list is empty, not when a load-more
                // returns nothing.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged(isEdit,type);
                }
            }
        });
    }

    /**
     * Shows or hides the delete bar and hands the adapter the current mode and type so the rows
     * are redrawn to match.
     */
    private void initBottomUi() {
        if (isEdit) {
            mBind.llEdit.setVisibility(View.VISIBLE);
        } else {
            mBind.llEdit.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged(isEdit,type);
    }

    @Event({R.id.tvNext, R.id.tvClean, R.id.tvDelete})
    private void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            // Opens the add screen with request code 0x457; onActivityResult reloads when it comes
            // back with RESULT_OK.
            startActivityForResult(new Intent(mActivity, AddLogisticsActivity.class).putExtra("isHistory", true).putExtra("type", type), 0x457);
        } else if (view.getId() == R.id.tvClean) {
            isEdit = !isEdit;
            initBottomUi();
        } else if (view.getId() == R.id.tvDelete) {
            // Gathers the ids of rows marked selected; an empty result stops with a toast and
            // sends no request.
            List<String> idList = mList.stream().filter(v -> v.isSelect()).map(v -> v.getId()).collect(Collectors.toList());
            if (idList.size() == 0) {
                toast("请选择您需要删除的地址");
                return;
            }
            DialogUtils.twoDialog(mActivity, "系统提示", "您确定要删除选中的地址吗？删除后无法恢复", "确定", "取消", new DialogUtils.ButtomCallBack() {
                @Override
                public void left() {
                    getNetData(HttpMethod.DELETE, "api/v3/CompanyAddress/Delete", new MyRequestCallBack() {
                        @Override
                        public void succeed(String json) {
                            toast("删除成功");
                            getNetData(true);
                        }
                    }, idList);
                }

                @Override
                public void min() {
                }

                @Override
                public void right() {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the add screen started above, with RESULT_OK, triggers a reload.
        if (requestCode == 0x457 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }
}
