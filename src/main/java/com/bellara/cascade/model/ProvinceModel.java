/*
 * The top of the tree: one province's name, a public id and its cities, each of which holds its
 * districts. The city list is kept as the same object passed in.
 */
package com.bellara.cascade.model;

import java.util.List;

public class ProvinceModel {
    public String id;
    private String name;
    private List<CityModel> cityList;

    public ProvinceModel(String name, String id, List<CityModel> cityList) {
        this.name = name;
        this.id = id;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        // Recurses through the cities and their districts, so the text for a full province can be
        // long.
        return "ProvinceModel [name=" + name + ", id=" + id + ", cityList=" + cityList + "]";
    }
}
