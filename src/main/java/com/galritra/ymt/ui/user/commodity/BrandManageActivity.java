/*
 * Shows the product brands loaded from the server in a list and lets the user add, rename and
 * delete them. addListener wires the header buttons and pull-to-refresh, then starts the first
 * load through getNetData. getNetData refills mList, which is handed to BrandAdapter when the
 * adapter is first created. Each row's edit and delete actions send PUT and DELETE requests. On
 * success, the row is updated in place rather than reloaded.
 */
package com.galritra.ymt.ui.user.commodity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.ManageBean;
import com.galritra.ymt.databinding.ActivityPublicListDivider1Binding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.http.HttpMethod;

public class BrandManageActivity extends BaseActivity<ActivityPublicListDivider1Binding> {

    /**
     * Holds the brands on screen. Later loads clear and refill this same list and only notify the
     * adapter, so it is never replaced.
     */
    List<ManageBean> mList = new ArrayList<>();

    @Override
    protected void addListener() {
        // Header position 0 is the back action. Any other position opens the add dialog, whose
        // entered text becomes the name of a new brand sent by POST.
        mBind.head.setBack(1, "商品品牌", 0, "新增品牌", position -> {
            if (position == 0) {
                finish();
            } else {
                DialogUtils.inputMsg(mActivity, mBind.head, "新增品牌", "品牌", "", 6, msg -> {
                    ManageBean manageBean = new ManageBean();
                    manageBean.setName(msg);
                    getNetData(HttpMethod.POST, "api/ProductBrand/Post", new MyRequestCallBack() {
                        @Override
                        public void succeed(String des) {
                            toast("新增成功");
                            // After a successful add, the whole list is fetched again instead of
                            // inserting the new bean locally.
                            getNetData();
                        }
                    }, manageBean);
                });
            }
        });

        mBind.xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getNetData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The first load is triggered here, after the listeners are in place.
        getNetData();

    }

    /**
     * Created once and reused, so each call to getNetData overwrites the same two keys rather than
     * building new parameters.
     */
    Map<String, String> map = createMap();

    final void getNetData() {
        // Load every brand in a single page
        map.put("page", "1");
        // 2147483647 is Integer.MAX_VALUE, the largest page size that fits in an int.
        map.put("intPageSize", "2147483647");
        getNetDataGet("api/ProductBrand/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String des) {
                lvLoadSucceed(mBind.xlv);
                mBind.xlv.setPullLoadEnable(false);
                List<ManageBean> data = JsonUtils.parseJson(des, ManageBean.class).getResponse().getData();
                mList.clear();
                mList.addAll(data);
                // An empty response, for example zero brands, shows the empty-data layout. Any
                // data hides it again.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                // The adapter is built only on the first successful load. Later loads reuse it and
                // just notify it.
                if (adapter == null) {
                    adapter = new BrandAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    BrandAdapter adapter;

    class BrandAdapter extends LVBaseAdapter<ManageBean> {
        public BrandAdapter(Context paramContext, List<ManageBean> list) {
            super(paramContext, list);
        }

        @Override
        public View getView(final int position, View paramView, ViewGroup paramViewGroup) {
            // Recycled rows are reused as they are. The child views are looked up again on every
            // call, and every listener is reset.
            if (paramView == null) {
                paramView = View.inflate(mActivity, R.layout.item_measure_manage_list, null);
            }
            TextView tvName = (TextView) paramView.findViewById(R.id.tvName);
            View ivDelete = paramView.findViewById(R.id.ivDelete);
            TextView tvEdit = (TextView) paramView.findViewById(R.id.tvEdit);

            View vLine = paramView.findViewById(R.id.v_line);
            // Row 0 hides its divider line, so only lines between rows are drawn.
            if (position == 0) {
                vLine.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
            }

            tvName.setText(adapterList.get(position).getName());
            // The edit dialog starts with the row's current name. Its callback reads the bean
            // again by position when the user confirms.
            tvEdit.setOnClickListener(v -> DialogUtils.inputMsg(mActivity, mBind.head, "编辑品牌", "品牌", adapterList.get(position).getName(), 6, msg -> {
                // The item is renamed only while the request body is built, then restored. The
                // new name is kept and the row redrawn only on success.
                ManageBean editItem = adapterList.get(position);
                String oldName = editItem.getName();
                editItem.setName(msg);
                getNetData(HttpMethod.PUT, "api/ProductBrand/Put", new MyRequestCallBack() {
                    @Override
                    public void succeed(String des) {
                        toast("编辑成功");
                        // The name is set again here because the old name was put back right after
                        // the request was issued.
                        editItem.setName(msg);
                        notifyDataSetChanged();
                    }
                }, editItem);
                editItem.setName(oldName);
            }));
            // The bean is captured when the row is bound, so the delete removes this exact object
            // from the list rather than whatever later sits at this position.
            ManageBean item = adapterList.get(position);
            ivDelete.setOnClickListener(v -> DialogUtils.confirmTwo(mActivity, mBind.head, "确认删除“" + item.getName() + "”品牌", true, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    // The id travels in the query string with an empty parameter map and no body
                    // object.
                    getNetData(HttpMethod.DELETE, "api/ProductBrand/Delete?id=" + item.getId(), createMap(), new MyRequestCallBack() {
                        @Override
                        public void succeed(String des) {
                            toast("删除成功");
                            // The entry bound to this row is removed locally without a reload.
                            adapterList.remove(item);
                            notifyDataSetChanged();
                        }
                    }, null, true);
                }

                @Override
                public void left() {

                }

                @Override
                public void min() {

                }
            }));
            return paramView;
        }
    }

}
