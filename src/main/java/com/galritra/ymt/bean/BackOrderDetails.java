/*
 * Holds one order's details, including a return order's, with Lombok-generated accessors. Header
 * values are all strings, and line items sit in CommodityAddBean lists. This class also serves as
 * its own nested wrapper and as the element type of its proceeds lists.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 源 文 件 名：BackOrderDetails
 */
@Data
public class BackOrderDetails implements Serializable{

    /**
     * Same type as the enclosing object, so an outer instance can carry the order's fields one
     * level down.
     */
    private BackOrderDetails response;
    private String Code;
    private String CompanyId;
    private String SalesCode;
    private String WarehouseId;
    private String WarehouseName;
    private String CustomerId;
    private String CustomerName;
    private String Contacts;
    private String Telephone;
    /**
     * Amounts and counts are strings, so callers must parse them before doing arithmetic.
     */
    private String TotalAmount;
    private String Description;
    private String AuditStatus;
    private String CreateTime;
    private String PurchaseCode;
    private String TotalReturnNum;
    private String WarehousingState;
    private String WarehousOutState;
    private String ProceedsState;
    private List<CommodityAddBean> PurchaseOrderDetailReturnList;
    private List<CommodityAddBean> PurchaseOrderDetailList;
    private List<CommodityAddBean> SalesOrderDetailReturnList;
    /**
     * Each entry is itself a BackOrderDetails and reuses the fields below for proceeds records.
     */
    private List<BackOrderDetails> SalesProceedsDetailsList;
    private String AmountMoney;
    private String ProceedsTypeText;
    private List<BackOrderDetails> PurchaseProceedsDetailsList;
    private String AccountTypeText;
}
