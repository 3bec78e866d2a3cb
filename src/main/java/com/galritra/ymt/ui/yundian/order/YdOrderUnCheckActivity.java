/*
 * Lists orders with one audit status, taken from the auditStatus extra, in pages of ten from
 * api/ShopOrder/Get. A keyword box and a search button restart the list from page 1. The title
 * shows the server's total count, with one of two labels chosen by the status. Tapping a row opens
 * the details screen. When details returns RESULT_OK, this screen reloads page 1 and also reports
 * RESULT_OK to the screen that started it. The request map, page counter and row list are shared
 * by all loads.
 */
package com.galritra.ymt.ui.yundian.order;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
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

public class YdOrderUnCheckActivity extends BaseActivity<ActivityPublicListSearchBinding> {

    Map<String, String> map = createMap();
    /**
     * Page number of the last successful response; each success overwrites it.
     */
    int loadedPage = 1;
    List<SalesOrderListBean> mList = new ArrayList<>();

    /**
     * Must be present in the intent, because the title logic and getView call equals on it.
     */
    String auditStatus;
    YdOrderAdapter adapter;

    @Override
    protected void addListener() {
        auditStatus = getIntent().getStringExtra("auditStatus");

        mBind.head.setBack(1,"云店-待审核订单",v-> finish());
        mBind.etKey.setHint("输入订单号/客户/商品");
        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers Enter sent without a specific IME action. The search runs for
            // these actions with or without a KeyEvent, except an Enter key up; other actions
            // return false and keep the default handling in place.
            if (actionId == EditorInfo.IME_NULL && (event == null || event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                //  搜索功能
                getNetData(true);
                // Returning true consumes the action, so the editor does not run its own handling
                // as well.
                return true;
            }
            return false;
        });

        // Does the same as the keyboard search: a fresh page-1 load with the current box text.
        mBind.tvSearch.setOnClickListener(v -> getNetData(true));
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
        // Same paging rule as the search screen: load-more adds one to the page the last successful
        // request loaded, so a first load must come first.
        if (isFirst) map.put("page","1");
        else map.put("page",""+(loadedPage+1));
        // Read back from the map so the callback records exactly the page this request asked for.
        final int requestPage = Integer.parseInt(map.get("page"));

        // Unlike the search results screen, auditStatus and key are always sent. The key is reread
        // from the box on a first load, so load-more keeps the query of the rows already shown.
        map.put("auditStatus",auditStatus);
        map.put("intPageSize","10");
        if (isFirst) map.put("key",mBind.etKey.getText().toString().trim());

        getNetDataGet("api/ShopOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String responseResult) {
                lvLoadSucceed(mBind.xlv);
                // Only a success moves the counter, so a failed load-more asks for the same page
                // next time.
                loadedPage = requestPage;

                SalesOrderListBean bean = JsonUtils.parseJson(responseResult, SalesOrderListBean.class).getResponse();

                List<SalesOrderListBean> list = bean.getData();

                // Status "0" selects the first title; any other status selects the second. Both
                // append the server's total count in parentheses.
                if (auditStatus.equals("0")) mBind.head.setTitle(String.format("云店-待审核订单(%d)",bean.getDataCount()));
                else mBind.head.setTitle(String.format("云店-待收货订单(%d)",bean.getDataCount()));

                if (isFirst) {
                    mList.clear();
                }
                mList.addAll(list);
                // Fewer than 10 rows marks the last page and turns load-more off; a full page
                // leaves it on.
                mBind.xlv.setPullLoadEnable(list.size() < 10 ? false : true);

                // The empty state depends on the whole list, not on this page alone.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }

                // The adapter is created once over mList; later loads change mList in place and
                // only notify.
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

            TextView tvClose = (TextView) view.findViewById(R.id.tvClose);
            TextView tvCode = (TextView) view.findViewById(R.id.tvCode);
            //  客户名称
            TextView tvCustomerName = (TextView) view.findViewById(R.id.tvCustomerName);
            //  创建时间
            TextView tvCreateTime = (TextView) view.findViewById(R.id.tvCreateTime);
            TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            TextView tvOrderAmount = (TextView) view.findViewById(R.id.tvOrderAmount);

            RelativeLayout rlClose = (RelativeLayout) view.findViewById(R.id.rlClose);

            tvCode.setText("销售单号:" + adapterList.get(position).getCode());

            // The action label follows the screen's status, "0" or "1"; for any other status the
            // text is left as it was.
            if (auditStatus.equals("0")) tvClose.setText("审核订单");
            else if (auditStatus.equals("1")) tvClose.setText("确认送达");

            tvStatus.setText(getYdOrderStr(adapterList.get(position).getAuditStatus()));

            // Details opens under request code 1111, which onActivityResult matches before
            // reloading.
            view.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, YdOrderDetailsActivity.class)
                    .putExtra("code", adapterList.get(position).getCode()),1111));

            tvCustomerName.setText("客户名称:" + adapterList.get(position).getCustomerName());
            tvCreateTime.setText("创建时间:" + adapterList.get(position).getCreateTime());
            tvOrderAmount.setText(MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()));

            rlClose.setVisibility(View.GONE);

            return view;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // RESULT_OK is passed up so the screen that opened this list learns that an order
            // changed.
            setResult(RESULT_OK);
            getNetData(true);
        }
    }
}
