/*
 * Lists orders that can still be returned so the user can pick one. type "in" lists sales orders
 * and any other value lists purchase orders. The type must arrive in the intent; without it the
 * screen shows a toast and stops before wiring listeners or loading. Each request asks for 50 rows
 * with two fixed state filters and keeps only orders whose surplus count is above zero, appending
 * them to mList, which the adapter shares. loadedPage records the last page that loaded so
 * load-more continues from it, and tapping an order returns its code as "selectBackOrderCode" with
 * RESULT_OK.
 */
package com.galritra.ymt.ui.order.back;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.ActivityPublicListSearchBinding;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BackOrderSelectAtivity extends BaseActivity<ActivityPublicListSearchBinding> {

    BackListAdapter adapter;
    List<SalesOrderListBean> mList = new ArrayList<>();
    /**
     * The last page number that loaded successfully, 0 before any. It is set only in the success
     * callback, from the page that request asked for.
     */
    private int loadedPage = 0;
    /**
     * Shared by every list request, so the key set on refresh carries into the load-more requests
     * after it.
     */
    Map<String, String> map = createMap();
    /**
     * Read once from the intent. initUI, getNetData and getView all call type.equals, so they
     * depend on the early return below when it is empty.
     */
    String type;

    @Override
    protected void addListener() {
        type = getIntent().getStringExtra("type");
        // With no type, the method returns before any listener is set and before initUI, so
        // nothing loads and the header has no back handler.
        if (TextUtils.isEmpty(type)) {
            toast("请传递type");
            return;
        }
        mBind.etKey.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                if (keyEvent == null || i == EditorInfo.IME_ACTION_SEARCH || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    getNetData(true);
                    return true;
                }
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(v -> getNetData(true));
        mBind.head.setBack(1, "选择订单", i -> finish());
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
        // Sets the title and hint for the type, then loads page one.
        initUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }

    /**
     * 设置样式
     */
    private void initUI() {
        if (type.equals("in")) {
            mBind.head.setTitle("选择销售订单");
            mBind.etKey.setHint("输入客户/销售单号查询");
        } else {
            mBind.head.setTitle("选择采购订单");
            mBind.etKey.setHint("请输入供应商/采购单号查询");
        }
        getNetData(true);
    }

    private void getNetData(boolean isRefresh) {
        if (isRefresh) {
            map.put("page", "1");
            // The key is read only on refresh, so load-more keeps the search that loaded page one.
            map.put("key", mBind.etKey.getText().toString().trim());
        } else {
            // The page after the last one that loaded, so a page that failed is asked for again.
            int page = loadedPage + 1;
            map.put("page", page + "");
        }
        // Captured before the call because the map is shared and may be overwritten by a later
        // request before this response arrives. For example, a refresh records 1, and a load-more
        // after it asks for and records 2.
        final int requestPage = Integer.parseInt(map.get("page"));
        map.put("intPageSize", "50");
        String url;
        // Both state filters are sent as "1" on every request, for sales and purchase orders
        // alike.
        map.put("WarehousState", "1");
        map.put("warehouseOutState", "1");
        if (type.equals("in")) {
            url = "api/SalesOrder/Get";
        } else {
            url = "api/PurchaseOrder/Get";
        }
        getNetDataGet(url, map, new MyRequestCallBack() {
            @Override
            public void succeed(String res) {
                lvLoadSucceed(mBind.xlv);
                SalesOrderListBean bean = JsonUtils.parseJson(res, SalesOrderListBean.class).getResponse();
                if (isRefresh) {
                    mList.clear();
                }
                // Keeps only orders with surplus above zero. For example, if 50 orders come back
                // and 12 have surplus, only those 12 are appended.
                List<SalesOrderListBean> list=bean.getData().stream().filter(order->order.getSurplusNum()>0).collect(Collectors.toList());
                mList.addAll(list);
                // Set after appending, so the next load-more asks for requestPage + 1.
                loadedPage = requestPage;
                // This uses the count the server returned, before filtering, so a page with few
                // orders that have surplus still keeps load-more on.
                mBind.xlv.setPullLoadEnable(bean.getData().size() >= 10 ? true : false);
                // The empty layout shows when no order with surplus has loaded, even if the server
                // returned orders.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                if (adapter == null) {
                    adapter = new BackListAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private class BackListAdapter extends LVBaseAdapter<SalesOrderListBean> {

        public BackListAdapter(Context c, List<SalesOrderListBean> data) {
            super(c, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_back_order_list_select, null);
            }
            convertView.setOnLongClickListener(v -> copyStrToSystem(adapterList.get(position).getCode()));
            TextView tvCode = (TextView) convertView.findViewById(R.id.tvCode);
            TextView tvCustomerName = (TextView) convertView.findViewById(R.id.tvCustomerName);
            TextView tvTotalAmount = (TextView) convertView.findViewById(R.id.tvTotalAmount);
            // Only the labels differ by type; all three fields read the same bean properties.
            if (type.equals("in")) {
                tvCode.setText("销售单号:" + adapterList.get(position).getCode());
                tvCustomerName.setText("客户名称:" + checkStr(adapterList.get(position).getCustomerName()));
                tvTotalAmount.setText(Html.fromHtml("<font color='#4b4b4b'>订单金额:</font>" + "<font color='#E55353'>" + MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()) + "</font>"));
            } else {
                tvCode.setText("采购单号:" + adapterList.get(position).getCode());
                tvCustomerName.setText("供应商:" + checkStr(adapterList.get(position).getCustomerName()));
                tvTotalAmount.setText(Html.fromHtml("<font color='#4b4b4b'>采购金额:</font>" + "<font color='#E55353'>" + MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()) + "</font>"));
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row whose surplus is exactly 0 is refused with a toast and this screen
                    // stays open.
                    if (adapterList.get(position).getSurplusNum() == 0) {
                       toast("可退数量为0,不能选择");
                       return;
                    }
                    // The chosen code goes back to the caller under "selectBackOrderCode" with
                    // RESULT_OK, and finish closes this screen.
                    Intent intent = new Intent();
                    intent.putExtra("selectBackOrderCode", adapterList.get(position).getCode());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            return convertView;
        }
    }
}
