/*
 * Cloud-store home screen with two menu grids, one for orders and one for goods, plus rows for
 * business hours, contact details and sharing. addListener fills both menu lists, wires the rows,
 * then calls getUserInfoDetails. That method sends three requests: one writes the business-hours
 * label, and two set the badge numbers on the first two order entries and refresh the order
 * adapter. Request code 1111 is shared by the shop-time screen and the three order screens. When
 * any of them returns RESULT_OK, getUserInfoDetails runs again, so the hours and the counts are
 * reloaded. Menu clicks are routed by the entry's display name.
 */
package com.galritra.ymt.ui.yundian;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.base.UserBean;
import com.galritra.ymt.bean.HomeMenuBean;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.ActivityYdHomeBinding;
import com.galritra.ymt.ui.yundian.commodity.YdCommodityListActivity;
import com.galritra.ymt.ui.yundian.order.YdOrderSearchActivity;
import com.galritra.ymt.ui.yundian.order.YdOrderUnCheckActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.http.HttpMethod;

/**
 * @Description 云店首页
 */
public class YdHomeActivity extends BaseActivity<ActivityYdHomeBinding> {
    /**
     * Entry order matters: the count callbacks write to index 0 (pending review) and index 1
     * (pending receipt) by position.
     */
    private final List<HomeMenuBean> mOrderList = new ArrayList<>();
    private final List<HomeMenuBean> mCommodityList = new ArrayList<>();
    /**
     * Kept as a field so the count callbacks can call notifyDataSetChanged. The goods adapter is
     * not stored because its list is never changed after creation.
     */
    MenuAdapterBindingView menuOrderAdapter;


    @Override
    protected void addListener() {
        mBind.head.setBack(1, "云店", v -> finish());

        mOrderList.add(new HomeMenuBean("待审核订单", R.mipmap.icon_yd_menu_uncheck));
        mOrderList.add(new HomeMenuBean("待收货订单", R.mipmap.icon_yd_menu_unreceiving));
        mOrderList.add(new HomeMenuBean("订单查询", R.mipmap.icon_yd_menu_order));
        menuOrderAdapter = new MenuAdapterBindingView(mActivity, mOrderList);
        mBind.rgMenuOrder.setAdapter(menuOrderAdapter);

        mCommodityList.add(new HomeMenuBean("在售商品", R.mipmap.icon_yd_menu_commodity_up));
        mCommodityList.add(new HomeMenuBean("下架商品", R.mipmap.icon_yd_menu_commodity_down));
        mBind.rgMenuCommodity.setAdapter(new MenuAdapterBindingView(mActivity, mCommodityList));


        //营业时间
        mBind.rlTime.setOnClickListener(v -> {
            // Its result arrives in onActivityResult under code 1111, which reloads the hours
            // label.
            startActivityForResult(new Intent(mActivity, YdShopTimeActivity.class), 1111);
        });
        mBind.rlLink.setOnClickListener(v -> {
            startActivity(YdLinkMyActivity.class);
        });
        mBind.rlShare.setOnClickListener(v -> {
            startActivity(YdShareStoreActivity.class);
        });

        // Runs after both adapters exist, because the count callbacks dereference
        // menuOrderAdapter.
        getUserInfoDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen launched with 1111 that returns OK triggers a full reload; a cancelled return
        // changes nothing.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            getUserInfoDetails();
        }
    }

    /**
     * Fires three independent requests. Their callbacks can finish in any order, and each updates
     * only its own view or list entry.
     */
    private void getUserInfoDetails() {
        //设置营业时间文字
        getNetDataGet("api/User/GetUserInfo", createMap(), new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                UserBean company = JsonUtils.parseJson(result, UserBean.class).getResponse().getCompany();
                // Cases: an empty start or end shows 24-hour opening; both at "00:00:00" shows
                // closed; "00:00:00" to "23:59:59" also shows 24-hour opening. Anything else is
                // cut to HH:mm, e.g. "08:30:00" and "21:00:00" give "08:30 - 21:00".
                if (TextUtils.isEmpty(company.getStartTime()) || TextUtils.isEmpty(company.getEndTime())) {
                    mBind.tvTimeMsg.setText("24小时营业");
                } else if (company.getStartTime().equals(company.getEndTime()) && company.getStartTime().equals("00:00:00")) {
                    mBind.tvTimeMsg.setText("关闭营业");
                } else if (company.getStartTime().equals("00:00:00") && company.getEndTime().equals("23:59:59")) {
                    mBind.tvTimeMsg.setText("24小时营业");
                } else {
                    mBind.tvTimeMsg.setText(company.getStartTime().substring(0, 5) + " - " + company.getEndTime().substring(0, 5));
                }
            }
        });

        // 待审核数据
        LinkedHashMap<String, String> map = createMap();
        // A page size of 1 is enough because only the total dataCount is read, not the rows.
        map.put("intPageSize", "1");
        // auditStatus "0" is the same value the pending-review menu entry passes to its order
        // screen.
        map.put("auditStatus", "0");
        getNetData(HttpMethod.GET, "api/ShopOrder/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                SalesOrderListBean bean = JsonUtils.parseJson(result, SalesOrderListBean.class).getResponse();
                // Caps the badge at 99, e.g. 150 pending orders display as 99.
                int num = Math.min(bean.getDataCount(), 99);
                mOrderList.get(0).setNumber(num);
                menuOrderAdapter.notifyDataSetChanged();
            }
        }, null, false);

        // 待收货数据
        LinkedHashMap<String, String> map2 = createMap();
        map2.put("intPageSize", "1");
        // auditStatus "1" matches the value the pending-receipt menu entry passes.
        map2.put("auditStatus", "1");
        getNetData(HttpMethod.GET, "api/ShopOrder/Get", map2, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                SalesOrderListBean bean = JsonUtils.parseJson(result, SalesOrderListBean.class).getResponse();
                int num = Math.min(bean.getDataCount(), 99);
                mOrderList.get(1).setNumber(num);
                menuOrderAdapter.notifyDataSetChanged();
            }
        }, null, false);
    }

    private class MenuAdapterBindingView extends LVBaseAdapter<HomeMenuBean> {

        public MenuAdapterBindingView(Context context, List<HomeMenuBean> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh item view is inflated only when no recycled one is supplied. The child views
            // are looked up again on every call.
            if (convertView == null)
                convertView = View.inflate(mActivity, R.layout.item_home_fragment_menu, null);

            ImageView img = (ImageView) convertView.findViewById(R.id.iv);
            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            TextView tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            tvName.setText(adapterList.get(position).getName());
            int number = adapterList.get(position).getNumber();
            // A count of 0 hides the badge with INVISIBLE rather than GONE, so the item keeps its
            // layout space.
            if (number == 0) {
                tvNumber.setVisibility(View.INVISIBLE);
            } else {
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText(number + "");
            }
            img.setImageResource(adapterList.get(position).getImage());

            // The listener is reattached on each bind so a recycled view always uses the position
            // it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = adapterList.get(position).getName();
                    // Dispatch is by the exact name strings added in addListener. A renamed entry
                    // that no case matches does nothing when clicked.
                    switch (name) {
                        case "待审核订单":
                            // Both order screens share one activity, with the auditStatus extra
                            // matching the count queries above. Code 1111 makes their OK result
                            // refresh the badges.
                            startActivityForResult(new Intent(mActivity, YdOrderUnCheckActivity.class).putExtra("auditStatus", "0"), 1111);
                            break;
                        case "待收货订单":
                            startActivityForResult(new Intent(mActivity, YdOrderUnCheckActivity.class).putExtra("auditStatus", "1"), 1111);
                            break;
                        case "订单查询":
                            startActivityForResult(new Intent(mActivity, YdOrderSearchActivity.class), 1111);
                            break;
                        case "在售商品":
                            // Goods screens use startActivity without a request code, so returning
                            // from them never reloads this screen.
                            startActivity(new Intent(mActivity, YdCommodityListActivity.class).putExtra("isShelf", true));
                            break;
                        case "下架商品":
                            startActivity(new Intent(mActivity, YdCommodityListActivity.class).putExtra("isShelf", false));
                            break;
                    }
                }
            });

            return convertView;
        }
    }
}
