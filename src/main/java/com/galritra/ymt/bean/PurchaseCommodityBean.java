/*
 * Lombok @Data generates accessors, equals, hashCode and toString for this commodity bean; the
 * type nests itself, so one instance can wrap item instances, and all values except the selection
 * flag are text.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PurchaseCommodityBean implements Serializable {

    /**
     * A nested instance of the same type; its own data list can hold the items.
     */
    private PurchaseCommodityBean response;
    private List<PurchaseCommodityBean> data;
    private String Id;
    private String ProductName;
    private String MeasureText;
    private String MeasureIdText;
    private String MeasureId;
    private String BrandName;
    private String TotalAmount;
    private String UnitPrice;
    private String Quantity;
    private String FrozenQuantity;
    private String SpecificationName;
    private String PropertyName;
    private String MeasureName;
    private String ProductId;
    private String ProductCode;
    private String QuantityNumber;
    private String imgUrl;
    /**
     * Selection flag; as a primitive it is false until set.
     */
    private boolean select;
    private String Num;
    public String ImagesName;
    public String ImgUrl;

}
