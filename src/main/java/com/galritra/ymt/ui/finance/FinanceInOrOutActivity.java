/*
 * Hosts two fragments declared in the layout and shows one at a time under a two-tab header,
 * starting on the tab picked by the "type" extra. initUI is the one place that switches tabs: it
 * resets both labels, highlights the chosen one, swaps the header background, and hides one
 * fragment while showing the other. It also stores the chosen label in selectText, which
 * onActivityResult reads to pass request 1111 to the fragment that is showing.
 */
package com.galritra.ymt.ui.finance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityFinanceInOrOutBinding;
import com.galritra.ymt.ui.finance.fragment.FinanceHomeInFragment;
import com.galritra.ymt.ui.finance.fragment.FinanceHomeOutFragment;

import org.xutils.view.annotation.Event;

public class FinanceInOrOutActivity extends BaseActivity<ActivityFinanceInOrOutBinding> {

    /**
     * Index 0 holds the left ("in") fragment and index 1 the right one; onActivityResult casts
     * each one by that index.
     */
    public Fragment[] mFragments = new Fragment[2];
    String type;
    TextView selectText;

    @Override
    protected void addListener() {
        mBind.head.setBack(1,"应收应付",v -> finish());
        mFragments[0] =
                getSupportFragmentManager().findFragmentById(R.id.fragmentOne);
        mFragments[1] =
                getSupportFragmentManager().findFragmentById(R.id.fragmentFour);
        // The extra must be present: "in" opens the left tab, and any other value opens the right
        // tab.
        type = getIntent().getStringExtra("type");
        if (type.equals("in")){
            initUI(mBind.tvLeft);
        }else {
            initUI(mBind.tvRight);
        }
    }

    @Event({R.id.tvLeft,R.id.tvRight})
    private void onClick(View view){
        if (view.getId() == R.id.tvLeft){
            initUI(mBind.tvLeft);
        }else  if (view.getId() == R.id.tvRight){
            initUI(mBind.tvRight);
        }
    }

    /**
     * Resets both labels to size 12 and the liu6 color first, then raises only tv to size 14 and
     * the accent color, so one tab looks selected after each call.
     */
    private void initUI(TextView tv){
        selectText = tv;
        mBind.tvLeft.setBackgroundColor(0);
        mBind.tvLeft.setTextSize(12);
        mBind.tvLeft.setTextColor(getColor(R.color.liu6));
        mBind.tvRight.setBackgroundColor(0);
        mBind.tvRight.setTextSize(12);
        mBind.tvRight.setTextColor(getColor(R.color.liu6));
        if (tv.getId() == R.id.tvLeft){
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_left);
            getSupportFragmentManager().beginTransaction().hide(mFragments[1]).show(mFragments[0]).commit();
        }else {
            getSupportFragmentManager().beginTransaction().hide(mFragments[0]).show(mFragments[1]).commit();
            mBind.rlSelectCategory.setBackgroundResource(R.mipmap.icon_top_select_right);
        }
        tv.setTextSize(14);
        tv.setTextColor(getColor(R.color.colorAccent));
    }

    /**
     * 将请求码 1111 的结果转交给当前显示的 Fragment
     * */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1111:
                // Reads the tab last chosen by initUI, so the result goes to the fragment the user
                // is looking at.
                if (selectText.getId() == R.id.tvLeft) {
                    ((FinanceHomeInFragment)mFragments[0]).onActivityResult(requestCode, resultCode, data);
                } else {
                    ((FinanceHomeOutFragment)mFragments[1]).onActivityResult(requestCode, resultCode, data);
                }

                break;
            default:
                break;
        }
    }

}
