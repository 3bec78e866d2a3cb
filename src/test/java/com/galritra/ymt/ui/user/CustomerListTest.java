/*
 * Tests the customer list opened from the base-data menu. Units are seeded directly on the server,
 * and the list screen is then read through its ListView rows. The tests cover paging: the default
 * customer first, then the newest, ten rows a page, with more loaded from the footer. They also
 * cover searching by phone digits or by name, from the search button or from the keyboard's search
 * key.
 */
package com.galritra.ymt.ui.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.galritra.ymt.R;

import org.junit.Test;

import java.util.Arrays;

/** The customer list from the base-data menu: the default first, then the newest, ten a page, searchable. */
public class CustomerListTest extends PartnerTestBase {

    @Test
    public void customersPageBySearchAndLoadMore() throws Exception {
        signIn();
        // Eleven customers, 客户01 to 客户11, with phones 13900000001 to 13900000011; %02d pads the
        // number to two digits.
        for (int n = 1; n <= 11; n++) addUnit("1", String.format("客户%02d", n), "联系人", String.format("139000000%02d", n));
        // A supplier (type "2"), which must never appear in the customer list.
        addUnit("2", "某供应商", "李四", "13700000001");
        BaseDataActivity menu = start(BaseDataActivity.class);
        click(menu.findViewById(R.id.rlCustomer));
        CustomerListOrSelectActivity screen = next(menu, CustomerListOrSelectActivity.class);
        ListView list = screen.findViewById(R.id.xlv);
        // The first page holds the default customer plus the nine newest: 客户11 down to 客户03.
        waitFor(() -> rows(list) == 10);

        // Only the default customer's row shows the rlDefault block.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rlDefault).getVisibility());
        assertEquals("默认客户", ((android.widget.TextView) row(list, 0).findViewById(R.id.tvDefaultName)).getText().toString());
        assertEquals(Arrays.asList("默认客户", "客户11", "客户10", "客户09", "客户08", "客户07", "客户06", "客户05", "客户04", "客户03"),
                texts(list, R.id.tvName));
        // Contacts and phone are joined by one space.
        assertEquals("联系人 13900000011", ((android.widget.TextView) row(list, 1).findViewById(R.id.tvContactsTelephone)).getText().toString());

        // Tapping the footer loads the next page; only 客户02 and 客户01 remain, so there are 12 rows
        // and the supplier stays out.
        click(screen.findViewById(R.id.xlistview_footer_content));
        waitFor(() -> rows(list) == 12);
        assertEquals(Arrays.asList("客户02", "客户01"), texts(list, R.id.tvName).subList(10, 12));

        // "00007" matches only the phone 13900000007; the default customer is not added to search
        // results.
        type((EditText) screen.findViewById(R.id.etKey), "00007");
        click(screen.findViewById(R.id.tvSearch));
        waitFor(() -> rows(list) == 1);
        assertEquals(Arrays.asList("客户07"), texts(list, R.id.tvName));

        // "客户1" matches 客户11 and 客户10 only, still newest first.
        type((EditText) screen.findViewById(R.id.etKey), "客户1");
        click(screen.findViewById(R.id.tvSearch));
        waitFor(() -> rows(list) == 2);
        assertEquals(Arrays.asList("客户11", "客户10"), texts(list, R.id.tvName));
    }

    /** The soft keyboard's search key (an editor action with no key event) searches too. */
    @Test
    public void searchFromTheKeyboardsSearchKey() throws Exception {
        signIn();
        addUnit("1", "客户01", "联系人", "13900000001");
        addUnit("1", "客户02", "联系人", "13900000002");
        BaseDataActivity menu = start(BaseDataActivity.class);
        click(menu.findViewById(R.id.rlCustomer));
        CustomerListOrSelectActivity screen = next(menu, CustomerListOrSelectActivity.class);
        ListView list = screen.findViewById(R.id.xlv);
        // Three rows: the default customer plus the two added.
        waitFor(() -> rows(list) == 3);

        EditText key = screen.findViewById(R.id.etKey);
        type(key, "客户02");
        // onEditorAction with IME_ACTION_SEARCH takes the path with no key event, as a soft
        // keyboard sends it.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list) == 1);
        assertEquals(Arrays.asList("客户02"), texts(list, R.id.tvName));
    }
}
