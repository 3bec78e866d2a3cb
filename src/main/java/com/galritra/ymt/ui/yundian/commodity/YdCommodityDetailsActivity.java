/*
 * Shows one product looked up by its code. A request to api/Product/QueryByCode fills in the price
 * range, name, unit, number of specs, an auto-scrolling image banner and a list of specifications.
 * The handler drives the banner by re-posting its own message every 3 seconds. Touching the banner
 * cancels the pending message and lifting the finger posts it again, while a short tap opens the
 * images in a viewer. The header's second action opens the edit screen for the same code, and a
 * successful return reloads the details.
 */
package com.galritra.ymt.ui.yundian.commodity;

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
import com.galritra.ymt.databinding.ActivityMyCommodityDetailsBinding;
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

public class YdCommodityDetailsActivity extends BaseActivity<ActivityMyCommodityDetailsBinding> {
    /**
     * Parsed product from the last successful request; the handler reads its image list, so it is
     * set before the first scroll message is posted.
     */
    CommodityAddBean response;
    /**
     * Product code from the launching intent; sent with each details request and passed to the
     * edit screen.
     */
    String code;
    private int bannerSelectPage = 0;//选择第几个banner
    /**
     * Each handled scroll message schedules the next one, so the carousel loops until the message
     * is removed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x03E8) {
                int size = response.getProductImages().size();
                bannerSelectPage = mBind.vp.getCurrentItem() + 1;
                // bannerSelectPage is the page after the one on screen; the modulo wraps it onto the
                // image list, e.g. with 3 images pages 0, 1, 2 are followed by 1, 2, 0.
                int position = bannerSelectPage % size;
                mBind.vp.setCurrentItem(position);
                // Reposting here is what keeps the banner moving; without it the page would
                // advance only once.
                mHandler.sendEmptyMessageDelayed(0x03E8, 3000);
            }
        }
    };

    @Override
    protected void addListener() {

        // The callback's position tells the back action (0) apart from the other header action,
        // which opens editing.
        mBind.head.setBack(1, "商品详情", position -> {
            if (position == 0) {
                finish();
            } else {
                // Request code 1111 is matched in onActivityResult so the details refresh after an
                // edit.
                startActivityForResult(new Intent(mActivity, YdCommodityEditActivity.class).putExtra("code", code), 1111);
            }
        });
        // The code is read before getDetails because the request sends it.
        code = getIntent().getStringExtra("code");
        getDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the edit screen triggers a reload; any other result leaves the shown
        // data as it is.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            getDetails();
        }
    }

    private void getDetails() {
        Map<String, String> map = createMap();
        map.put("code", code);
        // isShelf goes out as the text "true" or "false", and is "false" when the intent lacks it.
        map.put("isShelf", "" + getIntent().getBooleanExtra("isShelf", false));
        getNetDataGet("api/Product/QueryByCode", map, new MyRequestCallBack() {
            @Override
            public void succeed(String t) {
                response = JsonUtils.parseJson(t, CommodityAddBean.class).getResponse();
                // An empty-URL placeholder keeps the image list non-empty, so the banner gets one
                // page and the handler's modulo never divides by zero.
                if (response.getProductImages().size() == 0) {
                    response.getProductImages().add(new CommodityAddBean(""));
                }
                List<String> collectUrl = response.getProductImages().stream().map(bean -> bean.getUrl()).collect(Collectors.toList());

                // Sorting by shop price ascending puts the cheapest spec first and the dearest
                // last, e.g. prices 12.0, 8.5, 12.0 become 8.5, 12.0, 12.0, giving min 8.5 and max
                // 12.0.
                List<Double> sortPrice = response.getProductDetails().stream().sorted(Comparator.comparing(CommodityAddBean::getShopPrice))
                        .map(value -> value.getShopPrice()).collect(Collectors.toList());
                String minPrice = sortPrice.get(0) + "";
                String maxPrice = sortPrice.get(sortPrice.size() - 1) + "";
                //显示价格
                if (minPrice.equals(maxPrice)) {
                    mBind.tvSalePrice.setText(MoneyUtils.joinMoney(minPrice));
                } else {
                    mBind.tvSalePrice.setText(MoneyUtils.joinMoney(minPrice) + "-" + MoneyUtils.joinMoney(maxPrice));
                }

                // The brand is prefixed in square brackets only when it is non-empty.
                mBind.tvProductName.setText(TextUtils.isEmpty(response.getBrandName()) ? response.getName() : "[" + response.getBrandName() + "]" + response.getName());
                mBind.tvPropertyNameMeasureName.setText("共计:" + response.getProductDetails().size() + "种规格");

                //图片轮播
                if (response.getProductImages().size() > 1) {
                    // Indicator dots are set up only for more than one image; a single image still
                    // gets the adapter and the timer.
                    mBind.vp.setOnPageChangeListener(new ViewPagerIndicator(mActivity, mBind.vp, mBind.llIndicator, response.getProductImages().size()));

                }
                mBind.tvMeasureName.setText("单位:" + response.getMeasureName());
                mBind.vp.setAdapter(new OneVpAdapterBannder(mActivity, collectUrl));
                // Removing any pending scroll message before posting keeps repeated loads, such as
                // after an edit, from running two timers at once.
                mHandler.removeMessages(0x03E8);
                mHandler.sendEmptyMessageDelayed(0x03E8, 3000);
                //图片轮播点击
                mBind.vp.setOnTouchListener((v, event) -> {
                    MLog.e(event.getAction() + "");
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        rawXDown = event.getRawX();
                        rawYDown = event.getRawY();
                        //按下时停止轮播图
                        mHandler.removeMessages(0x03E8);
                        return false;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        //移动时停止轮播图
                        mHandler.removeMessages(0x03E8);
                        return false;
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        //松开后继续轮播图
                        mHandler.sendEmptyMessageDelayed(0x03E8, 3000);
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        // A finger that moves less than 5 pixels on both axes between down and up
                        // counts as a tap and opens the viewer at the current page; larger moves
                        // are swipes.
                        if (Math.abs(rawY - rawYDown) < 5 && Math.abs(rawX - rawXDown) < 5) {
                            PhotoLookActivity.startPhotoLookActivity(mActivity, 1111, collectUrl, mBind.vp.getCurrentItem());
                        }
                    }
                    return false;
                });
                mBind.nslv.setAdapter(new ProductDetailsAdapter(mActivity, response.getProductDetails()));
            }
        });
    }
    /**
     * Raw screen coordinates of the last ACTION_DOWN on the banner, compared against the position
     * at ACTION_UP.
     */
    float rawXDown;
    float rawYDown;

    /**
     * Spec list rows: each shows the spec's property name, image, minimum order quantity and shop
     * price.
     */
    private class ProductDetailsAdapter extends LVBaseAdapter<CommodityAddBean> {

        public ProductDetailsAdapter(Context context, List<CommodityAddBean> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when convertView is given; its child views are looked up
            // again on every call.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_yd_commodity_details_product_list, null);
            }
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvQuantityNumber = convertView.findViewById(R.id.tvQuantityNumber);
            TextView tvTotalAmount = convertView.findViewById(R.id.tvTotalAmount);

            String propertyName = adapterList.get(position).getPropertyName();
            // Images are centre-cropped and then given 4dp rounded corners; a failed load shows
            // the small placeholder.
            RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).ImageUrl).apply(requestOptions).error(R.mipmap.image_commodity_null).into(ivImage);

            tvProductName.setText(propertyName);
            tvQuantityNumber.setText(adapterList.get(position).getQuantityNumber() + "件起订");
            tvTotalAmount.setText(MoneyUtils.joinMoney(adapterList.get(position).getShopPrice()));
            return convertView;
        }
    }

    /**
     * Each banner position inflates a fresh page and loads the URL at that index; the empty
     * placeholder URL falls back to the large error image.
     */
    private class OneVpAdapterBannder extends VPBaseAdapter<String> {
        public OneVpAdapterBannder(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public View getVPView(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.c_item_banner, null);
            ImageView ivBanner = view.findViewById(R.id.iv);
            Glide.with(mActivity).asBitmap().error(R.mipmap.image_commodity_null_max).load(mData.get(position)).into(ivBanner);
            return view;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, ending the scroll loop once the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
