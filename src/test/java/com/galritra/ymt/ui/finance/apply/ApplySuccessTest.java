/*
 * Opens the disbursed loans list from the home screen's fourth tab and checks its rows, and the
 * details of the first loan, against LoanTestBase's seeded data. It then checks that leaving the
 * list by back returns RESULT_OK.
 */
package com.galritra.ymt.ui.finance.apply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.home.LoanTestBase;

import org.junit.Test;

/** See the company's disbursed loans. */
public class ApplySuccessTest extends LoanTestBase {

    @Test
    public void myLoansListsDisbursedLoansWithDetails() throws Exception {
        HomeActivity home = home(R.id.rbHomeFour);
        click(mine(home).llSuccessList);
        ApplySuccessListsActivity loans = next(home, ApplySuccessListsActivity.class);
        ListView lv = loans.mBind.xlv;
        waitFor(() -> lv.getAdapter() != null);
        // Only two loans appear, the same two as the last tab of the application list, with the
        // larger loan first.
        assertRows(lv, R.id.tvProductName, "房产抵押贷", "银票快贴");
        assertEquals("800000.00元", text(row(lv, 0), R.id.tvLoanMoney));
        assertEquals("还款日期：2027-03-20", text(row(lv, 0), R.id.tvRepaymentTime));

        click(row(lv, 0));
        ApplySuccessDetailsActivity details = next(loans, ApplySuccessDetailsActivity.class);
        assertEquals("贷款金额：800000.00元\n贷款编号：HK202403200001\n贷款产品：房产抵押贷\n贷款期数：36\n还款方式：等额本金\n关联申请单：DK202403010001",
                details.mBind.tvMsg.getText().toString());
        assertEquals("放款日期：2024-03-20\n还款日期：2027-03-20", details.mBind.tvTime.getText().toString());

        // Leaving by back sets RESULT_OK for the activity that started the list.
        loans.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(loans).getResultCode());
    }
}
