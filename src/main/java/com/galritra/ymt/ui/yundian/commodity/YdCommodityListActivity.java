/*
 * Shows a paged, searchable list of cloud-shop goods: on-sale goods when the "isShelf" intent
 * extra is true, off-shelf goods otherwise. addListener wires the search box, search button and
 * pull list to getNetData, which fills the shared query map, calls api/Product/Get and replaces or
 * extends mList, which the inner adapter draws. A category chosen in CategoryManageActivity
 * (request 2222) or a finished edit (request 1111) reloads page one. Each row can open a popup
 * that fetches the item's specifications by code, lets the user toggle shelf state per
 * specification and PUTs the result. Rows can also flip their new and recommend flags through
 * api/Product/UpdateStatus.
 */
package com.galritra.ymt.ui.yundian.commodity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.bean.CommodityListBean;
import com.galritra.ymt.databinding.ActivityCommodityListBinding;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

/**
 * 商品列表
 */
public class YdCommodityListActivity extends BaseActivity<ActivityCommodityListBinding> {

    /**
     * Query parameters reused by every list request; getNetData writes page, key, intPageSize,
     * category, isShelf and isShop on each call, so no value from an earlier search is left
     * behind.
     */
    Map<String, String> map = createMap();
    PurchaseCommodityAdapter adapter;
    /**
     * Backing list handed to the adapter itself, so clearing or appending here and then calling
     * notifyDataSetChanged is enough to redraw the rows.
     */
    List<CommodityAddBean> mList = new ArrayList<>();
    /**
     * Last page that loaded successfully; it is set only in the success callback, so a failed
     * load-more asks for the same page again next time.
     */
    int loadedPage;

    /**
     * Null means no category filter, and getNetData then sends an empty category string.
     */
    Integer categoryId;
    /**
     * Chosen once from the intent; it decides which listing is requested, which price fields and
     * spec count are shown, and whether the new/recommend buttons appear.
     */
    boolean isShelf;
    /**
     * isShelf must be read first, because the header title and the first request below both depend
     * on it.
     */
    @Override
    protected void addListener() {
        isShelf = getIntent().getBooleanExtra("isShelf", false);
        mBind.head.setBack(1, isShelf ? "云店-在售商品" : "云店-下架商品", v -> finish());
        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            // The search action, or an unspecified action on a KeyEvent's key down, starts a
            // search; others return false and keep the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                getNetData(true);
                return true;
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(v -> getNetData(true));
        mBind.xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getNetData(true);
            }

            @Override
            public void onLoadMore() {
                getNetData(false);
            }
        });
        // Initial load of page one once all listeners are in place.
        getNetData(true);
    }
    /**
     * The category row opens the category screen in result mode; the clear button drops the
     * filter, empties the label, hides itself and reloads from page one.
     */
    @Event({R.id.rlSelectCategory, R.id.tvClean})
    private void onClick(View view) {
        if (view.getId() == R.id.rlSelectCategory) {
            startActivityForResult(new Intent(mActivity, CategoryManageActivity.class)
                    .putExtra("isResult", true), 2222);
        }else if (view.getId() == R.id.tvClean){
            categoryId = null;
            mBind.tvSelectCategory.setText(null);
            mBind.tvClean.setVisibility(View.GONE);
            getNetData(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The category screen returns "Title" for the label and "Id" for the filter, with Id
        // falling back to 0 if absent; an edit result (1111) only needs a fresh reload.
        if (requestCode == 2222 && resultCode == RESULT_OK){
            String stringExtra = data.getStringExtra("Title");
            categoryId = data.getIntExtra("Id", 0);
            mBind.tvSelectCategory.setText(stringExtra);
            mBind.tvClean.setVisibility(View.VISIBLE);
            getNetData(true);
        }else if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }

    /**
     * A refresh asks for page 1; a load-more asks for loadedPage + 1, so after pages 1 and 2 have
     * loaded, loadedPage is 2 and the request sends "3". The page string is copied into a final
     * local so the callback records the page this request asked for, even if a later call has
     * already changed the map.
     */
    private void getNetData(boolean refresh) {
        if (refresh) {
            map.put("page", "1");
        } else
            map.put("page", (loadedPage + 1) + "");
        final String page = map.get("page");
        map.put("key", mBind.etKey.getText().toString().trim());
        map.put("intPageSize", "10");
        if (categoryId != null){
            map.put("category", categoryId + "");
        }else
            map.put("category", "");
        map.put("isShelf", isShelf + "");
        map.put("isShop", "true"); //是否是云店商品
        getNetDataGet("api/Product/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String response) {
                lvLoadSucceed(mBind.xlv);
                loadedPage = Integer.parseInt(page);
                CommodityListBean commodityListBean = JsonUtils.parseJson(response, CommodityListBean.class);
                List<CommodityAddBean> list = commodityListBean.getResponse().getData();
                // A refresh replaces the list; a load-more appends to what is already shown.
                if (refresh) {
                    mList.clear();
                }
                mList.addAll(list);
                // Further paging stays on only while a page brings at least 5 items; with a page
                // size of 10, a page of 7 keeps it on and a page of 4 turns it off.
                mBind.xlv.setPullLoadEnable(list.size() >= 5);
                // The empty-data layout follows the combined list, not just the last page.
                if (mList.size() == 0){
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                }else
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                // The adapter is built lazily on the first successful load and only notified after
                // that.
                if (adapter == null) {
                    adapter = new PurchaseCommodityAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Most recently created popup; the cancel and confirm handlers dismiss whatever this field
     * holds when they run.
     */
    PopupWindow popupWindow;
    /**
     * Container for the per-specification rows; it is set when the popup view is inflated, and
     * initCommodityShelf relies on that having happened.
     */
    LinearLayout llCommodityShelf;
    /**
     * Fetches full details for the tapped item by code, then builds the popup from them. The top
     * switch sets every specification's shelf flag at once, each row switch sets one, and the
     * confirm button PUTs the whole edited bean to api/Product/PutSimple, then reloads page one
     * and closes the popup.
     */
    private void showPppDownAndUp(int position) {
        LinkedHashMap<String, String> map = createMap();
        map.put("code", mList.get(position).getCode());
        getNetDataGet("api/Product/QueryByCode", map, new MyRequestCallBack() {
            @Override
            public void succeed(String response) {
                CommodityAddBean response1 = JsonUtils.parseJson(response, CommodityAddBean.class).getResponse();
                @SuppressLint("InflateParams")
                View view = View.inflate(mActivity, R.layout.ppp_commodity_down_or_up, null);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                Switch sw = view.findViewById(R.id.sw);
                llCommodityShelf = view.findViewById(R.id.llCommodityShelf);
                // The top switch starts in the state of the current listing: on in the on-sale
                // list, off in the off-shelf list.
                sw.setChecked(isShelf);
                sw.setText(isShelf ? "上架 " : "下架 ");
                sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            sw.setText("上架 ");
                        }else
                            sw.setText("下架 ");
                        // Every specification gets the new state and the rows are rebuilt, so each
                        // row switch shows it.
                        int size = response1.getProductDetails().size();
                        for (int i = 0; i < size; i++) {
                            response1.getProductDetails().get(i).setIsShelf(isChecked);
                            initCommodityShelf(response1.getProductDetails());
                        }
                    }
                });
                tvTitle.setText(mList.get(position).getName());

                initCommodityShelf(response1.getProductDetails());

                view.findViewById(R.id.tvOne).setOnClickListener(v -> popupWindow.dismiss());
                view.findViewById(R.id.tvTwo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request body carries the specification list with the shelf flags
                        // edited through the switches, and no image name.
                        response1.setProductDetails(response1.getProductDetails());
                        response1.setImagesName(null);
                        getNetData(HttpMethod.PUT, "api/Product/PutSimple", new MyRequestCallBack() {
                            @Override
                            public void succeed(String response) {
                                toast("操作成功");
                                getNetData(true);
                                popupWindow.dismiss();
                            }
                        }, response1);
                    }
                });
                // Full-screen, focusable popup with a transparent background, shown centred over
                // the header.
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); //设置PopupWindow需要输入法
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                popupWindow.showAtLocation(mBind.head, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Clears the container and adds one row per specification, titled "specification+property".
     * Each row switch writes straight into its element, which is why the confirm PUT sends the
     * user's choices without reading the switches again.
     */
    private void initCommodityShelf(List<CommodityAddBean> list) {
        llCommodityShelf.removeAllViews();
        for (CommodityAddBean element : list) {
            View view = View.inflate(mActivity, R.layout.ppp_commodity_down_or_up_item, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            Switch sw = view.findViewById(R.id.sw);

            tvTitle.setText(element.getSpecificationName() + "+" + element.getPropertyName());
            sw.setChecked(element.isIsShelf());
            sw.setText(element.isIsShelf() ? "上架 " : "下架 ");

            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    element.setIsShelf(isChecked);
                    sw.setText(isChecked ? "上架 " : "下架 ");
                }
            });

            llCommodityShelf.addView(view);
        }
    }

    /**
     * Draws mList as adapterList; every button and row click works on the item at the position
     * bound in getView.
     */
    private class PurchaseCommodityAdapter extends LVBaseAdapter<CommodityAddBean> {

        public PurchaseCommodityAdapter(Context context, List<CommodityAddBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row view is reused when possible, but views are looked up and listeners
            // re-attached on every call, so a recycled row always acts on its current position.
            if (convertView == null)
                convertView = View.inflate(mActivity, R.layout.item_yd_commodity_list, null);
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            View ivDown = convertView.findViewById(R.id.ivDown);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvQuantity = convertView.findViewById(R.id.tvQuantity);
            TextView tvUnitPrice = convertView.findViewById(R.id.tvUnitPrice);
            ImageView ivNew = convertView.findViewById(R.id.ivNew);
            ImageView ivRecommend = convertView.findViewById(R.id.ivRecommend);

            TextView tvEdit = convertView.findViewById(R.id.tvEdit);
            TextView tvUpOrDown = convertView.findViewById(R.id.tvUpOrDown);
            TextView tvAddNew = convertView.findViewById(R.id.tvAddNew);
            TextView tvAddRecommend = convertView.findViewById(R.id.tvAddRecommend);

            // Images are centre-cropped with 8 dp rounded corners, and the placeholder drawable is
            // shown when loading fails.
            RequestOptions transformOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(8)));
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).getImagesName()).apply(transformOptions).error(R.mipmap.image_commodity_null).into(ivImage);

            tvUpOrDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPppDownAndUp(position);
                }
            });
            // A brand is shown as a prefix in square brackets, e.g. brand "A" and name "B" give
            // "[A]B"; an empty brand shows the name alone.
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getName());
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(mActivity, YdCommodityEditActivity.class).putExtra("code", adapterList.get(position).getCode()), 1111);
                }
            });

            // Type "1" flips the new flag on the server; on success the local flag is switched
            // between 0 and 1 and the list redrawn without refetching.
            tvAddNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkedHashMap<String, String> map = createMap();
                    map.put("code", adapterList.get(position).getCode());
                    map.put("type", "1");
                    getNetDataGet("api/Product/UpdateStatus", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String response) {
                            toast("操作成功");
                            adapterList.get(position).setIsNew(adapterList.get(position).getIsNew() == 0 ? 1 : 0);
                            notifyDataSetChanged();
                        }
                    });
                }
            });

            // Type "2" flips the recommend flag in the same way.
            tvAddRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkedHashMap<String, String> map = createMap();
                    map.put("code", adapterList.get(position).getCode());
                    map.put("type", "2");
                    getNetDataGet("api/Product/UpdateStatus", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String response) {
                            toast("操作成功");
                            adapterList.get(position).setIsRecommend(adapterList.get(position).getIsRecommend() == 0 ? 1 : 0);
                            notifyDataSetChanged();
                        }
                    });
                }
            });

            // Tapping the row opens the details screen with the item code and the current listing
            // state.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, YdCommodityDetailsActivity.class).putExtra("isShelf", isShelf).putExtra("code", adapterList.get(position).getCode()));

                }
            });
            tvQuantity.setText("库存" + adapterList.get(position).getQuantity());
            // The on-sale listing uses the shop price fields and SpecificationCount, and the
            // off-shelf listing uses the App-prefixed fields. When min equals max a single price
            // is shown; otherwise a range, e.g. min 10 and max 12 give "￥10-￥12".
            if (isShelf){
                tvUpOrDown.setText("下架");
                if (adapterList.get(position).getMinShopPrice().equals(adapterList.get(position).getMaxShopPrice())){
                    tvUnitPrice.setText("￥" + adapterList.get(position).getMinShopPrice());
                }else
                    tvUnitPrice.setText("￥" + adapterList.get(position).getMinShopPrice() + "-￥" + adapterList.get(position).getMaxShopPrice());

                tvPropertyNameMeasureName.setText("含" + adapterList.get(position).getSpecificationCount() + "种规格");
                tvAddNew.setVisibility(View.VISIBLE);
                tvAddRecommend.setVisibility(View.VISIBLE);
            }else{
                tvUpOrDown.setText("上架 ");
                if (adapterList.get(position).getAppMinShopPrice().equals(adapterList.get(position).getAppMaxShopPrice())){
                    tvUnitPrice.setText("￥" + adapterList.get(position).getAppMinShopPrice()) ;
                }else
                    tvUnitPrice.setText("￥" + adapterList.get(position).getAppMinShopPrice() + "-￥" + adapterList.get(position).getAppMaxShopPrice()) ;

                tvPropertyNameMeasureName.setText("含" + adapterList.get(position).getAppSpecificationCount() + "种规格");
                tvAddNew.setVisibility(View.GONE);
                tvAddRecommend.setVisibility(View.GONE);
            }
            // A flag value of 0 means unset; any other value shows the badge and the cancel label.
            if (adapterList.get(position).getIsNew() == 0){
                tvAddNew.setText("设置新品");
                ivNew.setVisibility(View.GONE);
            }else{
                tvAddNew.setText("取消新品");
                ivNew.setVisibility(View.VISIBLE);
            }
            if (adapterList.get(position).getIsRecommend() == 0){
                tvAddRecommend.setText("设置推荐");
                ivRecommend.setVisibility(View.GONE);
            }else{
                tvAddRecommend.setText("取消推荐");
                ivRecommend.setVisibility(View.VISIBLE);
            }
            // The down marker is shown only in the off-shelf listing.
            if (isShelf){
                ivDown.setVisibility(View.GONE);
            }else
                ivDown.setVisibility(View.VISIBLE);
            return convertView;
        }
    }
}
