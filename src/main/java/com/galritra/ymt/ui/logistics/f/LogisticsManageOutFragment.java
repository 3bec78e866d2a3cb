/*
 * Shows the saved addresses of type "out" in a searchable list of ten rows per page, with a
 * management mode that deletes checked rows and a button that opens AddLogisticsActivity.
 * getNetData(true) resets the shared request map to page one with the typed key and replaces
 * mList. getNetData(false) adds the page after the rows already held. Search, pull-down, a
 * confirmed delete, the adapter's callback and an OK result from the add screen all reload page
 * one. The adapter reads mList directly and is notified with isEdit and type after each load and
 * each mode change.
 */
package com.galritra.ymt.ui.logistics.f;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.bean.logstics.LogisticsLocationListBean;
import com.galritra.ymt.databinding.FragmentLogisticsManageListBinding;
import com.galritra.ymt.ui.logistics.AddLogisticsActivity;
import com.galritra.ymt.ui.logistics.adapter.LocationSelectAdapter;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class LogisticsManageOutFragment extends BaseFragment<FragmentLogisticsManageListBinding> {

    /**
     * Decides the request's "type": "out" becomes "1". It is also passed to the adapter and the
     * add screen.
     */
    String type = "out";
    /**
     * This shared map keeps the key across calls. Refresh resets "page" to "1", and load-more asks
     * for the page after the rows already loaded.
     */
    Map<String ,String>map = getMap();


    /**
     * The same list instance is given to the adapter, so it is filled in place and never replaced.
     */
    List<LogisticsLocationListBean> mList = new ArrayList<>();
    LocationSelectAdapter adapter;

    /**
     * Starts false. tvOne toggles it, and tvTwo deletes or adds depending on it.
     */
    boolean isEdit ;

    @Override
    protected void addListener() {

        // The checks are ordered differently from the sibling fragment but accept the same events.
        mBind.etKey.setOnEditorActionListener((TextView view, int actionId, KeyEvent keyEvent) -> {
            // The search action always triggers. The enter key triggers only on the key down of a
            // key event. Otherwise it returns false and nothing is fetched.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    getNetData(true);
                    return true;
                }
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(view->getNetData(true));

        // Refresh reads the search box again. Load-more does not.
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
        // Created before the first load so the success callback can notify it. Its callback
        // reloads page one.
        adapter = new LocationSelectAdapter((BaseActivity) mActivity, mList,()->getNetData(true),false);
        mBind.xlv.setAdapter(adapter);
        getNetData(true);
    }


    @Event(value = {R.id.tvOne, R.id.tvTwo})
    private void onClick(View view) {
        if (view.getId() == R.id.tvOne) {
            isEdit = !isEdit;
            initBottomUi();
        } else if (view.getId() == R.id.tvTwo){
            if (isEdit){
                // Maps each selected bean to its id. An empty result shows a toast and returns
                // before any dialog.
                List collect = mList.stream().filter(bean -> bean.isSelect())
                        .map(location -> location.getId()).collect(Collectors.toList());
                if (collect.size() == 0){
                    toast("请选择您需要删除的地址");
                    return;
                }
                DialogUtils.twoDialog(mActivity, "系统提示", "您确定要删除选中的地址吗？删除后无法恢复", "确定", "取消", new DialogUtils.ButtomCallBack() {
                    @Override
                    public void min() {

                    }

                    @Override
                    public void left() {
                        // Uses a separate map from getMap(), not the shared one, so the list
                        // request's page and key stay apart. The ids in collect go with the call,
                        // and success triggers a reload from page one.
                        getNetData(HttpMethod.DELETE, "api/v3/CompanyAddress/Delete", getMap(), new MyRequestCallBack() {
                            @Override
                            public void succeed(String data) {
                                toast("删除成功");
                                getNetData(true);
                            }
                        }, collect,true );
                    }

                    // Both min() and right() do nothing, so the selection stays as it was.
                    @Override
                    public void right() {

                    }
                });

            } else {
                // Returns through onActivityResult under request code 1111.
                startActivityForResult(new Intent(mActivity, AddLogisticsActivity.class).putExtra("isHistory", true).putExtra("type",type), 1111);
            }

        }

    }
    /**
     * Labels switch between manage/add and exit/delete, then the adapter redraws with the new
     * mode.
     */
    private void initBottomUi() {

        if (isEdit) {
            mBind.tvOne.setText("退出管理");
            mBind.tvTwo.setText("删除");
        } else {
            mBind.tvOne.setText("管理");
            mBind.tvTwo.setText("新增地址");
        }
        adapter.notifyDataSetChanged(isEdit,type);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for an OK result from the add screen.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            getNetData(true);
        }
    }

    private void getNetData(boolean refresh){
        if (refresh) {
            map.put("page", "1");
            // The key is read only on refresh, so load-more keeps the search that loaded page one.
            map.put("key",mBind.etKey.getText().toString().trim());
        } else {
            // Integer division gives the page after the rows held: 30 rows give 30 / 10 + 1 = 4.
            map.put("page", "" + (mList.size() / 10 + 1));
        }

        map.put("intPageSize","10");
        // With type "out" this sends "1".
        if (type.equals("out")){
            map.put("type","1");
        }else{
            map.put("type","2");
        }

        getNetDataGet("api/v3/CompanyAddress/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String data) {
                lvLoadSucceed(mBind.xlv);
                // When refresh is true, the old rows are dropped only after this parse succeeds.
                List<LogisticsLocationListBean> newData = JsonUtils.parseJson(data, LogisticsLocationListBean.class).getResponse().getData();
                if (refresh){
                    mList.clear();
                }
                mList.addAll(newData);
                // Fewer than 10 new rows means no more pages, so pull-up is turned off.
                mBind.xlv.setPullLoadEnable(newData.size()>= 10);

                // The empty-data layout shows only when mList is empty after merging.
                if (mList.size()==0){
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                }else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }

                if (adapter!=null){
                    adapter.notifyDataSetChanged(isEdit,type);
                }

            }
        });
    }
}
