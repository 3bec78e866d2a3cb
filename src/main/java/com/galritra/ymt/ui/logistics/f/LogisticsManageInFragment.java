/*
 * Shows the saved addresses of type "in" in a paged, searchable list, lets the user enter a
 * management mode to delete selected rows, and opens AddLogisticsActivity to add one. addListener
 * wires the search box, search button and pull listener, builds the adapter over mList, then loads
 * page one. Searching, pulling down, deleting and a successful return from the add screen all end
 * in getNetData(true), which rewrites the shared request map and replaces mList. Pulling up calls
 * getNetData(false), which appends the next page. isEdit is shared by the bottom buttons and the
 * adapter, which is told the mode after every toggle and load.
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

public class LogisticsManageInFragment extends BaseFragment<FragmentLogisticsManageListBinding> {

    /**
     * Sent as the request's "type" in getNetData ("in" becomes "2") and passed to the adapter and
     * the add screen.
     */
    String type = "in";
    /**
     * One map reused by every list request, so the key of the last refresh survives between calls
     * and load-more counts on from the rows already loaded.
     */
    Map<String ,String>map = getMap();


    /**
     * Owned here and shared with the adapter. getNetData clears it on refresh and appends on
     * load-more, and its size sets the next page number.
     */
    List<LogisticsLocationListBean> mList = new ArrayList<>();
    LocationSelectAdapter adapter;

    /**
     * Management mode flag, false at start and flipped by tvOne.
     */
    boolean isEdit ;

    @Override
    protected void addListener() {
        mBind.etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Searches on the keyboard search action, or on IME_NULL with a key down event. An
                // IME_NULL call with a null event or key up returns false and sends no request.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        getNetData(true);
                        return true;
                    }
                }
                return false;
            }
        });
        mBind.tvSearch.setOnClickListener(view->getNetData(true));

        // Pull-down reloads page one with the current text. Pull-up asks for the next page with
        // the key already stored in map.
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
        // The adapter's callback reloads page one.
        adapter = new LocationSelectAdapter((BaseActivity) mActivity, mList,()->getNetData(true),false);
        mBind.xlv.setAdapter(adapter);
        // The first load runs only after the listeners and the adapter are in place.
        getNetData(true);
    }


    @Event(value = {R.id.tvOne, R.id.tvTwo})
    private void onClick(View view) {
        if (view.getId() == R.id.tvOne) {
            isEdit = !isEdit;
            initBottomUi();
        } else if (view.getId() == R.id.tvTwo){
            if (isEdit){
                // Ids of the rows whose isSelect() is true. With none selected, a toast is shown
                // and no dialog opens.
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
                        // Sends a new map from getMap() instead of the list map, so page, key and
                        // type go out with the list request only. collect carries the selected
                        // ids. On success, page one is reloaded, which also drops the deleted rows
                        // from mList.
                        getNetData(HttpMethod.DELETE, "api/v3/CompanyAddress/Delete", getMap(), new MyRequestCallBack() {
                            @Override
                            public void succeed(String data) {
                                toast("删除成功");
                                getNetData(true);
                            }
                        }, collect,true );
                    }

                    // min() and right() are empty, so only left() deletes.
                    @Override
                    public void right() {

                    }
                });

            } else {
                // Outside management mode, tvTwo opens the add screen with this fragment's type.
                // Request code 1111 is matched in onActivityResult.
                startActivityForResult(new Intent(mActivity, AddLogisticsActivity.class).putExtra("isHistory", true).putExtra("type",type), 1111);
            }

        }

    }
    /**
     * Sets both labels for the current mode and notifies the adapter with isEdit and type so the
     * rows redraw.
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
        // Only RESULT_OK for request 1111 reloads. A cancelled add screen leaves the list as it
        // was.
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
            // The next page comes from the rows held, at ten per page: with 20 rows, 20 / 10 + 1 =
            // 3.
            map.put("page", "" + (mList.size() / 10 + 1));
        }

        map.put("intPageSize","10");
        // Here type is "in", so the else branch sends "2".
        if (type.equals("out")){
            map.put("type","1");
        }else{
            map.put("type","2");
        }

        getNetDataGet("api/v3/CompanyAddress/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String data) {
                lvLoadSucceed(mBind.xlv);
                // Parsing runs before the clear below, so mList is emptied only after the response
                // has parsed.
                List<LogisticsLocationListBean> newData = JsonUtils.parseJson(data, LogisticsLocationListBean.class).getResponse().getData();
                if (refresh){
                    mList.clear();
                }
                mList.addAll(newData);
                // Load-more stays enabled only after a full page: 10 new rows enable it, 7 disable
                // it.
                mBind.xlv.setPullLoadEnable(newData.size()>= 10);

                // The empty view follows the whole list, not the last page, so an empty load-more
                // keeps the earlier rows on screen.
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
