package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The envelope, the items in data and objMessage all use this one type, so any level may carry any
 * field.
 */
@Data
public class FinanceListBean implements Serializable {

    private FinanceListBean response;
    private List<FinanceListBean> data;
    private String CustomerName;
    private String CustomerId;
    private String OutstandingAmount;//欠款金额
    private String Name;//客户名称
    private String Code;//客户单号
    private FinanceListBean objMessage;

    //提款部分
    private String customerNum;//客户数量
    private String TotalAmount;//收款金额
    private String ProductPic;//产品图片
    /**
     * Unlike the string fields, this int reads 0 rather than null when unset.
     */
    private int LoanCount;//产品借款人数
    private String LoanCycle;//产品借款周期
    private String MaxAmount;//产品最大金额
    private String MaxRate;//最大利率
    private String MinRate;//最小利率
    private String ProductName;//产品名称
    private String RepaymentMethod;//还款方式
    private String ProductId;//产品id
    private String Id;//贷款产品id
    private String LoanMoney;//贷款金额
    private String Source;//借款来源
    private String EssentialInformation;//申请所需资料
    private String ApplicationConditions;//申请条件

}
