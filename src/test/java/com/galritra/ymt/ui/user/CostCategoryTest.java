package com.galritra.ymt.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** C12: cost and income subjects added, edited (name and type) and deleted. */
public class CostCategoryTest extends PartnerTestBase {

    @Test
    public void addEditAndDeleteSubject() throws Exception {
        signIn();
        CostCategoryActivity screen = start(CostCategoryActivity.class);
        ListView list = screen.findViewById(R.id.xlv);
        headRight(screen);
        input("房租");
        waitFor(() -> rows(list) == 1);
        assertEquals(Arrays.asList("支出"), texts(list, R.id.tvType));
        JsonObject row = server.db.table("costCategories").get(0);
        assertEquals(1, row.get("Type").getAsInt());

        click(row(list, 0).findViewById(R.id.ivEdit));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("房租", ((TextView) d.findViewById(R.id.etName)).getText().toString());
        click(d.findViewById(R.id.tvType));
        input("租金收入");
        waitFor(() -> texts(list, R.id.tvName).equals(Arrays.asList("租金收入")));
        assertEquals(Arrays.asList("收入"), texts(list, R.id.tvType));
        assertEquals(2, row.get("Type").getAsInt());

        click(row(list, 0).findViewById(R.id.ivDelete));
        confirm();
        waitFor(() -> rows(list) == 0);
        assertEquals(0, server.db.table("costCategories").size());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
