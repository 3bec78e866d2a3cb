/*
 * Tests the cost and income subject screen: adding, editing name and type, and deleting through
 * its dialogs. It also checks that the voucher screen's two tabs offer only subjects of their own
 * type. The first test drives the UI and checks the costCategories table. The second test seeds
 * that table directly with the subject helper and reads the list dialog each tab opens.
 */
package com.galritra.ymt.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.finance.cost.CostAddActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Cost and income subjects added, edited (name and type) and deleted. */
public class CostCategoryTest extends PartnerTestBase {

    @Test
    public void addEditAndDeleteSubject() throws Exception {
        signIn();
        CostCategoryActivity screen = start(CostCategoryActivity.class);
        ListView list = screen.findViewById(R.id.xlv);
        // The title bar's right button opens the input dialog for a new subject's name.
        headRight(screen);
        input("房租");
        waitFor(() -> rows(list) == 1);
        // A new subject starts as 支出, stored as Type 1.
        assertEquals(Arrays.asList("支出"), texts(list, R.id.tvType));
        // The stored row is kept and read again after the edit.
        JsonObject row = server.db.table("costCategories").get(0);
        // The row fetched here is read again after the edit, so the edit has to show up in this
        // same stored object.
        assertEquals(1, row.get("Type").getAsInt());

        // The edit dialog comes up filled with the current name.
        click(row(list, 0).findViewById(R.id.ivEdit));
        Dialog d = AppTestBase.dialog();
        assertEquals("房租", ((TextView) d.findViewById(R.id.etName)).getText().toString());
        // Tapping tvType in the dialog switches the type before the new name is confirmed.
        click(d.findViewById(R.id.tvType));
        input("租金收入");
        waitFor(() -> texts(list, R.id.tvName).equals(Arrays.asList("租金收入")));
        assertEquals(Arrays.asList("收入"), texts(list, R.id.tvType));
        // Type 2 matches the 收入 label now shown in the list.
        assertEquals(2, row.get("Type").getAsInt());

        click(row(list, 0).findViewById(R.id.ivDelete));
        confirm();
        waitFor(() -> rows(list) == 0);
        assertEquals(0, server.db.table("costCategories").size());
        // Deleting sets RESULT_OK, so a screen that opened this one can reload.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** The voucher screen offers income subjects on its income tab and expense subjects on its expense tab. */
    @Test
    public void voucherTabsOfferSubjectsOfTheirType() throws Exception {
        signIn();
        // Type 1 is an expense subject and Type 2 an income subject, matching the labels in the
        // first test.
        subject("房租", 1);
        subject("利息收入", 2);
        subject("水电", 1);
        CostAddActivity voucher = start(CostAddActivity.class);
        // Fragment 0 is the income tab and offers only the Type 2 subject.
        click(voucher.getMFragments()[0].getView().findViewById(R.id.tvType));
        assertEquals(Arrays.asList("利息收入"), items());
        // The first list dialog is dismissed so that items() reads the expense tab's dialog next.
        AppTestBase.dialog().dismiss();
        // tvRight switches to the expense tab, fragment 1.
        click(voucher.findViewById(R.id.tvRight));
        click(voucher.getMFragments()[1].getView().findViewById(R.id.tvType));
        // Both Type 1 subjects are listed in the order they were inserted.
        assertEquals(Arrays.asList("房租", "水电"), items());
    }

    /**
     * Inserts the row directly on the server for company 1, the same shape the add dialog stores.
     */
    private void subject(String name, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("CompanyId", 1);
        row.addProperty("Name", name);
        row.addProperty("Type", type);
        server.db.insert("costCategories", row);
    }

    /** The items of the list dialog on top. */
    private static List<String> items() {
        // Assumes the dialog on top is an AlertDialog with a list; each entry's text comes from
        // toString of the adapter item.
        ListView list = ((AlertDialog) AppTestBase.dialog()).getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(list.getAdapter().getItem(i).toString());
        return items;
    }
}
