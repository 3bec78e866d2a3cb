/*
 * Same three-wheel province, city and district picker as SelectLocationActivity, with two
 * differences. A comma-separated "province" intent extra can replace the province wheel's names.
 * When the address data cannot be loaded, it downloads fresh data instead of only closing. Setup
 * runs views, then listeners, then data. Wheel changes cascade down through updateCities and
 * updateAreas, which keep the mCurrent* fields in step, and the confirm button returns them in a
 * result intent.
 */
package com.bellara.cascade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bellara.cascade.R;
import com.tencent.mmkv.MMKV;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SelectNsLocationActivity extends BaseNsActivity implements View.OnClickListener, OnWheelChangedListener {
    private Button mBtnConfirm;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private WheelView mViewProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_xxxxx);
        setUpViews();
        setUpListener();
        setUpData();
    }

    private void setUpViews() {
        this.mViewProvince = (WheelView) findViewById(R.id.tv_province);
        this.mViewCity = (WheelView) findViewById(R.id.tv_city);
        this.mViewDistrict = (WheelView) findViewById(R.id.tv_district);
        this.mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    private void setUpListener() {
        this.mViewProvince.addChangingListener(this);
        this.mViewCity.addChangingListener(this);
        this.mViewDistrict.addChangingListener(this);
        this.mBtnConfirm.setOnClickListener(this);
    }

    private void setUpData() {
        // A non-empty extra replaces the parsed province names on the wheel, and can make loading
        // succeed even after a failed parse.
        if (initProvinceDatas(getIntent().getStringExtra("province"))) {
            this.mViewProvince.setViewAdapter(new ArrayWheelAdapter(this, this.mProvinceDatas));
            this.mViewProvince.setVisibleItems(7);
            this.mViewCity.setVisibleItems(7);
            this.mViewDistrict.setVisibleItems(7);
            updateCities();
            // updateCities already ran updateAreas; this repeats it with the same wheel positions.
            updateAreas();
            return;
        }
        // Reached when loading returned false. The screen stays open only until the download
        // callback finishes it.
        refreshAddressData();
    }

    // Downloads the address data, caches it and closes the screen so the user retries
    protected void refreshAddressData() {
        // The URL comes from the MMKV key "addressUrl", with a built-in fallback when the key is
        // absent.
        x.http().get(new RequestParams(MMKV.defaultMMKV().getString("addressUrl", "https://api.example/address.json")), new Callback.CommonCallback<String>() {

            // A cancelled request does nothing, so the screen stays open.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the cache is left as it was; a toast is shown and the screen closes.
                Toast.makeText(SelectNsLocationActivity.this, "地址获取失败，请重试", Toast.LENGTH_SHORT).show();
                SelectNsLocationActivity.this.finish();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Toast.makeText(SelectNsLocationActivity.this, "地址刷新成功请重新操作", Toast.LENGTH_SHORT).show();
                // The response body is stored as-is under "addressStr", the key initProvinceDatas
                // reads, so it is parsed the next time this screen opens rather than now.
                MMKV.defaultMMKV().putString("addressStr", result);
                SelectNsLocationActivity.this.finish();
            }
        });
    }

    @Override // kankan.wheel.widget.OnWheelChangedListener
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == this.mViewProvince) {
            updateCities();
            Log.e("111", "1级");
        } else if (wheel == this.mViewCity) {
            updateAreas();
            Log.e("111", "2级");
        } else if (wheel == this.mViewDistrict) {
            Log.e("111", "3级" + oldValue + ":" + newValue);
            // Takes the district at the wheel's new index from the "province-city" array, then
            // resolves its code under "province-city-district".
            this.mCurrentDistrictName = this.mDistrictDatasMap.get(this.mCurrentProviceName + "-" + this.mCurrentCityName)[newValue];
            this.mCurrentDistrictNameId = this.mDistrictIds.get(this.mCurrentProviceName + "-" + this.mCurrentCityName + "-" + this.mCurrentDistrictName);
        }
    }

    private void updateCities() {
        int pCurrent = this.mViewProvince.getCurrentItem();
        // A name that came from the "province" extra and has no parsed entry gets a null id, and
        // its city lookup below falls back to one blank item.
        this.mCurrentProviceName = this.mProvinceDatas[pCurrent];
        this.mCurrentProviceId = this.mProvinceDatasIds.get(this.mCurrentProviceName);
        String[] cities = this.mCitisDatasMap.get(this.mCurrentProviceName);
        if (cities == null || cities.length == 0) {
            cities = new String[]{""};
        }
        this.mViewCity.setViewAdapter(new ArrayWheelAdapter(this, cities));
        // Resetting the city wheel to 0 before updateAreas keeps its index inside the new city
        // array.
        this.mViewCity.setCurrentItem(0);
        updateAreas();
    }

    private void updateAreas() {
        int pCurrent = this.mViewCity.getCurrentItem();
        String[] cities = this.mCitisDatasMap.get(this.mCurrentProviceName);
        // E.g. province "A" with cities ["B","D"] and the city wheel at 1 gives city "D", its id
        // under "A-D" and districts under "A-D". No cities gives "" and a null city id.
        this.mCurrentCityName = (cities == null || cities.length == 0) ? "" : cities[pCurrent];
        this.mCurrentCityId = this.mCitisDatasIds.get(this.mCurrentProviceName + "-" + this.mCurrentCityName);
        String[] areas = this.mDistrictDatasMap.get(this.mCurrentProviceName + "-" + this.mCurrentCityName);
        if (areas == null) {
            areas = new String[]{""};
        }
        this.mViewDistrict.setViewAdapter(new ArrayWheelAdapter(this, areas));
        // A city change resets the district wheel and the selection fields to its first entry.
        this.mViewDistrict.setCurrentItem(0);
        this.mCurrentDistrictName = areas[0];
        this.mCurrentDistrictNameId = this.mDistrictIds.get(this.mCurrentProviceName + "-" + this.mCurrentCityName + "-" + this.mCurrentDistrictName);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            showSelectedResult();
        }
    }

    private void showSelectedResult() {
        Log.e("location", this.mCurrentProviceName + ":" + this.mCurrentProviceId + ":::::" + this.mCurrentCityName + ":" + this.mCurrentCityId + ":::::::" + this.mCurrentDistrictName + ":" + this.mCurrentDistrictNameId);
        Intent mIntent = new Intent();
        // Result format: province, city and district names, then their three codes, each followed
        // by a comma. Null codes appear as "null".
        mIntent.putExtra("location", this.mCurrentProviceName + "," + this.mCurrentCityName + "," + this.mCurrentDistrictName + "," + this.mCurrentProviceId + "," + this.mCurrentCityId + "," + this.mCurrentDistrictNameId + ",");
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, mIntent);
        finish();
    }
}
