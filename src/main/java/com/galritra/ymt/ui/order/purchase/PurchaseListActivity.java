/*
 * Shows a paged list of purchase orders with four filter tabs, a keyword search and count badges
 * for each order state. Choosing a tab in initUI rebuilds the shared query map with that tab's
 * filter and starts a refresh. getNetData then adds page, page size and keyword to the same map,
 * fetches one page and puts it into mList, which the inner adapter renders. Badge counts come from
 * a separate request in getTipNumber, which runs on every refresh and after each cancel. Rows
 * still awaiting review can be cancelled in place, and a row's details open with request code
 * 1111, so an OK return reloads page 1.
 */
package com.galritra.ymt.ui.order.purchase;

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
import com.galritra.ymt.ui.order.sales.SalesSearchActivity;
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
 * 采购单列表
 */
public class PurchaseListActivity extends BaseActivity<ActivitySalesListBinding> {

    /**
     * Query for the list request. initUI replaces it whenever a tab is chosen, and getNetData adds
     * the page, page size and key to it, so the requested page lives here.
     */
    Map<String, String> map = createMap();
    List<SalesOrderListBean> mList = new ArrayList<>();
    /**
     * Page number of the last successful list response; it is set only in the success callback,
     * and load-more asks for the page after it.
     */
    int loadedPage;
    /**
     * Created on the first successful load around mList and kept afterwards, so later loads only
     * notify it.
     */
    PurchaseListAdapter adapter;

    @Override
    protected void addListener() {
        // Header callback: index 0 is the back button and closes the screen; any other index is
        // the filter button, which opens the search screen with type "purchase".
        mBind.head.setBack(1, "采购", 0, "筛选", index -> {
            if (index == 0) {
                finish();
            } else {
                startActivity(new Intent(mActivity, SalesSearchActivity.class).putExtra("type", "purchase"));
            }
        });
        mBind.etKey.setOnEditorActionListener((view, actionId, event) -> {
            // The search runs on the search action, or on the unspecified action on a key event's
            // key down; anything else returns false, so the default handling applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                getNetData(true);
                return true;
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(view -> getNetData(true));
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
        // initUI below also triggers the first page load.
        getTipNumber();
        initUI(mBind.tvAll);
        // The binding is the sales list layout, so two state tabs are relabelled "not warehoused"
        // and "unpaid", matching the WarehousState and PayState filters that initUI sets for them.
        mBind.tvWarehousedOut.setText("未入库");
        mBind.tvProceeds.setText("未付款");
        mBind.etKey.setHint("订单号/供应商名称");
    }


    private void getTipNumber() {
        Map<String, String> map = createMap();
        getNetDataGet("api/PurchaseOrder/GetStateNum", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                try {
                    // Each count defaults to 0 when its key is absent.
                    JSONObject jb = new JSONObject(result).optJSONObject("response");
                    int notPay = jb.optInt("NotPay", 0);
                    int tobereviewed = jb.optInt("Tobereviewed", 0);
                    int notWarehouse = jb.optInt("NotWarehoused", 0);
                    // The All tab never shows a badge. Every other badge is hidden at zero and
                    // otherwise shows the count capped at "99": a count of 150 shows "99", and 7
                    // shows "7".
                    mBind.tvALLOrder.setVisibility(View.INVISIBLE);
                    if (tobereviewed == 0) {
                        mBind.tvNotApprovedNum.setVisibility(View.INVISIBLE);
                    } else {
                        mBind.tvNotApprovedNum.setVisibility(View.VISIBLE);
                        mBind.tvNotApprovedNum.setText(tobereviewed >= 99 ? "99" : tobereviewed + "");
                    }
                    if (notWarehouse == 0) {
                        mBind.tvNotWarehouseOutNum.setVisibility(View.INVISIBLE);
                    } else {
                        mBind.tvNotWarehouseOutNum.setVisibility(View.VISIBLE);
                        mBind.tvNotWarehouseOutNum.setText(notWarehouse >= 99 ? "99" : notWarehouse + "");
                    }
                    if (notPay == 0) {
                        mBind.tvNotProceedsNum.setVisibility(View.INVISIBLE);
                    } else {
                        mBind.tvNotProceedsNum.setVisibility(View.VISIBLE);
                        mBind.tvNotProceedsNum.setText(notPay >= 99 ? "99" : notPay + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Event({R.id.tvAll, R.id.tvApproved, R.id.tvWarehousedOut, R.id.tvProceeds})
    private void onclick(View view) {
        if (view.getId() == R.id.tvAll) {
            initUI(mBind.tvAll);
        } else if (view.getId() == R.id.tvApproved) {
            initUI(mBind.tvApproved);
        } else if (view.getId() == R.id.tvWarehousedOut) {
            initUI(mBind.tvWarehousedOut);
        } else if (view.getId() == R.id.tvProceeds) {
            initUI(mBind.tvProceeds);
        }
    }

    private void initUI(TextView tv) {
        // Every tab is first reset to grey, normal text with no bottom image. Only then does the
        // chosen tab get dark bold text and the underline image, so exactly one tab looks
        // selected.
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
        tv.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        tv.setTypeface(null, Typeface.BOLD);
        ViewUtils.setImageTextBottom(mActivity, tv, R.mipmap.icon_line_min);
        // A fresh map drops the previous tab's filter and page before this tab's filter is added.
        // The pending-review tab sets AuditStatus 0, not warehoused sets WarehousState 0, unpaid
        // sets PayState 0, and All sets none.
        if (tv.getId() == R.id.tvAll) {
            map = createMap();
        } else if (tv.getId() == R.id.tvApproved) {
            map = createMap();
            map.put("AuditStatus", "0");
        } else if (tv.getId() == R.id.tvWarehousedOut) {
            map = createMap();
            map.put("WarehousState", "0");
        } else if (tv.getId() == R.id.tvProceeds) {
            map = createMap();
            map.put("PayState", "0");
        }
        getNetData(true);
    }

    /**
     * 获取网络数据
     */
    private void getNetData(boolean isRefresh) {
        // A refresh restarts at page 1 and reloads the badges. Load-more asks for the page after
        // the last one that loaded, so after "2" it asks for "3" and a failed page is asked again.
        if (isRefresh) {
            map.put("page", "1");
            getTipNumber();
        } else {
            map.put("page", loadedPage + 1 + "");
        }
        // The page is captured as a string, so the success callback records the page this request
        // asked for even if a tab switch replaces map while the request runs.
        final String page = map.get("page");
        map.put("intPageSize", "" + 10);
        // The keyword is read from the box, trimmed, on every request, so refresh and load-more
        // both use whatever is typed at that moment.
        map.put("key", mBind.etKey.getText().toString().trim());
        getNetDataGet("api/PurchaseOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                loadedPage = Integer.parseInt(page);
                List<SalesOrderListBean> list = JsonUtils.parseJson(result, SalesOrderListBean.class).getResponse().getData();
                // A refresh replaces the list contents, while load-more appends the new page after
                // the rows already shown.
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(list);
                // Load-more stays on only after a full page of 10 rows. A page of 7 turns it off,
                // because no further page is expected.
                mBind.xlv.setPullLoadEnable(list.size() >= 10);
                // The empty view depends on the whole accumulated list rather than this page, so
                // an empty load-more page keeps the earlier rows visible.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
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
        // 1111 is the request code rows use to open the order details; a RESULT_OK return reloads
        // from page 1.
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
            // Recycled rows are reused, but every view and listener is looked up and set again on
            // each call, so a row's handlers refer to its current position.
            if (null == convertView) {
                convertView = View.inflate(mActivity, R.layout.item_sales_list, null);
            }
            // Long-pressing a row copies its order code, and the copy helper's return value
            // becomes the long-click result.
            convertView.setOnLongClickListener(view -> copyStrToSystem(adapterList.get(position).getCode()));
            TextView tvCode = convertView.findViewById(R.id.tvCode);
            TextView tvStatus = convertView.findViewById(R.id.tvStatus);
            TextView tvCustomerName = convertView.findViewById(R.id.tvCustomerName);
            TextView tvCreateTime = convertView.findViewById(R.id.tvCreateTime);
            TextView tvOrderAmount = convertView.findViewById(R.id.tvOrderAmount);
            RelativeLayout rlClose = convertView.findViewById(R.id.rlClose);
            tvCode.setText("采购单号:" + adapterList.get(position).getCode());
            // Only orders whose AuditStatus is "0" show the cancel area. Other orders hide it,
            // which also clears it from recycled rows.
            if (adapterList.get(position).getAuditStatus().equals("0")) {
                rlClose.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.confirmTwo(mActivity, mBind.xlv, "您确定要取消这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                            @Override
                            public void right() {
                                // This runs only on the dialog's right button; left and min do
                                // nothing, so the order stays.
                                Map<String, String> maps = createMap();
                                maps.put("code", adapterList.get(position).getCode());
                                getNetDataGet("api/PurchaseOrder/CancelOrder", maps, new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String result) {
                                        toast("操作成功");
                                        // After the server confirms, the badges are fetched again
                                        // and the row at the position captured when the view was
                                        // bound is removed locally, without reloading the list.
                                        getTipNumber();
                                        adapterList.remove(position);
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
            // The status text is getOrderStr applied to the audit status, and the amount is
            // formatted by MoneyUtils.joinMoney.
            tvStatus.setText(getOrderStr(adapterList.get(position).getAuditStatus()));
            tvCustomerName.setText(adapterList.get(position).getCustomerName());
            tvCreateTime.setText(adapterList.get(position).getCreateTime());
            tvOrderAmount.setText(MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()));

            return convertView;
        }
    }

}
