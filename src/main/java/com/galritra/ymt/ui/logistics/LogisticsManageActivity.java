/*
 * Shows two address-book lists as fragments declared in the layout and switches between them with
 * two tabs. addListener looks up both fragments before calling initUI, which hides and shows them,
 * so that order is needed. The selected tab is remembered in selectText, so a result for request
 * code 1111 can be passed on to whichever fragment is visible.
 */
package com.galritra.ymt.ui.logistics;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityLogisticsManageInOrOutBinding;
import com.galritra.ymt.ui.logistics.f.LogisticsManageInFragment;
import com.galritra.ymt.ui.logistics.f.LogisticsManageOutFragment;

import org.xutils.view.annotation.Event;

public class LogisticsManageActivity extends BaseActivity<ActivityLogisticsManageInOrOutBinding> {
    String type;
    /**
     * Index 0 is the left tab's fragment and index 1 the right tab's.
     */
    public Fragment[] mFragments = new Fragment[2];
    @Override
    protected void addListener() {
        mBind.head.setBack(1, "物流地址簿", view -> {finish();});
      mFragments[0] =getSupportFragmentManager().findFragmentById(R.id.fragmentOne);
      mFragments[1] =getSupportFragmentManager().findFragmentById(R.id.fragmentFour);

        initUI(mBind.tvLeft);
    }

    @Event({ R.id.tvLeft,R.id.tvRight})
    private void onClick(View view) {
        if (view.getId()==R.id.tvLeft){
            initUI(mBind.tvLeft);
        }else if (view.getId()==R.id.tvRight){
            initUI(mBind.tvRight);
    } }

    TextView selectText;
    private void initUI(TextView textView) {
        selectText=textView;
        // Both tabs are first reset to the plain 12sp style, then only the chosen one is enlarged
        // to 14sp and coloured, so each call leaves exactly one tab highlighted.
        mBind.tvLeft.setBackgroundColor(0);
        mBind.tvLeft.setTextSize(12f);
        mBind.tvLeft.setTextColor(getColor(R.color.liu6));

        mBind.tvRight.setBackgroundColor(0);
        mBind.tvRight.setTextSize(12f);
        mBind.tvRight.setTextColor(getColor(R.color.liu6));

        if (textView.getId()==R.id.tvLeft){
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_left);
            getSupportFragmentManager().beginTransaction().hide(mFragments[1]).show(mFragments[0]).commit();
        }else {
            getSupportFragmentManager().beginTransaction().hide(mFragments[0]).show(mFragments[1]).commit();
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_right);
        }
        textView.setTextSize(14f);
        textView.setTextColor(getColor(R.color.colorAccent));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The left tab's fragment is cast to the out-list type and the right one's to the in-list
        // type.
        if (requestCode==1111) {//将结果转给当前显示的Fragment
            if (selectText.getId()==R.id.tvLeft) {
                ((LogisticsManageOutFragment) mFragments[0]).onActivityResult(requestCode,resultCode,data);
            }else {
                ((LogisticsManageInFragment) mFragments[1]).onActivityResult(requestCode,resultCode,data);
            }
        }
    }
}
