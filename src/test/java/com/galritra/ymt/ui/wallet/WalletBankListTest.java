/*
 * Opens the wallet's bank-list screen and checks that its list holds the eight banks the screen
 * sets, in order, from the first bank to the last.
 */
package com.galritra.ymt.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.bean.BankListBean;

import org.junit.Test;

/** The bank-card screen lists the banks its code sets, one row each. */
public class WalletBankListTest extends AppTestBase {

    @Test
    public void listShowsTheBanksTheScreenSets() {
        WalletBankListActivity screen = start(WalletBankListActivity.class);
        ListAdapter rows = screen.mBind.xlv.getAdapter();
        int headers = screen.mBind.xlv.getHeaderViewsCount();
        // The adapter's count includes header and footer rows, so both are subtracted to count
        // only the bank rows.
        assertEquals(8, rows.getCount() - headers - screen.mBind.xlv.getFooterViewsCount());
        assertEquals("中国银行", ((BankListBean) rows.getItem(headers)).getName());
        assertEquals("unknown", ((BankListBean) rows.getItem(headers + 7)).getName());
    }
}
