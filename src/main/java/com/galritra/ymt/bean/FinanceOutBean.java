/*
 * Lombok-generated accessors on one class that acts both as a response envelope and as each record
 * within it, since its list fields hold more instances of this same type; amounts stay Strings.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FinanceOutBean implements Serializable {
    private List<FinanceOutBean> response;

    private List<FinanceOutBean> ListPaid;

    private String CustomerId;

    private String PurchaseCode;

    private String Name;

    private String OutstandingAmount;

    private String ProceedsType;

    private String ProceedsTypeNmae;

    private List<FinanceOutBean> SalesReceivableList;

    private List<FinanceOutBean>  SalesReceivablesList;

    private String Code;

    private String CompanyId;

    private String CopeWithAmount;

    private String TotalAmount;

    private String CustomerName;

    /**
     * Preset, as is PayType, so a new instance carries this value until a setter overrides it.
     */
    private String AccountType = "13";

    private String PayType = "18";

    private String CostAccountId;

    private String PayMoney;


}
