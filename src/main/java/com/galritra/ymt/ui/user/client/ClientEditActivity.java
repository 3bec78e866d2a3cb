/*
 * Loads one customer by the id passed in the launching intent, fills the edit form with it, and
 * saves the edited form back with a PUT. The region is kept in a six-slot locations array, with
 * names then codes, and three sources fill it: the detail response, the location picker result and
 * the address recognition callback. The header's right button asks for confirmation and then calls
 * SetEnable with the same id. Both network actions end in a dialog, and dismissing it sets
 * RESULT_OK with an intent action of "edit" or "delete" and finishes the screen.
 */
package com.galritra.ymt.ui.user.client;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bellara.cascade.activity.SelectNsLocationActivity;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.UserBean;
import com.galritra.ymt.bean.CustomerListBean;
import com.galritra.ymt.databinding.ActivityClientAddBinding;
import com.galritra.ymt.utils.AiUtils;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.util.Map;

import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class ClientEditActivity extends BaseActivity<com.galritra.ymt.databinding.ActivityClientAddBinding> {

    /**
     * Customer id read from the "id" extra; it is used by GetDetail, by SetEnable and as the id of
     * the saved bean.
     */
    String id;
    /**
     * Copied from the loaded detail and sent back unchanged on save; it stays null if the detail
     * request never succeeds.
     */
    String companyId;
    // 0-2: province, city and area names; 3-5: their codes
    String[] locations;

    @Override
    protected void addListener() {
        // Type 0 is the back button and any other type is the right text, so the prompt reads the
        // label at click time: 删除 before the detail loads, then 停用 or 启用.
        mBind.head.setBack(1, "客户详情", 0, "删除", type -> {
            if (type == 0) {
                finish();
            } else {
                DialogUtils.confirmTwo(mActivity, mBind.head, "确认" + mBind.head.rightTxt.getText().toString() + "该客户吗?", true,
                        new DialogUtils.ButtomCallBack() {
                            @Override
                            public void left() {

                            }

                            @Override
                            public void right() {
                                // Whatever the label said, a successful call reports the "delete"
                                // action to the caller once the dialog is dismissed.
                                getNetData(HttpMethod.GET, "api/Customer/SetEnable?id=" + id, createMap(), new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String result) {
                                        DialogUtils.singleDialog(mActivity, "系统提示", "操作成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                Intent intent = new Intent("delete");
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        });
                                    }
                                }, null, true);
                            }

                            @Override
                            public void min() {

                            }
                        });
            }
        });
        mBind.head.setHeadRightTxt("删除", 0xFFD61A1A);
        addRadTitle(mBind.tvNameRad);
        // The id must be read before getDetails, because the detail request sends it.
        id = getIntent().getStringExtra("id");
        getDetails();
    }

    private void getDetails() {
        Map map = createMap();
        map.put("id", id);
        getNetDataGet("api/Customer/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                // If the response is null, no field is filled and locations stays null, so saving
                // sends an empty region.
                CustomerListBean bean = JsonUtils.parseJson(result, CustomerListBean.class).getResponse();
                if (bean != null) {
                    mBind.etName.setText(bean.getName());
                    mBind.etContacts.setText(bean.getContacts());
                    mBind.etTelephone.setText(bean.getTelephone());
                    companyId = bean.getCompanyId();
                    // A fresh array whose slots stay null unless one of the steps below sets them.
                    locations = new String[6];

                    // Region text is "province city area" plus any address appended on save; the
                    // literal "null null null" forms count as no region, and the picker label
                    // keeps its default.
                    if (TextUtils.isEmpty(bean.getRegion()) || bean.getRegion().equals("null null null") || bean.getRegion().equals("null null null ")) {
                    } else {
                        // For example, "P C A 12 Road" splits into five parts, and only the first
                        // three are shown as the region label.
                        String[] origin = bean.getRegion().split(" ");
                        if (origin.length >= 3) {
                            if (!TextUtils.isEmpty(origin[0]) && !TextUtils.isEmpty(origin[1]) && !TextUtils.isEmpty(origin[2]))
                                mBind.tvProvince.setText(origin[0] + " " + origin[1] + " " + origin[2]);
                        }
                    }
                    mBind.etAddress.setText(bean.getAddress());
                    // The codes are stored first; if the region is null, split throws, and the
                    // catch leaves the name slots null while the codes remain.
                    try {
                        locations[3] = TextUtils.isEmpty(bean.getProvince()) ? "" : bean.getProvince();
                        locations[4] = TextUtils.isEmpty(bean.getCity()) ? "" : bean.getCity();
                        locations[5] = TextUtils.isEmpty(bean.getArea()) ? "" : bean.getArea();
                        String[] origin = bean.getRegion().split(" ");
                        // One or two parts are copied as they are, while with three or more parts
                        // any part equal to "null" text is skipped.
                        if (origin.length == 1) {
                            locations[0] = origin[0];
                        } else if (origin.length == 2) {
                            locations[0] = origin[0];
                            locations[1] = origin[1];
                        } else if (origin.length >= 3) {
                            if (!TextUtils.isEmpty(origin[0]) && !origin[0].equals("null"))
                                locations[0] = origin[0];
                            if (!TextUtils.isEmpty(origin[1]) && !origin[1].equals("null"))
                                locations[1] = origin[1];
                            if (!TextUtils.isEmpty(origin[2]) && !origin[2].equals("null"))
                                locations[2] = origin[2];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The label reflects the current state: 停用 when the customer is enabled and 启用
                    // when it is disabled.
                    if (bean.isIsEnable()) {
                        mBind.head.rightTxt.setText("停用");
                    } else {
                        mBind.head.rightTxt.setText("启用");
                    }
                }
            }
        });
    }

    @Event(value = {R.id.tvNext, R.id.tvProvince, R.id.tvAi, R.id.tvCopy, R.id.tvClean})
    private void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                toast("请输入客户名称");
                return;
            }
            // An address is accepted only when a province name exists, and locations is null until
            // the detail, the picker or recognition fills it.
            if (!TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
                if (locations == null || (locations != null && TextUtils.isEmpty(locations[0]))) {
                    toast("输入详细地址后,必须选择省市区");
                    return;
                }
            }
            CustomerListBean mBean = new CustomerListBean();
            mBean.setId(id);
            mBean.setCompanyId(companyId);
            mBean.setUserType("1");
            mBean.setName(mBind.etName.getText().toString().trim());
            mBean.setContacts(mBind.etContacts.getText().toString().trim());
            mBean.setTelephone(mBind.etTelephone.getText().toString().trim());
            // Codes are always copied, but names are joined only when all three exist, each
            // followed by a space, e.g. P, C, A gives "P C A "; otherwise the region is three
            // spaces.
            if (locations != null && locations.length >= 6) {
                mBean.setProvince(locations[3]);
                mBean.setCity(locations[4]);
                mBean.setArea(locations[5]);
                if (!TextUtils.isEmpty(locations[0]) && !TextUtils.isEmpty(locations[1]) && !TextUtils.isEmpty(locations[2]))
                    mBean.setRegion(locations[0] + " " + locations[1] + " " + locations[2] + " ");
                else mBean.setRegion("   ");
            } else {
                mBean.setRegion("   ");
            }
            // The address is appended to the region, so "P C A " becomes "P C A 12 Road", which is
            // the form getDetails later splits.
            if (!TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
                mBean.setAddress(mBind.etAddress.getText().toString().trim());
                mBean.setRegion(mBean.getRegion() + mBean.getAddress());
            }
            // The query map is empty; the edited bean is passed as the request body argument.
            getNetData(HttpMethod.PUT, "api/Customer/Put", createMap(), new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    DialogUtils.singleDialog(mActivity, "系统提示", "编辑客户成功", "关闭", null).setOnDismissListener(dialog -> {
                        Intent intent = new Intent("edit");
                        setResult(RESULT_OK, intent);
                        finish();
                    });
                }
            }, mBean, true);
        } else if (view.getId() == R.id.tvProvince) {
            // Request code 2222 must match the check in onActivityResult.
            startActivityForResult(new Intent(mActivity, SelectNsLocationActivity.class), 2222);
        } else if (view.getId() == R.id.tvAi) {
            if (TextUtils.isEmpty(mBind.etText.getText().toString().trim())) {
                toast("请复制要识别的地址");
                return;
            }
            // The callback fills both the name and the contact fields with the recognised person,
            // and replaces locations with the recognised names and codes.
            AiUtils.getAddressAi(mActivity, mBind.etText.getText().toString().trim(), s -> {
                MLog.e("ai结果:" + s);
                UserBean bean = JsonUtils.parseJson(s, UserBean.class);
                mBind.etName.setText(bean.getPerson());
                mBind.etContacts.setText(bean.getPerson());
                mBind.etTelephone.setText(bean.getPhonenum());
                mBind.tvProvince.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getArea());
                mBind.etAddress.setText(bean.getDetail());
                locations = new String[6];
                locations[0] = bean.getProvince();
                locations[1] = bean.getCity();
                locations[2] = bean.getArea();
                locations[3] = bean.getProvinceCode();
                locations[4] = bean.getCityCode();
                locations[5] = bean.getAreaCode();
            });
        } else if (view.getId() == R.id.tvCopy) {
            ViewUtils.showSoftInputFromWindow(mBind.etText, mActivity);
            // The clipboard is read 100 ms after the soft input is shown, and only the first
            // item's text is used; otherwise a toast reports an empty clipboard.
            mBind.etText.postDelayed(() -> {
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
                ClipData data = cmb.getPrimaryClip();
                if (data != null && data.getItemCount() > 0 && data.getItemAt(0) != null && data.getItemAt(0).getText() != null) {
                    mBind.etText.setText(data.getItemAt(0).getText().toString());
                } else {
                    toast("剪切板没有可复制的数据");
                }
            }, 100);
        } else if (view.getId() == R.id.tvClean) {
            // Only the recognition text box is cleared; the form fields and locations stay as they
            // are.
            mBind.etText.setText("");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            // The picker's "location" extra is comma separated; names are read from indexes 0 to 2
            // here, and codes from 3 to 5 on save.
            locations = data.getStringExtra("location").split(",");
            // The address is cleared only when the picked region differs from the shown one, so
            // picking the same region again keeps the typed address.
            if (!(locations[0] + " " + locations[1] + " " + locations[2]).equals(mBind.tvProvince.getText().toString().trim())) {
                mBind.tvProvince.setText(locations[0] + " " + locations[1] + " " + locations[2]);
                mBind.etAddress.setText("");
            }
        }
    }
}
