/*
 * Edit screen for the store's contact details. It loads the company record from GetUserInfo into
 * the fields and lets the user set the region with SelectNsLocationActivity or fill every field by
 * parsing pasted text through AiUtils. On submit it PUTs the edited record to api/v2/Company/Put.
 * company holds the loaded bean and is reused on submit, so fields this screen does not edit keep
 * their loaded values. locations is filled by either the picker or the text parse, and supplies
 * province, city and area codes on submit. Closing the success dialog sets RESULT_OK and finishes.
 */
package com.galritra.ymt.ui.yundian;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bellara.cascade.activity.SelectNsLocationActivity;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.UserBean;
import com.galritra.ymt.databinding.ActivityYdLinkMyBinding;
import com.galritra.ymt.utils.AiUtils;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

/**
 * @Description 编辑联系我们
 */
public class YdLinkMyActivity extends BaseActivity<ActivityYdLinkMyBinding> {
    UserBean company;
    /**
     * Six slots: indexes 0–2 hold the region names shown in tvUserRegion, and indexes 3–5 hold the
     * codes sent on submit. It stays null until the picker or the text parse fills it, and then no
     * codes are set.
     */
    String[] locations;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "云店-联系我们", v -> finish());

        getNetDataGet("api/User/GetUserInfo", createMap(), new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                company = JsonUtils.parseJson(result, UserBean.class).getResponse().getCompany();
                mBind.etContact.setText(company.getContact());
                mBind.etTelephone.setText(company.getTelePhone());
                mBind.etDescInfo.setText(company.getDescInfo());
                if (!TextUtils.isEmpty(company.getRegion())) {
                    // Submit saves the region as names plus the detailed address, joined by
                    // spaces. Only the first three tokens are shown, so "A B C street" displays as
                    // "A B C".
                    String[] splitLocation = company.getRegion().split(" ");
                    if (splitLocation.length >= 3) {
                        mBind.tvUserRegion.setText(splitLocation[0] + " " + splitLocation[1] + " " + splitLocation[2]);
                    } else {
                        mBind.tvUserRegion.setText(company.getRegion());
                    }
                    // The detailed address is filled only when a region is stored.
                    mBind.etAddress.setText(company.getAddress());
                }
            }
        });

    }

    @Event({R.id.tvNext, R.id.tvUserRegion, R.id.tvAi, R.id.tvCopy, R.id.tvClean})
    private void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            // Checks run in field order; the first empty field shows its toast and stops the
            // submit.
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


            // company is still null when the user-info request has not succeeded; only the fields
            // set below are sent then.
            if (company == null) company = new UserBean();
            company.setContact(mBind.etContact.getText().toString().trim());
            company.setTelePhone(mBind.etTelephone.getText().toString().trim());
            // The stored region is the displayed region plus the detailed address, e.g. "A B C"
            // and "street" become "A B C street". The load step cuts it back to three tokens.
            company.setRegion(mBind.tvUserRegion.getText().toString().trim() + " " + mBind.etAddress.getText().toString().trim());
            company.setAddress(mBind.etAddress.getText().toString().trim());
            company.setDescInfo(mBind.etDescInfo.getText().toString().trim());

            if (locations != null) {
                // Reads indexes 3–5, so any source of locations must supply at least six elements.
                company.setProvince(locations[3]);
                company.setCity(locations[4]);
                company.setArea(locations[5]);
            }


            // The edited company is passed with the PUT request. Nothing here runs on failure, so
            // the screen stays open.
            getNetData(HttpMethod.PUT, "api/v2/Company/Put", new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    // Setting the result and finishing wait until the dialog is dismissed, so the
                    // caller is notified only after the user closes it.
                    DialogUtils.singleDialog(mActivity, "系统提示", "编辑成功", "关闭", null).setOnDismissListener(dialog -> {
                        setResult(RESULT_OK);
                        finish();
                    });
                }
            }, company);
        } else if (view.getId() == R.id.tvUserRegion) {
            startActivityForResult(new Intent(mActivity, SelectNsLocationActivity.class), 2222);
        } else if (view.getId() == R.id.tvAi) {
            if (TextUtils.isEmpty(mBind.etText.getText().toString().trim())) {
                toast("请复制要识别的地址");
                return;
            }
            // The parsed result overwrites contact, phone, region and address, and rebuilds
            // locations in the same six-slot layout the picker produces.
            AiUtils.getAddressAi(mActivity, mBind.etText.getText().toString().trim(), result -> {
                MLog.e("ai结果:" + result);
                UserBean aiBean = JsonUtils.parseJson(result, UserBean.class);
                mBind.etContact.setText(aiBean.getPerson());
                mBind.etTelephone.setText(aiBean.getPhonenum());
                mBind.tvUserRegion.setText(aiBean.getProvince() + " " + aiBean.getCity() + " " + aiBean.getArea());
                mBind.etAddress.setText(aiBean.getDetail());
                locations = new String[6];
                locations[0] = aiBean.getProvince();
                locations[1] = aiBean.getCity();
                locations[2] = aiBean.getArea();
                locations[3] = aiBean.getProvinceCode();
                locations[4] = aiBean.getCityCode();
                locations[5] = aiBean.getAreaCode();
            });
        } else if (view.getId() == R.id.tvCopy) {
            ViewUtils.showSoftInputFromWindow(mBind.etText, mActivity);
            // The clipboard is read 100 ms after the soft input is requested on etText.
            mBind.etText.postDelayed(() -> {
                ClipboardManager myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData primary = myClipboard.getPrimaryClip();
                // An empty clip or a first item with no text shows a toast instead of changing
                // etText.
                ClipData.Item itemAt = primary == null || primary.getItemCount() == 0 ? null : primary.getItemAt(0);
                if (itemAt == null || itemAt.getText() == null) {
                    toast("剪切板没有可复制的数据");
                } else {
                    CharSequence charSequence = itemAt.getText();
                    mBind.etText.setText(charSequence.toString());
                }
            }, 100);
        } else if (view.getId() == R.id.tvClean) {
            mBind.etText.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            // A newly picked region clears the old detailed address. The comma-separated result
            // must have at least six parts, since the submit step reads indexes 3–5.
            mBind.etAddress.setText("");
            locations = data.getStringExtra("location").split(",");
            mBind.tvUserRegion.setText(locations[0] + " " + locations[1] + " " + locations[2]);
            mBind.etAddress.setText("");
        }
    }
}
