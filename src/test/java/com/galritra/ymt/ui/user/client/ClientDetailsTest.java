/*
 * Walks from the customer list (UserType "1") to one customer's card. It checks that the card
 * shows the stored fields and that the card's bottom button starts a sale for that customer. The
 * id captured when the customer is added is what the sale intent must carry as customerId.
 */
package com.galritra.ymt.ui.user.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.record.SellCommodityActivity;
import com.galritra.ymt.ui.user.CustomerListOrSelectActivity;
import com.galritra.ymt.ui.user.PartnerTestBase;

import org.junit.Test;

/** A customer's card from the list, and a sale started from it. */
public class ClientDetailsTest extends PartnerTestBase {

    @Test
    public void customerCardStartsASaleForTheCustomer() throws Exception {
        signIn();
        String id = addCustomerInGuangzhou("王五商行").get("Id").getAsString();
        CustomerListOrSelectActivity list = start(CustomerListOrSelectActivity.class, new Intent().putExtra("UserType", "1"));
        ListView rows = list.findViewById(R.id.xlv);
        // Two rows are expected: the seeded default customer, then the one just added, which is
        // why row 1 is the one clicked.
        waitFor(() -> rows(rows) == 2);
        click(row(rows, 1).findViewById(R.id.rlUser));
        ClientDetailsActivity card = next(list, ClientDetailsActivity.class);
        waitFor(() -> text(card, R.id.etName).equals("王五商行"));
        assertEquals("王五", text(card, R.id.etContacts));
        assertEquals("13900000000", text(card, R.id.etTelephone));
        assertEquals("广东省 广州市 天河区", text(card, R.id.tvProvince));
        assertEquals("体育西路1号", text(card, R.id.etAddress));

        // The bottom button of a customer's card reads "代客开单". Tapping it starts the sale screen
        // rather than editing the customer.
        assertEquals("代客开单", text(card, R.id.tvNext));
        click(card.findViewById(R.id.tvNext));
        Intent sale = shadowOf(card).getNextStartedActivity();
        assertEquals(SellCommodityActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals(id, sale.getStringExtra("customerId"));
        assertEquals("王五商行", sale.getStringExtra("customerName"));
        assertEquals("13900000000", sale.getStringExtra("Telephone"));
        // Region joins the card's province, city and district with the street address, all
        // separated by single spaces.
        assertEquals("广东省 广州市 天河区 体育西路1号", sale.getStringExtra("Region"));
    }
}
