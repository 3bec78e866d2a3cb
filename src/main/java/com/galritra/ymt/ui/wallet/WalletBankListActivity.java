/*
 * Shows a fixed list of eight bank names in the activity's list view. addListener fills mList and
 * hands it to WalletBankAdapter. The adapter inflates item_wallet_bank_list for each row but binds
 * no field of the BankListBean, so every row shows the layout exactly as inflated.
 */
package com.galritra.ymt.ui.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.BankListBean;
import com.galritra.ymt.databinding.ActivityPublicListDivider10Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 银行卡列表
 */
public class WalletBankListActivity extends BaseActivity<ActivityPublicListDivider10Binding> {
    List<BankListBean> mList = new ArrayList<>();

    @Override
    protected void addListener() {
        mList.add(new BankListBean("中国银行"));
        mList.add(new BankListBean("中国建设银行"));
        mList.add(new BankListBean("中国农业银行"));
        mList.add(new BankListBean("中国邮政银行"));
        mList.add(new BankListBean("中国工商银行"));
        mList.add(new BankListBean("招商银行"));
        mList.add(new BankListBean("交通银行"));
        mList.add(new BankListBean("unknown"));
        mBind.xlv.setAdapter(new WalletBankAdapter(mActivity, mList));
    }

    public class WalletBankAdapter extends LVBaseAdapter<BankListBean> {

        public WalletBankAdapter(Context context, List<BankListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row view is returned as is; a new one is inflated only when the list
            // passes none.
            if(convertView==null){
                convertView=View.inflate(mActivity, R.layout.item_wallet_bank_list,null);
            }
            return convertView;
        }
    }
}
