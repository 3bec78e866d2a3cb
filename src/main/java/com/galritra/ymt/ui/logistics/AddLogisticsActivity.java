/*
 * Form screen for creating or editing one logistics address of the "out" kind (saved as type 1) or
 * any other kind (type 2). addListener reads the intent extras, pre-fills the form from a passed
 * address, and, unless isHistory is set, loads a list of history addresses. The user fills the
 * fields by typing, by picking a region in SelectNsLocationActivity (handled in onActivityResult),
 * by AI parsing of pasted text, or by tapping a history row. The tvNext handler checks the fields,
 * then saveData sends the address to the server and returns a result. Every path shares two
 * fields: the logisticsLocationListBean being edited and the six-slot locations array.
 */
package com.galritra.ymt.ui.logistics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellara.cascade.activity.SelectNsLocationActivity;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.logstics.LogisticsLocationListBean;
import com.galritra.ymt.databinding.ActivityAddLogisticsBinding;
import com.galritra.ymt.utils.AiUtils;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class AddLogisticsActivity extends BaseActivity<ActivityAddLogisticsBinding> {
    /**
     * The required "type" extra; addListener calls equals on it straight away, and "out" picks the
     * sender title, icon and type 1.
     */
    String type;
    /**
     * Slots 0–2 hold the three region names shown in tvProvince; slots 3–5 hold the province, city
     * and area values that saveData sends. saveData reads all six slots.
     */
    String[] locations;
    /**
     * When true, the history list is hidden, and saveData always POSTs a new address and shows a
     * dialog instead of returning data.
     */
    boolean isHistory;
    /**
     * The address being edited. A null value means a new address; the AI result or a tapped
     * history row replaces it.
     */
    LogisticsLocationListBean logisticsLocationListBean;

    @Override
    protected void addListener() {
        type = getIntent().getStringExtra("type");
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        // The optional "address" extra; when present the screen edits that address instead of
        // creating one.
        logisticsLocationListBean = (LogisticsLocationListBean) getIntent().getSerializableExtra("address");

        if (logisticsLocationListBean != null) {
            mBind.etName.setText(logisticsLocationListBean.getName());
            mBind.etTelephone.setText(logisticsLocationListBean.getPhone());
            // Region is stored as three names plus the detail address, joined by spaces, as
            // saveData builds it. For example, "P C A Road 5" splits into five parts, and the
            // first three fill slots 0–2 and tvProvince.
            String[] region_split = logisticsLocationListBean.getRegion().split(" ");
            mBind.etAddress.setText(logisticsLocationListBean.getAddress());
            // If the region has three or fewer parts, slots 0–2 stay null and tvProvince stays
            // empty, so the tvNext check asks for a region again.
            locations = new String[6];
            locations[3] = logisticsLocationListBean.getProvince();
            locations[4] = logisticsLocationListBean.getCity();
            locations[5] = logisticsLocationListBean.getArea();
            if (region_split.length > 3) {
                locations[0] = region_split[0];
                locations[1] = region_split[1];
                locations[2] = region_split[2];
                mBind.tvProvince.setText(region_split[0] + " " + region_split[1] + " " + region_split[2]);
            }
        }

        if (isHistory) {
            mBind.llHistory.setVisibility(View.GONE);
        } else {
            mBind.llHistory.setVisibility(View.VISIBLE);

            //历史地址
            getHistoryAddress();
        }

        String title = "";
        if (type.equals("out")) {
            title = logisticsLocationListBean == null ? "新建寄件地址" : "编辑寄件地址";
        } else {
            title = logisticsLocationListBean == null ? "新建收件地址" : "编辑收件地址";
        }

        mBind.head.setBack(1, title, v -> finish());

        // tvProvince only shows text; it is filled by the picker, the AI result or a history row.
        ViewUtils.editTextNoInput(mBind.tvProvince);

        if (type.equals("out")) {
            mBind.ivType.setImageResource(R.mipmap.icon_wuliu_ji);
            mBind.tvType.setText("寄件人");
        } else {
            mBind.ivType.setImageResource(R.mipmap.icon_wuliu_shou);
            mBind.tvType.setText("收件人");
        }
    }

    /**
     * Fetches page 1 with up to 20 history addresses of the type that matches this screen, then
     * shows them in nslv.
     */
    private void getHistoryAddress() {
        LinkedHashMap<String, String> params = createMap();
        if (type.equals("out")) {
            params.put("type", String.valueOf(1));
        } else {
            params.put("type", String.valueOf(2));
        }
        params.put("page", String.valueOf(1));
        params.put("intPageSize", String.valueOf(20));
        getNetDataGet("api/v3/FreightOrder/GetHistoryAddress", params, new MyRequestCallBack() {

            @Override
            public void succeed(String responseInfo) {
                // The parsed response's data list is handed to the adapter; tapping a row loads it
                // into the form.
                List<LogisticsLocationListBean> data = JsonUtils.parseJson(responseInfo, LogisticsLocationListBean.class)
                        .getResponse().getData();
                HistoryAdapter alady = new HistoryAdapter(mActivity, data);
                mBind.nslv.setAdapter(alady);
            }
        });
    }

    @Event(value = {R.id.tvNext, R.id.tvProvince, R.id.tvAi, R.id.tvCopy, R.id.tvClean, R.id.tvCleanAddress})
    private void onClick(View view) {
        // Checks name, phone, region and detail address in that order; the first empty field shows
        // a toast and stops the save.
        if (view.getId() == R.id.tvNext) {
            if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                toast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(mBind.etTelephone.getText().toString().trim())) {
                toast("请输入电话");
                return;
            }
            if (TextUtils.isEmpty(mBind.tvProvince.getText().toString().trim())) {
                toast("请选择省市区");
                return;
            }
            if (TextUtils.isEmpty(mBind.etAddress.getText().toString().trim())) {
                toast("请输入详细地址");
                return;
            }
            saveData();
        } else if (view.getId() == R.id.tvProvince) {
            Intent intent = new Intent(mActivity, SelectNsLocationActivity.class);
            // Request code 2222 is matched in onActivityResult.
            startActivityForResult(intent, 2222);
        } else if (view.getId() == R.id.tvAi) {
            if (TextUtils.isEmpty(mBind.etText.getText().toString().trim())) {
                toast("请复制要识别的地址");
                return;
            }
            // The AI call returns JSON with person, phonenum, province, city, area, detail and
            // code fields. Here slots 3–5 take the code fields, while the other paths copy
            // getProvince/getCity/getArea into them.
            AiUtils.getAddressAi(mActivity, mBind.etText.getText().toString().trim(), result -> {
                MLog.e("ai结果:" + result);
                logisticsLocationListBean = JsonUtils.parseJson(result, LogisticsLocationListBean.class);
                mBind.etName.setText(logisticsLocationListBean.getPerson());
                mBind.etTelephone.setText(logisticsLocationListBean.getPhonenum());
                mBind.tvProvince.setText(logisticsLocationListBean.getProvince() + " " + logisticsLocationListBean.getCity() + " " + logisticsLocationListBean.getArea());
                mBind.etAddress.setText(logisticsLocationListBean.getDetail());
                locations = new String[6];
                locations[0] = logisticsLocationListBean.getProvince();
                locations[1] = logisticsLocationListBean.getCity();
                locations[2] = logisticsLocationListBean.getArea();
                locations[3] = logisticsLocationListBean.getProvinceCode();
                locations[4] = logisticsLocationListBean.getCityCode();
                locations[5] = logisticsLocationListBean.getAreaCode();
            });
        } else if (view.getId() == R.id.tvCopy) {
            ViewUtils.showSoftInputFromWindow(mBind.etText, mActivity);
            // Reads the clipboard 100 ms after opening the soft input for etText.
            mBind.etText.postDelayed(() -> {
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = clipboard.getPrimaryClip();
                // Stops with a toast when there is no clip, no item, or an item that has no text.
                if (clipData == null || clipData.getItemCount() == 0 || clipData.getItemAt(0) == null
                        || clipData.getItemAt(0).getText() == null) {
                    toast("剪切板没有可复制的数据");
                    return;
                }
                mBind.etText.setText(clipData.getItemAt(0).getText().toString());
            }, 100);
        } else if (view.getId() == R.id.tvClean) {
            mBind.etText.setText("");
        } else if (view.getId() == R.id.tvCleanAddress) {
            cleanAllText();
        }
    }

    /**
     * Clears only the text fields. locations and logisticsLocationListBean keep their values, so a
     * later save still uses the old bean and its id.
     */
    private void cleanAllText() {
        mBind.etText.setText("");
        mBind.etName.setText("");
        mBind.etTelephone.setText("");
        mBind.tvProvince.setText("");
        mBind.etAddress.setText("");
    }

    //保存数据
    private void saveData() {
        // A null bean is replaced by a new one; an existing bean (passed in, from the AI or from
        // history) is updated in place.
        if (logisticsLocationListBean == null) logisticsLocationListBean = new LogisticsLocationListBean();
        if (type.equals("out")) {
            logisticsLocationListBean.setType(1);
        } else {
            logisticsLocationListBean.setType(2);
        }
        logisticsLocationListBean.setAddress(mBind.etAddress.getText().toString().trim());
        // Builds the region as the three names plus the detail address, e.g. "P C A Road 5". This
        // is the format addListener and HistoryAdapter split on spaces.
        logisticsLocationListBean.setRegion(locations[0] + " " + locations[1] + " " + locations[2] + " " + mBind.etAddress.getText().toString().trim());
        logisticsLocationListBean.setProvince(locations[3]);
        logisticsLocationListBean.setCity(locations[4]);
        logisticsLocationListBean.setArea(locations[5]);
        logisticsLocationListBean.setName(mBind.etName.getText().toString().trim());
        logisticsLocationListBean.setPhone(mBind.etTelephone.getText().toString().trim());

        // In history mode the bean is always POSTed, even if it has an id. The result is RESULT_OK
        // with no data. The dialog's left button clears the form for another entry; the right
        // button closes the screen.
        if (isHistory) {
            getNetDataPost("api/v3/CompanyAddress/Post", new MyRequestCallBack() {
                @Override
                public void succeed(String responseInfo) {
                    setResult(RESULT_OK);
                    DialogUtils.twoDialog(mActivity, "系统提示", "新增地址成功", "继续新增", "关闭", new DialogUtils.ButtomCallBack() {
                        @Override
                        public void left() {
                            cleanAllText();
                        }

                        @Override
                        public void right() {
                            finish();
                        }

                        @Override
                        public void min() {
                        }
                    });
                }
            }, logisticsLocationListBean);
        } else {
            // A new address: the POST reply's "response" field holds the new id. A follow-up
            // GetDetail request then fetches the stored record, and that record is returned to the
            // caller together with type.
            if (TextUtils.isEmpty(logisticsLocationListBean.getId())) {
                getNetDataPost("api/v3/CompanyAddress/Post", new MyRequestCallBack() {
                    @Override
                    public void succeed(String responseInfo) {
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(responseInfo);
                            String id = jsonObject.optString("response");
                            LinkedHashMap<String, String> params = createMap();
                            params.put("id", id);
                            getNetDataGet("api/v3/CompanyAddress/GetDetail", params, new MyRequestCallBack() {
                                @Override
                                public void succeed(String responseInfo) {
                                    LogisticsLocationListBean data = JsonUtils.parseJson(responseInfo, LogisticsLocationListBean.class).getResponse();
                                    Intent intent = new Intent();
                                    intent.putExtra("type", type);
                                    intent.putExtra("logisticsLocationListBean", data);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, logisticsLocationListBean);
            } else if (!TextUtils.isEmpty(logisticsLocationListBean.getId())) {
                // An existing id means an update by PUT; on success the caller gets the locally
                // edited bean rather than a server copy.
                getNetData(HttpMethod.PUT, "api/v3/CompanyAddress/Put", new MyRequestCallBack() {
                    @Override
                    public void succeed(String responseInfo) {
                        Intent intent = new Intent();
                        intent.putExtra("type", type);
                        intent.putExtra("logisticsLocationListBean", logisticsLocationListBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, logisticsLocationListBean);
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("logisticsLocationListBean", logisticsLocationListBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 省市区返回
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            // The picker returns a comma-separated "location" string. Its parts replace locations
            // completely, and the first three are joined with spaces for display. For example,
            // "P,C,A,p,c,a" shows "P C A".
            String location = data.getStringExtra("location");
            locations = location.split(",");
            String location2 = locations[0] + " " + locations[1] + " " + locations[2];
            // Picking the same region again returns early, so the typed detail address is kept. A
            // different region clears it, because the old detail belongs to the old region.
            if (location2.equals(mBind.tvProvince.getText().toString().trim())) return;
            mBind.tvProvince.setText(locations[0] + " " + locations[1] + " " + locations[2]);
            mBind.etAddress.setText("");
        }
    }

    /**
     * List adapter for the history addresses. It reuses the selection row layout but hides the
     * select icon and the edit area.
     */
    public class HistoryAdapter extends LVBaseAdapter<LogisticsLocationListBean> {

        public HistoryAdapter(Context context, List<LogisticsLocationListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_logistics_list_select, null);
            }
            ImageView item_select = (ImageView) convertView.findViewById(R.id.ivSelect);
            LinearLayout itemEdit = (LinearLayout) convertView.findViewById(R.id.llNoEdit);
            TextView name = (TextView) convertView.findViewById(R.id.tvName);
            TextView phone = (TextView) convertView.findViewById(R.id.tvPhone);
            TextView address = (TextView) convertView.findViewById(R.id.tvRegion);

            name.setText(adapterList.get(position).getName());
            phone.setText(adapterList.get(position).getPhone());
            address.setText(adapterList.get(position).getRegion());
            item_select.setVisibility(View.GONE);
            itemEdit.setVisibility(View.GONE);
            // A tap copies the row into the form and makes it the current bean, so when isHistory
            // is false a later save takes the PUT path with that row's id. The region must have at
            // least three space-separated parts.
            convertView.setOnClickListener(v -> {
                logisticsLocationListBean = adapterList.get(position);
                mBind.etAddress.setText(logisticsLocationListBean.getAddress());
                mBind.etName.setText(logisticsLocationListBean.getName());
                mBind.etTelephone.setText(logisticsLocationListBean.getPhone());
                String[] region = logisticsLocationListBean.getRegion().split(" ");
                mBind.tvProvince.setText(region[0] + " " + region[1] + " " + region[2]);
                locations = new String[6];
                locations[0] = region[0];
                locations[1] = region[1];
                locations[2] = region[2];
                locations[3] = logisticsLocationListBean.getProvince();
                locations[4] = logisticsLocationListBean.getCity();
                locations[5] = logisticsLocationListBean.getArea();
            });

            // A long press copies the contact name, phone and region as three labelled lines to
            // the clipboard through copyStrToSystem. It returns true so the long press is
            // consumed.
            convertView.setOnLongClickListener(v -> {
                StringBuffer sb = new StringBuffer();
                sb.append("联系人:" + adapterList.get(position).getName() + "\n");
                sb.append("联系电话:" + adapterList.get(position).getPhone() + "\n");
                sb.append("联系地址:" + adapterList.get(position).getRegion());
                copyStrToSystem(sb.toString(), false);
                return true;
            });
            return convertView;
        }
    }
}
