/*
 * Hosts two fragments declared in the layout and switches between them with a pair of tabs: tvLeft
 * shows mFragments[0] and tvRight shows mFragments[1]. addListener looks up both fragments first,
 * then picks the starting tab from the "type" extra. initUI restyles the tabs and hides one
 * fragment while showing the other. The chosen tab is kept in selectText so that onActivityResult
 * can pass request 1111 to the fragment that is on screen.
 */
package com.galritra.ymt.ui.store;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityStoreAddInOrOutBinding;
import com.galritra.ymt.ui.store.f.StoreAddInFragment;
import com.galritra.ymt.ui.store.f.StoreAddOutFragment;

import org.xutils.view.annotation.Event;

public class StoreAddInOrOutActivity extends BaseActivity<ActivityStoreAddInOrOutBinding> {
    /**
     * Filled in addListener before the first initUI call; initUI and onActivityResult both index
     * into it, so both slots must be non-null by then.
     */
    public Fragment[] mFragments = new Fragment[2];
    /**
     * Tab currently selected; written by every initUI call and read in onActivityResult to choose
     * which fragment gets the result.
     */
    TextView selectText;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "新增出入库", i -> finish());
        mFragments[0] = getSupportFragmentManager().findFragmentById(R.id.fragmentOne);
        mFragments[1] = getSupportFragmentManager().findFragmentById(R.id.fragmentFour);
        String type = getIntent().getStringExtra("type");
        // A missing or empty extra and "out" both open the left tab; any other value opens the
        // right one.
        if (TextUtils.isEmpty(type) || type.equals("out")) {
            initUI(mBind.tvLeft);
        } else {
            initUI(mBind.tvRight);
        }
    }

    @Event({R.id.tvLeft, R.id.tvRight})
    private void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            initUI(mBind.tvLeft);
        } else if (v.getId() == R.id.tvRight) {
            initUI(mBind.tvRight);
        }
    }

    private void initUI(TextView tvBtn) {
        selectText = tvBtn;
        // Both tabs are first reset to the unselected look (transparent background, 12sp, liu6) so
        // that only the chosen one ends up highlighted.
        mBind.tvLeft.setBackgroundColor(0);
        mBind.tvLeft.setTextSize(12);
        mBind.tvLeft.setTextColor(getColor(R.color.liu6));

        mBind.tvRight.setBackgroundColor(0);
        mBind.tvRight.setTextSize(12);
        mBind.tvRight.setTextColor(getColor(R.color.liu6));

        if (tvBtn.getId() == R.id.tvLeft) {
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_left);
            getSupportFragmentManager().beginTransaction().hide(mFragments[1]).show(mFragments[0]).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mFragments[0]).show(mFragments[1]).commit();
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_right);
        }
        tvBtn.setTextSize(14);
        tvBtn.setTextColor(getColor(R.color.colorAccent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {
            if (selectText.getId() == R.id.tvLeft) {
                ((StoreAddOutFragment) mFragments[0]).onActivityResult(requestCode, resultCode, data);
            } else {
                ((StoreAddInFragment) mFragments[1]).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
