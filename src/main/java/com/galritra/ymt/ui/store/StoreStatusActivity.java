/*
 * Lists stock per product with paging, keyword search and an optional category filter, under a
 * header with totals and the warehouse name. Every trigger (first start, search key or button,
 * pull-to-refresh, load-more, category pick or clear, a returned result) goes through getNetData.
 * getNetData fills the shared map and requests one page of 10; its callback updates the totals,
 * replaces or extends mList and refreshes the RecyclerView adapter. getDetails separately shows
 * the name of the first warehouse returned. mList, loadedPage and categoryId are the state shared
 * between the triggers and the callback.
 */
package com.galritra.ymt.ui.store;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.bean.CommodityListBean;
import com.galritra.ymt.bean.WarehouseListBean;
import com.galritra.ymt.databinding.ActivityStoreStatusBinding;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xrv.XRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

/**
 * 库存状态
 */
public class StoreStatusActivity extends BaseActivity<ActivityStoreStatusBinding> {
    /**
     * Null means no category filter; set from the category picker result and cleared by tvClean.
     */
    Integer categoryId;
    /**
     * Kept as a field and reused by every request.
     */
    Map<String, String> map = createMap();
    /** The last page that loaded; load-more asks for the one after it. */
    int loadedPage = 1;
    /**
     * Created on the first successful answer, so the list gets its layout manager and adapter only
     * once data exists.
     */
    CommodityAdapterXRLV adapter;
    /**
     * Backing list read directly by CommodityAdapterXRLV; cleared on refresh and appended to on
     * load-more.
     */
    List<CommodityAddBean> mList = new ArrayList<>();

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "库存状况", i -> finish());
        mBind.etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is sent for a hardware Enter. The search runs for IME_ACTION_SEARCH, or
                // for IME_NULL on the key down of a KeyEvent. Otherwise false leaves the default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    getNetData(true);
                    return true;
                }
                return false;
            }
        });
        mBind.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNetData(true);
            }
        });
        // Pull-to-refresh restarts at page 1; load-more asks for loadedPage + 1.
        mBind.xrlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getNetData(true);
            }

            @Override
            public void onLoadMore() {
                getNetData(false);
            }
        });
        // First load of page 1 of the list, plus the warehouse name for the header.
        getNetData(true);
        getDetails();
    }

    private void getDetails() {
        // Uses its own map rather than the field, so the list's key and categoryId are not sent
        // with this request.
        Map<String, String> map = createMap();
        map.put("page", "1");
        map.put("intPageSize", "1");
        getNetDataGet("api/Warehouse/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                List<? extends WarehouseListBean> data = JsonUtils.parseJson(result, WarehouseListBean.class).getResponse().getData();
                // An empty warehouse list leaves tvWarehouse unchanged; otherwise the first
                // entry's name is shown.
                if (data.isEmpty()) {
                    return;
                }
                WarehouseListBean bean = data.get(0);
                mBind.tvWarehouse.setText(bean.getName());
            }
        });
    }

    @Event({R.id.rlSelectCategory, R.id.tvClean})
    private void onClick(View v) {
        if (v.getId() == R.id.rlSelectCategory) {
            // Opens the category screen in result mode; the chosen category comes back under
            // request code 2222.
            startActivityForResult(new Intent(mActivity, CategoryManageActivity.class).putExtra("isResult", true), 2222);
        } else if (v.getId() == R.id.tvClean) {
            // Clearing resets the filter, the label and the clear button, then reloads from page
            // 1.
            categoryId = null;
            mBind.tvSelectCategory.setText(null);
            mBind.tvClean.setVisibility(View.GONE);
            getNetData(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            String title = data.getStringExtra("Title");
            // A missing "Id" extra yields 0, which is then sent as categoryId=0 and not treated as
            // no filter.
            categoryId = data.getIntExtra("Id", 0);
            mBind.tvSelectCategory.setText(title);
            mBind.tvClean.setVisibility(View.VISIBLE);
            getNetData(true);
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }

    /**
     * isRefresh true starts again at page 1. False asks for the page after the last one loaded:
     * after page 3 it sends 4.
     */
    private void getNetData(boolean isRefresh) {
        final int page = isRefresh ? 1 : loadedPage + 1;
        // Every key is written on each call because the map is reused; categoryId is set to an
        // empty string when null so that a cleared filter does not keep sending the earlier id.
        map.put("page", page + "");
        map.put("intPageSize", "10");
        // The keyword is read and trimmed at request time, so load-more uses whatever text is in
        // the box then, not the text of the last search.
        map.put("key", mBind.etKey.getText().toString().trim());
        if (categoryId != null) {
            map.put("categoryId", categoryId + "");
        } else {
            map.put("categoryId", "");
        }
        getNetData(HttpMethod.GET, "api/Stock/GetStockStatusList", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                // Both loading indicators are stopped before the stale check, so a dropped answer
                // still ends the loading state.
                mBind.xrlv.refreshComplete();
                mBind.xrlv.loadMoreComplete();
                // A load-more answer that no longer follows the loaded pages is dropped.
                if (!isRefresh && page != loadedPage + 1) {
                    // Example: page 3 is loaded and load-more sends 4, then a refresh answer
                    // arrives first and sets loadedPage to 1; when page 4 arrives, 4 != 2, so it
                    // is dropped. Refresh answers are never dropped here.
                    return;
                }
                CommodityListBean response = JsonUtils.parseJson(result, CommodityListBean.class).getResponse();
                // Totals are read from the summary model of every accepted page, so they follow
                // the current key and category.
                mBind.tvProductNum.setText(response.getStockSumModel().getProductNum());
                mBind.tvProductMoney.setText(MoneyUtils.joinMoney(response.getStockSumModel().getProductMoney()));
                List<CommodityAddBean> data = response.getData();
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(data);
                // Only set after a page is accepted, so while a request has not succeeded the next
                // load-more still asks for the same page.
                loadedPage = page;
                // The first success attaches a vertical LinearLayoutManager and the adapter; later
                // ones only notify, which redraws the whole list.
                if (adapter == null) {
                    adapter = new CommodityAdapterXRLV();
                    LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
                    mBind.xrlv.setLayoutManager(manager);
                    mBind.xrlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, null, false);

    }

    /**
     * RecyclerView adapter that reads straight from the activity's mList, so it shows changes only
     * after the callback notifies it.
     */
    private class CommodityAdapterXRLV extends RecyclerView.Adapter<CommodityAdapterXRLV.CommodityAdapterXRLVHolder> {

        @Override
        public CommodityAdapterXRLVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_commodity_list, parent, false);
            return new CommodityAdapterXRLVHolder(view);
        }

        @Override
        public void onBindViewHolder(CommodityAdapterXRLV.CommodityAdapterXRLVHolder holder, int position) {
            // The copy and edit icons of the shared item layout are hidden, which leaves the row
            // with no actions.
            holder.ivCopyAdd.setVisibility(View.GONE);
            holder.ivEdit.setVisibility(View.GONE);
            // The image is center-cropped and then rounded with 4dp corners; if loading fails,
            // image_commodity_null is shown.
            RequestOptions transform = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity).asBitmap().load(mList.get(position).getImageUrl()).apply(transform).error(R.mipmap.image_commodity_null).into(holder.ivImage);
            // When a brand is present it goes in brackets before the name: brand A and product B
            // show as [A]B.
            holder.tvProductName.setText(TextUtils.isEmpty(mList.get(position).getBrandName()) ?
                    mList.get(position).getProductName() :
                    "[" + mList.get(position).getBrandName() + "]" + mList.get(position).getProductName());
            holder.tvPropertyNameMeasureName.setText(mList.get(position).getSpecifications() + "/" + mList.get(position).getMeasureName());
            // Shown stock is quantity plus frozen quantity, added as BigDecimal: 5 and 2 give 库存7.
            BigDecimal quantity = new BigDecimal(mList.get(position).getQuantity()).add(new BigDecimal(mList.get(position).getFrozenQuantity()));
            holder.tvQuantity.setText("库存" + quantity.toString());
            holder.tvUnitPrice.setText(MoneyUtils.joinMoney(mList.get(position).getUnitPrice()));
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        class CommodityAdapterXRLVHolder extends RecyclerView.ViewHolder {
            ImageView ivImage;
            TextView tvProductName;
            TextView tvPropertyNameMeasureName;
            TextView tvQuantity;
            TextView tvUnitPrice;
            ImageView ivCopyAdd;
            View ivEdit;

            /**
             * Each row view is looked up once per holder, so binding a recycled row does not
             * search the view tree again.
             */
            public CommodityAdapterXRLVHolder(View view) {
                super(view);
                ivImage = view.findViewById(R.id.ivImage);
                tvProductName = view.findViewById(R.id.tvProductName);
                tvPropertyNameMeasureName = view.findViewById(R.id.tvPropertyNameMeasureName);
                tvQuantity = view.findViewById(R.id.tvQuantity);
                tvUnitPrice = view.findViewById(R.id.tvUnitPrice);
                ivCopyAdd = view.findViewById(R.id.ivCopyAdd);
                ivEdit = view.findViewById(R.id.ivEdit);
            }
        }
    }

    /**
     * ListView-style adapter over adapterList, the list passed to its constructor, with the same
     * row rendering as CommodityAdapterXRLV.
     */
    private class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {
        public CommodityAdapter(Context context, List<CommodityAddBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is passed in; the child views are
            // looked up again on every call because no holder is kept.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_commodity_list, null);
            }
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            View ivDown = convertView.findViewById(R.id.ivDown);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvQuantity = convertView.findViewById(R.id.tvQuantity);
            TextView tvUnitPrice = convertView.findViewById(R.id.tvUnitPrice);
            ImageView ivCopyAdd = convertView.findViewById(R.id.ivCopyAdd);
            View ivEdit = convertView.findViewById(R.id.ivEdit);
            ivCopyAdd.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            RequestOptions transform = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).getImageUrl()).apply(transform).error(R.mipmap.image_commodity_null).into(ivImage);
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ?
                    adapterList.get(position).getProductName() :
                    "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            tvPropertyNameMeasureName.setText(adapterList.get(position).getSpecifications() + "/" + adapterList.get(position).getMeasureName());
            BigDecimal quantity = new BigDecimal(adapterList.get(position).getQuantity()).add(new BigDecimal(adapterList.get(position).getFrozenQuantity()));
            tvQuantity.setText("库存" + quantity.toString());
            tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getUnitPrice()));
            return convertView;
        }
    }

}
