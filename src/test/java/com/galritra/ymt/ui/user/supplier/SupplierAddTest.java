/*
 * Adds partners from two screens and checks the stored UserType. A supplier added from the
 * supplier list gets "2", and an other unit added from the all-units picker gets "3". Each add
 * screen reports success in a message, then returns its result to the list, which is expected to
 * reload and show the new row with the seeded defaults.
 */
package com.galritra.ymt.ui.user.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.user.CustomerListAllSelectActivity;
import com.galritra.ymt.ui.user.CustomerListOrSelectActivity;
import com.galritra.ymt.ui.user.PartnerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

/** A supplier added from the supplier list, an other unit from the all-units picker. */
public class SupplierAddTest extends PartnerTestBase {

    @Test
    public void addSupplierAndOtherUnit() throws Exception {
        signIn();
        CustomerListOrSelectActivity suppliers = start(CustomerListOrSelectActivity.class, new Intent().putExtra("UserType", "2"));
        ListView rows = suppliers.findViewById(R.id.xlv);
        // Only the default supplier is listed at first.
        waitFor(() -> rows(rows) == 1);
        headRight(suppliers);
        SupplierAddActivity add = next(suppliers, SupplierAddActivity.class);
        assertEquals("新增供应商", text(add, R.id.head_title));
        type(add.findViewById(R.id.etName), "某供应商");
        type(add.findViewById(R.id.etContacts), "李四");
        type(add.findViewById(R.id.etTelephone), "13700000000");
        click(add.findViewById(R.id.tvNext));
        closeMessage(null, "新增成功");
        returnResult(suppliers, add);
        waitFor(() -> rows(rows) == 2);
        assertEquals(Arrays.asList("默认供应商", "某供应商"), texts(rows, R.id.tvName));
        JsonObject supplier = unit("某供应商");
        assertEquals("2", supplier.get("UserType").getAsString());
        assertEquals("李四", supplier.get("Contacts").getAsString());
        // New suppliers are stored enabled, with the contact typed on the add screen.
        assertTrue(supplier.get("IsEnable").getAsBoolean());

        CustomerListAllSelectActivity units = start(CustomerListAllSelectActivity.class, new Intent().putExtra("isSelect", true));
        ListView all = units.findViewById(R.id.xlv);
        click(units.findViewById(R.id.tvThree));
        // A fixed pause is used because the expected count is 0, and a condition on 0 rows would
        // already hold before the tab had loaded.
        settle(300);
        assertEquals(0, rows(all));
        headRight(units);
        // In the all-units picker, the right button opens the add screen for other units.
        OtherUnitAddActivity other = next(units, OtherUnitAddActivity.class);
        assertEquals("新增其他单位", text(other, R.id.head_title));
        type(other.findViewById(R.id.etName), "物业公司");
        click(other.findViewById(R.id.tvNext));
        closeMessage(null, "新增成功");
        returnResult(units, other);
        waitFor(() -> rows(all) == 1);
        assertEquals(Arrays.asList("物业公司"), texts(all, R.id.tvName));
        // A unit added from this screen is stored as UserType "3".
        assertEquals("3", unit("物业公司").get("UserType").getAsString());

        click(units.findViewById(R.id.tvAll));
        waitFor(() -> rows(all) == 4);
        // The All tab lists every type together. 物业公司 comes before 某供应商 although it was added
        // later, so the expected order is not the order of insertion.
        assertEquals(Arrays.asList("默认客户", "默认供应商", "物业公司", "某供应商"), texts(all, R.id.tvName));
    }
}
