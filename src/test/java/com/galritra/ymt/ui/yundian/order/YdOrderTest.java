/*
 * Takes the company's one pending shop order through the shop's screens. On the edit screen the
 * test changes the receiver through the address screen, removes a line, changes a line's price and
 * quantity against stock, and adds a discount. The order is then approved, and its delivery is
 * confirmed from the awaiting-receipt list. Each step is checked in the test server's records and
 * on the screens, and results are handed back up the screen chain with returnTo. A second test
 * shows that a detail address containing spaces survives the round trip.
 */
package com.galritra.ymt.ui.yundian.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.yundian.ShopTestBase;
import com.galritra.ymt.ui.yundian.YdHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** Process a buyer's order (the seeded pending one): change its lines, discount and receiver, approve it, confirm its delivery. */
public class YdOrderTest extends ShopTestBase {

    @Test
    public void editApproveAndDeliverAShopOrder() throws Exception {
        YdHomeActivity home = shopHome();
        JsonObject order = shopOrder("YDD202405060001"); // 王小明, cash on delivery: 苹果 3 × 8.00, 香蕉 1 × 16.00

        YdOrderUnCheckActivity pending = open(home, R.id.rgMenuOrder, "待审核订单", YdOrderUnCheckActivity.class);
        ListView list = pending.findViewById(R.id.xlv);
        waitFor(() -> rows(list).size() == 1); // the company's only pending order
        assertEquals("销售单号:YDD202405060001", text(rows(list).get(0), R.id.tvCode));
        rows(list).get(0).performClick();
        YdOrderDetailsActivity details = next(pending, YdOrderDetailsActivity.class);
        // The action buttons show once the order has loaded, so the test waits for the edit
        // button.
        waitFor(() -> details.findViewById(R.id.tvTwo).isShown());

        // 修改: the receiver first (its screen hands back the order as it was loaded), then the lines and the discount
        click(details.findViewById(R.id.tvTwo));
        YdOrderDetailsEditActivity edit = next(details, YdOrderDetailsEditActivity.class);
        ListView lines = edit.findViewById(R.id.nslv);
        waitFor(() -> lines.getAdapter() != null);
        click(edit.findViewById(R.id.tvEdit));
        YdOrderUpdateAddressActivity address = next(edit, YdOrderUpdateAddressActivity.class);
        // The address field holds the order's detail address, which is the part of Region after
        // the three region names.
        assertEquals("科技园路1号", text(address.findViewById(R.id.etAddress), R.id.etAddress));
        type(address.findViewById(R.id.etContact), "王大明");
        click(address.findViewById(R.id.tvUserRegion));
        // Hands the region picker's answer back directly, and the second code, 330100, later
        // becomes the order's City.
        shadowOf(address).receiveResult(shadowOf(address).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("location", "浙江省,杭州市,西湖区,330000,330100,330106,"));
        type(address.findViewById(R.id.etAddress), "文三路2号");
        type(address.findViewById(R.id.etDescInfo), "放门口");
        click(address.findViewById(R.id.tvNext));
        // The new receiver reaches the edit screen through the address screen's result, which is
        // handed back here.
        returnTo(edit, address);

        click(rows(lines).get(1).findViewById(R.id.ivDelete)); // 香蕉
        // Tapping the quantity opens the line dialog, and the apple has 40 in stock.
        rows(lines).get(0).findViewById(R.id.etNumber).performClick(); // 苹果, 40 in stock
        Dialog line = dialog();
        ((TextView) line.findViewById(R.id.etNumber)).setText("41");
        line.findViewById(R.id.tvTwo).performClick();
        // A quantity of 41 is over the stock of 40, so a toast refuses it and the dialog stays
        // open.
        assertEquals("数量不能超过40", ShadowToast.getTextOfLatestToast());
        assertTrue(line.isShowing());
        ((TextView) line.findViewById(R.id.etMoney)).setText("9");
        ((TextView) line.findViewById(R.id.etNumber)).setText("5");
        line.findViewById(R.id.tvTwo).performClick();
        // The discount of 3 brings the receivable amount to 45.00 minus 3.00, which is 42.00.
        type(edit.findViewById(R.id.etDiscountAmount), "3");
        click(edit.findViewById(R.id.tvTwo));
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog && AppTestBase.dialog().isShowing());
        ((AlertDialog) AppTestBase.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 确认
        waitFor(edit::isFinishing);

        // Only the apple line is left after the banana line was deleted.
        assertEquals(1, Db.arr(order, "ShopOrderDetailList").size());
        JsonObject apples = Db.arr(order, "ShopOrderDetailList").get(0).getAsJsonObject();
        assertEquals("SP90001-1", Db.s(apples, "ProductCode"));
        assertEquals("9.00", Db.s(apples, "UnitPrice"));
        assertEquals("5", Db.s(apples, "Num"));
        assertEquals("45.00", Db.s(apples, "TotalAmount"));
        assertEquals("45.00", Db.s(order, "OrderAmount"));
        assertEquals("3.00", Db.s(order, "DiscountAmount"));
        assertEquals("42.00", Db.s(order, "TotalAmount"));
        assertEquals("王大明", Db.s(order, "ReceiveGoodsName"));
        // Region joins the three picked names and the typed detail address with spaces.
        assertEquals("浙江省 杭州市 西湖区 文三路2号", Db.s(order, "Region"));
        assertEquals("330100", Db.s(order, "City"));
        assertEquals("放门口", Db.s(order, "Description"));

        returnTo(details, edit);
        TextView total = details.mBind.tvTotalAmount;
        // The details screen reloads after the edit screen's result and shows the new receivable
        // amount.
        waitFor(() -> total.getText().toString().equals("应收金额:￥42.00"));
        assertEquals("收货地址:浙江省 杭州市 西湖区 文三路2号", details.mBind.tvShippingAddress.getText().toString());

        // 审核通过
        click(details.findViewById(R.id.tvOne));
        confirm();
        waitFor(details::isFinishing);
        // Approval sets AuditStatus to 1, which moves the order from the pending list to the
        // awaiting-receipt list.
        assertEquals("1", Db.s(order, "AuditStatus"));
        returnTo(pending, details);
        waitFor(() -> rows(list).isEmpty());
        returnTo(home, pending);
        // The badge counts both awaiting-receipt orders.
        waitFor(() -> "2".equals(badge(home, R.id.rgMenuOrder, "待收货订单"))); // with the seeded YDD202405070002

        // 待收货订单: 确认送达
        YdOrderUnCheckActivity receiving = open(home, R.id.rgMenuOrder, "待收货订单", YdOrderUnCheckActivity.class);
        ListView toDeliver = receiving.findViewById(R.id.xlv);
        waitFor(() -> rows(toDeliver).size() == 2);
        // Rows run newest first, so the edited order is second.
        assertEquals("销售单号:YDD202405060001", text(rows(toDeliver).get(1), R.id.tvCode)); // the older one
        rows(toDeliver).get(1).performClick();
        YdOrderDetailsActivity delivering = next(receiving, YdOrderDetailsActivity.class);
        waitFor(() -> delivering.findViewById(R.id.tvFour).isShown());
        // The fourth action button confirms delivery, and after the dialog AuditStatus becomes 2.
        click(delivering.findViewById(R.id.tvFour));
        confirm();
        waitFor(delivering::isFinishing);
        assertEquals("2", Db.s(order, "AuditStatus"));
    }

    /** A detail address with spaces comes back whole on the receiver screen and is saved whole. */
    @Test
    public void aDetailAddressWithSpacesIsKeptWhole() throws Exception {
        YdHomeActivity home = shopHome();
        JsonObject order = shopOrder("YDD202405060001");
        // Region is stored as three space-separated names followed by a detail address that itself
        // contains spaces.
        Db.put(order, "Region", "广东省 深圳市 南山区 科技园路1号 A座 3楼");

        YdOrderUnCheckActivity pending = open(home, R.id.rgMenuOrder, "待审核订单", YdOrderUnCheckActivity.class);
        ListView list = pending.findViewById(R.id.xlv);
        waitFor(() -> rows(list).size() == 1);
        rows(list).get(0).performClick();
        YdOrderDetailsActivity details = next(pending, YdOrderDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.tvTwo).isShown());
        click(details.findViewById(R.id.tvTwo));
        YdOrderDetailsEditActivity edit = next(details, YdOrderDetailsEditActivity.class);
        ListView lines = edit.findViewById(R.id.nslv);
        waitFor(() -> lines.getAdapter() != null);
        click(edit.findViewById(R.id.tvEdit));
        YdOrderUpdateAddressActivity address = next(edit, YdOrderUpdateAddressActivity.class);
        assertEquals("广东省 深圳市 南山区", text(address.findViewById(R.id.tvUserRegion), R.id.tvUserRegion));
        // The address screen takes the first three parts as the region and keeps the rest, spaces
        // included, as the detail address.
        assertEquals("科技园路1号 A座 3楼", text(address.findViewById(R.id.etAddress), R.id.etAddress));
        click(address.findViewById(R.id.tvNext));
        returnTo(edit, address);

        click(edit.findViewById(R.id.tvTwo));
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog && AppTestBase.dialog().isShowing());
        ((AlertDialog) AppTestBase.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 确认
        waitFor(edit::isFinishing);
        // Saving without changes writes the same Region back whole.
        assertEquals("广东省 深圳市 南山区 科技园路1号 A座 3楼", Db.s(order, "Region"));
    }
}
