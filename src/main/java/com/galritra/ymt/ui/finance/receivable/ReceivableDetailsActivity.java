/*
 * Shows the details of one refund document, as a sales refund when the "type" extra is "in" and as
 * a purchase refund for any other value. addListener reads the extras and sets the labels, then
 * getDetails fetches the data. The sales path needs one request, while the purchase path chains
 * two: the refund header, then its detail rows, both kept in the response field. Only when the
 * data is complete does initUI turn it into HTML text.
 */
package com.galritra.ymt.ui.finance.receivable;

import android.text.Html;
import android.text.TextUtils;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.BackOrderDetails;
import com.galritra.ymt.databinding.ActivityReceivableDetailsBinding;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceivableDetailsActivity extends BaseActivity<ActivityReceivableDetailsBinding> {

    String type;
    String code;
    /**
     * Set by the getDetails callbacks and read by initUI, so initUI must not run before a callback
     * has filled it.
     */
    BackOrderDetails response;

    @Override
    protected void addListener() {

        code = getIntent().getStringExtra("code");
        type = getIntent().getStringExtra("type");
        mBind.head.setBack(1, "退款详情", v -> finish());

        // equals is called on type, so callers must pass the "type" extra; the same "in" test
        // picks the branch again in getDetails and initUI.
        if (type.equals("in")) {
            mBind.tvType.setText("销售退款");
        } else {
            mBind.tvType.setText("采购退款");
        }

        getDetails();
    }

    private void getDetails() {
        if (type.equals("in")) {
            LinkedHashMap<String, String> map = createMap();
            map.put("receivableCode", code);
            // The sales response already carries its details list, so initUI can run straight from
            // this single callback.
            getNetDataGet("api/SalesProceeds/GetDetail", map, new MyRequestCallBack() {
                @Override
                public void succeed(String s) {
                    response = JsonUtils.parseJson(s, BackOrderDetails.class).getResponse();
                    initUI();
                }
            });
        } else {
            LinkedHashMap<String, String> map = createMap();
            map.put("PaidCode", code);
            getNetDataGet("api/PurchasePayment/GetPaymentDetail", map, new MyRequestCallBack() {
                @Override
                public void succeed(String s) {
                    try {
                        // The purchase header arrives as the first element of a "response" array,
                        // so that element is taken as a string and parsed on its own.
                        response = JsonUtils.parseJson(new JSONObject(s).optJSONArray("response").optString(0), BackOrderDetails.class);
                        // Nested in the first callback so that response exists before its detail
                        // list is attached; the same map, still holding PaidCode, keys this
                        // request.
                        getNetDataGet("api/PurchasePayment/GetPaymentDetailListByPaymentCode", map, new MyRequestCallBack() {
                            @Override
                            public void succeed(String s) {
                                try {
                                    JSONArray jsonArray = new JSONObject(s).optJSONArray("response");
                                    response.setPurchaseProceedsDetailsList(new ArrayList<>());
                                    for (int i = 0, size = jsonArray.length(); i < size; i++) {
                                        response.getPurchaseProceedsDetailsList().add(JsonUtils.parseJson(jsonArray.optString(i), BackOrderDetails.class));
                                    }
                                    initUI();
                                } catch (JSONException e) {
                                    // A body that is not valid JSON is only logged, and initUI is
                                    // never reached, so the screen keeps its empty layout.
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void initUI() {
        mBind.tvDescription.setText("退款说明:" + checkStr(response.getDescription()));
        StringBuffer buffer = new StringBuffer();
        if (type.equals("in")) {
            buffer.append("退款编号:" + response.getCode() + "<br>");
            buffer.append("收款客户:" + response.getCustomerName() + "<br>");

            // Shows "contacts/telephone" when both exist, whichever one exists otherwise, and no
            // line when both are empty.
            if (!TextUtils.isEmpty(response.getContacts()) && !TextUtils.isEmpty(response.getTelephone())) {
                buffer.append("&#12288;&#12288;&#12288;&#12288; " + response.getContacts() + "/" + response.getTelephone() + "<br>");
            } else if (!TextUtils.isEmpty(response.getContacts())) {
                buffer.append("&#12288;&#12288;&#12288;&#12288; " + response.getContacts() + "<br>");
            } else if (!TextUtils.isEmpty(response.getTelephone())) {
                buffer.append("&#12288;&#12288;&#12288;&#12288; " + response.getTelephone() + "<br>");
            }

            buffer.append("退款时间:" + response.getCreateTime() + "<br>");

            // Only the first details entry feeds the settlement and amount lines; with an empty
            // list tvReturnMsg keeps its layout text.
            if (response.getSalesProceedsDetailsList().size() > 0) {
                StringBuffer buffer4 = new StringBuffer();
                buffer4.append("结算方式:" + response.getSalesProceedsDetailsList().get(0).getProceedsTypeText() + "<br>");
                buffer4.append("退款金额:<font color='#E55353'>" + MoneyUtils.joinMoney(response.getSalesProceedsDetailsList().get(0).getAmountMoney()) + "</font><br>");
                mBind.tvReturnMsg.setText(Html.fromHtml(buffer4.toString()));
            }

        } else {
            buffer.append("退款编号:" + response.getCode() + "<br>");
            // The spacing references widen this three-character label so it lines up with the
            // four-character labels.
            buffer.append("供&#8194;应&#8194;商:" + response.getCustomerName() + "<br>");
            buffer.append("退款时间:" + response.getCreateTime() + "<br>");

            if (response.getPurchaseProceedsDetailsList().size() > 0) {
                StringBuffer buffer4 = new StringBuffer();
                buffer4.append("结算方式:" + response.getPurchaseProceedsDetailsList().get(0).getAccountTypeText() + "<br>");
                // The amount comes from the header total as text, e.g. "12.50" parses to 12.5
                // before formatting, not from the detail entry.
                buffer4.append("退款金额:<font color='#E55353'>" + MoneyUtils.joinMoney(Double.valueOf(Double.parseDouble(response.getTotalAmount()))) + "</font><br>");
                mBind.tvReturnMsg.setText(Html.fromHtml(buffer4.toString()));
            }

        }

        mBind.tvMsg.setText(Html.fromHtml(buffer.toString()));
    }
}
