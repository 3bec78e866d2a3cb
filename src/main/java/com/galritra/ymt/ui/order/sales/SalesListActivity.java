/*
 * Shows a paged list of sales orders from api/SalesOrder/Get, with four tabs that each narrow the
 * list by one status filter, a keyword box, pull-to-refresh and load-more. The field map holds the
 * query: a tab choice replaces it, and each fetch writes the page, the page size and the keyword
 * into it. mList is the list the adapter draws, so a fetch changes mList and then only notifies
 * the adapter. Each refresh also reloads the badge counts from api/SalesOrder/GetSalesTipNum. A
 * row can be cancelled while its audit status is "0", and opening a row's details with request
 * code 1111 reloads the list when that screen returns RESULT_OK.
 */
package com.galritra.ymt.ui.order.sales;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.galritra.ymt.databinding.ActivitySalesListBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;

/**
 * Function: 销售列表
 */
public class SalesListActivity extends BaseActivity<ActivitySalesListBinding> {

    /**
     * Query parameters for the order list. Picking a tab replaces this with a fresh createMap(),
     * so a filter key set by one tab never carries over to another.
     */
    Map<String, String> map = createMap();
    /**
     * Built on the first successful load, over mList itself; later loads only call
     * notifyDataSetChanged.
     */
    SalesListAdapter adapter;
    /**
     * Cleared on refresh and appended to on load-more.
     */
    List<SalesOrderListBean> mList = new ArrayList<>();
    /**
     * Set only inside a successful list callback, from the page that request asked for, so a
     * failed request leaves it unchanged.
     */
    int loadedPage;

    @Override
    protected void addListener() {
        // Index 0 of the header callback is the back action; the other action opens the filter
        // screen in sales mode ("sell").
        mBind.head.setBack(1,"销售",0,"筛选",index->{
            if (index==0){
                finish();
            }else {
                startActivity(new Intent(mActivity,SalesSearchActivity.class).putExtra("type","sell"));
            }
        });
        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search starts when the keyboard sends the search action or a key down comes
                // with the action. Otherwise it returns false, so the editor handles it the usual way.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getNetData(true);
                    return true;
                }
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(v->getNetData(true));

        // Pull-down reloads page 1 and replaces the list, while reaching the bottom asks for the
        // next page and appends it.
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

        getTipNumber();

        // Marks the All tab as selected at start, and this also loads the first page.
        initUI(mBind.tvAll);
    }

    /**
     * Badge counts for the tabs. A count of 0 hides its badge with INVISIBLE, so the badge keeps
     * its space in the layout. A count of 99 or more is shown as "99": 150 shows "99" and 5 shows
     * "5". Only a body that can't be parsed as JSON is caught here.
     */
    private void getTipNumber() {
        getNetDataGet("api/SalesOrder/GetSalesTipNum", createMap(), new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                try {
                    JSONObject json = new JSONObject(s).optJSONObject("response");
                    int OrderNum = json.optInt("OrderNum",0);
                    int NotApprovedNum = json.optInt("NotApprovedNum",0);
                    int NotProceedsNum = json.optInt("NotProceedsNum",0);
                    int NotWarehouseOutNum = json.optInt("NotWarehouseOutNum",0);
                    if (OrderNum==0){
                        mBind.tvALLOrder.setVisibility(View.INVISIBLE);
                    }else {
                        mBind.tvALLOrder.setVisibility(View.VISIBLE);
                        mBind.tvALLOrder.setText(OrderNum>=99?"99":""+OrderNum);
                    }
                    if (NotApprovedNum==0){
                        mBind.tvNotApprovedNum.setVisibility(View.INVISIBLE);
                    }else {
                        mBind.tvNotApprovedNum.setVisibility(View.VISIBLE);
                        mBind.tvNotApprovedNum.setText(NotApprovedNum>=99?"99":""+NotApprovedNum);
                    }
                    if (NotWarehouseOutNum==0){
                        mBind.tvNotWarehouseOutNum.setVisibility(View.INVISIBLE);
                    }else {
                        mBind.tvNotWarehouseOutNum.setVisibility(View.VISIBLE);
                        mBind.tvNotWarehouseOutNum.setText(NotWarehouseOutNum>=99?"99":""+NotWarehouseOutNum);
                    }
                    if (NotProceedsNum==0){
                        mBind.tvNotProceedsNum.setVisibility(View.INVISIBLE);
                    }else {
                        mBind.tvNotProceedsNum.setVisibility(View.VISIBLE);
                        mBind.tvNotProceedsNum.setText(NotProceedsNum>=99?"99":""+NotProceedsNum);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * xUtils binds this handler to clicks on the four tab views, and each tab passes its own
     * TextView to initUI.
     */
    @Event({R.id.tvAll, R.id.tvApproved, R.id.tvWarehousedOut, R.id.tvProceeds})
    private void onClick(View v) {
        if (v.getId() == R.id.tvAll) {
            initUI(mBind.tvAll);
        } else if (v.getId() == R.id.tvApproved) {
            initUI(mBind.tvApproved);
        } else if (v.getId() == R.id.tvWarehousedOut) {
            initUI(mBind.tvWarehousedOut);
        } else if (v.getId() == R.id.tvProceeds) {
            initUI(mBind.tvProceeds);
        }
    }

    /**
     * Resets all four tabs to normal color and weight with no bottom image. It then makes the
     * given tab bold and dark with the underline icon, rebuilds the query for that tab and loads
     * page 1.
     */
    private void initUI(TextView t) {
        mBind.tvAll.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvAll.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvAll, 0);

        mBind.tvApproved.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvApproved.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvApproved, 0);

        mBind.tvWarehousedOut.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvWarehousedOut.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvWarehousedOut, 0);

        mBind.tvProceeds.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvProceeds.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvProceeds, 0);

        t.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        t.setTypeface(null, Typeface.BOLD);
        ViewUtils.setImageTextBottom(mActivity, t, R.mipmap.icon_line_min);

        // All sends no status filter. The other three tabs each send a single filter with value
        // "0": orderStatus, warehouseOutState or proceedsState.
        if (t.getId() == R.id.tvAll) {
            map = createMap();
        } else if (t.getId() == R.id.tvApproved) {
            map = createMap();
            map.put("orderStatus", "0");
        } else if (t.getId() == R.id.tvWarehousedOut) {
            map = createMap();
            map.put("warehouseOutState", "0");
        } else if (t.getId() == R.id.tvProceeds) {
            map = createMap();
            map.put("proceedsState", "0");
        }
        getNetData(true);
    }

    /**
     * b true is a refresh, which asks for page 1 and also reloads the badge counts. b false is a
     * load-more.
     */
    private void getNetData(boolean b) {
        if (b) {
            map.put("page", "1");
            //刷新顶部数据
            getTipNumber();
        } else {
            // Load-more asks for the page after the last one that loaded, so a failed page is
            // asked for again.
            map.put("page", "" + (loadedPage + 1));
        }
        // The requested page is kept in a local copy, so the callback records the page that was
        // asked for even if a tab switch replaces map while the request is in flight.
        final String page = map.get("page");
        // The page size is 10, which is the same number the callback compares against to decide
        // whether another page may exist.
        map.put("intPageSize", "10");
        // The keyword is read from the box on every fetch, so a load-more uses whatever text is
        // there at that moment.
        map.put("key", mBind.etKey.getText().toString().trim());
        getNetDataGet("api/SalesOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                lvLoadSucceed(mBind.xlv);
                loadedPage = Integer.parseInt(page);
                List<SalesOrderListBean> list = JsonUtils.parseJson(s, SalesOrderListBean.class).getResponse().getData();
                // A refresh clears the old rows before adding the new ones, and a load-more keeps
                // them.
                if (b) {
                    mList.clear();
                }
                mList.addAll(list);
                // A full page means more may follow. With 23 matching orders the pages hold 10, 10
                // and 3 rows, and the third page turns load-more off. With exactly 20, a third
                // request returns 0 rows and turns it off then.
                mBind.xlv.setPullLoadEnable(list.size() >= 10);

                // The placeholder depends on the whole list. An empty load-more after earlier
                // pages keeps the rows shown, while an empty refresh shows the placeholder.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the request code used when a row opens the details screen. RESULT_OK from that
        // screen reloads page 1 and the counts.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }

    /**
     * Draws each order row from the base class's adapterList and wires its click, long-press and
     * cancel actions.
     */
    private class SalesListAdapter extends LVBaseAdapter<SalesOrderListBean> {

        public SalesListAdapter(Context context, List<SalesOrderListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are recycled, so every listener and every visibility below is set again on
            // each call, binding it to the current position.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_sales_list, null);
            }
            // A long-press copies the order code, and the result of copyStrToSystem is returned as
            // the listener's result.
            convertView.setOnLongClickListener(v -> copyStrToSystem(adapterList.get(position).getCode()));
            TextView tvCode = (TextView) convertView.findViewById(R.id.tvCode);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            TextView tvCustomerName = (TextView) convertView.findViewById(R.id.tvCustomerName);
            TextView tvCreateTime = (TextView) convertView.findViewById(R.id.tvCreateTime);
            TextView tvOrderAmount = (TextView) convertView.findViewById(R.id.tvOrderAmount);

            RelativeLayout rlClose = (RelativeLayout) convertView.findViewById(R.id.rlClose);

            tvCode.setText("销售单号:"+adapterList.get(position).getCode());
            // The cancel area shows only for audit status "0". The else branch hides it because a
            // recycled view may still show it from another row.
            if (adapterList.get(position).getAuditStatus().equals("0")){
                rlClose.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.confirmTwo(mActivity, mBind.xlv, "您确定要取消这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                            @Override
                            public void right() {
                                // This local map shadows the activity's query map, so cancelling
                                // leaves the list query untouched.
                                Map<String,String> map =createMap();
                                map.put("code",adapterList.get(position).getCode());
                                getNetDataGet("api/SalesOrder/CancelOrder", map, new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String s) {
                                        toast("操作成功");
                                        getTipNumber();
                                        // The row is removed at the position bound when this view
                                        // was drawn, and the list is not fetched again. Only the
                                        // badge counts are reloaded.
                                        adapterList.remove(position);
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            // Only right() acts. The other two dialog callbacks do nothing.
                            @Override
                            public void left() {

                            }

                            @Override
                            public void min() {

                            }
                        });
                    }
                });
            }else {
                rlClose.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request code 1111 here is the one onActivityResult checks before
                    // reloading.
                    startActivityForResult(new Intent(mActivity,SalesDetailsActivity.class)
                            .putExtra("code",adapterList.get(position).getCode()),1111);
                }
            });
            tvStatus.setText(getOrderStr(adapterList.get(position).getAuditStatus()));
            tvCustomerName.setText(adapterList.get(position).getCustomerName());
            tvCreateTime.setText(adapterList.get(position).getCreateTime());
            tvOrderAmount.setText(MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()));
            return convertView;
        }
    }
}
