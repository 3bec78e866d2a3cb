/*
 * Lists products page by page in a pull-to-refresh XListView, filtered by a search key and an
 * optional category. Every trigger goes through getNetData: the search action, the search button,
 * a pull, a category change, or a returning add, edit or copy screen. getNetData fills the shared
 * query map and either replaces or extends mList. The adapter is created on the first response and
 * afterwards only notified, because it holds mList itself. Rows open the details screen; their
 * edit and copy buttons, like the header's add action, use request code 1111, and a RESULT_OK
 * there triggers a refresh.
 */
package com.galritra.ymt.ui.commodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.galritra.ymt.databinding.ActivityCommodityListBinding;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class CommodityListActivity extends BaseActivity<ActivityCommodityListBinding> {
    /**
     * Query parameters reused by every request; page, key and category are overwritten before each
     * call.
     */
    Map<String, String> map = createMap();
    /**
     * Selected category id, or null for all categories; it is set from the category screen's
     * result and cleared by tvClean.
     */
    Integer categoryId;

    @Override
    protected void addListener() {
        // The header callback passes a value: 0 finishes the screen, and any other value opens the
        // add screen.
        mBind.head.setBack(1, "商品", 0,
                "新增", view -> {
                    if (view == 0) {
                        finish();
                    } else {
                        startActivityForResult(new Intent(mActivity, CommodityAddActivity.class), 1111);
                    }
                });

        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            // Only unspecified or search IME actions trigger a search. An unspecified action with
            // a null event or a key up is left to the system.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if ((event == null || event.getAction() != KeyEvent.ACTION_DOWN) && actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                getNetData(true);
                return true;
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(v -> {
            getNetData(true);
        });
        // Pulling down restarts at page 1, and pulling past the end loads the next page.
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
        getNetData(true);
    }

    @Event({R.id.rlSelectCategory, R.id.tvClean})
    private void onClick(View v) {
        if (v.getId() == R.id.rlSelectCategory) {
            // The chosen category comes back under request code 2222 in onActivityResult.
            startActivityForResult(new Intent(mActivity, CategoryManageActivity.class).putExtra("isResult", true), 2222);
        } else if (v.getId() == R.id.tvClean) {
            // Clearing the filter also hides the clear button and reloads from page 1.
            categoryId = null;
            mBind.tvSelectCategory.setText(null);
            mBind.tvClean.setVisibility(View.GONE);
            getNetData(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            String title = data.getStringExtra("Title");
            // A missing Id extra yields 0, which is then sent as the category.
            categoryId = data.getIntExtra("Id", 0);
            mBind.tvSelectCategory.setText(title);
            mBind.tvClean.setVisibility(View.VISIBLE);
            getNetData(true);
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            getNetData(true);
        }
    }

    /**
     * Created on the first successful load and bound to mList, which is only cleared and appended
     * and never reassigned, so notifyDataSetChanged is enough afterwards.
     */
    PurchaseCommodityAdapter adapter;
    List<CommodityAddBean> mList = new ArrayList<>();
    /**
     * Last page number that loaded successfully; load-more asks for the page after it.
     */
    int loadedPage;

    /**
     * A refresh restarts at page 1 and replaces the list. Load-more asks for the page after the
     * last one that loaded, for example "3" after "2", and appends.
     */
    private void getNetData(boolean isRefresh) {
        if (isRefresh) {
            map.put("page", 1 + "");
        } else {
            map.put("page", (loadedPage + 1) + "");
        }
        // The page is captured now because the shared map can be overwritten by another request
        // before this response arrives.
        final String page = map.get("page");
        // The key is trimmed, so a field holding only spaces searches like an empty field.
        map.put("key", mBind.etKey.getText().toString().trim());
        if (categoryId != null) {
            map.put("category", categoryId + "");
        } else {
            map.put("category", "");
        }
        getNetDataGet("api/Product/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                // This is updated only on success, so a failed load-more asks for the same page
                // again next time.
                loadedPage = Integer.parseInt(page);
                List<CommodityAddBean> data = JsonUtils.parseJson(result, CommodityListBean.class).getResponse().getData();
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(data);
                // Load-more stays enabled only while a page returns 10 or more items; a page of 7
                // items turns it off.
                mBind.xlv.setPullLoadEnable(data.size() >= 10);

                // The empty-data layout shows when the whole list is empty, not merely when the
                // page just loaded is empty.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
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
     * Fills one row per product with its image, name, specification count, stock and price.
     */
    private class PurchaseCommodityAdapter extends LVBaseAdapter<CommodityAddBean> {


        public PurchaseCommodityAdapter(Context context, List<CommodityAddBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_commodity_list, null);
            }
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            View ivDown = convertView.findViewById(R.id.ivDown);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvQuantity = convertView.findViewById(R.id.tvQuantity);
            TextView tvUnitPrice = convertView.findViewById(R.id.tvUnitPrice);
            View ivCopyAdd = convertView.findViewById(R.id.ivCopyAdd);
            View ivEdit = convertView.findViewById(R.id.ivEdit);

            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity).asBitmap()
                    .load(adapterList.get(position).getImagesName())
                    .apply(options)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);

            // Listeners are set again on every call so that a recycled row acts on the product at
            // its current position.
            ivCopyAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(
                            new Intent(mActivity, CommodityCopyActivity.class)
                                    .putExtra("code", adapterList.get(position).getCode()), 1111);
                }
            });
            // A brand name, when present, is put in square brackets before the product name.
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ?
                    adapterList.get(position).getName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getName());

            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(mActivity, CommodityEditActivity.class)
                            .putExtra("code", adapterList.get(position).getCode()), 1111);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started without a result, so returning from the details screen does not
                    // reload the list.
                    startActivity(new Intent(mActivity, CommodityDetailsActivity.class).putExtra("code", adapterList.get(position).getCode()));
                }
            });
            tvPropertyNameMeasureName.setText( "含"+
                    adapterList.get(position).getProductDetailList().size() + "种规格");
            tvQuantity.setText( "库存"+adapterList.get(position).getQuantity());
            // Equal minimum and maximum prices show one amount; otherwise the row shows the range
            // as min-max.
            if (adapterList.get(position).getMinPrice().equals(adapterList.get(position).getMaxPrice())) {
                tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getMinPrice()));
            } else {
                tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getMinPrice()) + "-" + MoneyUtils.joinMoney(adapterList.get(position).getMaxPrice()));
            }
            return convertView;
        }
    }
}
