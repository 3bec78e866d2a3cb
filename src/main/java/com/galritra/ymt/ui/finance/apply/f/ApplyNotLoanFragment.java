/*
 * Loads ApplyLoanList rows from api/v2/LoanUser/Get ten per page into an XListView that supports
 * pull to refresh and load more. addListener wires both gestures to getNetData, takes the request
 * map from getMap and starts the first load. Each successful response is added to mList, the list
 * the adapter was built with, after mList is cleared on a refresh. Every request also carries
 * state "3".
 */
package com.galritra.ymt.ui.finance.apply.f;

import android.view.View;

import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.bean.ApplyLoanList;
import com.galritra.ymt.databinding.ActivityPublicListDivider10Binding;
import com.galritra.ymt.ui.finance.apply.f.adapter.ApplyLoanAdapter;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyNotLoanFragment extends BaseFragment<ActivityPublicListDivider10Binding> {

    List<ApplyLoanList> mList = new ArrayList<>();

    ApplyLoanAdapter adapter;

    /**
     * Reused for every request, so the page, intPageSize and state values are overwritten on each
     * call.
     */
    Map<String, String> map;

    @Override
    protected void addListener() {
        mBind.head.setVisibility(View.GONE);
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
        // Assigned before the first getNetData call, because getNetData writes keys into it.
        map = getMap();
        getNetData(true);
    }


    /**
     * A refresh restarts at page 1 and replaces the list. Load more appends the page after the
     * rows already loaded.
     */
    private void getNetData(final boolean refresh) {
        if (refresh) {
            map.put("page", "1");
        } else {
            // The page after the rows already loaded, e.g. 30 rows ask for "4".
            map.put("page", "" + (mList.size() / 10 + 1));
        }
        // The page size of ten matches the divisor above and the full-page check in the callback.
        map.put("intPageSize", "10");
        map.put("state", "3");
        getNetDataGet("api/v2/LoanUser/Get",map,new MyRequestCallBack(){
            @Override
            public void succeed(String json) {
                XListView xListView = mBind.xlv;
                lvLoadSucceed(xListView);
                List<ApplyLoanList> temp = JsonUtils.parseJson(json
                        , ApplyLoanList.class).getResponse().getData();
                // Old rows are cleared only once the new page has arrived, so they stay shown
                // until then.
                if (refresh){
                    mList.clear();
                }
                mList.addAll(temp);
                // Load more stays on only after a full page comes back; for example, 7 rows turn
                // it off.
                xListView.setPullLoadEnable(temp.size()>=10);
                if (mList.size()==0){
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                }else{
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }

                // The adapter is built on the first success, and later results only notify it.
                if (adapter==null){
                    adapter  = new ApplyLoanAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
