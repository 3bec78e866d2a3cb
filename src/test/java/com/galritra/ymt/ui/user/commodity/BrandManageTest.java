/*
 * Checks adding, renaming and deleting a brand against the "brands" table. The table starts with
 * two brands, 红富士 and 赣南, so the new brand sits at index 2 in both the list and the table.
 * Reopening the screen proves the rename was stored.
 */
package com.galritra.ymt.ui.user.commodity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.user.PartnerTestBase;

import org.junit.Test;

import java.util.Arrays;

/** Brands added, renamed and deleted; each change is there when the screen opens again. */
public class BrandManageTest extends PartnerTestBase {

    @Test
    public void addRenameAndDeleteBrand() throws Exception {
        signIn();
        BrandManageActivity screen = start(BrandManageActivity.class);
        ListView list = screen.findViewById(R.id.xlv);
        headRight(screen);
        input("可口可乐");
        waitFor(() -> rows(list) == 3);
        click(row(list, 2).findViewById(R.id.tvEdit));
        input("百事");
        // The rename is awaited in the stored row at index 2 before the screen is closed.
        waitFor(() -> "百事".equals(server.db.table("brands").get(2).get("Name").getAsString()));
        screen.finish();

        BrandManageActivity again = start(BrandManageActivity.class);
        ListView reloaded = again.findViewById(R.id.xlv);
        waitFor(() -> rows(reloaded) == 3);
        assertEquals(Arrays.asList("红富士", "赣南", "百事"), texts(reloaded, R.id.tvName));
        click(row(reloaded, 2).findViewById(R.id.ivDelete));
        // Deleting asks first, naming the brand in the dialog.
        assertEquals("确认删除“百事”品牌", dialogText(R.id.tvContent));
        confirm();
        waitFor(() -> rows(reloaded) == 2);
        // The confirmed delete removes the stored row as well as the list row.
        assertEquals(2, server.db.table("brands").size());
    }
}
