/*
 * Shows the results of a filtered order search from api/ShopOrder/Get, ten rows per page. The
 * filter values arrive as intent extras, are read once in addListener, and go into one request map
 * that every page request reuses. Each successful response either replaces the list or appends to
 * it. Replacement happens on the first load, on pull-to-refresh and on return from the details
 * screen; load-more appends. Each response also updates the total-count label and the empty-state
 * view, and refreshes one adapter that is created on the first response.
 */
package com.galritra.ymt.ui.yundian.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.ActivityYdOrderSearchDetailsBinding;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YdOrderSearchDetailsActivity extends BaseActivity<ActivityYdOrderSearchDetailsBinding> {

    /**
     * Shared by every request, so filter keys written on the first load are still in it for later
     * pages.
     */
    Map<String, String> map = createMap();
    List<SalesOrderListBean> mList = new ArrayList<>();
    YdOrderAdapter adapter;
    /**
     * Page number of the last successful response; 0 until the first one arrives.
     */
    int loadedPage = 0;

    String payState;
    String payType;
    String auditStatus;
    String startTime;
    String endTime;
    String key;

    @Override
    protected void addListener() {

        mBind.head.setBack(1,"云店-查询结果",v-> finish());

        // The filters are read once and stay fixed while the screen is open; between requests only
        // the page number changes.
        payState = getIntent().getStringExtra("payState");
        payType = getIntent().getStringExtra("payType");
        auditStatus = getIntent().getStringExtra("auditStatus");

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        key = getIntent().getStringExtra("key");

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

        getNetData(true);

    }

    private void getNetData(boolean isFirst) {
        // The page number lives in the shared map, and load-more asks for the page after the
        // last one that loaded. So a first load must always run before any load-more.
        final int page = isFirst ? 1 : loadedPage + 1;
        map.put("page",""+page);

        map.put("intPageSize","10");
        // A filter is added only when it is non-empty, so a missing extra is left out of the query
        // rather than sent blank.
        if (!TextUtils.isEmpty(payState)) map.put("payState",payState);
        if (!TextUtils.isEmpty(payType)) map.put("payType",payType);
        if (!TextUtils.isEmpty(auditStatus)) map.put("auditStatus",auditStatus);
        if (!TextUtils.isEmpty(key)) map.put("key",key);
        if (!TextUtils.isEmpty(startTime)) map.put("startTime",startTime);
        if (!TextUtils.isEmpty(endTime)) map.put("endTime",endTime);

        getNetDataGet("api/ShopOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String responseResult) {
                lvLoadSucceed(mBind.xlv);
                // The counter moves only on success, so a failed load-more is retried with the
                // same page. For example, after page 2 loads, load-more asks for 3, and if that
                // fails the next try asks for 3 again.
                loadedPage = page;

                SalesOrderListBean bean = JsonUtils.parseJson(responseResult, SalesOrderListBean.class).getResponse();

                // Shows the server's total match count, not the number of rows loaded so far.
                mBind.tvCount.setText(String.format("查询结果: %d条",bean.getDataCount()));

                List<SalesOrderListBean> list = bean.getData();

                if (isFirst) {
                    mList.clear();
                }
                mList.addAll(list);
                // A page with fewer than 10 rows is taken as the last one and turns load-more off.
                // For 23 matches the pages hold 10, 10 and 3 rows, and the third turns it off. A
                // full last page leaves it on, so one more request may return no rows.
                mBind.xlv.setPullLoadEnable(list.size() < 10 ? false : true);

                // Checked against the whole list, so an empty load-more page keeps the earlier
                // rows and hides the empty state.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }

                // The adapter is built once on mList, which is cleared and filled in place above;
                // later loads only notify it.
                if (adapter == null) {
                    adapter = new YdOrderAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    private class YdOrderAdapter extends LVBaseAdapter<SalesOrderListBean> {

        public YdOrderAdapter(Context context, List<SalesOrderListBean> d) {
            super(context, d);
        }

        @Override
        public View getView(final int position, View checkView, ViewGroup parent) {
            View view = null;
            if (checkView == null) {
                view = View.inflate(mActivity, R.layout.item_yd_order_list, null);
            } else {
                view = checkView;
            }

            view.setOnLongClickListener(v -> copyStrToSystem(adapterList.get(position).getCode()));

            TextView tvCode = (TextView) view.findViewById(R.id.tvCode);
            //  客户名称
            TextView tvCustomerName = (TextView) view.findViewById(R.id.tvCustomerName);
            //  创建时间
            TextView tvCreateTime = (TextView) view.findViewById(R.id.tvCreateTime);
            TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            TextView tvOrderAmount = (TextView) view.findViewById(R.id.tvOrderAmount);

            RelativeLayout rlClose = (RelativeLayout) view.findViewById(R.id.rlClose);

            tvCode.setText("销售单号:" + adapterList.get(position).getCode());
            tvStatus.setText(getYdOrderStr(adapterList.get(position).getAuditStatus()));

            // Opens the details for this order code under request code 1111, the code
            // onActivityResult checks.
            view.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, YdOrderDetailsActivity.class)
                    .putExtra("code", adapterList.get(position).getCode()),1111));

            tvCustomerName.setText("客户名称:" + adapterList.get(position).getCustomerName());
            tvCreateTime.setText("创建时间:" + adapterList.get(position).getCreateTime());
            tvOrderAmount.setText(MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()));

            // The row's action area is never shown on this screen.
            rlClose.setVisibility(View.GONE);

            return view;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from details reloads the list from page 1, so changed orders show their
        // current data.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }

}
