/*
 * Collects a new customer's name, contact, phone, region and street address and posts them to
 * api/Customer/Post. The region comes either from a picker screen, whose comma-separated result is
 * split into locations, or from AiUtils. AiUtils parses pasted text into the name fields and a
 * six-entry locations array; the paste box can be filled from the clipboard or cleared. saveData
 * checks the form, builds a CustomerListBean from the fields and locations, and on success shows a
 * dialog. Dismissing that dialog returns RESULT_OK and closes the screen.
 */
package com.galritra.ymt.ui.user.client;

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
import com.galritra.ymt.bean.CustomerListBean;
import com.galritra.ymt.databinding.ActivityClientAddBinding;
import com.galritra.ymt.utils.AiUtils;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import org.xutils.view.annotation.Event;

/**
 * <br> Describe: 新增客户
 */
public class ClientAddActivity extends BaseActivity<ActivityClientAddBinding> {

    /**
     * Region data shared between the picker/AI paths and saveData. As filled by the AI path,
     * entries 0–2 hold the province, city and area names and entries 3–5 their codes. It is null
     * until a region is chosen.
     */
    String[] locations;

    @Override
    protected void addListener() {
        // The title comes from the launching intent; only index 0 closes the screen.
        mBind.head.setBack(1, getIntent().getStringExtra("title"), index -> {
            if (index == 0) {
                finish();
            }
        });


        addRadTitle(mBind.tvNameRad);
    }


    @Event(value = {R.id.tvNext, R.id.tvProvince, R.id.tvAi, R.id.tvCopy, R.id.tvClean})
    private void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            saveData();
        } else if (view.getId() == R.id.tvProvince) {
            // Request code 2222 is matched in onActivityResult to read the picked region.
            startActivityForResult(new Intent(mActivity, SelectNsLocationActivity.class), 2222);
        } else if (view.getId() == R.id.tvAi) {
            if (TextUtils.isEmpty(mBind.etText.getText().toString().trim())) {
                toast("请复制要识别的地址");
                return;
            }
            // The AI result fills both the customer name and the contact from the same person
            // field. It also replaces locations with a six-entry array, so saveData can send the
            // codes.
            AiUtils.getAddressAi(mActivity, mBind.etText.getText().toString().trim(), result -> {
                MLog.e("ai结果:" + result);
                UserBean bean = JsonUtils.parseJson(result, UserBean.class);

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
            // The clipboard is read 100 ms after the soft-input request on the paste box, not
            // immediately. An empty clip, or one with no text, only shows a toast.
            mBind.etText.postDelayed(() -> {
                final ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData primaryClip = cm.getPrimaryClip();
                if (primaryClip == null || primaryClip.getItemCount() == 0 || primaryClip.getItemAt(0) == null
                        || primaryClip.getItemAt(0).getText() == null) {
                    toast("剪切板没有可复制的数据");
                    return;
                }
                mBind.etText.setText(primaryClip.getItemAt(0).getText().toString());
            }, 100);

        } else if (view.getId() == R.id.tvClean) {
            mBind.etText.setText("");
        }
    }


    private void saveData() {
        if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
            toast("请输入客户名称");
            return;
        }

        // A street address is accepted only together with a region, because saveData puts the
        // region names in front of the address.
        if (!TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
            if (locations == null || TextUtils.isEmpty(locations[0])) {
                toast("输入详细地址后,必须选择省市区");
                return;
            }
        }

        CustomerListBean bean = new CustomerListBean();
        bean.setUserType("1");
        bean.setName(mBind.etName.getText().toString().trim());
        bean.setContacts(mBind.etContacts.getText().toString().trim());
        bean.setTelephone(mBind.etTelephone.getText().toString().trim());
        // Codes are sent only when at least six entries exist. For example, locations
        // ["A","B","C","11","22","33"] sends province "11", city "22", area "33" and region "A B C
        // ".
        if (locations != null && locations.length >= 6) {
            bean.setProvince(locations[3]);
            bean.setCity(locations[4]);
            bean.setArea(locations[5]);
            bean.setRegion(locations[0] + " " + locations[1] + " " + locations[2] + " ");
        } else {
            // Without region data, the region is three spaces.
            bean.setRegion("   ");
        }
        if (!TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
            bean.setAddress(mBind.etAddress.getText().toString().trim());
            // The address is appended to the region text, so the example above with address "X"
            // gives region "A B C X".
            bean.setRegion(bean.getRegion() + bean.getAddress());
        }

        getNetDataPost("api/Customer/Post", new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                DialogUtils.singleDialog(mActivity, "系统提示", "新增成功", "关闭", null)
                        .setOnDismissListener(dialog -> {
                            setResult(RESULT_OK);
                            finish();
                        });
            }
        }, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2222 && resultCode == RESULT_OK) {
            // The picker returns one comma-separated string; its first three entries are used here
            // as names.
            locations = data.getStringExtra("location").split(",");

            //防止选择同一个
            String s = locations[0] + " " + locations[1] + " " + locations[2];
            // Only a different region clears the street address; picking the region already shown
            // keeps it.
            if (!s.equals(mBind.tvProvince.getText().toString().trim())) {
                mBind.tvProvince.setText(locations[0] + " " + locations[1] + " " + locations[2]);
                mBind.etAddress.setText("");
            }


        }
    }
}
