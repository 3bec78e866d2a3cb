/*
 * Tests the three-level category screen against the "categories" table, where ParentId 0 marks a
 * top-level row and any other value is the parent's Id. Top-level categories are the outer
 * ExpandableListView's groups. Each group's child 0 is a nested ExpandableListView whose groups
 * are second-level categories and whose children are the leaves. The private helpers draw these
 * views straight from the adapters, so a test can reach and click any level. Group labels read
 * name(child count), for example "饮料(1)" once 果汁 is under it. With isResult the screen returns a
 * picked leaf instead.
 */
package com.galritra.ymt.ui.user.commodity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.user.PartnerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Product categories of three levels, managed and picked. */
public class CategoryManageTest extends PartnerTestBase {

    @Test
    public void addRenameAndDeleteCategoriesOnThreeLevels() throws Exception {
        signIn();
        CategoryManageActivity screen = start(CategoryManageActivity.class);
        ExpandableListView tree = screen.findViewById(R.id.expandList);
        headRight(screen);
        input("饮料");
        waitFor(() -> groups(tree) == 1);
        click(group(tree, 0).findViewById(R.id.ivAdd));
        input("果汁");
        // The label's count rises from 0 to 1 once 果汁 is stored under 饮料.
        waitFor(() -> name(group(tree, 0)).equals("饮料(1)"));
        // ivAdd on a second-level group adds a third-level child beneath it.
        click(group(second(tree, 0), 0).findViewById(R.id.ivAdd));
        input("橙汁");
        waitFor(() -> name(group(second(tree, 0), 0)).equals("果汁(1)"));
        View leaf = leaf(second(tree, 0), 0, 0);
        assertEquals("橙汁", name(leaf));

        click(leaf.findViewById(R.id.ivEdit));
        input("鲜橙汁");
        // The rename is awaited by looking up the new name in the table.
        waitFor(() -> category("鲜橙汁") != null);
        JsonObject top = category("饮料"), juice = category("果汁");
        assertEquals(0, top.get("ParentId").getAsInt());
        assertEquals(top.get("Id").getAsInt(), juice.get("ParentId").getAsInt());
        // Each level's ParentId is the Id of the level above, so the three rows form one chain
        // down from 饮料.
        assertEquals(juice.get("Id").getAsInt(), category("鲜橙汁").get("ParentId").getAsInt());

        ExpandableListView second = second(tree, 0);
        click(group(second, 0).findViewById(R.id.ivDelete));
        confirm();
        // Deleting 果汁 also removes its child 鲜橙汁. The table goes from three rows to one, and 饮料's
        // count falls to 0.
        waitFor(() -> server.db.table("categories").size() == 1 && name(group(tree, 0)).equals("饮料(0)"));
        screen.finish();

        CategoryManageActivity again = start(CategoryManageActivity.class);
        ExpandableListView reloaded = again.findViewById(R.id.expandList);
        waitFor(() -> groups(reloaded) == 1);
        assertEquals("饮料(0)", name(group(reloaded, 0)));

        // A category a product is filed under stays.
        JsonObject sku = new JsonObject();
        sku.addProperty("CompanyId", 1);
        sku.addProperty("ProductName", "橙汁饮料");
        sku.addProperty("CategoryId", top.get("Id").getAsInt());
        sku.addProperty("IsDeleted", false);
        // The product goes straight into the skus table, filed under the top category 饮料.
        server.db.insert("skus", sku);
        click(group(reloaded, 0).findViewById(R.id.ivDelete));
        confirm();
        // Deletion is refused while a product uses the category, and the row stays in both the
        // tree and the table.
        closeMessage(null, "该类目下有商品,不能删除");
        assertEquals(1, groups(reloaded));
        assertEquals(1, server.db.table("categories").size());
    }

    /** A pick returns the picked branch's names even with other groups open; a search keeps the matching branches. */
    @Test
    public void pickALeafAndSearch() throws Exception {
        signIn();
        // insert returns each new Id, which links the next row to its parent: 饮料 → 果汁 → 橙汁 and 零食
        // → 饼干 → 苏打饼, with 薯片 directly under 零食.
        int drinks = add("饮料", 0), juice = add("果汁", drinks), orange = add("橙汁", juice);
        int snacks = add("零食", 0), biscuits = add("饼干", snacks);
        add("苏打饼", biscuits);
        add("薯片", snacks);
        CategoryManageActivity picker = start(CategoryManageActivity.class, new Intent().putExtra("isResult", true));
        ExpandableListView tree = picker.findViewById(R.id.expandList);
        waitFor(() -> groups(tree) == 2);

        // Both groups open: the list draws the first group's branch, then the second's.
        ExpandableListView first = second(tree, 0);
        second(tree, 1);
        click(leaf(first, 0, 0).findViewById(R.id.ivSelect));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Title joins the branch names from top to bottom with slashes. Name and Id belong to the
        // picked leaf alone.
        assertEquals("饮料/果汁/橙汁", result.getStringExtra("Title"));
        assertEquals("橙汁", result.getStringExtra("Name"));
        assertEquals(orange, result.getIntExtra("Id", 0));

        CategoryManageActivity search = start(CategoryManageActivity.class);
        ExpandableListView found = search.findViewById(R.id.expandList);
        waitFor(() -> groups(found) == 2);
        type((EditText) search.findViewById(R.id.etKey), "饼");
        click(search.findViewById(R.id.tvSearch));
        // Searching "饼" keeps 零食 with only its 饼干 branch, so 零食 counts 1 rather than 2. 饮料 drops
        // out because nothing under it matches.
        waitFor(() -> groups(found) == 1);
        assertEquals("零食(1)", name(group(found, 0)));
        assertEquals("饼干(1)", name(group(second(found, 0), 0)));
        assertEquals("苏打饼", name(leaf(second(found, 0), 0, 0)));
    }

    /**
     * Inserts a row for company 1 and returns the Id the store assigns, which later rows use as
     * their ParentId.
     */
    private int add(String name, int parentId) {
        JsonObject row = new JsonObject();
        row.addProperty("CompanyId", 1);
        row.addProperty("ParentId", parentId);
        row.addProperty("Name", name);
        return server.db.insert("categories", row);
    }

    /**
     * Returns the stored row with this name. The rename wait above treats a null result as "not
     * renamed yet".
     */
    private JsonObject category(String name) {
        return server.db.find("categories", o -> name.equals(o.get("Name").getAsString()));
    }

    private static int groups(ExpandableListView list) {
        // Gives 0 until the screen has set its adapter, so a wait on the count can start before
        // loading ends.
        return list.getExpandableListAdapter() == null ? 0 : list.getExpandableListAdapter().getGroupCount();
    }

    private static View group(ExpandableListView list, int position) {
        // Draws the group as expanded, with no view to reuse, so each call reflects the adapter's
        // current data.
        return list.getExpandableListAdapter().getGroupView(position, true, null, list);
    }

    /** The nested list of a top-level group's second-level categories, as the list draws it. */
    private static ExpandableListView second(ExpandableListView list, int position) {
        // Child 0 of a top-level group is the nested list, so the cast holds only for that
        // position.
        return (ExpandableListView) list.getExpandableListAdapter().getChildView(position, 0, true, null, list);
    }

    private static View leaf(ExpandableListView second, int group, int child) {
        // Group and child are positions inside the nested list: a second-level category and one of
        // its leaves.
        return second.getExpandableListAdapter().getChildView(group, child, true, null, second);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tvName)).getText().toString();
    }
}
