/*
 * Carries receivable, payable and payment data, mostly as strings, in one Serializable bean that
 * can contain beans of its own type, wrapped as a response or held in lists.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field below.
 */
@Data
public class ReceivableBean implements Serializable {
    /**
     * Holds another bean of this same type as a nested payload.
     */
    private ReceivableBean response;
    private String AccountType;
    private String CustomerId;
    private String Name;
    private String SalesCode;
    private String Description;
    private String ProceedsMoney;
    private String OutstandingAmount;
    private String ProceedsType;
    private String ProceedsTypeNmae;
    private List<ReceivableBean> SalesReceivableList;
    private List<ReceivableBean> SalesReceivablesList;
    private String Code;
    private String CostAccountId;
    private String CompanyId;
    private String CopeWithAmount;
    private String CopeWithType;
    private String CopeWithTypeText;
    private String CustomerName;
    private String DiscountAmount;
    private String TotalAmount;
    private String WarehouseOutCode;
    private List<ReceivableListBean> ListPaid;
    private String PayType;
    private String PayMoney;
}
