/*
 * Shows six loan-application lists as tabs of a ViewPager. addListener fills the fragment array
 * and the title array at the same indices, then installs TabHostAdapter, which serves fragments
 * and titles from those arrays by position. The tab strip is bound to the pager, every page is
 * kept loaded offscreen, and the starting tab comes from the "position" intent extra, defaulting
 * to 0.
 */
package com.galritra.ymt.ui.finance.apply;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.databinding.ActivityApplyMoneyListBinding;
import com.galritra.ymt.ui.finance.apply.f.ApplyAllFragment;
import com.galritra.ymt.ui.finance.apply.f.ApplyAuditingFragment;
import com.galritra.ymt.ui.finance.apply.f.ApplyCompleteFragment;
import com.galritra.ymt.ui.finance.apply.f.ApplyNotLoanFragment;
import com.galritra.ymt.ui.finance.apply.f.ApplyNotUpdaloadFragment;
import com.galritra.ymt.ui.finance.apply.f.ApplyUntreatedFragment;

/**
 * 贷款申请列表
 */
public class ApplyListActivity extends BaseActivity<ActivityApplyMoneyListBinding> {
    /**
     * Both arrays are indexed by tab position and must keep the same length and order, because
     * getCount uses mFragment.length while getPageTitle reads titleS at the same index.
     */
    public BaseFragment[] mFragment = new BaseFragment[6];
    public String[] titleS = new String[6];
    TabHostAdapter tabHostAdapter;

    @Override
    protected void addListener() {
        setStatusBank();
        mBind.head.setBack(1, "贷款申请", l -> finish());
        mFragment[0] = new ApplyAllFragment();
        mFragment[1] = new ApplyUntreatedFragment();
        mFragment[2] = new ApplyNotUpdaloadFragment();
        mFragment[3] = new ApplyAuditingFragment();
        mFragment[4] = new ApplyNotLoanFragment();
        mFragment[5] = new ApplyCompleteFragment();



        titleS[0] = "全部";
        titleS[1] = "待受理";
        titleS[2] = "待进件";
        titleS[3] = "审核中";
        titleS[4] = "待放款";
        titleS[5] = "已完成";



        tabHostAdapter = new TabHostAdapter(getSupportFragmentManager());
        mBind.mViewPager.setAdapter(tabHostAdapter);
        mBind.tabs.setupWithViewPager(mBind.mViewPager);
        // A limit equal to the page count (6) keeps every other page within range of any selected
        // page, so switching tabs leaves all fragments in place.
        mBind.mViewPager.setOffscreenPageLimit(this.titleS.length);
        mBind.mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
    /**
     * 选项卡适配器
     */
    public class TabHostAdapter extends FragmentPagerAdapter {

        FragmentManager fm;
        public TabHostAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public BaseFragment getItem(int position) {
            // Returns the pre-built instance instead of creating one, so each position always maps
            // to the same fragment object.
            return mFragment[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Besides the detach done by the base class, the fragment is removed in its own
            // committed transaction; if the page is needed again, getItem hands back the same
            // instance from mFragment.
            fm.beginTransaction().remove((BaseFragment) object).commit();
        }

        @Override
        public int getCount() {
            return mFragment.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleS[position];
        }
    }




}
