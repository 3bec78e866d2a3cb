package com.galritra.ymt.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.google.gson.JsonObject;


import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the partner and master-data screens: the title bar's right button, the app's input,
 * confirm and message dialogs, list rows, and units as the add screens leave them on the server.
 */
public abstract class PartnerTestBase extends AppTestBase {

    private static long lastClick;

    /** Taps a view; xUtils drops an @Event click that comes within 300 ms of the one before, as a user's would. */
    @Override
    protected void click(View v) {
        long wait = lastClick + 350 - System.currentTimeMillis();
        if (wait > 0) settle(wait);
        super.click(v);
        lastClick = System.currentTimeMillis();
    }

    /** Taps the right-hand text of the screen's title bar. */
    protected void headRight(Activity a) {
        HeadWhiteView head = a.findViewById(R.id.head);
        click(head.rightTxt);
    }

    /** The message dialog on top, once it shows and is not the one given. */
    protected AlertDialog dialogAfter(Dialog previous) {
        waitFor(() -> {
            Dialog d = AppTestBase.dialog();
            return d instanceof AlertDialog && d != previous && d.isShowing();
        });
        return (AlertDialog) AppTestBase.dialog();
    }

    /** Fills the app's input dialog (DialogUtils.inputMsg…) that is showing, and confirms it. */
    protected void input(String text) {
        Dialog d = AppTestBase.dialog();
        assertTrue(d.isShowing());
        TextView field = d.findViewById(R.id.etMsg) != null ? d.findViewById(R.id.etMsg) : d.findViewById(R.id.etName);
        type(field, text);
        click(d.findViewById(R.id.tvTwo));
    }

    /** Confirms the app's two-button confirm dialog (DialogUtils.confirmTwo) that is showing. */
    protected void confirm() {
        Dialog d = AppTestBase.dialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.tvTwo));
    }

    /** Waits for a message dialog other than the given one, checks its text and closes it. */
    protected void closeMessage(Dialog previous, String message) {
        AlertDialog d = dialogAfter(previous);
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        settle(100);
    }

    /** A row of a list as its adapter draws it (header rows skipped). */
    protected View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** The number of data rows a list shows. */
    protected int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The text of a view of each row of a list. */
    protected List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return texts;
    }

    /** Delivers the result that the started screen set when it finished to the screen that started it. */
    protected void returnResult(Activity caller, Activity started) {
        assertTrue("still open", started.isFinishing());
        Intent data = shadowOf(started).getResultIntent();
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), data);
        settle(200);
    }

    /** The stored trading unit of the given name. */
    protected JsonObject unit(String name) {
        JsonObject row = server.db.find("customers", o -> name.equals(o.get("Name").getAsString()));
        assertNotNull("no unit " + name, row);
        return row;
    }

    /** A customer with a region, as the add screen leaves it on the server. */
    protected JsonObject addCustomerInGuangzhou(String name) {
        JsonObject row = addUnit("1", name, "王五", "13900000000");
        row.addProperty("Province", "440000");
        row.addProperty("City", "440100");
        row.addProperty("Area", "440106");
        row.addProperty("Region", "广东省 广州市 天河区 体育西路1号");
        row.addProperty("Address", "体育西路1号");
        return row;
    }

    /** The text a view of a screen shows. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text a view of the dialog on top shows. */
    protected static String dialogText(int id) {
        return ((TextView) AppTestBase.dialog().findViewById(id)).getText().toString();
    }

    /** A trading unit as the add screens leave it on the server (an earlier step's data). */
    protected JsonObject addUnit(String type, String name, String contacts, String phone) {
        JsonObject row = new JsonObject();
        row.addProperty("CompanyId", 1);
        row.addProperty("UserType", type);
        row.addProperty("Name", name);
        row.addProperty("Contacts", contacts);
        row.addProperty("Telephone", phone);
        row.addProperty("Province", "");
        row.addProperty("City", "");
        row.addProperty("Area", "");
        row.addProperty("Region", "   ");
        row.addProperty("Address", "");
        row.addProperty("IsEnable", true);
        server.db.insert("customers", row);
        return row;
    }
}
