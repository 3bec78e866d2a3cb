/*
 * Hosts four loan-category child fragments in a ViewPager with linked tabs. addListener fills the
 * parallel arrays mFragment and titleS by index before setting the adapter, which reads both by
 * position.
 */
package com.galritra.ymt.ui.home;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.databinding.FragmentHomeThreeBinding;
import com.galritra.ymt.ui.home.f.DiyaDaiFragment;
import com.galritra.ymt.ui.home.f.JingyingDaiFragment;
import com.galritra.ymt.ui.home.f.PiaoDaiFragment;
import com.galritra.ymt.ui.home.f.SuiDaiFragment;

public class ThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {
    /**
     * Entry i is paired with titleS[i]; getCount uses this array's length, so both arrays must be
     * the same size.
     */
    public BaseFragment[] mFragment = new BaseFragment[4];
    public String[] titleS = new String[4];
    TabHostAdapter tabHostAdapter;

    public class TabHostAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public TabHostAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public BaseFragment getItem(int index) {
            return mFragment[index];
        }

        @Override
        public int getCount() {
            return mFragment.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleS[position];
        }

        /**
         * After the base class detaches the page, the fragment is also removed from the child
         * fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            BaseFragment frag = (BaseFragment) object;
            fm.beginTransaction().remove(frag).commit();
        }
    }

    @Override
    protected void addListener() {
        mFragment[0] = new JingyingDaiFragment();
        mFragment[1] = new PiaoDaiFragment();
        mFragment[2] = new DiyaDaiFragment();
        mFragment[3] = new SuiDaiFragment();
        titleS[0] = "经营贷";
        titleS[1] = "票贷";
        titleS[2] = "抵押贷";
        titleS[3] = "税贷";
        // Uses the child fragment manager because the pages are nested inside this fragment.
        tabHostAdapter = new TabHostAdapter(getChildFragmentManager());
        mBind.mViewPager.setAdapter(tabHostAdapter);
        mBind.tabs.setupWithViewPager(mBind.mViewPager);
        // With the offscreen limit equal to the page count (4), every page stays within range of
        // any other, so swiping normally destroys none of them.
        mBind.mViewPager.setOffscreenPageLimit(titleS.length);
    }
}
