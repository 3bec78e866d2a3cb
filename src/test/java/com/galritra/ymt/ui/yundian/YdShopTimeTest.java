/*
 * Sets the shop's business hours from the shop home, in three ways. The first is a start-to-end
 * range picked in the date dialog's hour and minute columns. The others are the closed and all-day
 * options, plus a start later than the end, which the screen refuses. Each saved choice is read
 * back from company 1's record and from the home's hours line.
 */
package com.galritra.ymt.ui.yundian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.galritra.ymt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The shop's business hours. */
public class YdShopTimeTest extends ShopTestBase {

    @Test
    public void setBusinessHoursShownOnTheShopHome() throws Exception {
        YdHomeActivity home = shopHome();
        TextView hours = home.findViewById(R.id.tvTimeMsg);
        // Waits for the home's hours line to fill, so the later change of text can be seen.
        waitFor(() -> hours.length() > 0);
        click(home.findViewById(R.id.rlTime));
        YdShopTimeActivity time = next(home, YdShopTimeActivity.class);
        TextView start = time.findViewById(R.id.tvStartTime);
        waitFor(() -> "08:00".equals(start.getText().toString()));
        // The range option is marked when the stored hours are a plain range.
        assertEquals(View.VISIBLE, time.findViewById(R.id.ivStartToEnd).getVisibility());

        click(start);
        // Minus one leaves the year, month and day columns as they are, so only the hour and
        // minute are set.
        pickDate(-1, -1, -1, 9, 30);
        click(time.findViewById(R.id.tvEndTime));
        pickDate(-1, -1, -1, 21, 0);
        assertEquals("09:30", start.getText().toString());
        click(time.findViewById(R.id.tvNext));
        waitFor(time::isFinishing);
        assertEquals("09:30:00", Db.s(server.db.byId("companies", "1"), "StartTime"));
        // Start is saved with :00 seconds and end with :59 seconds, so picking 21:00 stores
        // 21:00:59.
        assertEquals("21:00:59", Db.s(server.db.byId("companies", "1"), "EndTime"));

        returnTo(home, time);
        waitFor(() -> "09:30 - 21:00".equals(hours.getText().toString()));
    }

    /** A shop with no saved hours is shown as open 24 hours, and that saves as it is. */
    @Test
    public void noSavedHoursSaveAsAllDay() throws Exception {
        YdHomeActivity home = shopHome();
        // Hours are cleared after the home has loaded but before the hours screen opens, so only
        // that screen sees them empty.
        Db.put(server.db.byId("companies", "1"), "StartTime", "");
        Db.put(server.db.byId("companies", "1"), "EndTime", "");
        click(home.findViewById(R.id.rlTime));
        YdShopTimeActivity time = next(home, YdShopTimeActivity.class);
        // The closed mark hides once the screen has loaded the empty hours and chosen the all-day
        // option.
        waitFor(() -> time.findViewById(R.id.ivClose).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, time.findViewById(R.id.iv24H).getVisibility());
        click(time.findViewById(R.id.tvNext));
        waitFor(time::isFinishing);
        assertEquals("00:00:00", Db.s(server.db.byId("companies", "1"), "StartTime"));
        assertEquals("23:59:59", Db.s(server.db.byId("companies", "1"), "EndTime"));
    }

    @Test
    public void closedAndAllDayHoursAndAStartAfterTheEndIsRefused() throws Exception {
        YdHomeActivity home = shopHome();
        TextView hours = home.findViewById(R.id.tvTimeMsg);
        int[] options = {R.id.rlClose, R.id.rl24H};
        // Each row gives the stored start, the stored end and the home's hours line for the option
        // of the same index.
        String[][] expected = {{"00:00:00", "00:00:00", "关闭营业"}, {"00:00:00", "23:59:59", "24小时营业"}};
        for (int i = 0; i < options.length; i++) {
            click(home.findViewById(R.id.rlTime));
            YdShopTimeActivity time = next(home, YdShopTimeActivity.class);
            click(time.findViewById(options[i]));
            click(time.findViewById(R.id.tvNext));
            waitFor(time::isFinishing);
            assertEquals(expected[i][0], Db.s(server.db.byId("companies", "1"), "StartTime"));
            assertEquals(expected[i][1], Db.s(server.db.byId("companies", "1"), "EndTime"));
            returnTo(home, time);
            // Copied to a local so the lambda below captures a fixed value rather than the
            // changing loop index.
            String shown = expected[i][2];
            waitFor(() -> shown.equals(hours.getText().toString()));
        }

        click(home.findViewById(R.id.rlTime));
        YdShopTimeActivity time = next(home, YdShopTimeActivity.class);
        click(time.findViewById(R.id.rlStartToEnd));
        click(time.findViewById(R.id.tvStartTime));
        pickDate(-1, -1, -1, 18, 0);
        click(time.findViewById(R.id.tvEndTime));
        pickDate(-1, -1, -1, 9, 0);
        click(time.findViewById(R.id.tvNext));
        // A start of 18:00 with an end of 09:00 is refused with a toast. The screen stays open,
        // and the server keeps the all-day end from the loop's last save.
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(time.isFinishing());
        assertEquals("23:59:59", Db.s(server.db.byId("companies", "1"), "EndTime"));
    }
}
