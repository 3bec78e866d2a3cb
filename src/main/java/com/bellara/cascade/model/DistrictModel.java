/*
 * A leaf of the province, city and district tree: one district's name and id, which cannot change
 * after construction, plus a debug toString.
 */
package com.bellara.cascade.model;

public class DistrictModel {
    private String name;
    private String id;

    public DistrictModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "DistrictModel [name=" + name + ", id=" + id + "]";
    }
}
