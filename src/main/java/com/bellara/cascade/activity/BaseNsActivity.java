/*
 * Parses the cached address JSON from MMKV into lookup tables that location-picker subclasses use
 * to fill province, city and district wheels, and to turn the chosen names back into codes.
 * initProvinceDatas must run before any lookup. It first builds a ProvinceModel tree, then
 * flattens it into a province-name array and name-keyed maps of child names and codes. The
 * mCurrent* fields hold the current selection: parsing gives them defaults, and subclasses
 * overwrite them as wheels move.
 */
package com.bellara.cascade.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bellara.cascade.model.CityModel;
import com.bellara.cascade.model.DistrictModel;
import com.bellara.cascade.model.ProvinceModel;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseNsActivity extends Activity {
    /**
     * Selection state that subclasses read and write. The ids start as empty strings, while the
     * city and province names start null until parsing or a wheel update sets them.
     */
    protected String mCurrentCityId = "";
    protected String mCurrentCityName;
    protected String mCurrentDistrictName = "";
    protected String mCurrentDistrictNameId = "";
    protected String mCurrentProviceId = "";
    protected String mCurrentProviceName;
    /**
     * All these maps are keyed by display name. City ids and district arrays are keyed by
     * "province-city", so same-named cities in different provinces keep their own.
     */
    protected Map<String, String> mProvinceDatasIds = new HashMap();
    /**
     * Province names in wheel order. This call sets it only in the flattening pass, so a throw
     * during the first pass leaves it as it was, which the catch block checks.
     */
    protected String[] mProvinceDatas;
    /**
     * Maps a province name to its city names in JSON order, so each index matches a city wheel
     * position.
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<>();
    protected Map<String, String> mCitisDatasIds = new HashMap();
    /**
     * Maps the key "province-city" to its district names in JSON order, e.g. "A-B" to ["C","E"].
     */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<>();
    protected Map<String, String> mDistrictIds = new HashMap();

    /**
     * Returns false when the cached string is missing or empty, or when a parse error leaves no
     * province list. Otherwise parse errors are caught and still return true, keeping whatever
     * tables were filled before the failure.
     */
    protected boolean initProvinceDatas(String lastAddressString) {
        // An empty default makes a missing "addressStr" entry take the same early exit as an empty
        // one.
        String addressStr = MMKV.defaultMMKV().getString("addressStr", "");
        if (TextUtils.isEmpty(addressStr)) {
            Toast.makeText(this, "地址为空请退出重新登录", Toast.LENGTH_SHORT).show();
            return false;
        }
        List<ProvinceModel> provinceList = new ArrayList<>();
        try {
            Log.e("addrdebug", addressStr);
            // Expected shape: an array of objects with Name, Code and Children, where each city's
            // Children are its districts. A missing key throws JSONException and lands in the
            // catch.
            JSONArray provinceArray = new JSONArray(addressStr);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject proObj = provinceArray.getJSONObject(i);
                ProvinceModel province = new ProvinceModel(proObj.getString("Name"), proObj.getString("Code"), new ArrayList());
                provinceList.add(province);
                Log.e("addrdebug", province.toString());
                // Only the first province sets the province defaults. The city and district
                // defaults below are overwritten for every province and city, so they end as the
                // first city of the last province with cities and the first district of the last
                // city with districts.
                if (i == 0) {
                    this.mCurrentProviceName = provinceList.get(0).getName();
                    this.mCurrentProviceId = provinceList.get(0).id;
                }
                JSONArray cityArray = proObj.getJSONArray("Children");
                for (int j = 0; j < cityArray.length(); j++) {
                    List<CityModel> cityList = province.getCityList();
                    JSONObject cityObj = cityArray.getJSONObject(j);
                    cityList.add(new CityModel(cityObj.getString("Name"), cityObj.getString("Code"), new ArrayList()));
                    if (j == 0) {
                        this.mCurrentCityName = cityList.get(0).getName();
                        this.mCurrentCityId = cityList.get(0).id;
                    }
                    JSONArray disArray = cityObj.getJSONArray("Children");
                    for (int k = 0; k < disArray.length(); k++) {
                        // cityList.get(j) is the city just added, since cityList gains exactly one
                        // entry per j.
                        List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                        JSONObject disObj = disArray.getJSONObject(k);
                        districtList.add(new DistrictModel(disObj.getString("Name"), disObj.getString("Code")));
                        if (k == 0) {
                            this.mCurrentDistrictName = districtList.get(0).getName();
                            this.mCurrentDistrictNameId = districtList.get(0).getId();
                        }
                    }
                }
            }
            // Second pass: flattens the tree into the arrays and maps the wheels read.
            this.mProvinceDatas = new String[provinceList.size()];
            int i2 = 0;
            while (i2 < provinceList.size()) {
                this.mProvinceDatas[i2] = provinceList.get(i2).getName();
                List<CityModel> cityList2 = provinceList.get(i2).getCityList();
                String[] cityNames = new String[cityList2.size()];
                this.mProvinceDatasIds.put(provinceList.get(i2).getName(), provinceList.get(i2).id);
                int j2 = 0;
                while (j2 < cityList2.size()) {
                    cityNames[j2] = cityList2.get(j2).getName();
                    List<DistrictModel> districtList2 = cityList2.get(j2).getDistrictList();
                    String[] distrinctArray = new String[districtList2.size()];
                    DistrictModel[] ds = new DistrictModel[districtList2.size()];
                    // E.g. province "A" and city "B" give the id key "A-B"; a district "C" below
                    // then gives "A-B-C".
                    this.mCitisDatasIds.put(provinceList.get(i2).getName() + "-" + cityList2.get(j2).getName(), cityList2.get(j2).id);
                    int k2 = 0;
                    while (k2 < districtList2.size()) {
                        DistrictModel districtModel = new DistrictModel(districtList2.get(k2).getName(), districtList2.get(k2).getId());
                        // District ids are keyed by "province-city-district"
                        this.mDistrictIds.put(provinceList.get(i2).getName() + "-" + cityList2.get(j2).getName() + "-" + districtList2.get(k2).getName(), districtList2.get(k2).getId());
                        ds[k2] = districtModel;
                        distrinctArray[k2] = districtModel.getName();
                        k2++;
                    }
                    // cityNames[j2] was filled above from the same city, so this key equals the
                    // one used for mCitisDatasIds.
                    this.mDistrictDatasMap.put(provinceList.get(i2).getName() + "-" + cityNames[j2], distrinctArray);
                    j2++;
                }
                this.mCitisDatasMap.put(provinceList.get(i2).getName(), cityNames);
                i2++;
            }
            // A given comma-separated province list replaces the parsed province names
            if (!TextUtils.isEmpty(lastAddressString)) {
                this.mProvinceDatas = lastAddressString.split(",");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // After a failed parse, a given province list is still enough to fill the province
            // wheel, so the method goes on to return true.
            if (!TextUtils.isEmpty(lastAddressString)) {
                this.mProvinceDatas = lastAddressString.split(",");
            }
            if (this.mProvinceDatas == null) {
                return false;
            }
        }
        return true;
    }

    public interface InitOk {
        void ok();
    }
}
