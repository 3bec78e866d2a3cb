/*
 * Exercises the region picker opened from the add-customer screen, driven by two MMKV keys:
 * "addressUrl", where the data is fetched from, and "addressStr", the cached data. When the cache
 * is empty or cut off, the picker fetches the data again, shows a toast and closes without a pick.
 * When the fetch fails, it toasts and closes. With usable data, three cascading wheels return the
 * picked names and codes as one comma-joined "location" extra. The add screen then stores the
 * codes in Province, City and Area, and the names plus the street in Region.
 */
package com.galritra.ymt.ui.user.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bellara.cascade.activity.SelectNsLocationActivity;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.user.PartnerTestBase;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import kankan.wheel.widget.WheelView;

/**
 * The region picker fetches the address data once (from the "addressUrl" setting), then its
 * wheels cascade province → city → district and hand names and codes to the screen that opened it.
 */
public class RegionPickerTest extends PartnerTestBase {

    @Test
    public void addressDataFetchedOnceThenWheelsCascade() throws Exception {
        signIn();
        ClientAddActivity add = start(ClientAddActivity.class, new Intent().putExtra("title", "新增客户"));
        click(add.findViewById(R.id.tvProvince));
        SelectNsLocationActivity fetch = next(add, SelectNsLocationActivity.class);
        // With nothing cached, the picker toasts that the address is empty, fetches from
        // addressUrl, stores the data in addressStr and closes. The user has to tap again to pick.
        waitFor(fetch::isFinishing);
        assertTrue(ShadowToast.showedToast("地址为空请退出重新登录"));
        assertEquals("地址刷新成功请重新操作", ShadowToast.getTextOfLatestToast());
        assertTrue(MMKV.defaultMMKV().getString("addressStr", "").contains("鄞州区"));

        // The second open finds the cached data, so the picker stays open with its wheels filled.
        click(add.findViewById(R.id.tvProvince));
        SelectNsLocationActivity picker = next(add, SelectNsLocationActivity.class);
        ((WheelView) picker.findViewById(com.bellara.cascade.R.id.tv_province)).setCurrentItem(2);
        ((WheelView) picker.findViewById(com.bellara.cascade.R.id.tv_city)).setCurrentItem(1);
        ((WheelView) picker.findViewById(com.bellara.cascade.R.id.tv_district)).setCurrentItem(1);
        click(picker.findViewById(com.bellara.cascade.R.id.btn_confirm));
        // location lists the three names and then the three codes, each followed by a comma, so it
        // ends in a trailing comma.
        assertEquals("浙江省,宁波市,鄞州区,330000,330200,330212,", shadowOf(picker).getResultIntent().getStringExtra("location"));
        returnResult(add, picker);
        // The add screen shows only the names, separated by spaces. The codes stay out of sight
        // until the customer is saved.
        assertEquals("浙江省 宁波市 鄞州区", text(add, R.id.tvProvince));

        type(add.findViewById(R.id.etName), "赵六商店");
        type(add.findViewById(R.id.etAddress), "天童路5号");
        click(add.findViewById(R.id.tvNext));
        closeMessage(null, "新增成功");
        JsonObject row = unit("赵六商店");
        // Province, City and Area each hold one code: 330000, 330200 and 330212. Region repeats
        // the names with the street "天童路5号" appended.
        assertEquals(Arrays.asList("330000", "330200", "330212"), Arrays.asList(row.get("Province").getAsString(),
                row.get("City").getAsString(), row.get("Area").getAsString()));
        assertEquals("浙江省 宁波市 鄞州区 天童路5号", row.get("Region").getAsString());
    }

    @Test
    public void pickerWithoutUsableAddressDataClosesAndSaysSo() throws Exception {
        signIn();
        ClientAddActivity add = start(ClientAddActivity.class, new Intent().putExtra("title", "新增客户"));
        // The real URL is saved here so that it can be put back for the refetch below. Port 1 on
        // the loopback address gives a URL whose fetch fails.
        String addressUrl = MMKV.defaultMMKV().getString("addressUrl", "");
        MMKV.defaultMMKV().putString("addressUrl", "http://127.0.0.1:1/address.json");
        click(add.findViewById(R.id.tvProvince));
        SelectNsLocationActivity failed = next(add, SelectNsLocationActivity.class);
        waitFor(failed::isFinishing);
        // A failed fetch closes the picker with this toast and leaves no pick.
        assertEquals("地址获取失败，请重试", ShadowToast.getTextOfLatestToast());

        MMKV.defaultMMKV().putString("addressUrl", addressUrl);
        // JSON cut off in the middle counts as unusable. The picker fetches again from the
        // restored URL and overwrites addressStr with the full data.
        MMKV.defaultMMKV().putString("addressStr", "[{\"Name\":\"北京市\",\"Code\":\"110000\",\"Chil");
        click(add.findViewById(R.id.tvProvince));
        SelectNsLocationActivity refetch = next(add, SelectNsLocationActivity.class);
        waitFor(refetch::isFinishing);
        assertEquals("地址刷新成功请重新操作", ShadowToast.getTextOfLatestToast());
        assertTrue(MMKV.defaultMMKV().getString("addressStr", "").contains("鄞州区"));
    }

    @Test
    public void sameNamedCitiesOfTwoProvincesKeepTheirOwnDistricts() throws Exception {
        signIn();
        ClientAddActivity add = start(ClientAddActivity.class, new Intent().putExtra("title", "新增客户"));
        // Both provinces have a city named "市辖区" with different districts: two under Beijing and
        // one under Shanghai.
        MMKV.defaultMMKV().putString("addressStr", "[{\"Name\":\"北京市\",\"Code\":\"110000\",\"Children\":[{\"Name\":\"市辖区\","
                + "\"Code\":\"110100\",\"Children\":[{\"Name\":\"东城区\",\"Code\":\"110101\"},{\"Name\":\"西城区\",\"Code\":\"110102\"}]}]},"
                + "{\"Name\":\"上海市\",\"Code\":\"310000\",\"Children\":[{\"Name\":\"市辖区\",\"Code\":\"310100\","
                + "\"Children\":[{\"Name\":\"黄浦区\",\"Code\":\"310101\"}]}]}]");
        click(add.findViewById(R.id.tvProvince));
        SelectNsLocationActivity picker = next(add, SelectNsLocationActivity.class);
        ((WheelView) picker.findViewById(com.bellara.cascade.R.id.tv_district)).setCurrentItem(1);
        click(picker.findViewById(com.bellara.cascade.R.id.btn_confirm));
        assertEquals("北京市,市辖区,西城区,110000,110100,110102,", shadowOf(picker).getResultIntent().getStringExtra("location"));
    }
}
