/*
 * Holds one product record, its nested sub-records and a wrapped response as a plain data holder
 * with no logic of its own. Lombok generates the accessors, equals, hashCode and toString, and
 * each of these walks every field, including the nested beans and lists.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The explicit constructors below stop Lombok from adding a constructor here. The nested beans
 * must form a tree: a bean that reaches itself makes the generated toString and hashCode recurse
 * without end.
 */
@Data
public class CommodityAddBean implements Serializable {
    /**
     * Holds a nested instance of the same type, so a wrapper and its payload share one class.
     */
    private CommodityAddBean response;

    private boolean IsDeleted;
    private String PropertyJson;
    private String ImagesName;
    private String Code;
    private Integer Isuse;
    private String ProductId;
    private String SalesCode;
    private String Name;
    private String ProductName;
    private String MeasureIdText;
    private Integer CategoryId;
    private String CategoryName;
    private String BrandId;
    private String BrandName;
    private String MeasureId;
    private String CompanyId;
    private String PurchaseCode;
    private String MeasureName;
    private String Description;
    private String Description2;
    private String SpecificationName;
    private List<PropertyManageBean> productSpecificationProperties;
    private String SpecificationObject;
    private List<PropertyManageBean> ProductProperty;
    private List<CommodityAddBean> ProductDetails;
    private List<CommodityAddBean> ProductDetailList;
    private List<CommodityAddBean> ProductImages;
    private String SpecificationCount;
    private String AppSpecificationCount;
    /**
     * Only these two prices are numeric and may be null; the other price and quantity fields keep
     * their text as given.
     */
    private Double SalePrice;
    private Double ShopPrice;
    private String QuantityNumber;
    private Integer Sort;
    private Integer IsNew;
    private Integer IsRecommend;
    private String StockQuantity;
    private String Quantity;
    private String FrozenQuantity;
    private String UnitPrice;
    private Boolean select;
    private String TotalAmount;
    private String Num;
    private String MinPrice;
    private String MaxPrice;
    private String MaxShopPrice;
    private String MinShopPrice;
    private String AppMaxShopPrice;
    private String AppMinShopPrice;
    private String Url;
    private String imageUrl;
    private String PropertyName;
    private String Specifications;
    private Integer Id;
    private String ProductCode;
    private List<CommodityAddBean> productAssistMeasures;
    private Integer MeasureId2;
    private String MeasureId2Name;
    public boolean IsShelf;
    private String ReturnCode;
    private String UpdateFile;
    // No accessors of its own: getImageUrl/setImageUrl are the ones generated for imageUrl
    public String ImageUrl;
    /**
     * Primitive int, so an unset count reads as 0, not null.
     */
    private int ReturnNum;
    private int SurplusNum;
    private String Unit;

    public CommodityAddBean(){

    }
    public CommodityAddBean(String url){
        Url=url;
    }

    /**
     * Values are stored as given, and TotalAmount is not derived. For example,
     * ("Pen","box","2.5","4","9") keeps "9" even though 2.5 × 4 = 10.
     */
    public CommodityAddBean(String Name, String Unit, String UnitPrice, String Num, String TotalAmount){
        this.Name=Name;
        this.Unit=Unit;
        this.UnitPrice=UnitPrice;
        this.Num=Num;
        this.TotalAmount=TotalAmount;
    }
}
