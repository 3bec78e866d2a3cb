/*
 * Shows one outbound stock order fetched by its code and lets the user confirm or reject it.
 * addListener reads the code extra, and getDetails then loads the order. It fills the header,
 * status icon and item list, and stores warehouseOutType. postData needs that type to choose the
 * review endpoint, so confirming or rejecting only shows a toast until the detail response has
 * arrived. After a successful review, dismissing the success dialog returns RESULT_OK and closes
 * the screen.
 */
package com.galritra.ymt.ui.store.out;

import android.content.Context;
import android.content.DialogInterface;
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
import com.galritra.ymt.bean.PurchaseCommodityBean;
import com.galritra.ymt.bean.StoreInDetailsBean;
import com.galritra.ymt.databinding.ActivityStoreInDetailsBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;

import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class StoreOutDetailsActivity extends BaseActivity<ActivityStoreInDetailsBinding> {
    @Override
    protected void addListener() {
        mBind.head.setBack(1, "出库单详情", view -> {
            finish();
        });
        // The code extra must be read before getDetails runs, because that request sends it under
        // both Code and WarehousingCode.
        code = getIntent().getStringExtra("code");
        // tvOne is relabelled as the outbound confirmation button, and tvTwo serves as the reject
        // button.
        mBind.tvOne.setText("确认出库");
        getDetails();
        // This default title shows until the detail response arrives; that response switches it to
        // the purchase-return title when the type is 28.
        mBind.ivAuditStatusMsg.setText("销售出库单");
    }

    /**
     * Each button first opens a confirmation dialog, and only its right button submits:
     * AuditStatus 1 for tvOne and 2 for tvTwo.
     */
    @Event({R.id.tvOne, R.id.tvTwo})
    private void onClick(View view) {
        if (view.getId() == R.id.tvOne) {
            DialogUtils.confirmTwo(mActivity, mBind.head, "您确定出库吗？", false, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    postData(1);
                }

                @Override
                public void left() {
                }

                @Override
                public void min() {

                }
            });
        } else if (view.getId() == R.id.tvTwo) {
            DialogUtils.confirmTwo(mActivity, mBind.head, "您确定驳回吗？", false, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    postData(2);
                }

                @Override
                public void left() {
                }

                @Override
                public void min() {

                }
            });
        }
    }

    /**
     * code identifies the order for both the detail and the review request.
     */
    String code;
    /**
     * warehouseOutType stays null until getDetails succeeds, and postData treats null or empty as
     * not ready.
     */
    String warehouseOutType;

    /**
     * type is sent as the text AuditStatus, for example 2 becomes "2".
     */
    private void postData(long type) {
        if (TextUtils.isEmpty(warehouseOutType)) {
            toast("请稍等获取详情数据");
            return;
        }
        Map map = createMap();
        map.put("Code", code);
        map.put("AuditStatus", type + "");
        // AuditAdoptTime is the device's current time as formatted by TimeUtils.
        map.put("AuditAdoptTime", TimeUtils.getTime(System.currentTimeMillis()));

        // The review endpoint depends on the outbound type; other types are not submitted
        if (warehouseOutType.equals("9") || warehouseOutType.equals("25")) {
            getNetDataPost("api/WarehouseOut/Review", map, new MyRequestCallBack() {
                @Override
                public void succeed(String response) {
                    // The result is set only when the dialog is dismissed, so the list screen,
                    // which starts this with request 1111, refreshes after the user closes it.
                    DialogUtils.singleDialog(mActivity, "系统提示", "操作成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
            }, null);
        } else if (warehouseOutType.equals("28")) {
            // Type 28 posts the same body to the return-review endpoint.
            getNetDataPost("api/WarehouseOut/WarehousOutReturnReview", map, new MyRequestCallBack() {
                @Override
                public void succeed(String response) {
                    DialogUtils.singleDialog(mActivity, "系统提示", "操作成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
            }, null);
        }
    }

    private void getDetails() {
        Map map = createMap();
        map.put("type", "2");
        map.put("Code", code);
        // The same order code goes under both keys.
        map.put("WarehousingCode", code);
        getNetDataGet("api/WarehouseOut/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String response) {
                StoreInDetailsBean storeInDetailsBean = JsonUtils.parseJson(response, StoreInDetailsBean.class);
                StoreInDetailsBean bean = storeInDetailsBean.getResponse();
                if (bean.getWarehouseOutType().equals("2") || bean.getWarehouseOutType().equals("25")) {
                    mBind.ivAuditStatusMsg.setText("销售出库单");
                } else if (bean.getWarehouseOutType().equals("28")) {
                    mBind.ivAuditStatusMsg.setText("采购退货出库单");
                }
                // Status "0" shows the not-yet-out icon and the button bar, status "1" shows the
                // out icon without the bar, and any other value hides both.
                if (bean.getAuditStatus().equals("0")) {
                    mBind.ivAuditStatus.setImageResource(R.mipmap.icon_weichuku);
                    mBind.llAuditStatus.setVisibility(View.VISIBLE);
                } else if (bean.getAuditStatus().equals("1")) {
                    mBind.ivAuditStatus.setImageResource(R.mipmap.icon_yichuku);
                    mBind.llAuditStatus.setVisibility(View.GONE);
                } else {
                    mBind.llAuditStatus.setVisibility(View.GONE);
                    mBind.ivAuditStatus.setVisibility(View.GONE);
                }

                mBind.tvCode.setText("出库单号:" + bean.getCode());
                mBind.tvCustomerName.setText(Html.fromHtml("往来单位:<b>" + checkStr(bean.getCustomerName()) + "</b>"));
                mBind.tvWarehouseName.setText("出库仓库:" + bean.getWarehouseName());
                mBind.tvCreateTime.setText("创建时间:" + bean.getCreateTime());
                // An empty or null description leaves only the label.
                mBind.tvDescription.setText("单据摘要:" + (TextUtils.isEmpty(bean.getDescription()) ? "" : bean.getDescription()));
                mBind.tvPurchaseCode.setText("关联单据:" + checkStr(bean.getSalesCode()));
                // Storing the type here is what unblocks postData.
                warehouseOutType = bean.getWarehouseOutType();
                mBind.tvProductCount.setText(Html.fromHtml("<font color='#333333'>出库数量:</font><font color='#333333'>" + bean.getNum() + "</font>"));
                mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#333333'>出库金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(bean.getTotalAmount()) + "</font>"));
                // A new adapter is built on every successful load over the order's detail list.
                mBind.nslv.setAdapter(new CommodityAdapter(mActivity, bean.getWarehouseOutDetailLists()));
            }
        });
    }

    /**
     * Binds each order line as an image, name, property and unit, quantity and unit price, with
     * the copy and edit icons hidden.
     */
    private class CommodityAdapter extends LVBaseAdapter<PurchaseCommodityBean> {

        public CommodityAdapter(Context context, List<PurchaseCommodityBean> mList) {
            super(context, mList);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row view is reused, so every field below is reset on each bind.
            if (view == null)
                view = View.inflate(mActivity, R.layout.item_commodity_list, null);

            ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
            TextView tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = (TextView) view.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvQuantity = (TextView) view.findViewById(R.id.tvQuantity);
            TextView tvUnitPrice = (TextView) view.findViewById(R.id.tvUnitPrice);
            View ivCopyAdd = view.findViewById(R.id.ivCopyAdd);
            View ivEdit = view.findViewById(R.id.ivEdit);


            ivCopyAdd.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);

            // Images are center-cropped with 4dp rounded corners, and a failed load falls back to
            // the empty-commodity image.
            RequestOptions rOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity)
                    .load(adapterList.get(position).ImgUrl)
                    .apply(rOptions)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);

            // A non-empty brand is prefixed in brackets, so brand "A" with product "B" shows
            // "[A]B"; otherwise only the product name shows.
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            // Property and measure are joined by a slash, for example "Red/Box".
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());
            tvQuantity.setText("出库" + adapterList.get(position).getNum());
            tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getUnitPrice()));
            return view;
        }
    }
}
