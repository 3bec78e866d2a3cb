/*
 * Loads sales orders that match the filter values passed in the Intent extras and shows them ten
 * at a time in an XListView with pull-to-refresh and load-more. addListener stores the extras,
 * wires both list gestures to getNetData and starts a refresh. Each successful response updates
 * loadedPage and mList, and then either creates the adapter or notifies it. A row offers a cancel
 * button only when its audit status is "0". Tapping a row opens SalesDetailsActivity for that
 * order.
 */
package com.galritra.ymt.ui.order.sales;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.ActivitySalesSearchDetailsBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Paged list of sales orders filtered by the criteria passed in the Intent extras. The request map
 * lives as long as the screen, and loadedPage carries the last loaded page number from one call to
 * the next.
 */
public class SalesSearchDetailsActivity extends BaseActivity<ActivitySalesSearchDetailsBinding> {
    /**
     * Shared by every request. Its "page" entry is set before each request is sent.
     */
    Map<String, String> map = createMap();
    /** The last page that loaded successfully. Load-more requests the page after it. */
    private int loadedPage;
    /**
     * Rows from all pages loaded so far, in load order. A refresh clears it before the new rows
     * are appended.
     */
    List<SalesOrderListBean> mList = new ArrayList<>();
    String proceedsState;
    String warehouseOutState;
    String orderStatus;
    String startTime;
    String endTime;
    String key;
    /**
     * Null until the first successful response, which creates it. Later responses only notify it.
     */
    SalesListAdapter adapter;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "筛选销售订单搜索", v -> finish());
        // The extras are read before the first request because getNetData copies them into the
        // map. getStringExtra returns null for a missing extra, so that key goes into the map with
        // a null value.
        proceedsState = getIntent().getStringExtra("proceedsState");
        warehouseOutState = getIntent().getStringExtra("warehouseOutState");
        orderStatus = getIntent().getStringExtra("orderStatus");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        key = getIntent().getStringExtra("key");
        // Pull-to-refresh and load-more share one request path. The boolean only chooses the page
        // number and whether old rows are discarded.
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
        // The first load is a refresh, so page 1 is loaded before any load-more.
        getNetData(true);
    }

    private void getNetData(boolean refresh) {

        final int page;
        if (refresh) {
            page = 1;
        } else {
            // Load-more requests the page after the last one loaded, e.g. 3 becomes 4.
            page = loadedPage + 1;
        }
        map.put("page", page + "");
        // The page size of 10 is also the threshold the success callback uses to decide whether
        // another page may exist.
        map.put("intPageSize", "10");
        // The filter values are written again on every call, so each page is requested with the
        // same criteria.
        map.put("proceedsState", proceedsState);
        map.put("warehouseOutState", warehouseOutState);
        map.put("orderStatus", orderStatus);
        map.put("key", key);

        map.put("startTime", startTime);
        map.put("endTime", endTime);
        getNetDataGet("api/SalesOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                // loadedPage advances only inside the success callback. If a load-more fails, the
                // next attempt asks for the same page again.
                loadedPage = page;
                SalesOrderListBean bean = JsonUtils.parseJson(result, SalesOrderListBean.class);
                List<SalesOrderListBean> data = bean.getResponse().getData();
                if (refresh)
                    mList.clear();
                mList.addAll(data);
                // A full page keeps load-more enabled and a short one turns it off. For example, 7
                // rows means no more pages. If the last page holds exactly 10 rows, one more
                // request returns 0 rows and only then turns it off.
                mBind.xlv.setPullLoadEnable(data.size() >= 10);
                // The empty-data layout depends on the whole accumulated list, not on the page
                // just received.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                if (adapter == null) {
                    adapter = new SalesListAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * Binds one sales order per row. Because rows are recycled, every view property and listener
     * is set again on each call.
     */
    private class SalesListAdapter extends LVBaseAdapter<SalesOrderListBean> {

        public SalesListAdapter(Context mContext, List<SalesOrderListBean> list) {
            super(mContext, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_sales_list, null);
            }
            TextView tvCode = convertView.findViewById(R.id.tvCode);
            TextView tvStatus = convertView.findViewById(R.id.tvStatus);
            TextView tvCustomerName = convertView.findViewById(R.id.tvCustomerName);
            TextView tvCreateTime = convertView.findViewById(R.id.tvCreateTime);
            TextView tvOrderAmount = convertView.findViewById(R.id.tvOrderAmount);
            RelativeLayout rlClose = convertView.findViewById(R.id.rlClose);
            tvCode.setText("销售单号:" + adapterList.get(position).getCode());
            // Both branches set rlClose's visibility, so a recycled row never keeps the cancel
            // button of the order it showed before.
            if (adapterList.get(position).getAuditStatus().equals("0")) {
                rlClose.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order is looked up when the button is pressed and captured, so the
                        // cancel request and the removal refer to the same object even if the list
                        // changes while the dialog is open.
                        final SalesOrderListBean item = adapterList.get(position);
                        // Only the right button acts. left() and min() do nothing, and the dialog
                        // simply closes.
                        DialogUtils.confirmTwo(mActivity, mBind.xlv, "您确定要取消这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                            @Override
                            public void left() {

                            }

                            @Override
                            public void right() {
                                // Uses a fresh map, not the search map, so the cancel request
                                // carries only the order code.
                                Map map = createMap();
                                map.put("code", item.getCode());
                                getNetDataGet("api/SalesOrder/CancelOrder", map, new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String result) {
                                        toast("操作成功");
                                        // On success the row is removed locally instead of
                                        // reloading the list. The order clicked is removed by
                                        // reference, wherever it now sits.
                                        adapterList.remove(item);
                                        notifyDataSetChanged();
                                    }

                                });
                            }

                            @Override
                            public void min() {

                            }
                        });

                    }
                });
            } else {
                rlClose.setVisibility(View.GONE);
            }
            // The whole row opens the detail screen with request code 1111, keyed by the order
            // code.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(mActivity, SalesDetailsActivity.class)
                            .putExtra("code", adapterList.get(position).getCode()), 1111);
                }
            });
            tvStatus.setText(getOrderStr(adapterList.get(position).getAuditStatus()));
            tvCustomerName.setText(adapterList.get(position).getCustomerName());
            tvCreateTime.setText("创建时间:" + adapterList.get(position).getCreateTime());
            tvOrderAmount.setText(MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()));
            return convertView;
        }

    }
}
