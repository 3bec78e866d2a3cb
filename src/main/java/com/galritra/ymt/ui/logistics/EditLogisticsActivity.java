/*
 * Loads one saved logistics address by its id into a form and saves it back with a PUT. The user
 * can change the address by typing, by picking a region in another screen, or by pasting text for
 * AI recognition. The id and the sender/receiver type come from the launching intent. The detail
 * request, the AI callback and the picker result all fill the shared locations array, which
 * saveData reads with the form fields and writes into the shared userBean before sending it.
 */
package com.galritra.ymt.ui.logistics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bellara.cascade.activity.SelectNsLocationActivity;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.UserBean;
import com.galritra.ymt.databinding.ActivityAddLogisticsBinding;
import com.galritra.ymt.utils.AiUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.util.LinkedHashMap;

import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

/**
 * 物流地址簿编辑
 */
public class EditLogisticsActivity extends BaseActivity<ActivityAddLogisticsBinding> {
    String id;
    String type;

    /**
     * Six slots: 0 to 2 hold the province, city and area names shown in tvProvince, and 3 to 5
     * hold the values saveData writes into the bean's province, city and area fields.
     */
    String [] locations;
    @Override
    protected void addListener() {
        type=getIntent().getStringExtra("type");
        id=getIntent().getStringExtra("id");
        mBind.llHistory.setVisibility(View.GONE);
        mBind.tvCleanAddress.setVisibility(View.GONE);
        // A type of "out" gives the sender title, icon and label below; any other value gives the
        // receiver ones.
        mBind.head.setBack(1,type.equals("out")? "编辑寄件地址":  "编辑收件地址", view -> {finish();});
         ViewUtils.editTextNoInput(mBind.tvProvince);
         if (type.equals("out")){
             mBind.ivType.setImageResource(R.mipmap.icon_wuliu_ji);
             mBind.tvType.setText("寄件人");
         }else {
             mBind.ivType.setImageResource(R.mipmap.icon_wuliu_shou);
             mBind.tvType.setText("收件人");
         }

        LinkedHashMap<String, String> map = createMap();
        map.put("id", id);
        // The form stays empty until this detail request succeeds and its callback fills it from
        // the response.
        getNetDataGet("api/v3/CompanyAddress/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                userBean= JsonUtils.parseJson(result, UserBean.class).getResponse();
                mBind.etName.setText(userBean.getName());
                mBind.etTelephone.setText(userBean.getPhone());
                if (!TextUtils.isEmpty(userBean.getRegion())){
                    // saveData stores the region as three names plus the detail address joined by
                    // spaces, so "A B C Road 5" splits into five parts. There must be more than
                    // three parts, with the first three non-empty, before the names and locations
                    // are taken; otherwise tvProvince and locations keep their previous values.
                    String[] ss=userBean.getRegion().split(" ");
                    if (ss.length>3&&!TextUtils.isEmpty(ss[0])&&!TextUtils.isEmpty(ss[1])&&!TextUtils.isEmpty(ss[2])){
                        mBind.tvProvince.setText(ss[0]+" "+ss[1]+" "+ss[2]);
                        locations=new String[6];
                        locations[0]=ss[0];
                        locations[1]=ss[1];
                        locations[2]=ss[2];
                        locations[3]=userBean.getProvince();
                        locations[4]=userBean.getCity();
                        locations[5]=userBean.getArea();
                    }
                }
                mBind.etAddress.setText(userBean.getAddress());


                // After loading, the first empty required field is reported in the same order
                // tvNext checks, so the user sees what must be filled in before saving.
                if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                    toast("请输入姓名");
                } else if (TextUtils.isEmpty(mBind.etTelephone.getText().toString().trim())) {
                    toast("请输入电话");
                } else if (TextUtils.isEmpty(mBind.tvProvince.getText().toString().trim())) {
                    toast("请选择省市区");
                } else if (TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
                    toast("请输入详细地址");
                }
            }
        });
    }

    @Event({R.id.tvNext, R.id.tvAi, R.id.tvProvince,R.id.tvCopy,R.id.tvClean})
    private void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                toast("请输入姓名");
            } else if (TextUtils.isEmpty(mBind.etTelephone.getText().toString().trim())) {
                toast("请输入电话");
            } else if (TextUtils.isEmpty(mBind.tvProvince.getText().toString().trim())) {
                toast("请选择省市区");
            } else if (TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
                toast("请输入详细地址");
            } else {
                    // saveData reads locations, which is filled only by the detail load, the AI
                    // result or the region picker.
                    saveData();
            }
        }else if (view.getId()==R.id.tvProvince) {
            // Request code 2222 is matched in onActivityResult to read the picked region.
            startActivityForResult(new Intent(mActivity, SelectNsLocationActivity.class), 2222);
        }else if (view.getId()==R.id.tvAi) {
            if (TextUtils.isEmpty(mBind.etText.getText().toString().trim())){
                toast("请复制要识别的地址");
            }else {
                AiUtils.getAddressAi(mActivity, mBind.etText.getText().toString().trim(), result -> {
                    MLog.e("ai结果:"+result);
                   // The AI result is kept apart from userBean, and its fields feed the form and
                   // locations with the same six-slot layout.
                   UserBean aiBean= JsonUtils.parseJson(result,UserBean.class);
                    mBind.etName.setText(aiBean.getPerson());
                    mBind.etTelephone.setText(aiBean.getPhonenum());
                    mBind.tvProvince.setText(aiBean.getProvince()+" "+aiBean.getCity()+" "+aiBean.getArea());
                    mBind.etAddress.setText(aiBean.getDetail());

                    // Unlike the detail load, slots 3 to 5 here take the bean's code getters.
                    locations=new String[6];
                    locations[0]=aiBean.getProvince();
                    locations[1]=aiBean.getCity();
                    locations[2]=aiBean.getArea();
                    locations[3]=aiBean.getProvinceCode();
                    locations[4]=aiBean.getCityCode();
                    locations[5]=aiBean.getAreaCode();

                });
            }
        }else if (view.getId()==R.id.tvCopy) {
            ViewUtils.showSoftInputFromWindow(mBind.etText,mActivity);
           // The clipboard is read 100 ms after the soft keyboard is requested, and only the first
           // clip item's text replaces etText.
           mBind. etText.postDelayed(() -> {
                ClipboardManager clipboard = (ClipboardManager)mActivity.getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = clipboard.getPrimaryClip();
                // 剪切板为空时 getPrimaryClip 返回 null
                ClipData.Item item = clipData == null ? null : clipData.getItemAt(0);
                if (item==null || item.getText()==null){
                    toast("剪切板没有可复制的数据");
                    return;
                }
               mBind. etText.setText(item.getText().toString());
            }, 100);
        }else if (view.getId()==R.id.tvClean) {
            mBind. etText.setText("");
        }
    }

    private void saveData() {
        // A new bean is used when the detail request has not succeeded. Otherwise the loaded bean
        // is edited in place, so its other fields are sent back unchanged.
        if (userBean==null) userBean=new UserBean();
        userBean.setAddress(mBind.etAddress.getText().toString().trim());
        // Region is rebuilt as the three names and the detail address joined by spaces, the same
        // layout that the detail load splits.
        userBean.setRegion(locations[0] + " " + locations[1] + " " + locations[2]+" "+mBind.etAddress.getText().toString().trim());
        userBean.setProvince(locations[3]);
        userBean.setCity(locations[4]);
        userBean.setArea(locations[5]);
        userBean.setName(mBind.etName.getText().toString().trim());
        userBean.setPhone(mBind.etTelephone.getText().toString().trim());
        getNetData(HttpMethod.PUT, "api/v3/CompanyAddress/Put", new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                    toast("编辑成功");
                    setResult(RESULT_OK);
                    finish();
            }
        }, userBean);
    }


    /**
     * Set by the detail request and reused by saveData as the PUT body.
     */
    UserBean userBean;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            // The picker returns a comma-separated string, so "A,B,C,x,y,z" gives six slots. The
            // detail address is cleared only when the first three names differ from what
            // tvProvince already shows, so picking the same region again keeps it.
            locations = data.getStringExtra("location").split(",");
            if (!(locations[0] + " " + locations[1] + " " + locations[2]).equals(mBind.tvProvince.getText().toString().trim())) {
                mBind.tvProvince.setText(locations[0] + " " + locations[1] + " " + locations[2]);
                mBind.etAddress.setText("");
            }
        }
    }

}
