/*
 * Seeds cached address data under "addressStr" and turns the old picker's wheels. It then confirms
 * and checks the result string: the three names followed by the three codes, each ending with a
 * comma. It then signs in and opens the old stock screen, checking that it does not finish at
 * once.
 */
package com.galritra.ymt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bellara.cascade.activity.SelectLocationActivity;
import com.galritra.ymt.ui.store.StoreStatusActivityOld;
import com.tencent.mmkv.MMKV;

import kankan.wheel.widget.WheelView;

import org.junit.Test;

/** The second copies open; the old picker returns names and codes from the cached address data. */
public class SecondCopiesTest extends AppTestBase {

    @Test
    public void oldPickerAndOldStockScreenOpen() throws Exception {
        MMKV.defaultMMKV().putString("addressStr", "[{\"Name\":\"北京市\",\"Code\":\"110000\",\"Children\":[{\"Name\":\"北京城区\","
                + "\"Code\":\"110100\",\"Children\":[{\"Name\":\"东城区\",\"Code\":\"110101\"}]}]},{\"Name\":\"河北省\",\"Code\":\"130000\","
                + "\"Children\":[{\"Name\":\"石家庄市\",\"Code\":\"130100\",\"Children\":[{\"Name\":\"长安区\",\"Code\":\"130102\"},"
                + "{\"Name\":\"桥西区\",\"Code\":\"130104\"}]}]}]");
        // In the seeded data, province 1 is 河北省, whose only city 石家庄市 has 长安区 at index 0 and 桥西区
        // at index 1; the city wheel is left at 0.
        SelectLocationActivity picker = start(SelectLocationActivity.class);
        ((WheelView) picker.findViewById(com.bellara.cascade.R.id.tv_province)).setCurrentItem(1);
        ((WheelView) picker.findViewById(com.bellara.cascade.R.id.tv_district)).setCurrentItem(1);
        click(picker.findViewById(com.bellara.cascade.R.id.btn_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("河北省,石家庄市,桥西区,130000,130100,130104,", shadowOf(picker).getResultIntent().getStringExtra("location"));

        // The stock screen opens with the seeded user's token loaded.
        signIn();
        StoreStatusActivityOld stock = start(StoreStatusActivityOld.class);
        assertFalse(stock.isFinishing());
    }
}
