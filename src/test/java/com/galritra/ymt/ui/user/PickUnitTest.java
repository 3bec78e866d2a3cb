/*
 * Checks that the all-units picker opened from the income voucher's fragment returns the chosen
 * unit to that fragment. The fragment then shows the unit's name and its server Id. Two units of
 * different types are seeded, and the picker's tabs are expected to filter by type.
 */
package com.galritra.ymt.ui.user;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.finance.cost.CostAddActivity;
import com.galritra.ymt.ui.finance.cost.f.CostInFragment;

import org.junit.Test;

import java.util.Arrays;

/** A picker hands the chosen unit back to the screen (here a fragment) that opened it. */
public class PickUnitTest extends PartnerTestBase {

    @Test
    public void voucherPicksAnOtherUnitFromTheAllUnitsPicker() throws Exception {
        signIn();
        addUnit("1", "王五商行", "王五", "13900000000");
        // A unit of type "3", which the picker lists only under its third tab.
        addUnit("3", "物业公司", "赵六", "13600000000");
        CostAddActivity voucher = start(CostAddActivity.class);
        // Fragment 0 of the voucher screen is the income fragment that opens the picker.
        CostInFragment in = (CostInFragment) voucher.getMFragments()[0];
        click(in.getView().findViewById(R.id.ivUser));
        CustomerListAllSelectActivity picker = next(voucher, CustomerListAllSelectActivity.class);
        waitFor(() -> rows(picker.findViewById(R.id.xlv)) > 0);
        ListView list = picker.findViewById(R.id.xlv);
        // The picker's first view lists the default customer and the type "1" unit, but not the
        // type "3" one.
        assertEquals(Arrays.asList("默认客户", "王五商行"), texts(list, R.id.tvName));

        click(picker.findViewById(R.id.tvThree));
        waitFor(() -> texts(list, R.id.tvName).equals(Arrays.asList("物业公司")));
        click(row(list, 0).findViewById(R.id.rlUser));
        // The picker finishes on selection, and its result is handed back so the fragment can fill
        // itself in.
        returnResult(voucher, picker);

        assertEquals("物业公司", ((android.widget.TextView) in.getView().findViewById(R.id.etCustomer)).getText().toString());
        // The fragment keeps the unit's numeric Id as a string.
        assertEquals(String.valueOf(unit("物业公司").get("Id").getAsInt()), in.getCustomerId());
    }
}
