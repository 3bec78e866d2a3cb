/*
 * Shows a paged list of return orders under two tabs: tvLeft loads sales returns and tvRight loads
 * purchase returns. The chosen tab is held in selectText. getNetData reads it to pick the
 * endpoint, the header's add button reads it to pick the add type, and each row reads it for the
 * details and cancel calls. Search, pull-to-refresh, tab taps and a RESULT_OK from a screen opened
 * with request code 1111 all reload page one; load-more appends the next page to mList. The
 * adapter shows mList itself, and rows still pending can be cancelled after a confirm dialog.
 */
package com.galritra.ymt.ui.order.back;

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
import com.galritra.ymt.bean.BackListBean;
import com.galritra.ymt.databinding.ActivityBackOrderListBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.Event;

public class BackOrderListAtivity extends BaseActivity<ActivityBackOrderListBinding> {

    /**
     * Created on the first successful response; later responses only call notifyDataSetChanged,
     * because the adapter already holds mList.
     */
    BackListAdapter adapter;
    /**
     * The selected tab view. It is compared by identity with mBind.tvLeft to choose between the
     * sales-return and purchase-return endpoints, and initUI sets it before the first request.
     */
    TextView selectText;
    /**
     * Rows loaded so far. The same list is handed to the adapter, so clearing or appending here is
     * what the list shows, and its size gives the next page number.
     */
    List<BackListBean> mList = new ArrayList<>();
    /**
     * This map is reused by every list request, so the key of a refresh survives into the
     * load-more calls after it.
     */
    Map<String, String> map = createMap();

    @Override
    protected void addListener() {
        mBind.etKey.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                // An editor action that arrives with no KeyEvent also starts a search; an Enter key
                // up does not.
                if (keyEvent == null || i == EditorInfo.IME_ACTION_SEARCH || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    getNetData(true);
                    return true;
                }
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(v -> getNetData(true));
        // The callback gets 0 for the back action and any other value for the add action. The add
        // screen opens with request code 1111, so saving there refreshes this list through
        // onActivityResult.
        mBind.head.setBack(1, "退单", 0, "新增退单", i -> {
            if (i == 0) {
                finish();
            } else {
                if (selectText == mBind.tvLeft) {
                    startActivityForResult(new Intent(mActivity, BackOrderAddAtivity.class).putExtra("type", "out"), 1111);
                } else {
                    startActivityForResult(new Intent(mActivity, BackOrderAddAtivity.class).putExtra("type", "in"), 1111);
                }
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
        // Selecting tvLeft also sends the first request, so the screen opens on the sales-return
        // tab with data loading.
        initUI(mBind.tvLeft);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1111 is used by both the add screen and the row details screen, so a
        // RESULT_OK from either reloads page one.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }

    /**
     * xUtils binds clicks on both tab views to this method, and every tap restyles the tabs and
     * reloads, even a tap on the tab already selected.
     */
    @Event({R.id.tvLeft, R.id.tvRight})
    private void onClick(View view) {
        if (view.getId() == R.id.tvLeft) {
            initUI(mBind.tvLeft);
        } else if (view.getId() == R.id.tvRight) {
            initUI(mBind.tvRight);
        }
    }

    /**
     * 设置样式
     */
    private void initUI(TextView textView) {
        this.selectText = textView;
        mBind.tvLeft.setBackgroundColor(Color.TRANSPARENT);
        mBind.tvLeft.setTextSize(12);
        mBind.tvLeft.setTextColor(getColor(R.color.liu6));
        mBind.tvRight.setBackgroundColor(Color.TRANSPARENT);
        mBind.tvRight.setTextSize(12);
        mBind.tvRight.setTextColor(getColor(R.color.liu6));
        if (textView.getId() == R.id.tvLeft) {
            mBind.etKey.setHint("销售单号/退单号/客户信息");
            mBind.etKey.setText("");
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_left);
        } else {
            mBind.etKey.setHint("采购单号/退单号/供应商");
            mBind.etKey.setText("");
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_right);
        }
        // selectText is assigned at the top of this method, so this request already goes to the
        // new tab's endpoint.
        getNetData(true);
        textView.setTextSize(14);
        textView.setTextColor(getColor(R.color.colorAccent));
    }

    /**
     * A refresh sets page to 1. Load-more asks for the page after the rows already loaded, so 20
     * rows ask for page 3.
     */
    private void getNetData(boolean isRefresh) {
        if (isRefresh) {
            map.put("page", "1");
            // The key is read only on refresh, so load-more keeps the search that loaded page one.
            map.put("key", mBind.etKey.getText().toString().trim());
        } else {
            int page = mList.size() / 10 + 1;
            map.put("page", page + "");
        }
        // The page size of 10 matches the divisor that computes the load-more page and the
        // threshold that keeps load-more enabled.
        map.put("intPageSize", "10");
        String url;
        if (selectText == mBind.tvLeft) {
            url = "api/SalesOrderReturn/Get";
        } else {
            url = "api/PurchaseOrderReturn/Get";
        }
        getNetDataGet(url, map, new MyRequestCallBack() {
            @Override
            public void succeed(String res) {
                lvLoadSucceed(mBind.xlv);
                BackListBean bean = JsonUtils.parseJson(res, BackListBean.class).getResponse();
                // A refresh replaces the rows and load-more appends to them; a failed request
                // changes nothing, because only succeed touches mList.
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(bean.getData());
                // Only a full page keeps load-more on. For example, 10 rows leave it enabled,
                // while 7 rows mark the last page and turn it off.
                mBind.xlv.setPullLoadEnable(bean.getData().size() >= 10 ? true : false);
                // The empty-data layout appears only when no rows are loaded at all, not when a
                // load-more page comes back empty.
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

    private class BackListAdapter extends LVBaseAdapter<BackListBean> {

        public BackListAdapter(Context c, List<BackListBean> data) {
            super(c, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are recycled, so every call reassigns all text and listeners, and the
            // handlers capture the current position.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_back_order_list, null);
            }
            // A long press copies the row's return order code through copyStrToSystem.
            convertView.setOnLongClickListener(v -> copyStrToSystem(adapterList.get(position).getCode()));
            TextView tvCode = (TextView) convertView.findViewById(R.id.tvCode);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            TextView tvCustomerName = (TextView) convertView.findViewById(R.id.tvCustomerName);
            TextView tvAuditCompleteTime = (TextView) convertView.findViewById(R.id.tvAuditCompleteTime);
            TextView tvTotalAmount = (TextView) convertView.findViewById(R.id.tvTotalAmount);
            TextView tvNext = (TextView) convertView.findViewById(R.id.tvNext);
            tvCode.setText("退单号:" + adapterList.get(position).getCode());
            tvStatus.setText(getOrderStr(adapterList.get(position).getAuditStatus()));
            tvCustomerName.setText(checkStr(adapterList.get(position).getCustomerName()));
            tvAuditCompleteTime.setText("退单时间:" + adapterList.get(position).getCreateTime());
            tvTotalAmount.setText(Html.fromHtml("<font color='#666666'>金额:</font>" + "<font color='#E55353'>" + MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()) + "</font>"));
            // Only audit status "0" shows the cancel button (tvNext). The explicit GONE in the
            // else branch matters because a recycled view may still have it visible.
            if (adapterList.get(position).getAuditStatus().equals("0")) {
                tvNext.setVisibility(View.VISIBLE);
            } else {
                tvNext.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the details screen with the row's code and a type taken from the tab.
                    // Request code 1111 makes a RESULT_OK there reload this list.
                    startActivityForResult(new Intent(mActivity, BackOrderDetailsActivity.class).putExtra("code", adapterList.get(position).getCode())
                            .putExtra("type", selectText == mBind.tvLeft ? "in" : "out"), 1111);
                }
            });
            convertView.findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.confirmTwo(mActivity, mBind.xlv, "您确定要取消退单吗?", false, new DialogUtils.ButtomCallBack() {
                        @Override
                        public void right() {
                            // The cancel request builds its own map so that Code does not leak
                            // into the shared map the list requests reuse.
                            Map<String, String> map = createMap();
                            map.put("Code", adapterList.get(position).getCode());
                            if (selectText == mBind.tvLeft) {
                                getNetDataGet("api/SalesOrderReturn/CancelOrder", map, new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String json) {
                                        toast("操作成功");
                                        // After a successful cancel, page one is reloaded, which
                                        // drops any loaded later pages and shows the new status.
                                        getNetData(true);

                                    }
                                });
                            } else if (selectText == mBind.tvRight) {
                                getNetDataGet("api/PurchaseOrderReturn/CancelOrder", map, new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String json) {
                                        toast("操作成功");
                                        getNetData(true);
                                    }
                                });
                            }
                        }

                        // Only the right button performs the cancel; left and min do nothing.
                        @Override
                        public void left() {

                        }

                        @Override
                        public void min() {

                        }
                    });
                }
            });
            return convertView;
        }
    }
}
