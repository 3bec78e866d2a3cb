/*
 * Checks that the home screen's "mine" tab shows the signed-in company's profile and its
 * loan-application counters, and that one counter opens the application list on a given tab. The
 * tab is opened through LoanTestBase.home, and its binding is read once both the title and the
 * loan total have loaded.
 */
package com.galritra.ymt.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.databinding.FragmentHomeFourBinding;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.finance.apply.ApplyListActivity;

import org.junit.Test;

/** The "mine" tab shows the profile and the company's loan-application counters. */
public class MineTabTest extends LoanTestBase {

    @Test
    public void mineTabShowsProfileAndApplicationCounters() throws Exception {
        HomeActivity home = home(R.id.rbHomeFour);
        FourFragment four = fragment(home, R.id.fragmentFour);
        FragmentHomeFourBinding b = four.getMBind();
        // Profile and counters come from separate loads, so both must be filled before either is
        // read.
        waitFor(() -> b.tvLoanTotalCount.length() > 0 && b.tvTitle.length() > 0);
        assertEquals("演示商行", b.tvTitle.getText().toString());
        assertEquals("登录帐号：admin", b.tvName.getText().toString());
        assertEquals("张三", b.tvContact.getText().toString());
        // The middle digits of the phone number are shown as asterisks.
        assertEquals("138****0000", b.tvTelePhone.getText().toString());

        // Another company's untreated application is not counted.
        assertEquals(View.INVISIBLE, b.tvUntreatedNum.getVisibility());
        assertEquals("1", b.tvNotUploadData.getText().toString());
        assertEquals("1", b.tvAuditing.getText().toString());
        assertEquals("1", b.tvNotLoan.getText().toString());
        // The total counts the company's loans in 笔 units, and their sum is shown as ￥1300000.00.
        assertEquals("2笔", b.tvLoanTotalCount.getText().toString());
        assertEquals("￥1300000.00", b.tvLoanTotalMoney.getText().toString());

        click(b.rlDfk);
        // This counter opens ApplyListActivity on tab position 4.
        assertEquals(4, next(home, ApplyListActivity.class).getIntent().getIntExtra("position", -1));
    }
}
