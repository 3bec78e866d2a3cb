/*
 * Binds the wallet home layout through BaseActivity and attaches no listeners or data of its own.
 */
package com.galritra.ymt.ui.wallet;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityWalletHomeBinding;

/**
 * @Description 钱包首页
 */
public class WalletHomeActivity extends BaseActivity<ActivityWalletHomeBinding> {

    @Override
    protected void addListener() {

    }
}
