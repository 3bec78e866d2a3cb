/*
 * Tests the specification screen against the "specifications" and "properties" tables, where each
 * value row points at its specification through SpecificationId. The store starts with a default
 * specification holding one value, shown as "默认(1)". Because of it, added specifications begin at
 * group 1, and the stored row counts include that default. Group labels read name(value count).
 * With isResult, tapped values are selected, and the bottom bar returns every combination across
 * specifications as a serialized list of lists.
 */
package com.galritra.ymt.ui.user.commodity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.bean.PropertyManageBean;
import com.galritra.ymt.ui.user.PartnerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Specifications and their values, managed and picked. */
public class PropertyManageTest extends PartnerTestBase {

    @Test
    public void specificationWithValuesAddedRenamedAndDeleted() throws Exception {
        signIn();
        PropertyManageActivity screen = start(PropertyManageActivity.class);
        ExpandableListView list = screen.findViewById(R.id.expandList);
        waitFor(() -> groups(list) == 1);
        assertEquals("默认(1)", name(group(list, 0)));
        headRight(screen);
        input("颜色");
        waitFor(() -> groups(list) == 2);
        click(group(list, 1).findViewById(R.id.ivAdd));
        input("红");
        // Values are added under the group whose ivAdd was tapped, and the label's count follows.
        waitFor(() -> name(group(list, 1)).equals("颜色(1)"));
        click(group(list, 1).findViewById(R.id.ivAdd));
        input("蓝");
        waitFor(() -> name(group(list, 1)).equals("颜色(2)"));
        // Values are listed in the order they were added, so 蓝 is child 1 after 红.
        assertEquals("蓝", name(child(list, 1, 1)));

        click(child(list, 1, 0).findViewById(R.id.ivEdit));
        input("深红");
        waitFor(() -> value("深红") != null);
        click(group(list, 1).findViewById(R.id.ivEdit));
        input("色彩");
        waitFor(() -> "色彩".equals(spec().get("Name").getAsString()));
        // Renaming the specification keeps its Id, so the renamed value still points at it.
        assertEquals(spec().get("Id").getAsInt(), value("深红").get("SpecificationId").getAsInt());
        screen.finish();

        PropertyManageActivity again = start(PropertyManageActivity.class);
        ExpandableListView reloaded = again.findViewById(R.id.expandList);
        waitFor(() -> groups(reloaded) == 2);
        assertEquals("色彩(2)", name(group(reloaded, 1)));
        // While 色彩 still has values, its delete button is hidden. It is tapped only after both
        // values are gone.
        assertEquals(View.GONE, group(reloaded, 1).findViewById(R.id.ivDelete).getVisibility());
        for (int n = 0; n < 2; n++) {
            click(child(reloaded, 1, 0).findViewById(R.id.ivDelete));
            confirm();
            // left is the number of values still in 色彩. After the first delete it is 1, and the
            // properties table holds 2 rows, that value plus the default's. After the second
            // delete it is 0, with 1 row. The local copy gives the lambda an effectively final
            // value.
            int left = 1 - n;
            waitFor(() -> server.db.table("properties").size() == 1 + left
                    && reloaded.getExpandableListAdapter().getChildrenCount(1) == left);
        }
        click(group(reloaded, 1).findViewById(R.id.ivDelete));
        confirm();
        waitFor(() -> groups(reloaded) == 1);
        // Only the default specification remains.
        assertEquals(1, server.db.table("specifications").size());
    }

    /** Picked values come back as every combination, each value with its specification. */
    @Test
    public void pickedValuesComeBackAsCombinations() throws Exception {
        signIn();
        int color = add("specifications", "颜色", 0), size = add("specifications", "尺码", 0);
        int red = add("properties", "红", color), blue = add("properties", "蓝", color);
        int s = add("properties", "S", size);
        add("properties", "M", size);
        int l = add("properties", "L", size);
        PropertyManageActivity picker = start(PropertyManageActivity.class, new Intent().putExtra("isResult", true));
        ExpandableListView list = picker.findViewById(R.id.expandList);
        // Three groups: the default, 颜色 and 尺码.
        waitFor(() -> groups(list) == 3);
        click(child(list, 1, 0));
        click(child(list, 1, 1));
        click(child(list, 2, 0));
        // Child 0 and child 2 of 尺码 are S and L. M is left unselected and must appear in no
        // combination.
        click(child(list, 2, 2));
        // Two colours times two sizes gives 4 combinations. Four values were tapped as well.
        assertEquals("确认加入(4)", ((TextView) picker.findViewById(R.id.tvNext)).getText().toString());
        // Tapping the bottom bar returns the result and sets RESULT_OK.
        click(picker.findViewById(R.id.rlBottom));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        @SuppressWarnings("unchecked")
        List<List<PropertyManageBean>> combos = (List<List<PropertyManageBean>>) shadowOf(picker).getResultIntent().getSerializableExtra("resultList");
        List<String> got = new ArrayList<>();
        for (List<PropertyManageBean> combo : combos) {
            StringBuilder b = new StringBuilder();
            // Each combination is flattened to "specId:idName" pairs separated by spaces, which
            // makes the whole list comparable as strings.
            for (PropertyManageBean v : combo) b.append(v.getSpecificationId()).append(':').append(v.getId()).append(v.getName()).append(' ');
            got.add(b.toString().trim());
        }
        // Colour varies slowest: red with S, red with L, then blue with S and blue with L. The
        // assert fixes the order as well as the pairs.
        assertEquals(Arrays.asList(
                color + ":" + red + "红 " + size + ":" + s + "S", color + ":" + red + "红 " + size + ":" + l + "L",
                color + ":" + blue + "蓝 " + size + ":" + s + "S", color + ":" + blue + "蓝 " + size + ":" + l + "L"), got);
    }

    /**
     * Rows added with specificationId 0 are specifications. Any other value makes a property row
     * under that specification.
     */
    private int add(String table, String name, int specificationId) {
        JsonObject row = new JsonObject();
        row.addProperty("CompanyId", 1);
        row.addProperty("Name", name);
        if (specificationId != 0) row.addProperty("SpecificationId", specificationId);
        return server.db.insert(table, row);
    }

    private JsonObject spec() {
        // Index 1 is the first added specification, right after the default one at index 0.
        return server.db.table("specifications").get(1);
    }

    private JsonObject value(String name) {
        return server.db.find("properties", o -> name.equals(o.get("Name").getAsString()));
    }

    private static int groups(ExpandableListView list) {
        return list.getExpandableListAdapter() == null ? 0 : list.getExpandableListAdapter().getGroupCount();
    }

    private static View group(ExpandableListView list, int position) {
        return list.getExpandableListAdapter().getGroupView(position, true, null, list);
    }

    private static View child(ExpandableListView list, int group, int child) {
        // The value is drawn as not the last child, with no view to reuse, straight from the
        // adapter's current data.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tvName)).getText().toString();
    }
}
