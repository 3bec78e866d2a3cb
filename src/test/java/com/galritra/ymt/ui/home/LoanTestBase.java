package com.galritra.ymt.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.ui.HomeActivity;

/** Loan screens' helpers: the home screen on a tab, and rows of the app's list views. */
public abstract class LoanTestBase extends AppTestBase {

    /** Logs in and opens the home screen on the tab of the given radio button. */
    protected HomeActivity home(int tab) throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(tab));
        settle(200);
        return home;
    }

    @SuppressWarnings("unchecked")
    protected <F> F fragment(HomeActivity home, int id) {
        F f = (F) home.getSupportFragmentManager().findFragmentById(id);
        assertNotNull(f);
        return f;
    }

    /** The views of the home screen's "mine" tab. */
    protected com.galritra.ymt.databinding.FragmentHomeFourBinding mine(HomeActivity home) {
        return this.<FourFragment>fragment(home, com.galritra.ymt.R.id.fragmentFour).getMBind();
    }

    /** The number of data rows the list shows (headers and footers left out). */
    protected static int rows(ListView lv) {
        if (lv.getAdapter() == null) return 0;
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Lays the list out as the screen would and answers its i-th data row. */
    protected static View row(ListView lv, int i) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 20000);
        View v = lv.getChildAt(lv.getHeaderViewsCount() + i - lv.getFirstVisiblePosition());
        assertNotNull("no row " + i, v);
        return v;
    }

    /** The product list of a loan-type tab (0 经营贷 .. 3 税贷) on the home loan tab. */
    protected static ListView productList(ThreeFragment three, int tab) {
        return ((com.galritra.ymt.databinding.ActivityPublicListDivider10Binding) three.mFragment[tab].getMBind()).xlv;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Checks the product names the list shows, in order. */
    protected static void assertRows(ListView lv, int nameId, String... names) {
        assertEquals(names.length, rows(lv));
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(row(lv, i), nameId));
    }
}
