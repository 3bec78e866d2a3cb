/*
 * Shows stock totals and inbound and outbound counts, and links to the other store screens.
 * onResume sends two GET requests each time the screen comes to the front, so the numbers reload
 * after returning from any screen opened here. One request fills product count and money from the
 * stock status summary; the other fills four warehousing counts. onClick opens one of four
 * activities chosen by the clicked id.
 */
package com.galritra.ymt.ui.store;

import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.CommodityListBean;
import com.galritra.ymt.databinding.ActivityStoreDetailsBinding;
import com.galritra.ymt.ui.store.in.StoreInListActivity;
import com.galritra.ymt.ui.store.out.StoreOutListActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;

public class StoreHomeActivity extends BaseActivity<ActivityStoreDetailsBinding> {

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "库存", i -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same map goes to both requests; page 1 with page size 1 keeps the stock list answer
        // small, since only its summary model is read.
        Map<String, String> map = createMap();
        map.put("page", "1");
        map.put("intPageSize", "1");
        getNetDataGet("api/Stock/GetStockStatusList", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                CommodityListBean response = JsonUtils.parseJson(result, CommodityListBean.class).getResponse();
                mBind.tvProductNum.setText(response.getStockSumModel().getProductNum());
                mBind.tvProductMoney.setText(MoneyUtils.joinMoney(response.getStockSumModel().getProductMoney()));
            }
        });
        getNetDataGet("api/Warehousing/GetwarhousNum", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                try {
                    // optString gives an empty string for a missing key, so an absent count shows
                    // blank instead of throwing; malformed JSON goes to the catch and leaves the
                    // views unchanged.
                    JSONObject response = new JSONObject(result).optJSONObject("response");
                    mBind.tvNotWarehoused.setText(response.optString("NotWarehoused"));
                    mBind.tvWarehoused.setText(response.optString("Warehoused"));
                    mBind.tvNotWarehousedOut.setText(response.optString("NotWarehousedOut"));
                    mBind.tvWarehousedOut.setText(response.optString("WarehousedOut"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Event({R.id.llStoreStatus, R.id.llStoreIn, R.id.llStoreOut, R.id.tvNext})
    private void onClick(View v) {
        if (v.getId() == R.id.llStoreStatus) {
            startActivity(StoreStatusActivity.class);
        } else if(v.getId() == R.id.llStoreIn){
            startActivity(StoreInListActivity.class);
        } else if(v.getId() == R.id.llStoreOut){
            startActivity(StoreOutListActivity.class);
        } else if(v.getId() == R.id.tvNext){
            startActivity(StoreAddInOrOutActivity.class);
        }
    }

}
