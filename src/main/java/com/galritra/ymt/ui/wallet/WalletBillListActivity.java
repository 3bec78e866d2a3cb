/*
 * Binds the wallet bill-list layout through BaseActivity and attaches no listeners or data of its
 * own.
 */
package com.galritra.ymt.ui.wallet;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityWalletBillListBinding;

/**
 * @Description 账单列表
 */
public class WalletBillListActivity extends BaseActivity<ActivityWalletBillListBinding> {

    @Override
    protected void addListener() {

    }
}
