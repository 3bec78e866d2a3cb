/*
 * Shows the finance home screen: two fixed menu entries, paid and receivable summary figures, and
 * tappable areas that open the in/out screen and the receivable lists. addListener builds the menu
 * once, while onResume fetches the report again each time the screen comes back to the front, so
 * the figures refresh after a visit to a child screen. Clicks on the summary views go through the
 * xUtils @Event handler, and clicks on menu rows are wired inside the adapter's getView.
 */
package com.galritra.ymt.ui.finance;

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
import com.galritra.ymt.bean.FinanceHomeBean;
import com.galritra.ymt.bean.HomeMenuBean;
import com.galritra.ymt.databinding.ActivityFinanceHomeBinding;
import com.galritra.ymt.ui.finance.account.AccountListActivity;
import com.galritra.ymt.ui.finance.cost.CostListActivity;
import com.galritra.ymt.ui.finance.receivable.ReceivableListActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;

public class FinanceHomeActivity extends BaseActivity<ActivityFinanceHomeBinding>{

    /**
     * Created in addListener and backed by mList, so the adapter rows and the click switch in
     * getView read the same two entries.
     */
    MenuAdapterBindingView adapter;
    private List<HomeMenuBean> mList = new ArrayList<>();
    @Override
    protected void addListener() {
        mBind.head.setBack(1,"财务",v -> finish());
        // Menu names also serve as the keys of the switch in getView, so a label changed here must
        // be changed there too.
        mList.add(new HomeMenuBean("资金账户",R.mipmap.icon_menu_zijinzhanghu));
        mList.add(new HomeMenuBean("费用单",R.mipmap.icon_menu_feiyongdan));
        adapter = new MenuAdapterBindingView(mActivity, mList);
        mBind.rgMenu.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so coming back from a child screen reloads the
        // totals.
        getNetDataGet("api/Report/GetFinanceReport", createMap(), new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                // Takes the response object out of the parsed wrapper; the paid and receivable
                // blocks below are read from it without null checks, so the report must contain
                // both.
                FinanceHomeBean financeHomeBean  = JsonUtils.parseJson(json, FinanceHomeBean.class).getResponse();
                mBind.tvPaidTotalAmount.setText(MoneyUtils.joinMoney(financeHomeBean.getPaid().getTotalAmount()));
                mBind.tvPaidNum.setText(financeHomeBean.getPaid().getCustomerNum());
                mBind.tvPaidReturnTotalAmount.setText(MoneyUtils.joinMoney(financeHomeBean.getPaid().getReturnTotalAmount()));

                mBind.tvReceivableTotalAmount.setText(MoneyUtils.joinMoney(financeHomeBean.getReceivable().getTotalAmount()));
                mBind.tvReceivableNum.setText(financeHomeBean.getReceivable().getCustomerNum());
                mBind.tvReceivableReturnTotalAmount.setText(MoneyUtils.joinMoney(financeHomeBean.getReceivable().getReturnTotalAmount()));
            }
        });
    }

    /**
     * All six ids route to this one handler, and the two return-amount texts share their targets
     * with the sales and purchase rows.
     */
    @Event({R.id.llIn,R.id.llOut,R.id.drctSalesReceivable,R.id.tvPaidReturnTotalAmount,R.id.drctPurchasePaid,R.id.tvReceivableReturnTotalAmount})
    private void onClick(View view){
        if (view.getId() == R.id.llIn){
            startActivity(new Intent(mActivity,FinanceInOrOutActivity.class).putExtra("type","in"));
        }else if (view.getId() == R.id.llOut){
            startActivity(new Intent(mActivity,FinanceInOrOutActivity.class).putExtra("type","out"));
        }else if (view.getId() == R.id.drctSalesReceivable || view.getId() == R.id.tvPaidReturnTotalAmount){
            startActivity(new Intent(mActivity, ReceivableListActivity.class).putExtra("type","in"));
        }else if (view.getId() == R.id.drctPurchasePaid || view.getId() == R.id.tvReceivableReturnTotalAmount){
            startActivity(new Intent(mActivity, ReceivableListActivity.class).putExtra("type","out"));
        }
    }

    /**
     * Binds each HomeMenuBean into item_finance_fragment_menu, reusing convertView when the list
     * recycles a row.
     */
    private class MenuAdapterBindingView extends LVBaseAdapter<HomeMenuBean> {
        public MenuAdapterBindingView(Context context, List<HomeMenuBean> list) {
            super(context, list);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_finance_fragment_menu, null);
            }
            ImageView iv =  convertView.findViewById(R.id.iv);
            TextView tvName = convertView.findViewById(R.id.tvName);
            tvName.setText(mList.get(position).getName());
            Glide.with(mActivity).load(adapterList.get(position).getImage()).into(iv);
            // The listener is replaced on each bind, so a recycled row opens the screen for its
            // current position, not for the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Matches on the display name, so a name with no case here does nothing when
                    // tapped.
                    switch (mList.get(position).getName()){
                        case "资金账户":
                            startActivity(AccountListActivity.class);
                            break;
                        case "费用单":
                            startActivity(CostListActivity.class);
                            break;
                    }
                }
            });
            return convertView;
        }
    }
}
