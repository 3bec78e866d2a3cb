/*
 * Binds the wallet withdrawal layout through BaseActivity and attaches no listeners or data of its
 * own.
 */
package com.galritra.ymt.ui.wallet;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityWalletGetMoneyBinding;

/**
 * @Description 钱包提现
 */
public class WalletGetMoneyActivity extends BaseActivity<ActivityWalletGetMoneyBinding> {

    @Override
    protected void addListener() {

    }
}
