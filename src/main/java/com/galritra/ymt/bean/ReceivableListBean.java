package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 描述：应收账款列表实体类
 */
@Data
public class ReceivableListBean implements Serializable{

    /**
     * The same type serves as the response envelope and as a row: response holds the nested
     * payload, and data holds its rows.
     */
    private ReceivableListBean response;//响应内容
    private List<ReceivableListBean> data; //查询的订单内容
    private String Code; //单号（编号）
    private String SalesCode; //销售单号
    private String CustomerName; //客户名
    private String CustomerCode; //采购商编号
    /**
     * Amounts are kept as strings, so they must be parsed before any arithmetic.
     */
    private String CopeWithAmount; //已付金额
    private String CustomerId; //客户ID（采购商ID）
    private String CreateTime; //创建时间
    private String TotalAmount; //总金额
    private String OutstandingAmount; //未结金额（待收账款）
    private String CopeWithType; //已收类型
    private String CopeWithTypeText; //已收类型文本
    private String PaymentType; //付款类型
    private String CompanyId; //公司ID（客户所属公司ID）
    private String PurchaseCode; //采购订单号
    private String PurchaseCodeTitle;
    private String WarehousingCode; //入库单号

}
