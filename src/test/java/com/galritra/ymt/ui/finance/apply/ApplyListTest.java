/*
 * Checks the company's loan application list against the data LoanTestBase seeds. Each tab shows
 * the applications in one state, and an empty tab shows its error layout. Tapping an application
 * opens its details and then its submitted documents. The first test enters through a shortcut
 * that lands directly on tab 3. The second enters through the "all" shortcut and walks all six
 * tabs in order.
 */
package com.galritra.ymt.ui.finance.apply;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.databinding.ActivityPublicListDivider10Binding;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.home.LoanTestBase;

import org.junit.Test;

/** Track the company's applications by state, with details and submitted data. */
public class ApplyListTest extends LoanTestBase {

    @Test
    public void auditingApplicationShowsDetailsAndSubmittedData() throws Exception {
        HomeActivity home = home(R.id.rbHomeFour);
        click(mine(home).rlShz);
        ApplyListActivity list = next(home, ApplyListActivity.class);
        assertEquals(3, list.mBind.mViewPager.getCurrentItem());
        ListView lv = list(list, 3);
        // A set adapter marks the tab's first load as done, so no row is read before that.
        waitFor(() -> lv.getAdapter() != null);
        assertRows(lv, R.id.tvProductName, "票据贴现贷");
        assertEquals("200000.00元", text(row(lv, 0), R.id.tvLoanMoney));

        click(row(lv, 0));
        ApplyDetailsActivity details = next(list, ApplyDetailsActivity.class);
        waitFor(() -> details.mBind.tvMsg.length() > 0);
        assertEquals("申请编号：DK202404080002\n贷款产品：票据贴现贷\n贷款期数：6\n还款方式：到期还本",
                details.mBind.tvMsg.getText().toString());
        assertEquals("进件时间：2024-04-10 17:20:00", details.mBind.tvDataAuditTime.getText().toString());
        // The count line reports 3 submitted items, while the info screen below still marks one
        // proof item as not provided.
        assertEquals("进件资料：3份", details.mBind.tvDataCount.getText().toString());

        click(details.mBind.llDataAudit);
        ApplyDetailsInfoActivity info = next(details, ApplyDetailsInfoActivity.class);
        waitFor(() -> info.mBind.tvCreditProve.length() > 0);
        assertEquals("已提供", info.mBind.tvCreditProve.getText().toString());
        assertEquals("未提供", info.mBind.tvBusinessRecord.getText().toString());
        assertEquals("已提供", info.mBind.tvSalesContract.getText().toString());
        // Image groups with submissions are visible and the others are gone: the identity card
        // group holds 2 images, and the household group stays hidden.
        assertEquals(View.VISIBLE, info.mBind.llIdentityCard.getVisibility());
        assertEquals(2, info.mBind.nslvIdentityCard.getAdapter().getCount());
        assertEquals(View.VISIBLE, info.mBind.llLicense.getVisibility());
        assertEquals(View.GONE, info.mBind.llHousehold.getVisibility());
    }

    @Test
    public void eachTabListsTheCompanysApplicationsInItsStateNewestFirst() throws Exception {
        HomeActivity home = home(R.id.rbHomeFour);
        click(mine(home).rlAll);
        ApplyListActivity list = next(home, ApplyListActivity.class);
        String[][] expected = {
                {"税金贷", "票据贴现贷", "商户周转贷", "房产抵押贷", "银票快贴"},
                {},
                {"税金贷"},
                {"票据贴现贷"},
                {"商户周转贷"},
                {"房产抵押贷", "银票快贴"}};
        // Each tab is read in turn and waits on its own adapter, so a tab that loads late cannot
        // leak into the check of the next one.
        for (int t = 0; t < expected.length; t++) {
            ListView lv = list(list, t);
            waitFor(() -> lv.getAdapter() != null);
            assertRows(lv, R.id.tvProductName, expected[t]);
        }
        // Tab 1 expects no rows, so its error layout shows instead.
        assertEquals(View.VISIBLE, ((ActivityPublicListDivider10Binding) list.mFragment[1].getMBind()).errorDataLayout.errorDataLayout.getVisibility());
        // The amount shown follows the state: confirmed when waiting for the loan, paid out when done.
        assertEquals("250000.00元", text(row(list(list, 4), 0), R.id.tvLoanMoney));
        assertEquals("800000.00元", text(row(list(list, 5), 0), R.id.tvLoanMoney));
    }

    /**
     * Each tab fragment's binding is cast to the same list layout to reach its list view, so a tab
     * built on another layout would fail this cast.
     */
    private static ListView list(ApplyListActivity list, int tab) {
        return ((ActivityPublicListDivider10Binding) list.mFragment[tab].getMBind()).xlv;
    }
}
