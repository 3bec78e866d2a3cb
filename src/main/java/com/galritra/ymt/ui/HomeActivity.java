/*
 * Runs the app's main screen, where a four-button radio bar switches between four fragments
 * declared in the layout and only one of them is shown at a time. The fragments are looked up once
 * in addListener, and the radio listener then sets the status bar color, records the chosen index
 * in ID, highlights the chosen button and runs one fragment transaction that hides all four and
 * shows that index. The first tab is not shown directly; a delayed check of the first button fires
 * the same listener.
 */
package com.galritra.ymt.ui;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityHomeBinding;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    //fragmentManager管理
    public Fragment[] mFragments=new Fragment[4];
    /**
     * Index into mFragments of the tab to show. If checkedId matches no case, ID keeps its last
     * value and the transaction shows the same fragment again.
     */
    int ID=0;

    @Override
    protected void addListener() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));//设置状态栏颜色
        getVerison();
        // The four fragments are found by id rather than created, so all four must exist in the
        // layout before the listener below uses them.
        mFragments[0] = getSupportFragmentManager().findFragmentById(R.id.fragmentOne);
        mFragments[1] = getSupportFragmentManager().findFragmentById(R.id.fragmentTwo);
        mFragments[2] = getSupportFragmentManager().findFragmentById(R.id.fragmentThree);
        mFragments[3] = getSupportFragmentManager().findFragmentById(R.id.fragmentFour);
        mBind.homeMainRadio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHomeOne:
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));//设置状态栏颜色
                    ID = 0;
                    changeButtonTextColor(mBind.rbHomeOne);
                    break;
                case R.id.rbHomeTwo:
                    getWindow().setStatusBarColor(getResources().getColor(R.color.black_overlay));//设置状态栏颜色
                    ID = 1;
                    changeButtonTextColor(mBind.rbHomeTwo);
                    break;
                case R.id.rbHomeThree:
                    getWindow().setStatusBarColor(getResources().getColor(R.color.black_overlay));//设置状态栏颜色
                    ID = 2;
                    changeButtonTextColor(mBind.rbHomeThree);
                    break;
                case R.id.rbHomeFour:
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));//设置状态栏颜色
                    ID = 3;
                    changeButtonTextColor(mBind.rbHomeFour);
                    break;
            }
            // Hiding all four and then showing one in a single transaction means the previously
            // visible tab is hidden without the code having to remember which one it was.
            getSupportFragmentManager().beginTransaction().hide(mFragments[0]).hide(mFragments[1])
                    .hide(mFragments[2]).hide(mFragments[3]).show(mFragments[ID]).commit();
        });
        // Checking rbHomeOne 66 ms later fires the listener registered above, which shows fragment
        // 0 and colors its button. The listener must therefore be set before this post runs.
        mBind.homeFlContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBind.rbHomeOne.setChecked(true);
            }
        },66);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshToken(null,false);
    }

    /**
     * 改变按钮字体颜色
     *
     * @param rb 选中的按钮
     */
    private void changeButtonTextColor(RadioButton rb) {
        // Every button is reset to the grey color first, so only the button passed in ends up in
        // the accent color.
        mBind.rbHomeOne.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        mBind.rbHomeTwo.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        mBind.rbHomeThree.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        mBind.rbHomeFour.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        rb.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
