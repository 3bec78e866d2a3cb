/*
 * Lists trading partners fetched page by page from "api/Customer/Get", filtered by a type tab and
 * a search key, and either hands a tapped entry back to the caller or opens its detail screen.
 * addListener wires the header, search box, search button and pull list, then selects the first
 * tab, and that selection triggers the first load. The query parameters live in a shared map that
 * getNetData rewrites for each request, loaded rows collect in mList, which the adapter reads
 * directly, and loadedPage records the last page that arrived. Add and detail screens are started
 * with request code 1111, and a RESULT_OK return from any of them reloads from page 1.
 */
package com.galritra.ymt.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.galritra.ymt.databinding.ActivitySelectAllCustomerBinding;
import com.galritra.ymt.ui.user.client.ClientAddActivity;
import com.galritra.ymt.ui.user.client.ClientDetailsActivity;
import com.galritra.ymt.ui.user.supplier.OtherUnitAddActivity;
import com.galritra.ymt.ui.user.supplier.SupplierAddActivity;
import com.galritra.ymt.ui.user.supplier.SupplierDetailsActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;
import com.galritra.ymt.view.xList.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.Event;

public class CustomerListAllSelectActivity extends BaseActivity<ActivitySelectAllCustomerBinding> {
    /**
     * Read from the "isSelect" extra (default false); when true, tapping a row returns it as the
     * result instead of opening details.
     */
    boolean isSelect;
    /**
     * "1", "2" or "3" for the type tabs and "" for the all tab; it is sent as the query filter and
     * also picks which add screen the header action opens.
     */
    String UserType = "1";
    /**
     * Reused across requests; "page", "UserType" and "key" are overwritten on every call to
     * getNetData.
     */
    Map<String, String> map = createMap();
    List<CustomerListBean> mList = new ArrayList<>();
    CustomerListAdapter adapter;
    /**
     * Stays 0 until a request succeeds, because only the success callback sets it.
     */
    int loadedPage;

    @Override
    protected void addListener() {
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        // Position 0 is the back action; any other position is the add action on the right.
        mBind.head.setBack(1, "选择往来单位", 0, "新增", position -> {
            if (position == 0) {
                finish();
            } else {
                // Under the all tab UserType is "", so none of these branches match and the add
                // action does nothing.
                if (UserType.equals("1")) {
                    startActivityForResult(new Intent(mActivity, ClientAddActivity.class)
                            .putExtra("title", "新增客户"), 1111);
                } else if (UserType.equals("2")) {
                    startActivityForResult(new Intent(mActivity, SupplierAddActivity.class)
                            .putExtra("title", "新增供应商"), 1111);
                } else if (UserType.equals("3")) {
                    startActivityForResult(new Intent(mActivity, OtherUnitAddActivity.class)
                            .putExtra("title", "新增其他单位"), 1111);
                }
            }
        });


        mBind.etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // handled with or without an accompanying key event, except an Enter key up
                if (actionId == EditorInfo.IME_NULL && (event == null || event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getNetData(true);
                    return true;
                }
                return false;
            }
        });

        mBind.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNetData(true);
            }
        });

        // Pull-to-refresh restarts at page 1, while load-more appends the next page to the rows
        // already shown.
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
        // Selecting tvOne matches the default UserType "1", and because initUI fetches data, this
        // call must come after the listeners above are set.
        initUI(mBind.tvOne);
    }

    @Event({R.id.tvAll, R.id.tvOne, R.id.tvTwo, R.id.tvThree})
    private void onClick(View v) {
        if (v.getId() == R.id.tvAll) {
            UserType = "";
            initUI(mBind.tvAll);
        } else if (v.getId() == R.id.tvOne) {
            UserType = "1";
            initUI(mBind.tvOne);
        } else if (v.getId() == R.id.tvTwo) {
            UserType = "2";
            initUI(mBind.tvTwo);
        } else if (v.getId() == R.id.tvThree) {
            UserType = "3";
            initUI(mBind.tvThree);
        }
    }

    /**
     * Resets all four tabs to the plain colour, normal weight and no underline image, then
     * highlights the given one, so exactly one tab looks selected.
     */
    private void initUI(TextView tv) {
        mBind.tvAll.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvAll.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvAll, 0);

        mBind.tvOne.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvOne.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvOne, 0);

        mBind.tvTwo.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvTwo.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvTwo, 0);

        mBind.tvThree.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvThree.setTypeface(null, Typeface.NORMAL);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvThree, 0);

        tv.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        tv.setTypeface(null, Typeface.BOLD);
        ViewUtils.setImageTextBottom(mActivity, tv, R.mipmap.icon_line_min);

        // Only the all tab gets a fresh map here; the other tabs keep the current map, whose page,
        // type and key are overwritten on the next request anyway.
        if (tv.getId() == R.id.tvAll) {
            map = createMap();
        } else if (tv.getId() == R.id.tvApproved) {
            map = createMap();
        } else if (tv.getId() == R.id.tvWarehousedOut) {
            map = createMap();
        } else if (tv.getId() == R.id.tvProceeds) {
            map = createMap();
        }
        getNetData(true);
    }

    private void getNetData(final boolean refresh) {
        if (refresh) {
            map.put("page", "1");
        } else {
            // Load-more asks for the page after the last one that loaded, for example "4" after
            // page 3, so a failed page is asked for again.
            map.put("page", loadedPage + 1 + "");
        }
        // The page is copied into a final local so the callback knows which page this response
        // belongs to, even if the map is changed by a later request.
        final String page = map.get("page");
        map.put("UserType", UserType);
        // The key is trimmed, so a blank search box sends an empty key.
        map.put("key", mBind.etKey.getText().toString().trim());
        getNetDataGet("api/Customer/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String paramString) {
                lvLoadSucceed(mBind.xlv);
                // loadedPage advances only on success, so a failed load-more leaves it unchanged
                // and the next attempt asks for the same page again.
                loadedPage = Integer.parseInt(page);
                List<CustomerListBean> orderList = JsonUtils.parseJson(paramString, CustomerListBean.class)
                        .getResponse().getData();

                // A refresh clears the list before adding, so a page-1 response replaces the rows;
                // load-more keeps them and appends.
                if (refresh) {
                    mList.clear();
                }

                mList.addAll(orderList);

                // Load-more stays on only while a page brings at least 10 rows; for example, a
                // page of 7 rows turns it off as the last page.
                mBind.xlv.setPullLoadEnable(orderList.size() >= 10);

                // The empty-state layout depends on the whole list, so an empty later page does
                // not hide rows already loaded.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }

                // The adapter is created once over mList itself; later loads change that same list
                // and only notify the adapter.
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
     * Caches a row's child views; it is stored as the row's tag so recycled rows skip the lookups.
     */
    private class Holder {
        TextView tvName, tvContactsTelephone;
        RelativeLayout rlUser;
        ImageView ivEnable;

        public Holder(View view) {
            ivEnable = (ImageView) view.findViewById(R.id.ivEnable);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvContactsTelephone = (TextView) view.findViewById(R.id.tvContactsTelephone);
            rlUser = (RelativeLayout) view.findViewById(R.id.rlUser);
        }
    }

    private class CustomerListAdapter extends LVBaseAdapter<CustomerListBean> {
        public CustomerListAdapter(Context context, List<CustomerListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_customer_list_all, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // The listener is set again on every bind because a recycled row shows a different
            // position each time.
            holder.rlUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelect) {
                        Intent intent = new Intent();
                        // The whole bean goes back under the "CustomerListBean" extra with
                        // RESULT_OK, and the screen closes.
                        intent.putExtra("CustomerListBean", (Serializable) adapterList.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Type "1" opens the client detail screen; type "2" and every other value
                        // open the supplier detail screen.
                        if (adapterList.get(position).getUserType().equals("1")) {
                            startActivityForResult(new Intent(mActivity, ClientDetailsActivity.class)
                                    .putExtra("id", adapterList.get(position).getId()), 1111);
                        } else if (adapterList.get(position).getUserType().equals("2")) {
                            startActivityForResult(new Intent(mActivity, SupplierDetailsActivity.class)
                                    .putExtra("id", adapterList.get(position).getId()), 1111);
                        } else {
                            startActivityForResult(new Intent(mActivity, SupplierDetailsActivity.class)
                                    .putExtra("id", adapterList.get(position).getId()), 1111);
                        }
                    }

                }
            });

            holder.tvName.setText(adapterList.get(position).getName());
            // Contact and telephone each pass through checkStr and are joined with one space.
            holder.tvContactsTelephone.setText(checkStr(adapterList.get(position).getContacts())
                    + " " + checkStr(adapterList.get(position).getTelephone()));
            // Only type "1" rows can show the enable icon: it is visible when the entry is
            // disabled and hidden when enabled.
            if (adapterList.get(position).getUserType().equals("1")) {
                if (adapterList.get(position).isIsEnable()) {
                    holder.ivEnable.setVisibility(View.GONE);
                    holder.ivEnable.setImageResource(R.mipmap.icon_user_enable_y);
                } else {
                    holder.ivEnable.setVisibility(View.VISIBLE);
                    holder.ivEnable.setImageResource(R.mipmap.icon_user_enable_n);
                }
                ViewUtils.setImageTextLeft(mActivity, holder.tvName, R.mipmap.icon_user_kehu);
            } else if (adapterList.get(position).getUserType().equals("2")) {
                // Other types always hide the icon, which also clears it on a recycled row that
                // last showed a disabled customer.
                holder.ivEnable.setVisibility(View.GONE);
                ViewUtils.setImageTextLeft(mActivity, holder.tvName, R.mipmap.icon_user_gongyinshang);
            } else {
                holder.ivEnable.setVisibility(View.GONE);
                ViewUtils.setImageTextLeft(mActivity, holder.tvName, R.mipmap.icon_user_qita);
            }
            return convertView;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the list as it is; a successful add or detail
        // return reloads from page 1 with the current tab and key.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }

    }
}
