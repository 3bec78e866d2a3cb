/*
 * Checks adding, renaming and deleting a unit of measure against the "measures" table. The table
 * starts with 箱 and 把, so the new unit is index 2 in both the list and the table. Reopening the
 * screen proves that the rename was stored.
 */
package com.galritra.ymt.ui.user.commodity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.user.PartnerTestBase;

import org.junit.Test;

import java.util.Arrays;

/** Units of measure added, renamed and deleted; each change is there when the screen opens again. */
public class MeasureManageTest extends PartnerTestBase {

    @Test
    public void addRenameAndDeleteUnit() throws Exception {
        signIn();
        MeasureManageActivity screen = start(MeasureManageActivity.class);
        ListView list = screen.findViewById(R.id.xlv);
        headRight(screen);
        input("袋");
        waitFor(() -> rows(list) == 3);
        click(row(list, 2).findViewById(R.id.tvEdit));
        input("件");
        // The rename is awaited in the stored row before the screen closes and reopens.
        waitFor(() -> "件".equals(server.db.table("measures").get(2).get("Name").getAsString()));
        screen.finish();

        MeasureManageActivity again = start(MeasureManageActivity.class);
        ListView reloaded = again.findViewById(R.id.xlv);
        waitFor(() -> rows(reloaded) == 3);
        assertEquals(Arrays.asList("箱", "把", "件"), texts(reloaded, R.id.tvName));
        click(row(reloaded, 2).findViewById(R.id.ivDelete));
        // The delete dialog names the unit before anything is removed.
        assertEquals("确认删除“件”单位", dialogText(R.id.tvContent));
        confirm();
        waitFor(() -> rows(reloaded) == 2);
        // The confirmed delete drops the stored row as well as the list row.
        assertEquals(2, server.db.table("measures").size());
    }
}
