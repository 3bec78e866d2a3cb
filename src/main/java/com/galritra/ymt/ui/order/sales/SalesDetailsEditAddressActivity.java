/*
 * Edits the delivery region of a sales order passed in as a serialized bean and hands the modified
 * bean back as the activity result. On start it splits the existing region into the province line
 * and the free-text address. A location picker can replace the province line, and its
 * comma-separated result also supplies the province, city and area fields. Saving checks both
 * fields, writes the address and the rebuilt region to the bean, and returns it in the launching
 * intent.
 */
package com.galritra.ymt.ui.order.sales;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;

import com.bellara.cascade.activity.SelectNsLocationActivity;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.ActivitySalesEditAddressBinding;

import org.xutils.view.annotation.Event;

public class SalesDetailsEditAddressActivity extends BaseActivity<ActivitySalesEditAddressBinding> {

    SalesOrderListBean response;
    /**
     * Null until the picker returns; entries 0 to 2 are shown and entries 3 to 5 are stored on the
     * bean.
     */
    String[] locations;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "修改地址", v -> {
            finish();
        });
        response = (SalesOrderListBean) getIntent().getSerializableExtra("response");
        if (!TextUtils.isEmpty(response.getRegion())) {
            // Region is "province city area address" separated by single spaces. The first three
            // tokens fill the province text, and the remaining tokens fill the address.
            String[] split = response.getRegion().split(" ");
            try {
                // Regions built from absent parts read as "null null null", and these are not
                // shown.
                if (split.length >= 3 && !(split[0] + " " + split[1] + " " + split[2]).equals("null null null")) {
                    mBind.tvProvince.setText(split[0] + " " + split[1] + " " + split[2]);
                }
                if (split.length >= 4) {
                    // For "P C A Road 5", the address becomes "Road 5"; extra tokens are joined
                    // again with single spaces.
                    mBind.etAddress.setText(TextUtils.join(" ", Arrays.copyOfRange(split, 3, split.length)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Event({R.id.tvNext, R.id.tvProvince})
    private void onClick(View v) {
        if (v.getId() == R.id.tvNext) {
            // A non-empty result is the message shown, and it stops the save.
            String checkText = checkTextViewNull(mBind.tvProvince, mBind.etAddress);
            if (!TextUtils.isEmpty(checkText)) {
                toast(checkText);
                return;
            }
            // Without a new pick, the bean keeps its existing province, city and area.
            if (locations != null) {
                response.setProvince(locations[3]);
                response.setCity(locations[4]);
                response.setArea(locations[5]);
            }
            response.setAddress(mBind.etAddress.getText().toString().trim());

            if (!TextUtils.isEmpty(mBind.tvProvince.getText().toString().trim()) && !TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
                // The rebuilt region keeps the "province line, space, address" form that
                // addListener splits on the next edit.
                response.setRegion(mBind.tvProvince.getText().toString().trim() + " " + mBind.etAddress.getText().toString().trim());
            } else if (!TextUtils.isEmpty(mBind.tvProvince.getText().toString().trim())) {
                response.setRegion(mBind.tvProvince.getText().toString().trim() + " ");
            } else if (!TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
                response.setRegion("   ");
            }
            // Returns the launching intent, now carrying the updated bean.
            Intent intent = getIntent();
            intent.putExtra("response", response);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.tvProvince) {
            startActivityForResult(new Intent(mActivity, SelectNsLocationActivity.class), 2222);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            // A new location clears the old street address, which may not belong to the new area.
            mBind.etAddress.setText("");
            locations = data.getStringExtra("location").split(",");
            mBind.tvProvince.setText(locations[0] + " " + locations[1] + " " + locations[2]);
        }
    }

}
