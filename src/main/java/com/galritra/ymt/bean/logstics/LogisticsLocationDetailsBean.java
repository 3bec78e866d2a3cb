/*
 * Serializable data holder for order-style details: an item list, audit and payment flags,
 * amounts, times, and receiving and sending addresses and contacts, with accessors, equals,
 * hashCode and toString generated by Lombok's @Data.
 */
package com.galritra.ymt.bean.logstics;

import com.galritra.ymt.bean.CommodityAddBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LogisticsLocationDetailsBean implements Serializable{

    /**
     * Same type as this class, so one instance can hold another nested inside it, and generated
     * equals, hashCode and toString descend into it.
     */
    private LogisticsLocationDetailsBean response;

    private List<CommodityAddBean> Detail;
    private String AuditStatus;
    /**
     * Primitive, so it reads false when never set, unlike the nullable PayType.
     */
    private boolean ThirdExpressPayStatus;

    /**
     * Amounts and counts are kept as text; nothing here parses them.
     */
    private String TotalAmount;
    private String PayTime;
    private String CompleteTime;
    private String LogisticsInvoice;
    private String Code;
    private String CreateTime;
    private String ThirdExpressId;
    private String ThirdExpressName;
    private String GoodsNum;
    private boolean PayStatus;
    private String GoodsAmount;
    private Integer PayType;
    private String PayMethod;
    private String Remark;
    private String CancelRemark;
    private String ReceiveGoodsProvince;
    private String ReceiveGoodsCity;
    private String ReceiveGoodsArea;
    private String ReceiveGoodsAddress;
    private String ReceiveGoodsRegion;
    private String ReceiveGoodsName;
    private String ReceiveGoodsPhone;
    private String SendGoodsProvince;
    private String SendGoodsCity;
    private String SendGoodsArea;
    private String SendGoodsAddress;
    private String SendGoodsRegion;
    private String SendGoodsName;
    private String SendGoodsPhone;
    private String SalesCode;


}
