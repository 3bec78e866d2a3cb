/*
 * Loads one return order by its code from either the sales-return or the purchase-return
 * endpoints, chosen by the intent extra "type" ("in" or otherwise), and shows its header text,
 * state labels and line items. addListener starts getDetails, whose success callback stores the
 * parsed response and calls initUI; the item adapter then triggers countNumberPrice, which sums
 * quantities and amounts over the same response list. The bottom buttons audit, edit or cancel the
 * order. Audit and cancel ask for confirmation first, and each successful audit or cancel sets
 * RESULT_OK and closes, while a successful edit reloads the details in place.
 */
package com.galritra.ymt.ui.order.back;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.BackOrderDetails;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.databinding.ActivityBackOrderDetailsBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

/**
 * 退单详情
 */
public class BackOrderDetailsActivity extends BaseActivity<ActivityBackOrderDetailsBinding> {
    /**
     * Order code from the intent; it is sent as the "code" parameter in every request here.
     */
    String code;
    String type;
    /**
     * Set only by the getDetails callbacks; initUI, the adapter and countNumberPrice all read it,
     * so none of them may run before the first load succeeds.
     */
    BackOrderDetails response;
    /**
     * Totals written by countNumberPrice: the amount rounded to two places and the summed return
     * quantity.
     */
    BigDecimal totalAmount, bigCount;

    @Override
    protected void addListener() {
        code = getIntent().getStringExtra("code");
        type = getIntent().getStringExtra("type");// in 销售退货 ,out 采购退货
        mBind.head.setBack(1,"退单详情", v -> finish());
        getDetails();
    }

    /**
     * Both branches send the same map and parse the same bean type, and only the endpoint differs;
     * type must be non-null, because equals is called on it.
     */
    private void getDetails() {
        if (type.equals("in")) {
            LinkedHashMap<String, String> map = createMap();
            map.put("code", code);
            getNetDataGet("api/SalesOrderReturn/GetDetail", map, new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    response = JsonUtils.parseJson(result, BackOrderDetails.class).getResponse();
                    initUI();
                }
            });
        } else {
            LinkedHashMap<String, String> map = createMap();
            map.put("code", code);
            getNetDataGet("api/PurchaseOrderReturn/GetDetail", map, new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    response = JsonUtils.parseJson(result, BackOrderDetails.class).getResponse();
                    initUI();
                }
            });
        }
    }

    /**
     * Fills the screen from response, branching on type for the heading, the info lines, the
     * stock-state label and which detail list feeds the adapter.
     */
    private void initUI() {
        mBind.tvAuditStatus.setText(getOrderStr(response.getAuditStatus()));
        mBind.tvDescription.setText("退单说明:" + checkStr(response.getDescription()));
        StringBuffer sb = new StringBuffer();
        if (type.equals("in")) {
            mBind.tvType.setText("销售退货详情");
            sb.append("退单编号:" + response.getCode() + "<br>");
            sb.append("下单客户:" + response.getCustomerName() + "<br>");
            // The contact line shows "contacts/telephone" when both are present, just one of them
            // when only one is, and is left out when both are empty.
            if (!TextUtils.isEmpty(response.getContacts()) && !TextUtils.isEmpty(response.getTelephone())) {
                // The leading HTML character entities pad the line so it lines up under the
                // customer name once Html.fromHtml renders it.
                sb.append("&#12288;&#12288;&#12288;&#12288; " + response.getContacts() + "/" + response.getTelephone() + "<br>");

            } else if (!TextUtils.isEmpty(response.getContacts())) {
                sb.append("&#12288;&#12288;&#12288;&#12288; " + response.getContacts() + "<br>");

            } else if (!TextUtils.isEmpty(response.getTelephone())) {
                sb.append("&#12288;&#12288;&#12288;&#12288; " + response.getTelephone() + "<br>");

            }
            sb.append("原订单号:" + response.getSalesCode() + "<br>");
            sb.append("退单时间:" + response.getCreateTime() + "<br>");
            mBind.tvWarehousingStateMsg.setText("入库状态");
            // Only "0" counts as not stocked in; any other value is shown as stocked in.
            if (response.getWarehousingState().equals("0")) {
                mBind.tvWarehousingState.setText("未入库");
            } else {
                mBind.tvWarehousingState.setText("已入库");
            }
            // Refund state codes: "0" is none, "1" is full and "2" is partial; anything else shows
            // as unknown.
            if (response.getProceedsState().equals("0")) {
                mBind.tvProceedsState.setText("未退款");
            } else if (response.getProceedsState().equals("1")) {
                mBind.tvProceedsState.setText("已退款");
            } else if (response.getProceedsState().equals("2")) {
                mBind.tvProceedsState.setText("部分退款");
            } else {
                mBind.tvProceedsState.setText("未知");
            }
            mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getSalesOrderDetailReturnList()));
        } else {
            mBind.tvType.setText("采购退货详情");
            sb.append("退单编号:" + response.getCode() + "<br>");
            sb.append("供应商:" + response.getCustomerName() + "<br>");
            sb.append("采购仓库:" + response.getWarehouseName() + "<br>");
            sb.append("原订单号:" + response.getPurchaseCode() + "<br>");
            sb.append("退单时间:" + response.getCreateTime() + "<br>");
            mBind.tvWarehousingStateMsg.setText("出库状态");
            // For purchase returns the stock label reads the outbound state instead, again
            // treating only "0" as not done.
            if (response.getWarehousOutState().equals("0")) {
                mBind.tvWarehousingState.setText("未出库");
            } else {
                mBind.tvWarehousingState.setText("已出库");
            }
            if (response.getProceedsState().equals("0")) {
                mBind.tvProceedsState.setText("未退款");
            } else if (response.getProceedsState().equals("1")) {
                mBind.tvProceedsState.setText("已退款");
            } else if (response.getProceedsState().equals("2")) {
                mBind.tvProceedsState.setText("部分退款");
            } else {
                mBind.tvProceedsState.setText("未知");
            }
            mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getPurchaseOrderDetailReturnList()));
        }
        // The info lines are joined with <br> tags, so they must go through Html.fromHtml to break
        // into separate lines.
        mBind.tvMsg.setText(Html.fromHtml(sb.toString()));
        // 只有待审核(0)的退单显示底部操作按钮
        if (response.getAuditStatus().equals("0")) {
            mBind.llBottom.setVisibility(View.VISIBLE);
        } else {
            mBind.llBottom.setVisibility(View.GONE);
        }
    }

    @Event({R.id.tvOne, R.id.tvTwo, R.id.tvThree})
    private void onClick(View view) {
        // The audit request is prepared with auditStatus "1" before the dialog opens; only the
        // left() callback sends it, while right() and min() do nothing.
        if (view.getId() == R.id.tvOne) {//审核
            LinkedHashMap<String, String> map = createMap();
            map.put("code", code);
            map.put("auditStatus", "1");
            DialogUtils.twoDialog(mActivity, "系统提示", "您确定要审核通过这笔退款吗?", "确认", "取消", new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {

                }

                @Override
                public void min() {

                }

                @Override
                public void left() {
                    if (type.equals("in")) {
                        // The sales endpoint is called with a POST and the purchase endpoint with
                        // a GET; both pass the same code and auditStatus map.
                        getNetDataPost("api/SalesOrderReturn/Review",map,new MyRequestCallBack() {
                            @Override
                            public void succeed(String result) {
                                // RESULT_OK tells the caller that the order changed before this
                                // screen closes.
                                setResult(RESULT_OK);
                                toast("操作成功");
                                finish();
                            }
                        },null);
                    } else {
                        getNetDataGet("api/PurchaseOrderReturn/Review", map, new MyRequestCallBack() {
                            @Override
                            public void succeed(String result) {
                                setResult(RESULT_OK);
                                toast("操作成功");
                                finish();

                            }
                        });

                    }
                }
            });

        } else if (view.getId() == R.id.tvTwo) {//修改
            Intent intent = new Intent(mActivity, BackOrderDetailsEditActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("type", type);
            // Request code 1111 is matched in onActivityResult to reload the details after
            // editing.
            startActivityForResult(intent, 1111);
        } else if (view.getId() == R.id.tvThree) {//取消
            LinkedHashMap<String, String> map = createMap();
            map.put("code", code);
            // As with auditing, only the left() callback sends the cancel request, which carries
            // just the code.
            DialogUtils.twoDialog(mActivity, "系统提示", "您确定要取消这笔退款吗?", "确认", "取消", new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {

                }

                @Override
                public void min() {

                }

                @Override
                public void left() {
                    if (type.equals("in")) {
                        getNetDataGet("api/SalesOrderReturn/CancelOrder", map, new MyRequestCallBack() {
                            @Override
                            public void succeed(String result) {
                                setResult(RESULT_OK);
                                toast("操作成功");
                                finish();
                            }
                        });
                    } else {
                        getNetDataGet("api/PurchaseOrderReturn/CancelOrder", map, new MyRequestCallBack() {
                            @Override
                            public void succeed(String result) {
                                setResult(RESULT_OK);
                                toast("操作成功");
                                finish();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit matters here: the result is passed up so the caller also
        // refreshes, and the details are fetched again, which redraws the screen through initUI.
        if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                getDetails();
            }
        }
    }

    /**
     * Binds one return line per row and reads the outer activity's type to pick which measure
     * field to show.
     */
    public class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {
        public CommodityAdapter(Context context, List<CommodityAddBean> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when Android passes back an existing view; every field is set again
            // below, so data from a reused row does not remain.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_commodity_order_list, null);
            }
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvUnitPrice = convertView.findViewById(R.id.tvUnitPrice);
            TextView tvNum = convertView.findViewById(R.id.tvNum);
            TextView tvTotalAmount = convertView.findViewById(R.id.tvTotalAmount);
            // Images are center-cropped with 4dp rounded corners, and a failed load shows the
            // placeholder image.
            RequestOptions transform = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).ImageUrl).apply(transform).error(R.mipmap.image_commodity_null).into(ivImage);
            // A non-empty brand is prefixed in brackets, so brand "A" and product "Milk" give
            // "[A]Milk"; otherwise the product name is shown alone.
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            // Sales lines carry a measure name and purchase lines a measure id text; either one is
            // joined after the property name with a slash.
            if (type.equals("in")) {
                tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());
            } else {
                tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureIdText());
            }
            tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getUnitPrice()));
            tvNum.setText("数量" + adapterList.get(position).getReturnNum());
            tvTotalAmount.setText("合计:" + adapterList.get(position).getTotalAmount());
            // Totals are recomputed over the whole list each time a row is drawn, so with no rows
            // this code never sets them.
            countNumberPrice();
            return convertView;
        }
    }

    /**
     * 设置数量和价格的显示
     */
    private void countNumberPrice() {
        // This local shadows the field and holds the unrounded running sum; the field receives the
        // rounded value at the end.
        BigDecimal totalAmount = new BigDecimal("0");
        bigCount = new BigDecimal("0");
        if (type.equals("in")) {
            for (int i = 0; i < response.getSalesOrderDetailReturnList().size(); i++) {
                CommodityAddBean response = this.response.getSalesOrderDetailReturnList().get(i);
                // Each line adds unitPrice times returnNum as BigDecimals: for example, 2.50 x 3
                // plus 1.20 x 2 gives 9.90, and the count becomes 5.
                totalAmount = totalAmount.add(new BigDecimal(response.getUnitPrice()).multiply((new BigDecimal(response.getReturnNum()))));
                bigCount = bigCount.add(new BigDecimal(response.getReturnNum()));
            }
        } else {
            for (int i = 0; i < response.getPurchaseOrderDetailReturnList().size(); i++) {
                CommodityAddBean response = this.response.getPurchaseOrderDetailReturnList().get(i);
                totalAmount = totalAmount.add(new BigDecimal(response.getUnitPrice()).multiply((new BigDecimal(response.getReturnNum()))));
                bigCount = bigCount.add(new BigDecimal(response.getReturnNum()));
            }
        }
        // Rounds half up to two places, so 9.905 becomes 9.91 and 9.904 becomes 9.90.
        this.totalAmount = totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
        String msg = "<font color='#4b4b4b'>" + "商品数量(" + bigCount.toString() + ") " + "</font>";
        mBind.tvNumber.setText(Html.fromHtml(msg));
        // The label and the bold amount get separate font colors inside one HTML string.
        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#333333'>退款金额: " + "</font><font color='#E55353'>" + "<b>" + MoneyUtils.joinMoney(this.totalAmount.toString()) + "</b>" + "</font>"));
    }

}
