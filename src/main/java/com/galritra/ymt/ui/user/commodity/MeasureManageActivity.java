/*
 * Lists measurement units from the server in an XListView and lets the user add, rename and delete
 * them. addListener wires the header buttons and pull-to-refresh, then starts the first load.
 * getNetData fetches every unit in one page, refills mList in place and either builds the adapter
 * over it or notifies it. Adding a unit re-fetches the whole list on success. The adapter's edit
 * and delete handlers change only the affected row and redraw it.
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

/**
 *计量单位
 *
 */
public class MeasureManageActivity extends BaseActivity<ActivityPublicListDivider1Binding> {
    /**
     * Query parameters reused by every load; page and size are rewritten before each request.
     */
    Map<String, String> map = createMap();
    /**
     * Rows for the list; cleared and refilled in place on each load so the existing adapter can be
     * notified instead of rebuilt.
     */
    List<ManageBean> mList = new ArrayList<>();
    MeasureAdapter adapter;

    @Override
    protected void addListener() {
        // A header tag of 0 closes the screen; any other tag opens the input dialog for a new unit
        // name.
        mBind.head.setBack(1, "计量单位", 0, "新增单位", (tag)->{
            if (tag == 0) {
                finish();
            } else {
                DialogUtils.inputMsg(mActivity, mBind.head, "新增单位", "单位","",0, (content)->{
                    ManageBean bean = new ManageBean();
                    bean.setName(content);
                    // The new unit is posted as a bean holding only the name; on success the whole
                    // list is fetched again, so the new row shows what the server stored.
                    getNetData(HttpMethod.POST, "api/ProductMeasure/Post", new MyRequestCallBack() {
                        @Override
                        public void succeed(String result) {
                            toast("新增成功");
                            getNetData();
                        }
                    }, bean);
                });
            }
        });
        // Pull-to-refresh reloads everything; load-more does nothing because each load already
        // asks for all rows.
        mBind.xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getNetData();
            }
            @Override
            public void onLoadMore() {
                
            }
        });
        getNetData();
    }

    void getNetData() {
        map.put("page", "1");
        // 2147483647 is Integer.MAX_VALUE, so page 1 holds every unit and paging is switched off
        // after the load.
        map.put("intPageSize", "2147483647");
        getNetDataGet("api/ProductMeasure/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                // Load-more stays disabled after each load because there is never a second page to
                // fetch.
                mBind.xlv.setPullLoadEnable(false);
                List<ManageBean> list = JsonUtils.parseJson(result, ManageBean.class).getResponse().getData();
                mList.clear();
                mList.addAll(list);
                // An empty result shows the empty-data layout: 0 units shows it, and 1 or more
                // hides it again.
                if (mList.size()==0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                // The adapter is created on the first successful load; later loads only notify it,
                // since mList was refilled rather than replaced.
                if (adapter == null) {
                    adapter = new MeasureAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * One row per unit with name, edit and delete actions; the divider line is hidden on the first
     * row.
     */
    class MeasureAdapter extends LVBaseAdapter<ManageBean>{

        public MeasureAdapter(Context activity, List<ManageBean> list) {
            super(activity, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, but child lookups and listeners are redone on every call,
            // so a recycled row always acts on its current position.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_measure_manage_list, null);
            }
            TextView tvName = convertView.findViewById(R.id.tvName);
            View ivDelete = convertView.findViewById(R.id.ivDelete);
            TextView tvEdit = convertView.findViewById(R.id.tvEdit);
            View v_line = convertView.findViewById(R.id.v_line);
            // Position 0 hides the divider so the list doesn't open with a line; rows 1 and on
            // show it.
            if (position == 0) {
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }
            tvName.setText(adapterList.get(position).getName());
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit dialog is prefilled with the unit's current name.
                    DialogUtils.inputMsg(mActivity, mBind.head, "编辑单位",
                            "单位", adapterList.get(position).getName(),0,
                            (content)->{
                                // The name is changed in the local bean only while the request
                                // body is built, then restored; it is kept only on success.
                                ManageBean editItem = adapterList.get(position);
                                String oldName = editItem.getName();
                                editItem.setName(content);
                                getNetData(HttpMethod.PUT, "api/ProductMeasure/Put", new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String result) {
                                        toast("编辑成功");
                                        // On success the new name is written again, because the
                                        // bean was put back to oldName right after the request
                                        // call.
                                        editItem.setName(content);
                                        notifyDataSetChanged();
                                    }
                                }, editItem);
                                editItem.setName(oldName);
                            });
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirmation text quotes the name of the unit being deleted.
                    DialogUtils.confirmTwo(mActivity, mBind.head, "确认删除“"
                            + adapterList.get(position).getName() +"”单位", true, new DialogUtils.ButtomCallBack() {
                        @Override
                        public void right() {
                            // The item is fetched when the user confirms and later removed by
                            // reference, not by index.
                            ManageBean item = adapterList.get(position);
                            // The id travels in the query string; the parameter map is empty.
                            getNetData(HttpMethod.DELETE, "api/ProductMeasure/Delete?id="+item.getId(),
                                    createMap(), new MyRequestCallBack() {
                                        @Override
                                        public void succeed(String result) {
                                            toast("删除成功");
                                            // Only that row is dropped and the list redrawn;
                                            // nothing is reloaded from the server.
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
                    });
                }
            });
            return convertView;
        }
    }

}
