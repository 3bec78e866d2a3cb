/*
 * Shows purchase orders that match filter values received as intent extras: payment, warehousing
 * and audit state, a keyword, and a start and end time. addListener reads the extras once into
 * fields. Each getNetData call writes them, with page and page size, into the shared map and
 * fetches one page. Pages are added to mList, which the inner adapter renders. Rows awaiting
 * review can be cancelled in place, and an OK return from a row's details (request code 1111)
 * reloads page 1.
 */
package com.galritra.ymt.ui.order.purchase;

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
 * 采购单搜索详情
 */
public class PurchaseSearchDetailsActivity extends BaseActivity<ActivitySalesSearchDetailsBinding> {

    String proceedsState; //付款状态
    String warehouseOutState; //入库状态
    String orderStatus; //审核状态
    String startTime; //开始时间
    String endTime; //结束时间
    String key; //关键词

    /**
     * Holds the query across refresh and load-more calls.
     */
    Map<String, String> map = createMap();
    /** The last page that loaded successfully. Load-more requests the page after it. */
    private int loadedPage;
    List<SalesOrderListBean> mList = new ArrayList<>();
    PurchaseListAdapter adapter;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "筛选采购订单搜索", index -> finish());
        // The extras are read only once here and every later request reuses them, so the filter
        // stays fixed for the life of the screen.
        proceedsState = getIntent().getStringExtra("proceedsState");
        warehouseOutState = getIntent().getStringExtra("warehouseOutState");
        orderStatus = getIntent().getStringExtra("orderStatus");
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
        // The first load is a refresh, so page 1 is loaded before any load-more.
        getNetData(true);
    }

    /**
     * 获取网络数据
     */
    private void getNetData(boolean isRefresh) {
        // A refresh restarts at page 1. Load-more asks for the page after the last one loaded, so
        // 1 becomes 2.
        final int page = isRefresh ? 1 : loadedPage + 1;
        // All filters are written again on every call, so refresh and load-more send the same
        // query apart from the page.
        map.put("page", page + "");
        map.put("intPageSize", "" + 10);
        map.put("PayState", proceedsState);//付款状态
        map.put("WarehousState", warehouseOutState); //入库状态
        map.put("AuditStatus", orderStatus);//审核状态
        map.put("key", key);
        map.put("StartTime", startTime); //开始时间
        map.put("EndTime", endTime); //结束时间
        getNetDataGet("api/PurchaseOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                // The page is recorded only on success, so a failed load-more asks for the same
                // page again.
                loadedPage = page;
                List<SalesOrderListBean> list = JsonUtils.parseJson(result, SalesOrderListBean.class).getResponse().getData();
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(list);
                // Load-more is enabled only after a full page of 10 rows; a shorter page ends
                // paging.
                mBind.xlv.setPullLoadEnable(list.size() >= 10);
                // Emptiness is judged on the whole accumulated list, not on the last page.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                // The adapter is built once around mList on the first success; later loads only
                // notify it.
                if (adapter == null) {
                    adapter = new PurchaseListAdapter(mActivity, mList);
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
        // 1111 matches the request code rows use to open the details screen, so an OK return from
        // there reloads page 1.
        if (requestCode == 1111 && RESULT_OK == resultCode) {
            getNetData(true);
        }
    }

    private class PurchaseListAdapter extends LVBaseAdapter<SalesOrderListBean> {

        public PurchaseListAdapter(Context context, List<SalesOrderListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = View.inflate(mActivity, R.layout.item_sales_list, null);
            }
            // convertView may be a recycled row from another position, so every view and listener
            // is set again on each call.
            TextView tvCode = convertView.findViewById(R.id.tvCode);
            TextView tvStatus = convertView.findViewById(R.id.tvStatus);
            TextView tvCustomerName = convertView.findViewById(R.id.tvCustomerName);
            TextView tvCreateTime = convertView.findViewById(R.id.tvCreateTime);
            TextView tvOrderAmount = convertView.findViewById(R.id.tvOrderAmount);
            RelativeLayout rlClose = convertView.findViewById(R.id.rlClose);
            tvCode.setText("采购单号:" + adapterList.get(position).getCode());
            // Only AuditStatus "0" shows the cancel area; hiding it otherwise clears it from
            // recycled rows.
            if (adapterList.get(position).getAuditStatus().equals("0")) {
                rlClose.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is captured at click time, and the success callback removes
                        // that object rather than an index, so the cancelled order is the one
                        // removed even if the list shifts during the request.
                        final SalesOrderListBean item = adapterList.get(position);
                        DialogUtils.confirmTwo(mActivity, mBind.xlv, "您确定要取消这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                            @Override
                            public void right() {
                                // This runs only on the dialog's right button; left and min leave
                                // the order untouched.
                                Map<String, String> maps = createMap();
                                maps.put("code", item.getCode());
                                getNetDataGet("api/PurchaseOrder/CancelOrder", maps, new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String result) {
                                        toast("操作成功");
                                        adapterList.remove(item);
                                        notifyDataSetChanged();
                                    }
                                });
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
            } else {
                rlClose.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(mActivity, PurchaseDetailsActivity.class).putExtra("code", adapterList.get(position).getCode()), 1111);
                }
            });
            tvStatus.setText(getOrderStr(adapterList.get(position).getAuditStatus()));
            tvCustomerName.setText(adapterList.get(position).getCustomerName());
            // Here the creation time is prefixed with its label, and unlike the main purchase list
            // no long-press copy is attached.
            tvCreateTime.setText("创建时间:" + adapterList.get(position).getCreateTime());
            tvOrderAmount.setText(MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()));

            return convertView;
        }
    }

}
