/*
 * Fills PlaceOrderActivity step by step and checks the waybill the test server stores. Addresses
 * come from the history list in AddLogisticsActivity. Goods lines come from a sales-order result
 * delivered by hand plus the popup form. The carrier list depends on the chosen pay type. The
 * helpers pickHistoryAddress, addGoods, choose and items wrap these steps. The other two tests
 * check that changing the pay type clears the chosen carrier, and that a total with three decimals
 * is shown rounded to cents.
 */
package com.galritra.ymt.ui.logistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.R;
import com.galritra.ymt.bean.CommodityAddBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Db;

/** Place a freight waybill (下运单), its goods from a shipped sales order plus one typed in. */
public class PlaceOrderTest extends LogisticsTestBase {

    @Test
    public void placeAWaybillFromAShippedSalesOrder() throws Exception {
        signIn();
        PlaceOrderActivity place = start(PlaceOrderActivity.class);

        // sender and receiver: picked from the addresses of earlier waybills (one sender, two
        // receivers in the seed), then saved to the address book
        pickHistoryAddress(place, R.id.rlOutUser, 1, 0, "李四");
        pickHistoryAddress(place, R.id.rlInUser, 2, 1, "钱八");
        // The receiver's address row shows the region names and street of the picked entry, joined
        // by spaces.
        assertEquals("上海市 上海市 浦东新区 张江路3号", ((TextView) place.findViewById(R.id.tvShoujianrenAddress)).getText().toString());

        // the sales order the picker hands back, as SelectSalesActivity sends it
        click(place.findViewById(R.id.tvSalesOrder));
        ArrayList<CommodityAddBean> lines = new ArrayList<>();
        lines.add(line("苹果", "箱", "3", "150.00"));
        lines.add(line("梨", "箱", "2", "80.50"));
        // The sales-order picker is not run. Its result is fed back directly: the sales code and
        // two CommodityAddBean lines.
        shadowOf(place).receiveResult(shadowOf(place).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("code", "XS0001").putExtra("salesOrderDetailList", lines));
        settle(100);

        // one more line typed in
        click(place.findViewById(R.id.tvAdd));
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        type(popup.findViewById(R.id.etName), "纸箱");
        type(popup.findViewById(R.id.etUnit), "个");
        type(popup.findViewById(R.id.etNum), "1");
        type(popup.findViewById(R.id.etTotalAmount), "20");
        click(popup.findViewById(R.id.tvTwo));
        // The goods count of 6 is 3 + 2 from the sales order plus 1 typed in.
        assertEquals("合计数:6", ((TextView) place.findViewById(R.id.tvGoodsNum)).getText().toString());

        // 到付 carriers, then 现付 ones (online pay only)
        choose(place, R.id.tvPayType, 0);
        click(place.findViewById(R.id.tvThirdExpress));
        assertEquals("顺丰物流,德邦物流", items(alert()));
        alert().dismiss();
        choose(place, R.id.tvPayType, 1);
        click(place.findViewById(R.id.tvThirdExpress));
        assertEquals("顺丰物流,安能物流", items(alert()));
        // Picks the second carrier of the item-1 list.
        alert().getListView().performItemClick(null, 1, 1);
        type(place.findViewById(R.id.etRemark), "轻放");

        click(place.findViewById(R.id.tvNext));
        AlertDialog done = alert();
        assertEquals("下单成功,等待估价", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        press(done, DialogInterface.BUTTON_POSITIVE);
        // Confirming the success dialog leaves RESULT_OK as the result for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(place).getResultCode());

        JsonObject waybill = server.db.find("freightOrders", o -> Db.eq(o, "SalesCode", "XS0001"));
        // The new waybill waits for a quote at AuditStatus 0, and pay-type item 1 is stored as
        // PayType 2.
        assertEquals("0", Db.s(waybill, "AuditStatus"));
        assertEquals("2", Db.s(waybill, "PayType"));
        assertEquals("安能物流", Db.s(waybill, "ThirdExpressName"));
        assertEquals("true", Db.s(waybill, "ThirdExpressPayStatus"));
        assertEquals("6", Db.s(waybill, "GoodsNum"));
        // GoodsAmount is 150.00 + 80.50 + 20 = 250.50. The three Detail entries keep their order,
        // so entry 1 is the second sales line.
        assertEquals("250.50", Db.s(waybill, "GoodsAmount"));
        assertEquals(3, Db.arr(waybill, "Detail").size());
        assertEquals("梨", Db.s(Db.arr(waybill, "Detail").get(1).getAsJsonObject(), "Name"));
        assertEquals("李四", Db.s(waybill, "SendGoodsName"));
        assertEquals("440300", Db.s(waybill, "SendGoodsCity"));
        assertEquals("钱八", Db.s(waybill, "ReceiveGoodsName"));
        assertEquals("轻放", Db.s(waybill, "Remark"));
        // Both picked addresses were saved to the book. The receiver is also kept in MMKV under
        // inResultBean, for the next waybill.
        assertEquals(2, server.db.table("addresses").size());
        // the next waybill starts from these two
        assertEquals("钱八", Db.s(JsonParser.parseString(MMKV.defaultMMKV().getString("inResultBean", "")).getAsJsonObject(), "Name"));
    }

    @Test
    public void reopeningTheCarriersOfAnotherPayTypeClearsTheCarrierChosen() throws Exception {
        signIn();
        PlaceOrderActivity place = start(PlaceOrderActivity.class);
        pickHistoryAddress(place, R.id.rlOutUser, 1, 0, "李四");
        pickHistoryAddress(place, R.id.rlInUser, 2, 1, "钱八");
        addGoods(place, "纸箱", "20");
        // Counting waybills first lets the last line check that the refused submit created none.
        int waybills = server.db.table("freightOrders").size();

        // 现付, 安能物流 (second of 顺丰物流, 安能物流); then 到付, its carriers looked at and closed
        choose(place, R.id.tvPayType, 1);
        click(place.findViewById(R.id.tvThirdExpress));
        alert().getListView().performItemClick(null, 1, 1);
        choose(place, R.id.tvPayType, 0);
        click(place.findViewById(R.id.tvThirdExpress));
        alert().dismiss();
        // The carrier list was closed without a pick, and the field is empty: the pay-type change
        // cleared the earlier choice.
        assertEquals("", ((TextView) place.findViewById(R.id.tvThirdExpress)).getText().toString());

        click(place.findViewById(R.id.tvNext));
        settle(300);
        // Submitting with no carrier only shows a toast; no waybill is sent.
        assertEquals("请选择承运方", ShadowToast.getTextOfLatestToast());
        assertEquals(waybills, server.db.table("freightOrders").size());
    }

    @Test
    public void aGoodsTotalWithThreeDecimalsIsRoundedToCents() throws Exception {
        signIn();
        PlaceOrderActivity place = start(PlaceOrderActivity.class);
        addGoods(place, "纸箱", "12.345");
        // 12.345 is shown as 12.35, with the half-cent rounded up.
        assertEquals("累计总价:￥12.35", ((TextView) place.findViewById(R.id.tvGoodsAmount)).getText().toString());
    }

    /**
     * Adds one goods line of quantity 1 and unit 个 through the popup; tvTwo confirms it.
     */
    private void addGoods(PlaceOrderActivity place, String name, String total) {
        click(place.findViewById(R.id.tvAdd));
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        type(popup.findViewById(R.id.etName), name);
        type(popup.findViewById(R.id.etUnit), "个");
        type(popup.findViewById(R.id.etNum), "1");
        type(popup.findViewById(R.id.etTotalAmount), total);
        click(popup.findViewById(R.id.tvTwo));
    }

    /**
     * side is the sender or receiver row. count is how many history entries must load before entry
     * index is clicked, and name is what that pick must fill in.
     */
    private void pickHistoryAddress(PlaceOrderActivity place, int side, int count, int index, String name) {
        click(place.findViewById(side));
        AddLogisticsActivity add = next(place, AddLogisticsActivity.class);
        ListView history = add.findViewById(R.id.nslv);
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == count);
        // The row view is built by the adapter, and clicking it runs the listener the adapter set,
        // which fills the form.
        click(history.getAdapter().getView(index, null, history));
        assertEquals(name, ((TextView) add.findViewById(R.id.etName)).getText().toString());
        click(add.findViewById(R.id.tvNext));
        waitFor(add::isFinishing);
        // returnTo hands the saved address back, so place can show it.
        returnTo(place, add);
    }

    private void choose(Activity activity, int id, int item) {
        click(activity.findViewById(id));
        // A null view is passed; the item is picked by position and id, both equal to item.
        alert().getListView().performItemClick(null, item, item);
        settle(100);
    }

    private static String items(AlertDialog dialog) {
        ListAdapter a = dialog.getListView().getAdapter();
        StringBuilder sb = new StringBuilder();
        // Items are joined with commas and no spaces, the form the carrier checks compare against.
        for (int i = 0; i < a.getCount(); i++) sb.append(i == 0 ? "" : ",").append(a.getItem(i));
        return sb.toString();
    }

    /**
     * Builds one sales-order line with only name, unit, quantity and total set.
     */
    private static CommodityAddBean line(String product, String measure, String num, String amount) {
        CommodityAddBean b = new CommodityAddBean();
        b.setProductName(product);
        b.setMeasureName(measure);
        b.setNum(num);
        b.setTotalAmount(amount);
        return b;
    }
}
