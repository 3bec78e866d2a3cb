/*
 * Drives OrderListActivity and the screens it opens, using the waybills seeded on the test server:
 * status counts, a status filter, search by receiver name, details and cancelling. The second test
 * checks which row buttons each status offers. It also checks that cancelling is refused once the
 * server marks a waybill shipped, while the open list still shows the older state. The two text
 * helpers read a TextView's text from an activity or from a row view.
 */
package com.galritra.ymt.ui.logistics;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** The waybill list (我的运单), search (查件), details and cancelling. */
public class OrderListTest extends LogisticsTestBase {

    @Test
    public void listSearchOpenAndCancelAWaybill() throws Exception {
        signIn();
        // position 0 opens the list unfiltered, so all five seeded waybills load.
        OrderListActivity list = start(OrderListActivity.class, new Intent().putExtra("position", 0));
        ListView rows = list.findViewById(R.id.xlv);
        waitFor(() -> rows(rows) == 5);
        assertEquals("2", text(list, R.id.tvNotPaymentCount));
        assertEquals("1", text(list, R.id.tvNotShippedCount));
        assertEquals("2", text(list, R.id.tvHaulageingCount));
        // For this seed the untreated-count badge is INVISIBLE, so only its visibility is checked
        // and not its text.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tvUntreatedCount).getVisibility());

        // Filtering to 运输中 leaves two waybills, 0005 and 0002, with the newest first.
        click(list.findViewById(R.id.tvAuditStatus2)); // 运输中
        waitFor(() -> rows(rows) == 2);
        assertEquals("运单号:YD202405140005(现付)", text(row(rows, 0), R.id.tvCode));

        // 查件 by the receiver's name
        click(list.findViewById(R.id.etKey));
        OrderSearchDetailsActivity search = next(list, OrderSearchDetailsActivity.class);
        type(search.findViewById(R.id.etKey), "赵六");
        click(search.findViewById(R.id.tvSearch));
        // Three waybills match the name, and the oldest, 0001, is the third row.
        waitFor(() -> "搜索结果：3条".equals(text(search, R.id.tvCount)));
        ListView found = search.findViewById(R.id.xlv);
        assertEquals("运单号:YD202405100001(现付)", text(row(found, 2), R.id.tvCode));

        // its details, then 取消运单
        click(row(found, 2));
        OrderDetailsActivity details = next(search, OrderDetailsActivity.class);
        waitFor(() -> "待发货".equals(text(details, R.id.tvAuditStatus)));
        click(details.findViewById(R.id.tvClose));
        // In this dialog the negative button is the confirm choice.
        press(alert(), DialogInterface.BUTTON_NEGATIVE); // 确认
        waitFor(() -> "已取消".equals(text(details, R.id.tvAuditStatus)));
        assertEquals("取消备注:用户取消下单", text(details, R.id.tvCancelRemark));
        assertEquals(View.GONE, details.findViewById(R.id.rlBottom).getVisibility());
        JsonObject waybill = server.db.find("freightOrders", o -> Db.eq(o, "Code", "YD202405100001"));
        // The server stores the cancelled state as AuditStatus 4, along with the fixed remark the
        // app sends.
        assertEquals("4", Db.s(waybill, "AuditStatus"));
        assertEquals("用户取消下单", Db.s(waybill, "CancelRemark"));
    }

    @Test
    public void rowsOfferCancelOnlyBeforeShippingAndPayOnlyWhenOwed() throws Exception {
        signIn();
        OrderListActivity list = start(OrderListActivity.class, new Intent().putExtra("position", 0));
        ListView rows = list.findViewById(R.id.xlv);
        waitFor(() -> rows(rows) == 5);
        // newest first: 0005 prepaid in transit unpaid, 0004 cancelled, 0003 prepaid signed paid,
        // 0002 cash on delivery in transit, 0001 prepaid quoted unpaid
        String[] expected = {"运输中 支付", "已取消", "已签收", "运输中", "待发货 取消 支付"};
        for (int i = 0; i < 5; i++) {
            View row = row(rows, i);
            assertEquals(expected[i], text(row, R.id.tvAuditStatus)
                    + (row.findViewById(R.id.tvClose).getVisibility() == View.VISIBLE ? " 取消" : "")
                    + (row.findViewById(R.id.tvPay).getVisibility() == View.VISIBLE ? " 支付" : ""));
        }
        // A cancelled row shows its status where the amount would be.
        assertEquals("已取消", text(row(rows, 1), R.id.tvTotalAmount));
        assertEquals("￥35.00", text(row(rows, 4), R.id.tvTotalAmount));

        // the carrier ships 0001 while the list is open: cancelling it is refused
        server.db.find("freightOrders", o -> Db.eq(o, "Code", "YD202405100001")).addProperty("AuditStatus", "2");
        click(row(rows, 4).findViewById(R.id.tvClose));
        press(alert(), DialogInterface.BUTTON_NEGATIVE);
        AlertDialog refusal = alert();
        assertEquals("运单已发货，不能取消", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // After the refusal, AuditStatus stays at 2.
        assertEquals("2", Db.s(server.db.find("freightOrders", o -> Db.eq(o, "Code", "YD202405100001")), "AuditStatus"));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
