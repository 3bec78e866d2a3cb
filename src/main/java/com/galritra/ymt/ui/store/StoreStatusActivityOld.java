/*
 * Shows a searchable, paged stock-status list of commodities with totals for product count and
 * value, and the name of the first warehouse returned. addListener wires the search box, the
 * search button, pull-to-refresh, load-more and the category picker, then makes the first list and
 * warehouse requests. Each of these triggers calls getNetData, which rewrites the shared query map
 * and, on success, merges rows into mList and refreshes the totals and the adapter. A category
 * comes back through onActivityResult under request code 2222, and loadedPage records the last
 * page merged so load-more asks for the next one.
 */
package com.galritra.ymt.ui.store;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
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
import com.galritra.ymt.bean.WarehouseListBean;
import com.galritra.ymt.databinding.ActivityStoreStatusOldBinding;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class StoreStatusActivityOld extends BaseActivity<ActivityStoreStatusOldBinding> {

    /**
     * Reused across requests; load-more asks for the page after the last one loaded successfully.
     */
    Map<String, String> map = createMap();
    /**
     * Last page merged into mList; starts at 1 and goes back to 1 after each successful refresh.
     */
    int loadedPage = 1;

    /**
     * Backing list shared with the adapter, so changes here show up after notifyDataSetChanged.
     */
    List<CommodityAddBean> mList = new ArrayList<>();
    CommodityAdapter adapter;
    /**
     * Null means no category filter; in that case the request sends an empty categoryId.
     */
    Integer categoryId;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "库存状况", v -> finish());

        // Search on the search IME action, or on the key down of an unspecified action
        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            // The event is checked for null because some IME actions arrive without a KeyEvent.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                getNetData(true);
                return true;
            }
            return false;
        });

        mBind.tvSearch.setOnClickListener(v -> {
            getNetData(true);
        });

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

        // The first list request and the warehouse lookup are made here, once, when the listeners
        // are set up.
        getNetData(true);

        getDetails();
    }

    /**
     * Asks for page 1 with a page size of 1 and shows that warehouse's name; an empty result
     * leaves tvWarehouse unchanged.
     */
    private void getDetails() {
        Map<String, String> map = createMap();
        map.put("page", "1");
        map.put("intPageSize", "1");
        getNetDataGet("api/Warehouse/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                List<WarehouseListBean> data = JsonUtils.parseJson(result, WarehouseListBean.class)
                        .getResponse().getData();
                if (data.isEmpty()) {
                    return;
                }
                WarehouseListBean showBean = (WarehouseListBean) data.get(0);
                mBind.tvWarehouse.setText(showBean.getName());
            }
        });
    }

    @Event({R.id.rlSelectCategory, R.id.tvClean})
    private void onClick(View v) {
        if (v.getId() == R.id.rlSelectCategory) {
            Intent in = new Intent(mActivity, CategoryManageActivity.class).putExtra("isResult", true);
            // Request code 2222 is the one onActivityResult matches to apply the chosen category.
            startActivityForResult(in, 2222);
        } else if (v.getId() == R.id.tvClean) {
            // Clearing drops the filter, hides the clear button and reloads from page 1.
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
            String treeNodeTitle = data.getStringExtra("Title");
            // A missing Id extra defaults to 0, which would then be sent as categoryId "0".
            categoryId = data.getIntExtra("Id", 0);
            mBind.tvSelectCategory.setText(treeNodeTitle);
            mBind.tvClean.setVisibility(View.VISIBLE);
            getNetData(true);

        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }


    private void getNetData(final boolean refresh) {
        // The page is fixed before the request and captured by the callback, which later compares
        // it with loadedPage.
        final int page = refresh ? 1 : loadedPage + 1;
        if (refresh) {
            map.put("page", "1");
        } else {
            // Load-more asks for the page after the last one loaded, e.g. loaded 3 gives "4"; a
            // refresh asks for "1".
            map.put("page", page + "");
        }
        // The map is reused, so every request overwrites page, key and categoryId and no earlier
        // filter lingers.
        map.put("key", mBind.etKey.getText().toString().trim());
        if (categoryId != null) {
            map.put("categoryId", categoryId + "");
        } else {
            map.put("categoryId", "");
        }
        getNetDataGet("api/Stock/GetStockStatusList", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                // Called before the staleness check, so the list leaves its loading state even
                // when the answer is dropped.
                lvLoadSucceed(mBind.xlv);
                // A load-more answer that no longer follows the loaded pages is dropped.
                if (!refresh && page != loadedPage + 1) {
                    return;
                }

                CommodityListBean resBean = JsonUtils.parseJson(result, CommodityListBean.class).getResponse();
                mBind.tvProductNum.setText(resBean.getStockSumModel().getProductNum());
                mBind.tvProductMoney.setText(MoneyUtils.joinMoney(resBean.getStockSumModel().getProductMoney()));
                List<CommodityAddBean> commodityAddBeans = resBean.getData();

                if (refresh) {
                    // A refresh replaces the rows, while load-more appends to them.
                    mList.clear();
                }
                mList.addAll(commodityAddBeans);
                loadedPage = page;
                // Load-more stays on only when this answer brought at least 10 rows; 7 rows, for
                // instance, turns it off.
                mBind.xlv.setPullLoadEnable(commodityAddBeans.size() >= 10);
                // The empty placeholder depends on the merged list, not on this page alone.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }

                // The adapter is created and bound on the first success; later successes only
                // notify it, because it shares mList.
                if (adapter == null) {
                    adapter = new CommodityAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds each row from item_commodity_list for the stock view, with the copy and edit icons
     * hidden.
     */
    private class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {
        public CommodityAdapter(Context mContext, List<CommodityAddBean> mData) {
            super(mContext, mData);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled, and every field below is set on each call so that a reused row
            // shows nothing from its old item.
            if (view == null) {
                view = View.inflate(mActivity, R.layout.item_commodity_list, null);
            }
            ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
            view.findViewById(R.id.ivDown);
            TextView tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = (TextView) view.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvQuantity = (TextView) view.findViewById(R.id.tvQuantity);
            TextView tvUnitPrice = (TextView) view.findViewById(R.id.tvUnitPrice);
            ImageView ivCopyAdd = view.findViewById(R.id.ivCopyAdd);
            ImageView ivEdit = view.findViewById(R.id.ivEdit);

            // Center-crops each image and then rounds its corners by 4dp; a failed load shows
            // image_commodity_null.
            RequestOptions options = new RequestOptions()
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(4))
                    );
            Glide.with(mActivity)
                    .asBitmap()
                    .load(adapterList.get(i).getImageUrl())
                    .apply(options)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);

            ivCopyAdd.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);

            // When a brand is present it is put in brackets before the name, e.g. brand B and
            // product P show as "[B]P"; otherwise only the product name is shown.
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(i).getBrandName()) ? adapterList.get(i).getProductName() : "[" + adapterList.get(i).getBrandName() + "]" + adapterList.get(i).getProductName());
            tvPropertyNameMeasureName.setText(adapterList.get(i).getSpecifications() + "/" + adapterList.get(i).getMeasureName());
            // Stock shown is quantity plus frozen quantity, e.g. 5 and 2 display as 库存7.
            tvQuantity.setText("库存" + new BigDecimal(adapterList.get(i).getQuantity()).add(new BigDecimal(adapterList.get(i).getFrozenQuantity())).toString());
            tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(i).getUnitPrice()));
            return view;
        }
    }
}
