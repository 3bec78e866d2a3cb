/*
 * Serializable record for specifications and their properties, with price, quantity and selection
 * flags; it nests instances of itself under response, data and ProductProperty. Lombok supplies
 * accessors, equals and hashCode for every field, and the select getter is written by hand.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Description: 属性管理的bean
 */
@Data
public class PropertyManageBean implements Serializable {

    private PropertyManageBean response;
    private List<PropertyManageBean> data;
    private Integer Id;
    private Integer SpecificationId;
    private String SpecificationName;
    private String Name;
    private String PropertyName;
    private List<PropertyManageBean> ProductProperty;
    private boolean isSuperSelect;
    private Integer SpecificationPropertyId;
    private String SpecificationPropertyName;
    private String SalePrice;
    private String QuantityNumber;
    private List<Integer> checkArr;
    /**
     * Lombok generates no isSelect of its own because this method already exists; it still
     * generates setSelect.
     */
    public boolean isSelect() {
        return select;
    }
    private boolean select;


    // Id and Name mirror the specification property id and name
    public PropertyManageBean(Integer specificationId, String specificationName,
                              Integer specificationPropertyId, String specificationPropertyName) {
        // Only the four specification fields plus Id and Name are set; lists stay null and both
        // flags false.
        SpecificationId = specificationId;
        SpecificationName = specificationName;
        SpecificationPropertyId = specificationPropertyId;
        SpecificationPropertyName = specificationPropertyName;

        this.Id = specificationPropertyId;
        Name = specificationPropertyName;
    }

    /**
     * Needed because declaring the four-argument constructor removes the implicit no-argument one.
     */
    public PropertyManageBean() {
    }
}
