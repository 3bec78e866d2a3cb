/*
 * Holds customer receipt and receivable values as strings, with Lombok generating accessors,
 * equals, hashCode and toString; the class nests itself as response and list entries, so one type
 * serves as both wrapper and entry.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FinanceInBean implements Serializable {
    private FinanceInBean response;
    private String ProceedsMoney;//客户已收款项
    private String CustomerId;//客户id
    private String Name;//客户名
    private String OutstandingAmount;//客户欠款
    private String ProceedsType;//收款账户
    private String ProceedsTypeNmae;//收款账户
    private String SalesCode;//关联开单单号
    /**
     * Entries in both lists are this same type, so each can carry its own nested lists.
     */
    private List<FinanceInBean> SalesReceivableList;
    private List<FinanceInBean> SalesReceivablesList;
    private String Code;//开单单号
    private String CompanyId;
    private String CopeWithAmount;//进账金额
    private String TotalAmount;
    private String CustomerName;//付款人
    private String AccountType;//付款人账户类型 1 默认
    private String PayType;//入账账户id
    private String PayMoney;//实际到账
    private String CostAccountId;//入账渠道id
}
