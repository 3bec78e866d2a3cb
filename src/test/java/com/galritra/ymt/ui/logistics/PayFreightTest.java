/*
 * Pays the freight of waybill YD202405100001 through OrderDetailsPayActivity, built with an
 * ActivityController so the test can pause and resume it. After the resume, the screen checks the
 * waybill and then opens OrderDetailsPayInfoActivity. Because the server never marks the waybill
 * paid, the result reads as failed. The second test makes every check fail with a server error and
 * confirms the result screen still opens.
 */
package com.galritra.ymt.ui.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.galritra.ymt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.StubServer;

/** Pay the freight of a quoted prepaid waybill; the billing stand-in leaves it unpaid. */
public class PayFreightTest extends LogisticsTestBase {

    @Test
    public void payingFreightShowsTheWaybillStillUnpaid() throws Exception {
        signIn();
        // position 1 lists only waybills still to pay, 0005 and 0001, so row 1 is 0001.
        OrderListActivity list = start(OrderListActivity.class, new Intent().putExtra("position", 1));
        ListView rows = list.findViewById(R.id.xlv);
        waitFor(() -> rows(rows) == 2); // 待付款: 0005, 0001
        click(row(rows, 1).findViewById(R.id.tvPay));
        Intent payIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailsPayActivity.class.getName(), payIntent.getComponent().getClassName());
        // The pay screen is built from the started intent, and its controller is kept for the
        // pause and resume below.
        ActivityController<OrderDetailsPayActivity> controller = Robolectric.buildActivity(OrderDetailsPayActivity.class, payIntent).setup();
        OrderDetailsPayActivity pay = controller.get();
        settle(300);
        assertEquals("￥35.00", ((TextView) pay.findViewById(R.id.tvTotalAmount)).getText().toString());

        // WeChat is not installed here
        click(pay.findViewById(R.id.tvVx));
        click(pay.findViewById(R.id.tvNext));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).peekNextStartedActivity());

        // Alipay: the app opens the payment address the server answers
        click(pay.findViewById(R.id.tvZfb));
        click(pay.findViewById(R.id.tvNext));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The started intent carries an alipays URI. Its qrcode parameter is the payment page
        // address the server answered, built from the server's base URL and the waybill code.
        Uri alipay = shadowOf(pay).getNextStartedActivity().getData();
        assertEquals("alipays", alipay.getScheme());
        assertEquals(server.baseUrl() + "files/pay-YD202405100001.html?_s=web-other", alipay.getQueryParameter("qrcode"));

        // back from Alipay: three polls of the waybill, then the result screen
        controller.pause().resume();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OrderDetailsPayInfoActivity result = next(pay, OrderDetailsPayInfoActivity.class);
        assertEquals("运单支付失败", ((TextView) result.findViewById(R.id.tvPay)).getText().toString());
        // Exactly three detail requests for this code are logged before the result shows, and
        // PayStatus stays false.
        assertEquals(3, server.log().stream().filter(l -> l.contains("GetDetailById?code=YD202405100001")).count());
        assertFalse(Db.bool(server.db.find("freightOrders", o -> Db.eq(o, "Code", "YD202405100001")), "PayStatus"));

        // 返回订单 closes the pay screen too
        click(result.findViewById(R.id.tvOne));
        // Handing the result back to the pay screen makes it finish as well.
        returnTo(pay, result);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void failedPaymentChecksStillEndAtTheResult() throws Exception {
        signIn();
        ActivityController<OrderDetailsPayActivity> controller = Robolectric.buildActivity(OrderDetailsPayActivity.class,
                new Intent().putExtra("Code", "YD202405100001").putExtra("TotalAmount", "35")).setup();
        OrderDetailsPayActivity pay = controller.get();
        click(pay.findViewById(R.id.tvZfb));
        click(pay.findViewById(R.id.tvNext));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        shadowOf(pay).getNextStartedActivity();

        // From here on every detail request throws a 500 error, so each check fails, yet the flow
        // must still reach the result screen.
        server.route("v3/FreightOrder/GetDetailById", req -> {
            throw new StubServer.Fail(500, "服务器错误", true);
        });
        controller.pause().resume();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OrderDetailsPayInfoActivity result = next(pay, OrderDetailsPayInfoActivity.class);
        assertEquals("运单支付失败", ((TextView) result.findViewById(R.id.tvPay)).getText().toString());
    }
}
