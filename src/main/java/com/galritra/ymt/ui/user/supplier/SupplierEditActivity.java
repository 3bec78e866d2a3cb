/*
 * Loads a supplier by its "id" extra into the editable form. It saves changes with PUT or, after
 * confirmation, deletes the record with DELETE. getDetails keeps companyId so the PUT can send it
 * back with the id. Each outcome ends with a dialog whose dismissal sets RESULT_OK with an action,
 * "edit" or "delete". SupplierDetailsActivity reads that action to reload or close.
 */
package com.galritra.ymt.ui.user.supplier;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.CustomerListBean;
import com.galritra.ymt.databinding.ActivitySupplerAddBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.Map;

import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

/**
 *供应商编辑
 *
 */
public class SupplierEditActivity extends BaseActivity<ActivitySupplerAddBinding> {
    String id;
    String companyId;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "供应商详情",
                0, "删除",
                (tag)->{
            // Tag 0 leaves without a result; any other tag asks for delete confirmation.
            if (tag == 0) {
                finish();
            } else {
                DialogUtils.confirmTwo(mActivity, mBind.head, "确认删除该供应商吗?",
                        true, new DialogUtils.ButtomCallBack() {
                    @Override
                    public void right() {
                        // The id goes in the query string and the parameter map stays empty.
                        getNetData(HttpMethod.DELETE, "api/Customer/Delete?id="+id,
                                createMap(),
                                new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String result) {
                                        DialogUtils.singleDialog(mActivity, "系统提示",
                                                "删除成功", "关闭", null).setOnDismissListener(
                                                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                // Intent(String) sets the action, which the details
                                                // screen compares against "delete" to close itself.
                                                Intent intent = new Intent("delete");
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        });
                                    }
                                },  null, true);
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
        // Restyles the right header text with an explicit ARGB colour after setBack has created
        // it.
        mBind.head.setHeadRightTxt("删除", 0xffd61a1a);
        id = getIntent().getStringExtra("id");
        addRadTitle(mBind.tvNameRad);

        getDetails();
    }

    /**
     * Same loading as the details screen; the values it fills are sent back by onClick unless the
     * user changes them.
     */
    private void getDetails() {
        Map<String, String> map = createMap();
        map.put("id", id);
        getNetDataGet("api/Customer/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                CustomerListBean bean = JsonUtils.parseJson(result, CustomerListBean.class)
                        .getResponse();
                if (bean != null) {
                    mBind.etName.setText(bean.getName());
                    mBind.etContacts.setText(bean.getContacts());
                    mBind.etTelephone.setText(bean.getTelephone());
                    // companyId is held only for the PUT body; it stays null until this response
                    // arrives.
                    companyId = bean.getCompanyId();
                }
            }
        });
    }

    @Event(R.id.tvNext)
    private void onClick(View view){
        if (view.getId() == R.id.tvNext) {
            // The name is required; contacts and telephone may be left blank.
            if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                toast("请输入供应商名称");
                return;
            }
            // Rebuilds the full record from the form: id and companyId from the loaded supplier,
            // and user type "2" as SupplierAddActivity sets on creation.
            CustomerListBean bean = new CustomerListBean();
            bean.setId(id);
            bean.setCompanyId(companyId);
            bean.setUserType("2");
            bean.setName(mBind.etName.getText().toString().trim());
            bean.setContacts(mBind.etContacts.getText().toString().trim());
            bean.setTelephone(mBind.etTelephone.getText().toString().trim());
            // The bean is the request body; the query map is empty.
            getNetData(HttpMethod.PUT, "api/Customer/Put", createMap(), new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    DialogUtils.singleDialog(mActivity, "系统提示",
                            "编辑供应商成功", "关闭", null)
                            .setOnDismissListener((dialog)->{
                                // Action "edit" tells the details screen to reload its fields
                                // instead of closing.
                                Intent intent = new Intent("edit");
                                setResult(RESULT_OK,intent);
                                SupplierEditActivity.this.finish();
                            });
                }
            }, bean, true);
        }
    }

}
