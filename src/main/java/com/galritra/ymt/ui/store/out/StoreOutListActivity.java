/*
 * Lists outbound stock orders under two tabs, not-yet-out (auditStatus 0) and out (1), with
 * keyword search, pull-to-refresh, paging and a one-tap confirm for pending rows. initUI selects a
 * tab and reloads page one. getNetData writes page, size, key and status into the shared map and
 * fills mList. getRightDetails reuses that map with a page size of 1 only to read the other tab's
 * total for its label. The add screen and order details are opened with request code 1111, and a
 * RESULT_OK return refreshes the list.
 */
package com.galritra.ymt.ui.store.out;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.StoreInListBean;
import com.galritra.ymt.databinding.ActivityStoreOutListBinding;
import com.galritra.ymt.ui.store.StoreAddInOrOutActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.Event;

public class StoreOutListActivity extends BaseActivity<ActivityStoreOutListBinding> {

    /**
     * One map is shared by every list and count request, and its keys persist between calls, so
     * getRightDetails inherits the last search key written by getNetData.
     */
    Map<String, String> map = createMap();

    List<StoreInListBean> mList = new ArrayList<>();

    /**
     * page holds the number of the last page loaded successfully.
     */
    int page = 1;

    @Override
    protected void addListener() {
        mBind.etKey.setOnEditorActionListener((view, i, keyEvent) -> {
            // The search action starts a search with or without a KeyEvent; an unspecified action
            // needs the key down of one.
            if (i == EditorInfo.IME_ACTION_SEARCH || (i == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                // Searching reloads the current tab from page 1 and refreshes the other tab's
                // count.
                getNetData(true);
                getRightDetails();
                return true;
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(view -> {
            getNetData(true);
            getRightDetails();
        });
        // A callback value of 0 means back; any other value opens the add screen in out mode.
        mBind.head.setBack(1, "出库单列表", 0, "新增", view -> {
            if (view == 0) {
                finish();
            } else {
                startActivityForResult(new Intent(mActivity, StoreAddInOrOutActivity.class).putExtra("type", "out"), 1111);
            }
        });
        mBind.etKey.setHint("出库单号/商品/往来单位");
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
        // initUI must run before getRightDetails because it sets auditStatus, which
        // getRightDetails calls equals on.
        initUI(mBind.tvLeft);
        getRightDetails();
    }

    // Fetches only the record count of the tab that is not selected
    private void getRightDetails() {
        // The status is captured now so the count is written to the correct label even if the tab
        // changes before the response arrives.
        final String requestStatus = auditStatus;
        map.put("page", 1 + "");
        map.put("intPageSize", 1 + "");
        // With the left tab selected (0) this asks for status 1 and labels tvRight; otherwise it
        // asks for status 0 and labels tvLeft.
        if (auditStatus.equals("0")) {
            map.put("auditStatus", 1 + "");
        } else {
            map.put("auditStatus", 0 + "");
        }
        getNetDataGet("api/WarehouseOut/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String response) {
                StoreInListBean storeInListBean = JsonUtils.parseJson(response, StoreInListBean.class);
                StoreInListBean bean = storeInListBean.getResponse();
                if (requestStatus.equals("0")) {
                    mBind.tvRight.setText("已出库(" + bean.getDataCount() + ")");
                } else {
                    mBind.tvLeft.setText("未出库(" + bean.getDataCount() + ")");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add screen and the detail screen come back under 1111, and only a successful
        // result reloads the list.
        if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                getNetData(true);
            }
        }
    }

    @Event({R.id.tvLeft, R.id.tvRight})
    private void onClick(View view) {
        if (view.getId() == R.id.tvLeft) {
            initUI(mBind.tvLeft);
        } else if (view.getId() == R.id.tvRight) {
            initUI(mBind.tvRight);
        }
    }

    TextView selectText;
    String auditStatus;

    /**
     * Both tabs are first reset to 12sp text on a transparent background; the chosen one is then
     * enlarged to 14sp and the list reloaded for its status.
     */
    private void initUI(TextView tv) {
        selectText = tv;
        mBind.tvLeft.setBackgroundColor(Color.TRANSPARENT);
        mBind.tvLeft.setTextSize(12);
        mBind.tvRight.setBackgroundColor(Color.TRANSPARENT);
        mBind.tvRight.setTextSize(12);
        if (tv.getId() == R.id.tvLeft) {
            auditStatus = "0";
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_left);

        } else {
            auditStatus = "1";
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_right);
        }
        tv.setTextSize(14);
        getNetData(true);
    }

    /**
     * true resets to page 1 and replaces the list; false requests the page after the last one
     * loaded successfully and appends.
     */
    private void getNetData(boolean isRefresh) {
        // With page 2 loaded, a load-more asks for 3; if that request fails, page stays 2 and the
        // next attempt asks for 3 again.
        final int requestPage = isRefresh ? 1 : page + 1;
        if (isRefresh) {
            map.put("page", 1 + "");
        } else {
            map.put("page", requestPage + "");
        }
        map.put("intPageSize", 10 + "");
        map.put("key", mBind.etKey.getText().toString().trim());
        map.put("auditStatus", auditStatus);
        getNetDataGet("api/WarehouseOut/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String response) {
                lvLoadSucceed(mBind.xlv);
                // page advances only on success, so a failed request never skips a page.
                page = requestPage;
                StoreInListBean storeInListBean = JsonUtils.parseJson(response, StoreInListBean.class);
                StoreInListBean bean = storeInListBean.getResponse();
                // The label is chosen from selectText at response time, not at request time.
                if (selectText.getId() == R.id.tvLeft) {
                    mBind.tvLeft.setText("未出库(" + bean.getDataCount() + ")");
                } else {
                    mBind.tvRight.setText("已出库(" + bean.getDataCount() + ")");
                }
                // A refresh replaces the rows and a load-more appends to them.
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(bean.getData());
                // Load-more stays enabled only when a full page of 10 came back; for example, 7
                // rows ends paging.
                mBind.xlv.setPullLoadEnable(bean.getData().size() >= 10);
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                // The adapter is created on the first success and then keeps the same mList, so
                // later loads only need notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new StoreOutAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        });
    }

    StoreOutAdapter adapter;

    private class StoreOutAdapter extends LVBaseAdapter<StoreInListBean> {

        public StoreOutAdapter(Context context, List<StoreInListBean> mList) {
            super(context, mList);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null)
                view = View.inflate(mActivity, R.layout.item_store_in_list, null);
            // Listeners are reattached on every bind because a recycled view may now show a
            // different position; a long press copies the order code.
            view.setOnLongClickListener(view1 -> copyStrToSystem(adapterList.get(position).getCode()));
            TextView tvCode = (TextView) view.findViewById(R.id.tvCode);
            TextView tvCustomerName = (TextView) view.findViewById(R.id.tvCustomerName);
            TextView tvAuditCompleteTime = (TextView) view.findViewById(R.id.tvAuditCompleteTime);
            TextView tvTotalAmount = (TextView) view.findViewById(R.id.tvTotalAmount);
            TextView tvNext = view.findViewById(R.id.tvNext);
            tvCode.setText("出库单号:" + adapterList.get(position).getCode());
            tvCustomerName.setText(checkStr(adapterList.get(position).getCustomerName()));
            tvAuditCompleteTime.setText(adapterList.get(position).getCreateTime());
            tvTotalAmount.setText(Html.fromHtml("<font color='#E55353'>" + MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()) + "</font>"));

            tvNext.setText("出库");
            // The quick out button appears only for orders with status "0".
            if (adapterList.get(position).getAuditStatus().equals("0")) {
                tvNext.setVisibility(View.VISIBLE);
            } else {
                tvNext.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(mActivity, StoreOutDetailsActivity.class).putExtra("code", adapterList.get(position).getCode()), 1111);
                }
            });
            view.findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.confirmTwo(mActivity, mBind.xlv, "您确定要出库吗?", false, new DialogUtils.ButtomCallBack() {
                        @Override
                        public void right() {
                            Map map = createMap();
                            map.put("Code", adapterList.get(position).getCode());
                            map.put("AuditStatus", "1");
                            map.put("AuditAdoptTime", TimeUtils.getTime(System.currentTimeMillis()));

                            // The quick confirm picks its endpoint the same way as the detail
                            // screen and always sends AuditStatus 1.
                            if (adapterList.get(position).getWarehouseOutType().equals("9") || adapterList.get(position).getWarehouseOutType().equals("25")) {
                                getNetDataPost("api/WarehouseOut/Review", map, new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String response) {
                                        toast("操作成功");
                                        // After a quick confirm the list reloads from page 1.
                                        getNetData(true);
                                    }
                                }, null);
                            } else if (adapterList.get(position).getWarehouseOutType().equals("28")) {
                                getNetDataPost("api/WarehouseOut/WarehousOutReturnReview", map, new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String response) {
                                        toast("操作成功");
                                        getNetData(true);
                                    }
                                }, null);
                            }
                        }

                        @Override
                        public void left() {

                        }

                        @Override
                        public void min() {

                        }
                    });
                }
            });
            return view;
        }
    }
}
