/*
 * Read-only supplier view that loads the record named by the "id" extra into the shared supplier
 * form. The fields are made non-focusable, and the bottom button is relabelled to open a purchase
 * screen. The header's right button opens SupplierEditActivity. onActivityResult reads the action
 * that screen sets, reloading after "edit" and closing after "delete". Any OK result for request
 * 1111 is passed on to this screen's own caller.
 */
package com.galritra.ymt.ui.user.supplier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.CustomerListBean;
import com.galritra.ymt.databinding.ActivitySupplerAddBinding;
import com.galritra.ymt.ui.record.PurchaseCommodityActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.Map;

import org.xutils.view.annotation.Event;

/**
 *供应商详情
 *
 */
public class SupplierDetailsActivity extends BaseActivity<ActivitySupplerAddBinding> {
    String id;
    String companyId;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "供应商详情",
                0, "编辑",
                (tag)->{
            // Tag 0 closes the screen; any other tag opens the editor for this supplier's id.
            if (tag == 0) {
                finish();
            } else {
                startActivityForResult(new Intent(mActivity, SupplierEditActivity.class)
                        .putExtra("id", id),
                        1111);
            }
        });
        id = getIntent().getStringExtra("id");
        addRadTitle(mBind.tvNameRad);
        // The add/edit layout is reused here, so its inputs are made non-focusable to stop typing.
        mBind.etName.setFocusable(false);
        mBind.etContacts.setFocusable(false);
        mBind.etTelephone.setFocusable(false);
        mBind.tvNext.setText("进货");

        getDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1111 serves both the editor and the purchase screen; an OK result with no
        // action only sets RESULT_OK and keeps this screen open.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // The result is set before the action check, so the caller learns of a change even
            // when this screen stays open.
            setResult(RESULT_OK);
            if (data == null || TextUtils.isEmpty(data.getAction()))
                return;
            if (data.getAction().equals("delete")) {
                finish();
            } else if (data.getAction().equals("edit")) {
                getDetails();
            }
        }
    }

    private void getDetails() {
        Map<String, String> map = createMap();
        map.put("id", id);
        getNetDataGet("api/Customer/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                CustomerListBean bean = JsonUtils.parseJson(result, CustomerListBean.class)
                        .getResponse();
                // A null response leaves the fields and companyId as they were.
                if (bean != null) {
                    mBind.etName.setText(bean.getName());
                    mBind.etContacts.setText(bean.getContacts());
                    mBind.etTelephone.setText(bean.getTelephone());
                    companyId = bean.getCompanyId();
                }
            }
        });
    }

    @Event(R.id.tvNext)
    private void onClick(View view){
        if (view.getId() == R.id.tvNext) {
            // Sends the supplier id and the displayed name; the name is empty until getDetails has
            // filled the field.
            startActivityForResult(new Intent(mActivity, PurchaseCommodityActivity.class)
                    .putExtra("customerId", id)
                    .putExtra("customerName", mBind.etName.getText().toString().trim())
            , 1111);
        }
    }
}
