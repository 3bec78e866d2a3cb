/*
 * Checks that the home menu's 资料 entry opens the base-data menu, and that each entry there starts
 * the right screen. For the customer and supplier entries it also checks the UserType extra that
 * is passed along. Each entry is clicked and its started intent inspected without the target
 * screen being run.
 */
package com.galritra.ymt.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.user.commodity.BrandManageActivity;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;
import com.galritra.ymt.ui.user.commodity.MeasureManageActivity;
import com.galritra.ymt.ui.user.commodity.PropertyManageActivity;

import org.junit.Test;

/** The home menu's 资料 opens the base-data menu, whose entries open the base-data screens. */
public class BaseDataTest extends PartnerTestBase {

    @Test
    public void homeMenuOpensBaseDataAndItsEntries() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        // The menu sits in the fragment at fragmentOne; its entries are found by asking the
        // adapter for views rather than relying on laid-out children.
        AbsListView menu = home.getSupportFragmentManager().findFragmentById(R.id.fragmentOne).getView().findViewById(R.id.rgMenu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            // The entry is picked by its label, so a change in menu order does not affect the
            // test.
            if (((TextView) item.findViewById(R.id.tvName)).getText().toString().equals("资料")) click(item);
        }
        BaseDataActivity data = next(home, BaseDataActivity.class);

        // Customer and supplier share one list screen, told apart by UserType "1" for customers
        // and "2" for suppliers.
        assertOpens(data, R.id.rlCustomer, CustomerListOrSelectActivity.class, "1");
        assertOpens(data, R.id.rlSuppler, CustomerListOrSelectActivity.class, "2");
        assertOpens(data, R.id.rlCategory, CategoryManageActivity.class, null);
        assertOpens(data, R.id.rlBrand, BrandManageActivity.class, null);
        assertOpens(data, R.id.rlMeasure, MeasureManageActivity.class, null);
        assertOpens(data, R.id.rlProperty, PropertyManageActivity.class, null);
        assertOpens(data, R.id.rlCostCategory, CostCategoryActivity.class, null);
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only the
     * screen its own click started; userType null means no UserType extra is expected.
     */
    private void assertOpens(BaseDataActivity data, int entry, Class<?> screen, String userType) {
        click(data.findViewById(entry));
        Intent intent = shadowOf(data).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(userType, intent.getStringExtra("UserType"));
    }
}
