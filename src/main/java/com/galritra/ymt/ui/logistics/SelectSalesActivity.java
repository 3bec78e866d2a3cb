/*
 * Lets the user pick a sales order from a searchable, paged list and returns its code and detail
 * lines to the caller. Every request sends warehouseOutState 1. Search from the keyboard or
 * tvSearch, pull-to-refresh and load-more all go through getNetData, which fills mList. The inner
 * adapter is created on the first successful load and only notified after that. Tapping a row
 * fetches that order's detail by code. Only when that request succeeds does the screen set
 * RESULT_OK with the extras "code" and "salesOrderDetailList" and finish.
 */
package com.galritra.ymt.ui.logistics;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.ActivitySelectSalesListBinding;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectSalesActivity extends BaseActivity<ActivitySelectSalesListBinding> {
    /**
     * Request parameters reused across list calls; page and intPageSize are rewritten every time,
     * key only on refresh.
     */
    Map<String, String> map = createMap();
    List<SalesOrderListBean> mList = new ArrayList<>();
    /**
     * Stays null until the first successful load creates it and attaches it to the list view.
     */
    SalesListAdapter adapter;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "选择销售订单(已出库)", index -> finish());
        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL only triggers a search on a KeyEvent's key down. Returning false leaves all
            // other actions to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                getNetData(true);
                return true;
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(v -> {
            getNetData(true);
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
        getNetData(true);
    }

    private void getNetData(boolean isRefresh) {
        if (isRefresh) {
            map.put("page", "1");
            // The key is read only on refresh, so load-more keeps the search that loaded page one.
            map.put("key", mBind.etKey.getText().toString().trim());
        } else {
            // Page number from rows already loaded at 10 per page: with 10 rows, 10 / 10 + 1 = 2.
            map.put("page", "" + (mList.size() / 10 + 1));
        }
        map.put("intPageSize", "10");
        // A fixed filter sent with every list request, alongside paging and key.
        map.put("warehouseOutState", "1");
        getNetDataGet("api/SalesOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                lvLoadSucceed(mBind.xlv);
                SalesOrderListBean bean = JsonUtils.parseJson(json, SalesOrderListBean.class);
                List<SalesOrderListBean> data = bean.getResponse().getData();
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(data);
                // Fewer than 10 rows in a response means no further page, so load-more is switched
                // off.
                mBind.xlv.setPullLoadEnable(data.size() >= 10);
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                // The adapter wraps mList itself, so later loads only need a notify to show the
                // changed contents.
                if (adapter == null) {
                    adapter = new SalesListAdapter(mActivity, mList);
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
        if (requestCode == 0x457 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }

    /**
     * Declared as an inner class so rows can call the activity's createMap, getNetDataGet, toast,
     * copyStrToSystem, setResult and finish.
     */
    private class SalesListAdapter extends LVBaseAdapter<SalesOrderListBean> {

        public SalesListAdapter(Context context, List<SalesOrderListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; its texts and listeners are set again below for the
            // current position.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_select_sales_list, null);
            }
            convertView.setOnLongClickListener(v -> copyStrToSystem(adapterList.get(position).getCode()));
            TextView tv_code = (TextView) convertView.findViewById(R.id.tvCode);
            TextView tv_customerName = (TextView) convertView.findViewById(R.id.tvCustomerName);
            TextView tv_createTime = (TextView) convertView.findViewById(R.id.tvCreateTime);
            tv_code.setText("销售单号:" + adapterList.get(position).getCode());
            // A long press shows a toast and copies the row's order code; returning true consumes
            // the event so no click follows.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    toast("复制销售单号成功");
                    copyStrToSystem(adapterList.get(position).getCode());
                    return true;
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh map, so the list's paging, key and filter parameters are not sent
                    // with the detail request.
                    Map<String, String> map = createMap();
                    map.put("code", adapterList.get(position).getCode());
                    getNetDataGet("api/SalesOrder/GetDetail", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String json) {
                            // The detail response is parsed with the same bean class; its detail
                            // list is cast to Serializable for the extra, which requires the
                            // list's runtime class to implement it.
                            SalesOrderListBean bean = JsonUtils.parseJson(json, SalesOrderListBean.class);
                            List<CommodityAddBean> list = bean.getResponse().getSalesOrderDetailList();
                            Intent intent = new Intent();
                            intent.putExtra("code", adapterList.get(position).getCode());
                            intent.putExtra("salesOrderDetailList", (Serializable) list);
                            // The caller gets a result only after the detail request succeeds, and
                            // the extras carry the code of the row that was tapped.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            });
            tv_customerName.setText(adapterList.get(position).getCustomerName());
            // This view, despite its id, shows the order's total item count wrapped in fixed text.
            tv_createTime.setText("计" + adapterList.get(position).getTotalNum() + "件商品");
            return convertView;
        }
    }
}
