/*
 * Shows one product fetched by the code passed in the launching intent: a swiping image banner,
 * the price or price range across its specifications, its name, its unit and a list of the
 * specifications. getDetails loads the product and fills every view. It runs again whenever the
 * edit or copy screen returns RESULT_OK under request code 1111. The banner advances on its own
 * through mHandler: getDetails, the banner touch listener and handleMessage each schedule message
 * 1000 on a 3 second delay, and onDestroy clears it. A tap on the banner opens PhotoLookActivity
 * at the page now shown.
 */
package com.galritra.ymt.ui.commodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.galritra.ymt.base.VPBaseAdapter;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.databinding.ActivityCommodityDetailsBinding;
import com.galritra.ymt.ui.PhotoLookActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewPagerIndicator;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class CommodityDetailsActivity extends BaseActivity<ActivityCommodityDetailsBinding> {
    /**
     * Product code read from the intent in addListener, sent as the code parameter of each details
     * request and handed on to the edit and copy screens.
     */
    String code;
    /**
     * Last parsed product; handleMessage reads its image count, and that message is only scheduled
     * after this field has been set in getDetails.
     */
    CommodityAddBean response;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "商品详情", view -> {
            finish();
        });
        // Read before getDetails so the first request already carries the code.
        code = getIntent().getStringExtra("code");
        getDetails();
    }

    @Event({R.id.tvEdit, R.id.tvAdd})
    private void onClick(View v) {
        if (v.getId() == R.id.tvEdit) {
            // Both buttons use request code 1111, so onActivityResult reloads the details after
            // either screen reports RESULT_OK.
            startActivityForResult(new Intent(mActivity, CommodityEditActivity.class).putExtra("code", code), 1111);

        } else if (v.getId() == R.id.tvAdd) {
            startActivityForResult(new Intent(mActivity, CommodityCopyActivity.class).putExtra("code", code), 1111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            // Reloading here makes changes saved on the edit or copy screen show up on this
            // screen.
            getDetails();
        }
    }

    /**
     * Requests the product by code and, on success, rebuilds every view and restarts the banner
     * timer; it is called on start and after each returning edit or copy.
     */
    private void getDetails() {
        Map<String, String> map = createMap();
        map.put("code", code);
        getNetDataGet(
                "api/Product/QueryByCode",
                map,
                new MyRequestCallBack() {
                    @Override
                    public void succeed(String result) {
                        response = JsonUtils.parseJson(result, CommodityAddBean.class).getResponse();

                        if (response.getProductImages().size() == 0) {
                            // An empty image list gets one entry so the banner still has a page
                            // and the modulo in handleMessage never divides by zero.
                            response.getProductImages().add(new CommodityAddBean(""));
                        }
                        List<String> strings = response.getProductImages()
                                .stream()
                                .map(bean -> bean.getUrl())
                                .collect(Collectors.toList());
                        // Sorting ascending puts the lowest sale price first and the highest last;
                        // for prices 12.0, 9.5 and 12.0 the list becomes 9.5, 12.0, 12.0.
                        List<Double> salePrices = response.getProductDetails()
                                .stream()
                                .sorted(Comparator.comparing(CommodityAddBean::getSalePrice))
                                .map(CommodityAddBean::getSalePrice)
                                .collect(Collectors.toList());
                        String minPrice = salePrices.get(0) + "";
                        String maxPrice = salePrices.get(salePrices.size() - 1) + "";
                        // Equal strings mean a single price, so 9.5 and 9.5 shows one amount while
                        // 9.5 and 12.0 shows both amounts joined by a hyphen.
                        if (minPrice.equals(maxPrice)) {
                            mBind.tvSalePrice.setText(MoneyUtils.joinMoney(minPrice));
                        } else {
                            mBind.tvSalePrice.setText(MoneyUtils.joinMoney(minPrice) + "-" + MoneyUtils.joinMoney(maxPrice));
                        }
                        // A brand name, when present, is put in square brackets before the product
                        // name.
                        mBind.tvProductName.setText(TextUtils.isEmpty(response.getBrandName()) ?
                                response.getName() : "[" + response.getBrandName() + "]" + response.getName());
                        mBind.tvPropertyNameMeasureName.setText("共计:" + response.getProductDetails().size() + "种规格");
                        // The page indicator is attached only when there are at least two images;
                        // with one image no page change listener is set.
                        if (response.getProductImages().size() > 1) {
                            mBind.vp.setOnPageChangeListener(new ViewPagerIndicator(mActivity, mBind.vp, mBind.llIndicator, response.getProductImages().size()));
                        }
                        mBind.tvMeasureName.setText("单位:" + response.getMeasureName());
                        mBind.vp.setAdapter(new OneVpAdapterBannder(mActivity, strings));
                        // Removing any pending advance first keeps repeated loads from stacking
                        // several 3 second timers.
                        mHandler.removeMessages(1000);
                        mHandler.sendEmptyMessageDelayed(1000, 3000);
                        // Returning false leaves the event to the ViewPager, so swipes still
                        // change the page while this listener only watches for taps.
                        mBind.vp.setOnTouchListener((v, event) -> {
                            MLog.e("" + event.getAction());
                            // Down and move cancel the pending advance so the banner does not jump
                            // while a finger is on it. Up or cancel schedules it again after 3 seconds.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                rawXDown = event.getRawX();
                                rawYDown = event.getRawY();
                                mHandler.removeMessages(1000);
                            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                mHandler.sendEmptyMessageDelayed(1000, 3000);
                            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                mHandler.removeMessages(1000);
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mHandler.sendEmptyMessageDelayed(1000, 3000);
                                float rawX = event.getRawX();
                                float rawY = event.getRawY();
                                // A release within 5 pixels of the press on both axes counts as a
                                // tap and opens the full-screen viewer at the current page.
                                if (Math.abs(rawY - rawYDown) <= 5 && Math.abs(rawX - rawXDown) <= 5) {
                                    PhotoLookActivity.startPhotoLookActivity(mActivity, 1111, strings, mBind.vp.getCurrentItem());
                                }
                            }
                            return false;
                        });
                        mBind.nslv.setAdapter(new ProductDetailsAdapter(mActivity, response.getProductDetails()));
                    }
                }
        );
    }


    /**
     * Fills one row per specification of the loaded product.
     */
    private class ProductDetailsAdapter extends LVBaseAdapter<CommodityAddBean> {

        public ProductDetailsAdapter(Context context, List<CommodityAddBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, but their child views are still looked up on every call.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_commodity_details_product_list, null);
            }
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvQuantityNumber = convertView.findViewById(R.id.tvQuantityNumber);
            TextView tvStockQuantity = convertView.findViewById(R.id.tvStockQuantity);
            TextView tvTotalAmount = convertView.findViewById(R.id.tvTotalAmount);
            String propertyName = adapterList.get(position).getPropertyName();


            // Images are center-cropped with 4 dp rounded corners, and a failed load shows the
            // empty-product image.
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide
                    .with(mActivity).asBitmap()
                    .load(adapterList.get(position).ImageUrl)
                    .apply(options)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage)
            ;

            tvProductName.setText(propertyName);
            // Shows the minimum order quantity, then the stock and the sale price formatted by
            // MoneyUtils.
            tvQuantityNumber.setText(adapterList.get(position).getQuantityNumber() + "件起订");
            tvStockQuantity.setText("库存" + adapterList.get(position).getStockQuantity());
            tvTotalAmount.setText(MoneyUtils.joinMoney(adapterList.get(position).getSalePrice()));
            return convertView;
        }
    }


    /**
     * The page after the one on screen. Only the modulo in handleMessage maps it onto a real page.
     */
    private int bannerSelectPage = 0;
    /**
     * Raw screen coordinates of the last press on the banner, compared with the release point to
     * tell a tap from a swipe.
     */
    float rawXDown, rawYDown;
    // Advances the banner every 3 seconds
    android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1000) {
                bannerSelectPage = mBind.vp.getCurrentItem() + 1;
                // For example, with 3 images page 2 is followed by page 0.
                mBind.vp.setCurrentItem(bannerSelectPage % response.getProductImages().size());
                // Rescheduling here keeps the banner advancing until a touch or onDestroy removes
                // the message.
                mHandler.sendEmptyMessageDelayed(1000, 3000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the queue stops a pending advance from touching the views after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds a new banner page for each position, one page per image URL.
     */
    private class OneVpAdapterBannder extends VPBaseAdapter<String> {


        public OneVpAdapterBannder(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public View getVPView(ViewGroup container, int position) {
            View inflate = View.inflate(mContext, R.layout.c_item_banner, null);
            ImageView iv = inflate.findViewById(R.id.iv);
            Glide
                    .with(mActivity).asBitmap()
                    .error(R.mipmap.image_commodity_null_max)
                    .load(mData.get(position))
                    .into(iv);
            // A click opens the photo viewer with the whole URL list, starting at this page.
            iv.setOnClickListener(v -> PhotoLookActivity.startPhotoLookActivity(mActivity, 1111, mData, position));
            return inflate;
        }
    }
}
