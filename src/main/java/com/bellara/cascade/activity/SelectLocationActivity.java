/*
 * Three-wheel picker that lets the user choose a province, city and district from the tables
 * BaseNsActivity builds, then returns the choice to the caller. Views are found first. The
 * activity then registers itself as change listener on each wheel and click listener on the
 * confirm button, and last the data fills the wheels. Turning a wheel refreshes the wheels below
 * it and the mCurrent* fields. Confirming packs the names and codes into a result intent and
 * closes the screen.
 */
package com.bellara.cascade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.bellara.cascade.R;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectLocationActivity extends BaseNsActivity implements View.OnClickListener, OnWheelChangedListener {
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
        // setUpData needs the wheels found and listened to, so it comes last. It can finish the
        // activity when no address data loads.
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
        // null keeps the parsed province names for the wheel. If loading fails, the screen closes
        // at once.
        if (!initProvinceDatas(null)) {
            finish();
            return;
        }
        this.mViewProvince.setViewAdapter(new ArrayWheelAdapter(this, this.mProvinceDatas));
        this.mViewProvince.setVisibleItems(7);
        this.mViewCity.setVisibleItems(7);
        this.mViewDistrict.setVisibleItems(7);
        // updateCities already ends with updateAreas, so this second call repeats the same
        // district setup.
        updateCities();
        updateAreas();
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
            // newValue indexes the district array for the current "province-city", the same array
            // updateAreas gave the district wheel. Its code is then found under
            // "province-city-district".
            this.mCurrentDistrictName = this.mDistrictDatasMap.get(this.mCurrentProviceName + "-" + this.mCurrentCityName)[newValue];
            this.mCurrentDistrictNameId = this.mDistrictIds.get(this.mCurrentProviceName + "-" + this.mCurrentCityName + "-" + this.mCurrentDistrictName);
        }
    }

    private void updateAreas() {
        int pCurrent = this.mViewCity.getCurrentItem();
        String[] cities = this.mCitisDatasMap.get(this.mCurrentProviceName);
        // E.g. province "A" with cities ["B","D"] and the city wheel at 1 gives city "D", its id
        // from key "A-D" and districts from "A-D". With no cities the name becomes "" and the city
        // id lookup returns null.
        this.mCurrentCityName = (cities == null || cities.length == 0) ? "" : cities[pCurrent];
        this.mCurrentCityId = this.mCitisDatasIds.get(this.mCurrentProviceName + "-" + this.mCurrentCityName);
        String[] areas = this.mDistrictDatasMap.get(this.mCurrentProviceName + "-" + this.mCurrentCityName);
        if (areas == null) {
            // A one-item blank list keeps the district wheel non-empty when the city has no
            // district entry.
            areas = new String[]{""};
        }
        this.mViewDistrict.setViewAdapter(new ArrayWheelAdapter(this, areas));
        // Districts reset to the first entry whenever the city changes, and the selection fields
        // follow that reset.
        this.mViewDistrict.setCurrentItem(0);
        this.mCurrentDistrictName = areas[0];
        this.mCurrentDistrictNameId = this.mDistrictIds.get(this.mCurrentProviceName + "-" + this.mCurrentCityName + "-" + this.mCurrentDistrictName);
    }

    private void updateCities() {
        int pCurrent = this.mViewProvince.getCurrentItem();
        // The province wheel's adapter wraps mProvinceDatas, so the wheel index maps straight into
        // it.
        this.mCurrentProviceName = this.mProvinceDatas[pCurrent];
        this.mCurrentProviceId = this.mProvinceDatasIds.get(this.mCurrentProviceName);
        String[] cities = this.mCitisDatasMap.get(this.mCurrentProviceName);
        if (cities == null || cities.length == 0) {
            cities = new String[]{""};
        }
        this.mViewCity.setViewAdapter(new ArrayWheelAdapter(this, cities));
        // Resetting the city wheel to 0 before updateAreas keeps its index inside the new,
        // possibly shorter, city array.
        this.mViewCity.setCurrentItem(0);
        updateAreas();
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
        // Six comma-joined fields plus a trailing comma: the province, city and district names,
        // then their codes, e.g. "A,B,C,a1,b1,c1,". A null code is concatenated as the text
        // "null".
        mIntent.putExtra("location", this.mCurrentProviceName + "," + this.mCurrentCityName + "," + this.mCurrentDistrictName + "," + this.mCurrentProviceId + "," + this.mCurrentCityId + "," + this.mCurrentDistrictNameId + ",");
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, mIntent);
        finish();
    }
}
