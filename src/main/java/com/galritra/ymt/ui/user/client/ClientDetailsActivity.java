/*
 * Shows one customer read-only by reusing the add-customer layout. The inputs are made
 * non-focusable, the AI paste panel is hidden, and the next button is relabelled for placing an
 * order on the customer's behalf. getDetails fetches api/Customer/GetDetail with the id from the
 * intent, fills the fields and wires the next button to SellCommodityActivity with that customer's
 * data. The header's edit action opens ClientEditActivity, whose result either closes this screen
 * or reloads the details.
 */
package com.galritra.ymt.ui.user.client;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.CustomerListBean;
import com.galritra.ymt.databinding.ActivityClientAddBinding;
import com.galritra.ymt.ui.record.SellCommodityActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.util.Map;

/**
 * <br> Describe: 客户详情
 */
public class ClientDetailsActivity extends BaseActivity<ActivityClientAddBinding> {

    String id;
    String companyId;

    @Override
    protected void addListener() {
        // Index 0 is the back action; any other index opens the editor for this id under request
        // code 1111.
        mBind.head.setBack(1, "客户详情", 0, "编辑", index -> {
            if (index == 0) {
                finish();
            } else {
                startActivityForResult(new Intent(mActivity, ClientEditActivity.class).putExtra("id", id), 1111);
            }
        });

        id = getIntent().getStringExtra("id");

        addRadTitle(mBind.tvNameRad);

        mBind.etName.setFocusable(false);
        mBind.etContacts.setFocusable(false);
        mBind.etTelephone.setFocusable(false);
        mBind.tvProvince.setFocusable(false);
        ViewUtils.setImageTextTop(mActivity, mBind.tvProvince, 0);

        mBind.etAddress.setFocusable(false);


        mBind.llAi.setVisibility(View.GONE);
        mBind.tvNext.setText("代客开单");
        getDetails();
    }


    /**
     * 获取详细信息
     */
    private void getDetails() {

        Map map = createMap();
        map.put("id", id);
        getNetDataGet("api/Customer/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                // The fields and the order button are touched only when the reply carries a
                // customer.
                CustomerListBean response = JsonUtils.parseJson(s, CustomerListBean.class).getResponse();
                if (response != null) {
                    mBind.etName.setText(response.getName());
                    mBind.etContacts.setText(response.getContacts());
                    mBind.etTelephone.setText(response.getTelephone());
                    companyId = response.getCompanyId();

                    // Region text "null null null", with or without a trailing space, is skipped.
                    // Otherwise the first three space-separated parts are shown, and only if all
                    // three are non-empty; for example, "A B C X" shows "A B C".
                    if (!TextUtils.isEmpty(response.getRegion()) && !response.getRegion().equals("null null null") && !response.getRegion().equals("null null null ")) {
                        String[] split = response.getRegion().split(" ");
                        if (split.length >= 3 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1]) && !TextUtils.isEmpty(split[2])) {
                            mBind.tvProvince.setText(split[0] + " " + split[1] + " " + split[2]);
                        }
                    }


                    mBind.etAddress.setText(response.getAddress());

                    // The order button listener is attached only after the details load and
                    // captures this response. The order screen therefore receives this customer's
                    // region, phone, id and name.
                    mBind.tvNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mActivity, SellCommodityActivity.class)
                                    .putExtra("Region", response.getRegion())
                                    .putExtra("Telephone", response.getTelephone())
                                    .putExtra("customerId", response.getId())
                                    .putExtra("customerName", response.getName()));
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // RESULT_OK is set before the action is read, so the caller gets it for both delete
            // and edit. A "delete" action closes this screen; an "edit" action reloads the
            // details.
            setResult(RESULT_OK);
            if (data.getAction().equals("delete")) {
                setResult(RESULT_OK);
                finish();
            } else if (data.getAction().equals("edit")) {
                getDetails();
            }
        }
    }
}
