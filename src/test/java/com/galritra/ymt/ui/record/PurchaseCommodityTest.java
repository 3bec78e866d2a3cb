/*
 * Drives the purchase entry screen with the stub server behind it. A supplier and the goods are
 * picked through child screens whose results the test returns by hand. Each line's price and
 * quantity are then set in a dialog, a discount is entered and the order is submitted. The checks
 * cover the stored order with the amounts the server computed, the validation of the line dialog,
 * and the cutting of a discount that exceeds a lowered total.
 */
package com.galritra.ymt.ui.record;

import static com.galritra.ymt.ui.order.TradeFixture.OK;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.message;
import static com.galritra.ymt.ui.order.TradeFixture.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.order.TradeFixture;
import com.galritra.ymt.ui.user.CustomerListOrSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** A purchase order made from 采购进货 with a picked supplier and product. */
public class PurchaseCommodityTest extends AppTestBase {

    @Test
    public void purchaseOrderIsPostedWithServerAmounts() throws Exception {
        signIn();
        String supplier = TradeFixture.partner(server, "供应商A", "2");
        // One product in two colours, so the goods picker lists both.
        TradeFixture.product(server, "T恤", "优衣", 5, 39, "红", "蓝");
        PurchaseCommodityActivity screen = start(PurchaseCommodityActivity.class);
        // The default warehouse arrives asynchronously and must be loaded before anything is
        // picked.
        waitFor(() -> "默认仓库".equals(screen.mBind.tvWarehouse.getText().toString()));

        click(screen.mBind.tvCustomer);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerListOrSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The customer picker is asked for UserType 2, the same type value the supplier was seeded
        // with.
        assertEquals("2", pick.getStringExtra("UserType"));
        // picked builds the result the partner list would return for this supplier.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, TradeFixture.picked(server, supplier));

        click(screen.mBind.tvSelect);
        Intent select = shadowOf(screen).getNextStartedActivity();
        PurchaseSelectCommodityActivity picker = start(PurchaseSelectCommodityActivity.class, select);
        waitFor(() -> TradeFixture.count(picker.mBind.xlv) == 5); // the 3 seeded goods, then 红 and 蓝
        // Row 4 is the 蓝 variant, which the stored line's PropertyName later confirms.
        click(item(picker.mBind.xlv, 4));
        click(picker.mBind.tvNext);
        shadowOf(screen).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle(100);

        click(item(screen.mBind.lv, 0).findViewById(R.id.etNumber));
        Dialog edit = AppTestBase.dialog();
        ((EditText) edit.findViewById(R.id.etMoney)).setText("30");
        ((EditText) edit.findViewById(R.id.etNumber)).setText("3");
        click(edit.findViewById(R.id.tvTwo));
        // 3 × 30.00 = 90.00, and less this 5.00 discount the total is 85.00.
        type(screen.mBind.etDiscountAmount, "5");
        type(screen.mBind.etRemak, "首批");
        click(screen.mBind.tvNext);
        waitFor(() -> server.db.table("purchaseOrders").size() == 1);
        settle(100);
        assertEquals("采购成功", message());

        JsonObject order = server.db.table("purchaseOrders").get(0);
        // The server assigns the code; purchase codes start with CG.
        assertTrue(Db.s(order, "Code").startsWith("CG"));
        // A new purchase order is stored as pending.
        assertEquals("0", Db.s(order, "AuditStatus"));
        assertEquals("供应商A", Db.s(order, "CustomerName"));
        assertEquals("默认仓库", Db.s(order, "WarehouseName"));
        assertEquals("首批", Db.s(order, "Description"));
        assertEquals("90.00", Db.s(order, "OrderAmount"));
        assertEquals("5.00", Db.s(order, "DiscountAmount"));
        assertEquals("85.00", Db.s(order, "TotalAmount"));
        JsonObject line = Db.arr(order, "PurchaseOrderDetailList").get(0).getAsJsonObject();
        assertEquals("蓝", Db.s(line, "PropertyName"));
        assertEquals("3", Db.s(line, "Num"));
        assertEquals("90.00", Db.s(line, "TotalAmount"));

        // Confirming the success message finishes the screen with RESULT_OK.
        press(OK);
        settle(100);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void priceAndQuantityDialogRefusesALoneDecimalPoint() throws Exception {
        PurchaseCommodityActivity screen = withTheBlueShirtPicked();

        click(item(screen.mBind.lv, 0).findViewById(R.id.etNumber));
        Dialog edit = AppTestBase.dialog();
        ((EditText) edit.findViewById(R.id.etMoney)).setText("30");
        ((EditText) edit.findViewById(R.id.etNumber)).setText(".");
        click(edit.findViewById(R.id.tvTwo));
        // Each unparsable field gets its own toast, checked one at a time, and the dialog stays
        // open.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etMoney)).setText(".");
        ((EditText) edit.findViewById(R.id.etNumber)).setText("3");
        click(edit.findViewById(R.id.tvTwo));
        assertEquals("请输入单价", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
    }

    @Test
    public void aDiscountAboveALoweredTotalIsCutToThatTotal() throws Exception {
        PurchaseCommodityActivity screen = withTheBlueShirtPicked();

        // The first pass sets 3 × 30.00 = 90.00 and a 50 discount; the second lowers the line to 3
        // × 10.00 = 30.00, below that discount.
        for (String price : new String[]{"30", "10"}) {
            click(item(screen.mBind.lv, 0).findViewById(R.id.etNumber));
            Dialog edit = AppTestBase.dialog();
            ((EditText) edit.findViewById(R.id.etMoney)).setText(price);
            ((EditText) edit.findViewById(R.id.etNumber)).setText("3");
            click(edit.findViewById(R.id.tvTwo));
            if (price.equals("30")) type(screen.mBind.etDiscountAmount, "50");
        }
        // The discount is cut to the new total of 30.00, which leaves 0.00.
        assertEquals("30.00", screen.mBind.etDiscountAmount.getText().toString());
        assertEquals("合计: ￥0.00", screen.mBind.tvUnitPrice.getText().toString());
        click(screen.mBind.tvNext);
        waitFor(() -> server.db.table("purchaseOrders").size() == 1);
        JsonObject order = server.db.table("purchaseOrders").get(0);
        // The cut discount is what gets submitted, not the 50 that was typed.
        assertEquals("30.00", Db.s(order, "DiscountAmount"));
        assertEquals("0.00", Db.s(order, "TotalAmount"));
    }

    /** A purchase screen with one line: the blue T恤, fifth in the goods picker. */
    private PurchaseCommodityActivity withTheBlueShirtPicked() throws Exception {
        // Seeds the same two-colour product as the first test, but no supplier.
        signIn();
        TradeFixture.product(server, "T恤", "优衣", 5, 39, "红", "蓝");
        PurchaseCommodityActivity screen = start(PurchaseCommodityActivity.class);
        waitFor(() -> "默认仓库".equals(screen.mBind.tvWarehouse.getText().toString()));
        click(screen.mBind.tvSelect);
        Intent select = shadowOf(screen).getNextStartedActivity();
        PurchaseSelectCommodityActivity picker = start(PurchaseSelectCommodityActivity.class, select);
        waitFor(() -> TradeFixture.count(picker.mBind.xlv) == 5);
        click(item(picker.mBind.xlv, 4));
        click(picker.mBind.tvNext);
        shadowOf(screen).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle(100);
        return screen;
    }
}
