/*
 * Holds one city: its name, a public id field and its district list, kept as the same list object
 * the caller passed in, so later changes to that list show through here.
 */
package com.bellara.cascade.model;

import java.util.List;

public class CityModel {
    public String id;
    private String name;
    private List<DistrictModel> districtList;

    public CityModel(String name, String id, List<DistrictModel> districtList) {
        this.name = name;
        this.id = id;
        this.districtList = districtList;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        // Printing the list calls each district's own toString, so the output nests.
        return "CityModel [name=" + name + ", id=" + id + ", districtList=" + districtList + "]";
    }
}
