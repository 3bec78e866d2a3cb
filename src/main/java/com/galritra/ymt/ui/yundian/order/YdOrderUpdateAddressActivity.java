/*
 * Edits the delivery contact and address of an order passed in as a serialized SalesOrderListBean
 * under the "response" extra. The form first loads from the order's stored region string, which is
 * split into a three-part region and a detail line. The region can then be replaced by the picker
 * screen or by AiUtils address recognition on pasted text; both fill the locations array. Saving
 * checks four required fields, writes them into the same bean, and returns it in the starting
 * intent with RESULT_OK.
 */
package com.galritra.ymt.ui.yundian.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bellara.cascade.activity.SelectNsLocationActivity;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.UserBean;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.ActivityYdLinkMyBinding;
import com.galritra.ymt.utils.AiUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.view.ViewUtils;

import org.xutils.view.annotation.Event;

public class YdOrderUpdateAddressActivity extends BaseActivity<ActivityYdLinkMyBinding> {

    SalesOrderListBean response;
    /**
     * Set only by the picker or by recognition. While it is null, saving keeps the bean's
     * province, city and area unchanged.
     */
    String[] locations;
    @Override
    protected void addListener() {
        mBind.head.setBack(1,"云店-修改地址",v-> finish());

        response = (SalesOrderListBean)getIntent().getSerializableExtra("response");

        initUi();

    }

    /**
     * Handles taps on the five view ids listed in the annotation.
     */
    @Event({R.id.tvNext,R.id.tvUserRegion,R.id.tvAi,R.id.tvCopy,R.id.tvClean})
    private void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            // The checks run in field order and stop at the first empty field with a toast, so
            // nothing is returned until all four are filled.
            if (TextUtils.isEmpty(mBind.etContact.getText().toString().trim())) {
                toast("请输入联系人");
                return;
            }

            if (TextUtils.isEmpty(mBind.etTelephone.getText().toString().trim())) {
                toast("请输入联系电话");
                return;
            }

            if (TextUtils.isEmpty(mBind.tvUserRegion.getText().toString().trim())) {
                toast("请选择地址");
                return;
            }

            if (TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
                toast("请输入详细地址");
                return;
            }

            // Entries 3 to 5 hold the codes for province, city and area.
            if (locations != null) {
                response.setProvince(locations[3]);
                response.setCity(locations[4]);
                response.setArea(locations[5]);
            }
            response.setReceiveGoodsName(mBind.etContact.getText().toString().trim());
            response.setReceiveGoodsPhone(mBind.etTelephone.getText().toString().trim());
            // Region and detail are joined with one space and no commas, so on the next visit
            // initUi parses this value through its first-part branch.
            response.setRegion(mBind.tvUserRegion.getText().toString()+" "+mBind.etAddress.getText().toString());
            response.setDescription(mBind.etDescInfo.getText().toString().trim());

            // The updated bean goes back into the intent that started this screen, and that intent
            // is returned as the result.
            getIntent().putExtra("response", response);
            setResult(RESULT_OK, getIntent());
            finish();

        } else if (view.getId() == R.id.tvUserRegion) {
            startActivityForResult(new Intent(mActivity, SelectNsLocationActivity.class), 2222);
        } else if (view.getId() == R.id.tvAi) {
            if (TextUtils.isEmpty(mBind.etText.getText().toString().trim())) {
                toast("请复制要识别的地址");
                return;
            }

            // The parsed reply fills the form and builds locations with the three names in entries
            // 0 to 2 and their codes in 3 to 5, the layout the save step reads.
            AiUtils.getAddressAi(mActivity, mBind.etText.getText().toString().trim(), jsonData -> {
                UserBean userBean = JsonUtils.parseJson(jsonData, UserBean.class);
                mBind.etContact.setText(userBean.getPerson());
                mBind.etTelephone.setText(userBean.getPhonenum());

                mBind.tvUserRegion.setText(userBean.getProvince() + " " + userBean.getCity() + " " + userBean.getArea());
                mBind.etAddress.setText(userBean.getDetail());

                locations = new String[6];
                locations[0]  = userBean.getProvince();
                locations[1]  = userBean.getCity();
                locations[2]  = userBean.getArea();

                locations[3]  = userBean.getProvinceCode();
                locations[4]  = userBean.getCityCode();
                locations[5]  = userBean.getAreaCode();

            });
        } else if (view.getId() == R.id.tvCopy) {
            ViewUtils.showSoftInputFromWindow(mBind.etText, mActivity);
            // The clipboard is read 100 ms after the soft input is requested. An empty clipboard,
            // or a first item without text, gives a toast and leaves the box unchanged.
            mBind.etText.postDelayed(() -> {

                ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);

                ClipData data = manager.getPrimaryClip();

                if (data == null || data.getItemCount() == 0 || data.getItemAt(0).getText() == null) {
                    toast("剪切板没有可复制的数据");
                    return;
                }
                mBind.etText.setText(data.getItemAt(0).getText().toString());
            }, 100);

        } else if (view.getId() == R.id.tvClean) {
            mBind.etText.setText("");
        }
    }

    private void initUi() {
        mBind.etContact.setText(response.getReceiveGoodsName());
        mBind.etTelephone.setText(response.getReceiveGoodsPhone());

        // This local array is separate from the locations field, which stays null here. With three
        // or more comma parts the third is used, otherwise the first; for example, "x,y,P C A Road
        // 5" uses "P C A Road 5".
        String[] locations = checkStr(response.getRegion()).split(",");
        String[] regions;
        if (locations.length >= 3) {
            regions = locations[2].split(" ", 4);
        } else {
            regions = locations[0].split(" ", 4);
        }
        // With a limit of 4, "P C A Road 5" splits into P, C, A and "Road 5": the first three fill
        // the region and the rest fills the detail. With fewer than four words, all of them go to
        // the region.
        if (regions.length >= 4) {
            mBind.tvUserRegion.setText(regions[0]  + " " + regions[1] + " " + regions[2]);
            mBind.etAddress.setText(regions[3]);
        } else {
            mBind.tvUserRegion.setText(TextUtils.join(" ", regions));
        }

        mBind.etDescInfo.setText(response.getDescription());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns a comma-separated string; its first three entries are shown. Because
        // the save step reads entries 3 to 5, the value must have at least six parts. A new region
        // also clears the detail address.
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            mBind.etAddress.setText("");
            locations = data.getStringExtra("location").split(",");
            mBind.tvUserRegion.setText(locations[0] + " " + locations[1] + " " + locations[2]);
            mBind.etAddress.setText("");
        }

    }
}
