/*
 * Lets the user pick commodities to add to a purchase or a sale and returns the chosen items to
 * the caller. addListener reads the mode and the caller's already-chosen items, wires search,
 * pull-to-refresh, load-more and the header, then loads page 1. getNetData queries a
 * mode-dependent endpoint, drops items the caller already holds (and zero-stock items when
 * selling) and appends the rest to mList. The inner adapter renders mList and toggles selection in
 * place, and tvNext returns the selected entries. tempCommodityList must be set before the first
 * load, because every successful response reads it.
 */
package com.galritra.ymt.ui.record;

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
import com.galritra.ymt.bean.PurchaseCommodityBean;
import com.galritra.ymt.databinding.ActivityPurchaseSelectCommodityBinding;
import com.galritra.ymt.ui.commodity.CommodityAddActivity;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class PurchaseSelectCommodityActivity extends BaseActivity<ActivityPurchaseSelectCommodityBinding> {
    /**
     * Null means no category filter; it is set only from the category picker's result.
     */
    Integer categoryId;
    /**
     * Reused for every request, so each call overwrites page, key, categoryId and category before
     * sending.
     */
    Map<String, String> map = createMap();
    List<PurchaseCommodityBean> mList = new ArrayList<>();
    /**
     * The last page that loaded successfully; it is updated only in succeed, so a failed load-more
     * asks for the same page again.
     */
    int loadedPage;
    PurchaseCommodityAdapter adapter;
    /**
     * Defaults to "purchase"; "sell" switches the endpoint, hides zero-stock items and blocks
     * selecting them.
     */
    String type;
    /**
     * Items the caller has already chosen; their product ids are excluded from every result page.
     */
    List<PurchaseCommodityBean> tempCommodityList;

    @Override
    protected void addListener() {
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) type = "purchase";

        // Header index 0 goes back; the other index opens the add-commodity screen under request
        // code 1111, and a RESULT_OK there reloads page 1.
        mBind.head.setBack(1, "选择商品", 0, "新增商品", index -> {
            if (index == 0) {
                finish();
            } else {
                startActivityForResult(new Intent(mActivity, CommodityAddActivity.class), 1111);
            }
        });
        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索要做的操作
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getNetData(true);
                    return true;
                }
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
        tempCommodityList = (List<PurchaseCommodityBean>) getIntent().getSerializableExtra("PurchaseCommodityBean");
        getNetData(true);
    }

    @Event({R.id.tvNext, R.id.rlSelectCategory})
    private void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            // The filter also sets num to "1" on each selected bean, so every returned item starts
            // with a quantity of one.
            List<PurchaseCommodityBean> collect = mList.stream().filter(bean -> {
                if (bean.isSelect()) {
                    bean.setNum("1");
                    return true;
                }
                return false;
            }).collect(Collectors.toList());
            if (collect.size() == 0) {
                toast("请先选择商品");
                return;
            }
            Intent intent = new Intent();
            // The caller reads the selection under the "CommodityList" key.
            intent.putExtra("CommodityList", (Serializable) collect);
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.rlSelectCategory) {
            // Opens the category list with isResult set; the chosen category comes back under
            // request code 2222.
            startActivityForResult(new Intent(mActivity, CategoryManageActivity.class).putExtra("isResult", true), 2222);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            String Name = data.getStringExtra("Name");
            // A missing "Id" extra gives 0, which is then sent as a real category filter.
            categoryId = data.getIntExtra("Id", 0);
            mBind.tvSelectCategory.setText(Name);
            getNetData(true);
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            getNetData(true);
        }
    }

    /**
     * Refresh (true) restarts at page 1 and replaces mList; false appends the next page.
     */
    private void getNetData(boolean isRefresh) {
        if (isRefresh) {
            map.put("page", "" + 1);
        } else {
            // Load more asks for the page after the last one that loaded, e.g. 4 after page 3;
            // refresh always restarts at 1.
            map.put("page", "" + (loadedPage + 1));
        }
        // Captured before the asynchronous request so that succeed records the page that was
        // requested, not whatever a later call puts in map.
        final String page = map.get("page");
        map.put("key", mBind.etKey.getText().toString().trim());
        if (categoryId != null) {
            map.put("categoryId", "" + categoryId);
            // The same id is sent under both keys; with no category chosen, both keys are sent
            // empty rather than removed.
            map.put("category", "" + categoryId);
        } else {
            map.put("categoryId", "");
            map.put("category", "");
        }
        String url = "api/PurchaseOrder/GetProduct";
        // Selling reads from stock instead of the purchasable product list.
        if (type.equals("sell")) {
            url = "api/Stock/Get";
        }
        getNetDataGet(url, map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                loadedPage = Integer.parseInt(page);
                List<PurchaseCommodityBean> mData = JsonUtils.parseJson(result, PurchaseCommodityBean.class).getResponse().getData();

                // The list is cleared only when the response arrives, so old rows stay visible
                // while a refresh is in flight.
                if (isRefresh) mList.clear();

                if (type.equals("sell")) {
                    mData = mData.stream().filter(bean -> {
                        // BigDecimal.compareTo ignores scale, so "0.00" is filtered out like "0",
                        // while "0.5" is kept.
                        BigDecimal mBigDecimal = new BigDecimal(bean.getQuantity());
                        return mBigDecimal.compareTo(new BigDecimal("0")) != 0;
                    }).collect(Collectors.toList());
                }
                // Product ids the caller already holds, used to skip duplicates on every page.
                List<String> collect = tempCommodityList.stream().map(bean -> bean.getProductId()).collect(Collectors.toList());
                List<PurchaseCommodityBean> collect1 = mData.stream().filter(new Predicate<PurchaseCommodityBean>() {
                    @Override
                    public boolean test(PurchaseCommodityBean purchaseCommodityBean) {
                        return !collect.contains(purchaseCommodityBean.getProductId());
                    }
                }).collect(Collectors.toList());
                mList.addAll(collect1);
                // Load-more stays on only if at least 10 items survive filtering; for example, a
                // page of 10 with one already-chosen item leaves 9 and turns it off.
                mBind.xlv.setPullLoadEnable(collect1.size() >= 10);
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                // The adapter is created once and keeps a reference to mList, so later loads only
                // need to notify it after mList is mutated.
                if (adapter == null) {
                    adapter = new PurchaseCommodityAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Resets the button label to its plain form, without a count.
                mBind.tvNext.setText("确认加入");
            }
        });
    }

    /**
     * Renders mList rows and flips each bean's select flag on tap, and keeps the tvNext count in
     * step.
     */
    private class PurchaseCommodityAdapter extends LVBaseAdapter<PurchaseCommodityBean> {

        public PurchaseCommodityAdapter(Context mContext, List<PurchaseCommodityBean> adapterList) {
            super(mContext, adapterList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycles the row view, but looks up its children again on every bind.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_purchase_select_commodity, null);
            }
            ImageView ivImage, ivSelect;
            TextView tvProductName, tvQuantity, tvUnitPrice, tvPropertyNameMeasureName;
            ivImage = convertView.findViewById(R.id.ivImage);
            tvProductName = convertView.findViewById(R.id.tvProductName);
            tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            tvQuantity = convertView.findViewById(R.id.tvQuantity);
            tvUnitPrice = convertView.findViewById(R.id.tvUnitPrice);
            ivSelect = convertView.findViewById(R.id.ivSelect);
            RequestOptions mRequestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).getImgUrl()).apply(mRequestOptions).error(R.mipmap.image_commodity_null).into(ivImage);

            // A brand, when present, is shown in brackets before the product name; for example,
            // brand "A" and product "B" give "[A]B".
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());
            tvQuantity.setText("库存" + adapterList.get(position).getQuantity());
            tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getUnitPrice()));
            // Both branches set the background and the icon, so a recycled row never keeps the
            // previous item's selection look.
            if (adapterList.get(position).isSelect()) {
                convertView.setBackgroundColor(0xfff1f8ff);
                ivSelect.setImageResource(R.mipmap.icon_order_select_y);
            } else {
                convertView.setBackgroundColor(0xffffffff);
                ivSelect.setImageResource(R.mipmap.icon_order_select_n);
            }
            // The listener is set again on each bind, so it captures this row's current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("sell")) {
                            // In sell mode an item with zero stock cannot be selected; a toast is
                            // shown instead.
                            if (Integer.parseInt(adapterList.get(position).getQuantity()) == 0) {
                                toast("该商品没有库存无法销售,您可以去采购");
                                return;
                            }
                        }
                    }
                    adapterList.get(position).setSelect(!adapterList.get(position).isSelect());
                    notifyDataSetChanged();
                    // Counts every selected bean in the list to label the button; for example,
                    // three picks give "确认加入(3)".
                    List<PurchaseCommodityBean> collect = adapterList.stream().filter(PurchaseCommodityBean::isSelect).collect(Collectors.toList());
                    if (collect.size() == 0) {
                        mBind.tvNext.setText("确认加入");
                    } else {
                        mBind.tvNext.setText("确认加入(" + collect.size() + ")");
                    }
                }
            });
            return convertView;
        }

    }
}
