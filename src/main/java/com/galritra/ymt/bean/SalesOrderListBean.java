/*
 * Serializable Lombok bean that can act both as a response envelope and as one order record, since
 * it nests instances of itself through response and data. Order header fields sit beside lists of
 * CommodityAddBean lines for sales, purchase and returned goods.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field below.
 */
@Data
public class SalesOrderListBean implements Serializable {
    /**
     * Self-reference lets an outer instance carry a response whose data lists the orders.
     */
    private SalesOrderListBean response;
    private List<SalesOrderListBean> data;
    private List<CommodityAddBean> ShopOrderDetailList;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int dataCount;

    private String Id;
    private String CompanyId;
    private String ProductCode;
    private String Province;
    private String Address;
    private String City;
    private String Area;
    private String Code;
    private String CustomerId;
    private String CreateTime;
    private String PayTime;
    private String CustomerName;
    /**
     * Quantities and amounts are Strings and must be parsed before arithmetic.
     */
    private String TotalNum;
    private String ReceiveGoodsName;
    private String ReceiveGoodsPhone;
    private String Telephone;
    private String WarehouseId;
    private String WarehouseName;
    private String DistributionType;
    private String Region;
    private String OrderAmount;
    private String TotalAmount;
    private String DiscountAmount;
    private String Description;
    private String SalesCode;
    private String PurchaseCode;
    private String AuditStatus;
    private String PayState;
    private String AuditCompleteTime;
    private String WarehouseOutState;
    private String ProceedsState;
    private String OrderState;
    /**
     * Primitive int, unlike the String PayState, so unset reads 0.
     */
    private int PayStatus;
    private int PayType;

    private List<CommodityAddBean> SalesOrderDetailList; // 销售单商品

    private List<CommodityAddBean> SalesOrderDetailReturnList; // 销售单商品退后数据

    private List<CommodityAddBean> PurchaseOrderDetailList; // 采购单商品

    private List<CommodityAddBean> PurchaseOrderDetailReturnList; // 采购单商品退后数据

    private int SurplusNum;
}
