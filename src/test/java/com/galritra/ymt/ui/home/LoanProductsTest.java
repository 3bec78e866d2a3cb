/*
 * Checks that the home screen's loan tab shows one tab for each loan type and lists that type's
 * published products in order. The test opens the loan tab through LoanTestBase.home, reads each
 * type's list view with productList, and compares tab titles, row names and the first product's
 * figures against fixed expected strings.
 */
package com.galritra.ymt.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.Arrays;

/** The loan tab lists the published loan products of each type. */
public class LoanProductsTest extends LoanTestBase {

    @Test
    public void loanTabListsPublishedProductsByType() throws Exception {
        HomeActivity home = home(R.id.rbHomeThree);
        ThreeFragment three = fragment(home, R.id.fragmentThree);
        TabLayout tabs = three.getMBind().tabs;
        // In each row of expected, the first string is the tab title and the rest are that type's
        // product names in display order.
        String[][] expected = {
                {"经营贷", "经营快贷", "商户周转贷"},
                {"票贷", "票据贴现贷", "银票快贴"},
                {"抵押贷", "房产抵押贷"},
                {"税贷", "税金贷"}};
        assertEquals(4, tabs.getTabCount());
        for (int t = 0; t < 4; t++) {
            assertEquals(expected[t][0], tabs.getTabAt(t).getText().toString());
            ListView lv = productList(three, t);
            // Each type's list fills asynchronously, so its adapter must exist before any row is
            // counted.
            waitFor(() -> lv.getAdapter() != null);
            // The tab title is dropped, so only the product names are compared.
            String[] names = Arrays.copyOfRange(expected[t], 1, expected[t].length);
            assertRows(lv, R.id.tvProductName, names);
        }
        ListView jingying = productList(three, 0);
        // row lays the list out first, so the first product's row view exists to be read.
        View first = row(jingying, 0);
        assertEquals("50", text(first, R.id.tvMaxAmount));
        assertEquals("4.35%", text(first, R.id.tvMinRate));
        assertEquals("8%", text(first, R.id.tvMaxRate));
        assertEquals("贷款周期：12(月)", text(first, R.id.tvLoanCycle));
        assertEquals("还款方式：等额本息", text(first, R.id.tvRepaymentMethod));
    }
}
