package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Used both as the response wrapper and as a single cost category item.
 */
@Data
public class CostCategoryBean implements Serializable {

    public CostCategoryBean response;
    public List<CostCategoryBean> data;

    public String Name;
    public int Type;
    public String Id;

    /**
     * Builds a single item directly, leaving response and data null.
     */
    public CostCategoryBean(String name, String id, int type) {
        Name = name;
        Id = id;
        Type = type;
    }

    /**
     * The three-argument constructor removes Java's default one, so this restores no-argument
     * construction.
     */
    public CostCategoryBean() {
    }
}
