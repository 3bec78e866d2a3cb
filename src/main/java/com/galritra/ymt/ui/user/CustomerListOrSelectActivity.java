/*
 * Shows a paged, searchable list of customers or suppliers, chosen by the "UserType" extra, in
 * either a browse mode or a pick mode set by the "isSelect" extra. addListener reads the extras,
 * wires the header, the search box and the pull-to-refresh list, then loads page one. getNetData
 * sends the shared request map to "api/Customer/Get" and merges each page into mList, which
 * CustomerListAdapter draws. In pick mode a tapped row is handed back through setResult and the
 * screen closes; in browse mode rows open detail or order screens. Any child screen started with
 * request code 1111 that returns RESULT_OK reloads the list from page one.
 */
package com.galritra.ymt.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CustomerListBean;
import com.galritra.ymt.databinding.ActivitySelectCustomerBinding;
import com.galritra.ymt.ui.record.PurchaseCommodityActivity;
import com.galritra.ymt.ui.record.SellCommodityActivity;
import com.galritra.ymt.ui.user.client.ClientAddActivity;
import com.galritra.ymt.ui.user.client.ClientDetailsActivity;
import com.galritra.ymt.ui.user.supplier.SupplierAddActivity;
import com.galritra.ymt.ui.user.supplier.SupplierDetailsActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerListOrSelectActivity extends BaseActivity<ActivitySelectCustomerBinding> {
    @Override
    protected void addListener() {
        // A missing extra means browse mode.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        // Callers must pass UserType, because the equals calls below need it to be non-null.
        userType = getIntent().getStringExtra("UserType");
        // The map is reused by every request, so UserType set here stays in place for each page
        // load.
        map.put("UserType", userType);
        // Only UserType "1" and "2" get a header callback, so for any other value the header is
        // not set up here.
        if (isSelect) {
            if (userType.equals("1")) {
                mBind.head.setBack(1, "选择客户", 0, "快速新增", index -> {
                    if (index == 0) {
                        finish();
                    } else {
                        // Request code 1111 makes a successful add reload the list in
                        // onActivityResult.
                        startActivityForResult(new Intent(mActivity, ClientAddActivity.class).putExtra("title", "快速新增客户"), 1111);
                    }
                });
            } else if (userType.equals("2")) {
                mBind.head.setBack(1, "选择供应商", 0, "快速新增", index -> {
                    if (index == 0) {
                        finish();
                    } else {
                        startActivityForResult(new Intent(mActivity, SupplierAddActivity.class).putExtra("title", "快速新增供应商"), 1111);
                    }
                });
            }
        } else {
            if (userType.equals("1")) {
                mBind.head.setBack(1, "客户", 0, "新增", index -> {
                    if (index == 0) {
                        finish();
                    } else {
                        startActivityForResult(new Intent(mActivity, ClientAddActivity.class).putExtra("title", "新增客户"), 1111);
                    }
                });
            } else if (userType.equals("2")) {
                mBind.head.setBack(1, "供应商", 0, "新增", index -> {
                    if (index == 0) {
                        finish();
                    } else {
                        startActivityForResult(new Intent(mActivity, SupplierAddActivity.class).putExtra("title", "新增供应商"), 1111);
                    }
                });
            }
        }

        // The search action and the Enter key start a search and are consumed, whether or not
        // a KeyEvent comes with them, except an Enter key up.
        mBind.etKey.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL && (event == null || event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                getNetData(true);
                return true;
            }

            return false;
        });
        mBind.tvSearch.setOnClickListener(v -> {
            getNetData(true);
        });
        // "3" gets a search hint here even though it gets no header above.
        if (userType.equals("1")) {
            mBind.etKey.setHint("请输入往来商户/手机号");
        } else if (userType.equals("2")) {
            mBind.etKey.setHint("请输入供应商/手机号");
        } else if (userType.equals("3")) {
            mBind.etKey.setHint("请输入其他客户/手机号");
        }

        // Pull-down starts again from page one, and pull-up asks for the page after the last one
        // loaded.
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
        // First load, made once all listeners are in place.
        getNetData(true);
    }

    /**
     * Fixed for the life of the screen, so the IsEnable filter and the row click behavior never
     * switch mid-session.
     */
    boolean isSelect;
    String userType;
    /**
     * Request parameters shared by all loads; keys are overwritten, never removed, so a filter set
     * once stays set.
     */
    Map<String, String> map = createMap();
    /**
     * Backing list handed to the adapter; loads change it in place, never replace it.
     */
    List<CustomerListBean> mList = new ArrayList<>();
    CustomerListAdapter adapter;
    /**
     * Number of the last page that loaded; it starts at 0 and changes only when a request
     * succeeds.
     */
    int loadedPage;

    /**
     * 获取网络数据
     */
    private void getNetData(final boolean refresh) {
        // A refresh always goes back to page one, whatever was loaded before.
        if (refresh) {
            map.put("page", "1");
        } else {
            // The page number lives as a string in the shared request map. Load-more asks for the
            // page after the last one that loaded, for example "4" after page 3, so a failed page
            // is asked for again.
            map.put("page", "" + (loadedPage + 1));
        }
        // The requested page is kept for the callback, so the response updates loadedPage with the
        // page it answers.
        final String page = map.get("page");
        // The current search text is read on every request, so load-more uses whatever is in the
        // box now, not the text of the last refresh.
        map.put("key", mBind.etKey.getText().toString().trim());

        // When picking a customer, the request also sends IsEnable=true.
        if (isSelect&&userType.equals("1")) {
            map.put("IsEnable","true");
        }

        // Only success is handled here, so after a failed request loadedPage and the list stay as
        // they were.
        getNetDataGet("api/Customer/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                // For example, a response to page "4" sets loadedPage to 4, so the next load-more
                // asks for "5".
                loadedPage = Integer.parseInt(page);
                CustomerListBean bean = JsonUtils.parseJson(result, CustomerListBean.class);
                List<CustomerListBean> cList = bean.getResponse().getData();

                // A refresh replaces the rows, while load-more appends, so page 2 follows page 1
                // in the list.
                if (refresh) {
                    mList.clear();
                }
                mList.addAll(cList);
                // A full page is taken to mean more may follow; for example, 10 rows keep
                // load-more on, while 7 rows mark the last page and turn it off.
                mBind.xlv.setPullLoadEnable(cList.size() >= 10);

                // The empty-data layout depends on the combined list, not on this page, so an
                // empty later page keeps the rows already shown.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                // The adapter is created on the first success with mList; later loads only notify
                // it of the change.
                if (adapter == null) {
                    adapter = new CustomerListAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 往来商户列表适配器
     */
    private class CustomerListAdapter extends LVBaseAdapter<CustomerListBean> {
        public CustomerListAdapter(Context context, List<CustomerListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_customer_list, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }


            // In pick mode a tap returns the row's bean to the caller; in browse mode it opens the
            // matching details screen with code 1111, so returning with RESULT_OK reloads the
            // list.
            holder.rlDefault.setOnClickListener(v -> {
                if (isSelect) {
                    Intent i = new Intent();
                    i.putExtra("CustomerListBean", (Serializable) adapterList.get(position));
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    if (userType.equals("1")) {
                        startActivityForResult(new Intent(mActivity, ClientDetailsActivity.class).putExtra("id", adapterList.get(position).getId()), 1111);
                    } else if (userType.equals("2")) {
                        startActivityForResult(new Intent(mActivity, SupplierDetailsActivity.class).putExtra("id", adapterList.get(position).getId()), 1111);
                    } else {
                        toast("未知类型");
                    }
                }
            });
            // Same behavior as the first-row layout, for the layout used by all other rows.
            holder.rlUser.setOnClickListener(v -> {
                if (isSelect) {
                    Intent i = new Intent();
                    i.putExtra("CustomerListBean", (Serializable) adapterList.get(position));
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    if (userType.equals("1")) {
                        startActivityForResult(new Intent(mActivity, ClientDetailsActivity.class).putExtra("id", adapterList.get(position).getId()), 1111);
                    } else if (userType.equals("2")) {
                        startActivityForResult(new Intent(mActivity, SupplierDetailsActivity.class).putExtra("id", adapterList.get(position).getId()), 1111);
                    } else {
                        toast("未知类型");
                    }
                }
            });


            // Pick mode shows the select icons and hides the order buttons; browse mode does the
            // reverse.
            if (isSelect) {
                holder.ivDefaultResult.setVisibility(View.VISIBLE);
                holder.ivResult.setVisibility(View.VISIBLE);

                holder.ivDefaultResult.setOnClickListener(v -> {
                    Intent i = new Intent();
                    i.putExtra("CustomerListBean", (Serializable) adapterList.get(position));
                    setResult(RESULT_OK, i);
                    finish();
                });
                holder.ivResult.setOnClickListener(v -> {
                    Intent i = new Intent();
                    i.putExtra("CustomerListBean", (Serializable) adapterList.get(position));
                    setResult(RESULT_OK, i);
                    finish();
                });
                holder.tvDefaultReplaseOrder.setVisibility(View.GONE);
                holder.tvReplaseOrder.setVisibility(View.GONE);

            } else {
                holder.ivDefaultResult.setVisibility(View.GONE);
                holder.ivResult.setVisibility(View.GONE);

                holder.tvDefaultReplaseOrder.setVisibility(View.VISIBLE);
                // The check uses the row's own UserType: a type "1" row shows this button only
                // when the row is enabled, and other rows always show it.
                if (adapterList.get(position).getUserType().equals("1")) {
                    if (adapterList.get(position).isIsEnable()) {
                        holder.tvReplaseOrder.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvReplaseOrder.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvReplaseOrder.setVisibility(View.VISIBLE);
                }

                // SellCommodityActivity gets region, phone, id and name, while
                // PurchaseCommodityActivity gets only id and name; any other UserType does nothing
                // on tap.
                holder.tvDefaultReplaseOrder.setOnClickListener(v -> {
                    if (userType.equals("1")) {
                        startActivityForResult(new Intent(mActivity, SellCommodityActivity.class)
                                .putExtra("Region", adapterList.get(position).getRegion())
                                .putExtra("Telephone", adapterList.get(position).getTelephone())
                                .putExtra("customerId", adapterList.get(position).getId())
                                .putExtra("customerName", adapterList.get(position).getName()), 1111);

                    } else if (userType.equals("2")) {
                        startActivityForResult(new Intent(mActivity, PurchaseCommodityActivity.class)
                                .putExtra("customerId", adapterList.get(position).getId())
                                .putExtra("customerName", adapterList.get(position).getName()), 1111);
                    }
                });

                holder.tvReplaseOrder.setOnClickListener(v -> {
                    if (userType.equals("1")) {
                        startActivityForResult(new Intent(mActivity, SellCommodityActivity.class)
                                .putExtra("Region", adapterList.get(position).getRegion())
                                .putExtra("Telephone", adapterList.get(position).getTelephone())
                                .putExtra("customerId", adapterList.get(position).getId())
                                .putExtra("customerName", adapterList.get(position).getName()), 1111);

                    } else if (userType.equals("2")) {
                        startActivityForResult(new Intent(mActivity, PurchaseCommodityActivity.class)
                                .putExtra("customerId", adapterList.get(position).getId())
                                .putExtra("customerName", adapterList.get(position).getName()), 1111);
                    }
                });

                // The button label follows the screen's UserType, not the row's.
                if (userType.equals("1")) {
                    holder.tvDefaultReplaseOrder.setText("代客开单");
                    holder.tvReplaseOrder.setText("代客开单");
                } else if (userType.equals("2")) {
                    holder.tvDefaultReplaseOrder.setText("进货");
                    holder.tvReplaseOrder.setText("进货");
                } else {
                    holder.tvDefaultReplaseOrder.setText("未知类型");
                    holder.tvReplaseOrder.setText("未知类型");
                }

            }


            holder.tvDefaultName.setText(adapterList.get(position).getName());
            holder.tvName.setText(adapterList.get(position).getName());
            // Contacts and telephone are shown together in one line, with a space between them.
            holder.tvContactsTelephone.setText(checkStr(adapterList.get(position).getContacts()) + " " + checkStr(adapterList.get(position).getTelephone()));

            // Position 0 uses the rlDefault layout and every other position uses rlUser, so both
            // layouts are filled above and one is hidden here.
            if (position == 0) {
                holder.rlDefault.setVisibility(View.VISIBLE);
                holder.rlUser.setVisibility(View.GONE);
            } else {
                holder.rlDefault.setVisibility(View.GONE);
                holder.rlUser.setVisibility(View.VISIBLE);
            }

            // The enable icon is shown only for customers, and its image follows the row's
            // isIsEnable flag.
            if (userType.equals("1")) {
                holder.ivEnable.setVisibility(View.VISIBLE);
                if (adapterList.get(position).isIsEnable()) {
                    holder.ivEnable.setImageResource(R.mipmap.icon_user_enable_y);
                } else {
                    holder.ivEnable.setImageResource(R.mipmap.icon_user_enable_n);
                }
            } else if (userType.equals("2")) {
                holder.ivEnable.setVisibility(View.GONE);
            } else {
                holder.ivEnable.setVisibility(View.GONE);
            }


            return convertView;
        }
    }

    /**
     * Holds the row's views, found once when the row is inflated and reused each time the row is
     * bound again.
     */
    private class Holder {
        ImageView ivDefaultResult, ivResult, ivEnable;
        TextView tvDefaultReplaseOrder, tvReplaseOrder, tvDefaultName, tvName, tvContactsTelephone;
        RelativeLayout rlDefault, rlUser;

        public Holder(View v) {
            ivDefaultResult = v.findViewById(R.id.ivDefaultResult);
            ivResult = v.findViewById(R.id.ivResult);
            ivEnable = v.findViewById(R.id.ivEnable);

            tvDefaultReplaseOrder = v.findViewById(R.id.tvDefaultReplaseOrder);
            tvReplaseOrder = v.findViewById(R.id.tvReplaseOrder);
            tvDefaultName = v.findViewById(R.id.tvDefaultName);
            tvName = v.findViewById(R.id.tvName);
            tvContactsTelephone = v.findViewById(R.id.tvContactsTelephone);

            rlDefault = v.findViewById(R.id.rlDefault);
            rlUser = v.findViewById(R.id.rlUser);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each screen started from here uses 1111, so a successful add, detail change or order
        // reloads from page one.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }
}
