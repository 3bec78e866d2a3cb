/*
 * Lists the user's loans in an XListView with pull-to-refresh and paging. getNetData requests one
 * page of ten with state "4" from the loan endpoint and merges the rows into mList, which is
 * cleared first on refresh. It then either creates ApplyCompleteAdapter over that list or notifies
 * the existing one. Tapping a row opens ApplySuccessDetailsActivity with that loan. Leaving
 * through back or the header button sets result -1 for the caller.
 */
package com.galritra.ymt.ui.finance.apply;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.ApplyLoanList;
import com.galritra.ymt.databinding.ActivityPublicListDivider10Binding;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的贷款列表
 */
public class ApplySuccessListsActivity extends BaseActivity<ActivityPublicListDivider10Binding> {

    /**
     * Created once, on the first successful load; later loads only change mList and call
     * notifyDataSetChanged.
     */
    ApplyCompleteAdapter adapter;
    /**
     * Request parameters are reused across calls. Load-more asks for the page after the last one
     * loaded, so a refresh must have loaded first, as the initial call does.
     */
    Map<String, String> map = createMap();
    /** The last page number that was loaded successfully. */
    private int loadedPage;
    /**
     * Rows gathered across all pages loaded since the last refresh.
     */
    List<ApplyLoanList> mList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // -1 equals Activity.RESULT_OK, so the caller gets the same result however this screen is
        // left.
        setResult(-1);
        super.onBackPressed();
    }

    @Override
    protected void addListener() {
        setStatusBank();
        mBind.head.setBack(1, "我的贷款", l -> {setResult(-1);finish();});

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
    private void getNetData(final boolean refresh){
        // Refresh restarts at page 1, and load-more asks for the page after the last loaded one,
        // for example "4" after "3".
        final int requestPage = refresh ? 1 : loadedPage + 1;
        map.put("page",requestPage+"");
        // The page size of ten matches the threshold of ten used after parsing to decide whether
        // more pages may exist.
        map.put("intPageSize","10");
        map.put("state","4");

        getNetDataGet("api/v2/LoanUser/Get",map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                List<ApplyLoanList> list = JsonUtils.parseJson(result, ApplyLoanList.class).getResponse().getData();
                // loadedPage advances only when a response arrives, so a load-more that never
                // succeeds leaves it unchanged and the next attempt asks for the same page again.
                loadedPage = requestPage;
                // The old rows are cleared only after the new page arrives, so they stay visible
                // while the refresh is in flight.
                if (refresh)
                    mList.clear();
                mList.addAll(list);
                // A full page hints that more may follow. For example, 7 rows turn load-more off.
                // A last page of exactly ten leaves it on, and the next, empty page then turns it
                // off.
                mBind.xlv.setPullLoadEnable(list.size()>=10);
                // The empty view follows the total in mList, not this page, so an empty load-more
                // after earlier pages keeps it hidden.
                if (mList.size() == 0)
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                else
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                if (adapter == null) {
                    adapter = new ApplyCompleteAdapter(mActivity,mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }
    public class ApplyCompleteAdapter extends LVBaseAdapter<ApplyLoanList>{

        public ApplyCompleteAdapter(Context context, List<ApplyLoanList> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, but their child views are looked up again on each call
            // rather than cached.
            if (convertView == null)
                convertView = View.inflate(context, R.layout.item_apply_success_loan_list,null);
            ImageView ivProductPic = convertView.findViewById(R.id.ivProductPic);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvLoanMoney = convertView.findViewById(R.id.tvLoanMoney);
            TextView tvRepaymentTime = convertView.findViewById(R.id.tvRepaymentTime);
            Glide.with(context).load(adapterList.get(position).getProductPic()).into(ivProductPic);
            tvProductName.setText(adapterList.get(position).getProductName());
            tvLoanMoney.setText(adapterList.get(position).getRealLoanMoney() + "元");
            // Keeps only the first ten characters of the repayment time, so each item's value must
            // be at least that long.
            tvRepaymentTime.setText("还款日期："+adapterList.get(position).getRepaymentTime().substring(0,10));

            // The listener is replaced on every getView, so a recycled row always opens the item
            // now at its position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole loan object is passed under the "ApplyLoanList" key, which the
                    // details screen reads back with getSerializableExtra.
                    startActivity(new Intent(mActivity,ApplySuccessDetailsActivity.class)
                            .putExtra("ApplyLoanList", (Serializable) adapterList.get(position)));
                }
            });
            return convertView;
        }
    }
}
