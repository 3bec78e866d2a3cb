/*
 * Shows a two-tab screen for creating a return order, where each tab holds one of two fragments
 * declared in the layout and only one is visible at a time. addListener looks up both fragments,
 * then reads the intent extra "type" to choose the starting tab: empty or "out" opens the left
 * tab, anything else opens the right one. initUI is the single place that restyles the tabs and
 * swaps which fragment is visible. It also records the chosen tab, so onActivityResult can pass
 * request 1111 results to the fragment that is showing.
 */
package com.galritra.ymt.ui.order.back;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityBackOrderAddBinding;
import com.galritra.ymt.ui.store.f.StoreAddInFragment;
import com.galritra.ymt.ui.store.f.StoreAddOutFragment;

import org.xutils.view.annotation.Event;

public class BackOrderAddAtivity extends BaseActivity<ActivityBackOrderAddBinding> {
    /**
     * Index 0 is the left-tab fragment and index 1 the right-tab fragment; both must be found
     * before initUI runs, because its transactions hide and show these entries.
     */
    public Fragment[] mFragments = new Fragment[2];
    TextView selectText;

    @Override
    protected void addListener() {
        mBind.head.setBack(1,"新增退单", v -> finish());
        mFragments[0] = getSupportFragmentManager().findFragmentById(R.id.fragmentOne);
        mFragments[1] = getSupportFragmentManager().findFragmentById(R.id.fragmentFour);
        String type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type) || type.equals("out")) {
            initUI(mBind.tvLeft);
        } else {
            initUI(mBind.tvRight);
        }
    }

    /**
     * 切换事件 不同的切换事件调用不同的fragment
     *
     * @param view 被点击的切换按钮
     */
    @Event({R.id.tvLeft, R.id.tvRight})
    private void onClick(View view) {
        if (view.getId() == R.id.tvLeft) {
            initUI(mBind.tvLeft);
        } else if (view.getId() == R.id.tvRight) {
            initUI(mBind.tvRight);
        }
    }

    /**
     * 切换界面状态 和头部按钮选中状态及UI
     *
     * @param tv 选中的按钮
     */
    private void initUI(TextView tv) {
        // Remembered so onActivityResult knows which fragment is visible; it is null until the
        // first initUI call from addListener.
        selectText = tv;
        mBind.tvLeft.setBackgroundColor(0);
        mBind.tvLeft.setTextSize(12);
        mBind.tvLeft.setTextColor(getColor(R.color.liu6));
        mBind.tvRight.setBackgroundColor(0);
        mBind.tvRight.setTextSize(12);
        mBind.tvRight.setTextColor(getColor(R.color.liu6));
        // 按选中按钮切换背景及显示的fragment
        if (tv.getId() == R.id.tvLeft) {
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_left);
            getSupportFragmentManager().beginTransaction().hide(mFragments[1]).show(mFragments[0]).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mFragments[0]).show(mFragments[1]).commit();
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_right);
        }
        tv.setTextSize(14);
        tv.setTextColor(getColor(R.color.colorAccent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {
            // The result is forwarded by hand to the visible fragment, which is cast to the
            // out-store type for the left tab and to the in-store type for the right tab.
            if (selectText.getId() == R.id.tvLeft) {
                ((StoreAddOutFragment)mFragments[0]).onActivityResult(requestCode, resultCode, data);
            } else {
                ((StoreAddInFragment)mFragments[1]).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
