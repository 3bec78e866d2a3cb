/*
 * Binds the wallet bill-details layout through BaseActivity and attaches no listeners or data of
 * its own.
 */
package com.galritra.ymt.ui.wallet;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityWalletBillDetailsBinding;

/**
 * @Description 账单详情
 */
public class WalletBillDetailsActivity extends BaseActivity<ActivityWalletBillDetailsBinding> {

    @Override
    protected void addListener() {

    }
}
