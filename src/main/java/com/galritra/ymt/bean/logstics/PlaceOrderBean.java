/*
 * Serializable holder for a logistics order request: carrier waybill number and name, goods count
 * and amount as strings, payment type and method, receiver and sender addresses, a sales code and
 * a list of commodity lines.
 */
package com.galritra.ymt.bean.logstics;

import com.galritra.ymt.bean.CommodityAddBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * Detail list.
 */
@Data
public class PlaceOrderBean implements Serializable {
    /**
     * Starts as "1" on each new instance unless a caller sets it.
     */
    private String Type = "1";

    //物流运单号
    private String ThirdExpressId;

    //物流公司名称
    private String ThirdExpressName;

    //订单数量
    private String GoodsNum;

    //订单金额
    private String GoodsAmount;

    //支付类型
    private Integer PayType;

    //支付方式
    private String PayMethod;

    //主订单说明
    private String Remark;

    //	收货人省
    private String ReceiveGoodsProvince;

    //收货人市
    private String ReceiveGoodsCity;

    //收货人区域
    private String ReceiveGoodsArea;

    //收货人详细地址
    private String ReceiveGoodsAddress;

    //邮编
    private String ReceiveGoodsRegion;

    //收货人名字
    private String ReceiveGoodsName;

    //收货人手机号
    private String ReceiveGoodsPhone;

    //发货人省
    private String SendGoodsProvince;

    //发货人市
    private String SendGoodsCity;

    //发货人区域
    private String SendGoodsArea;

    //发货人地址
    private String SendGoodsAddress;

    //邮编
    private String SendGoodsRegion;

    //发货人名字
    private String SendGoodsName;

    //发货人手机号
    private String SendGoodsPhone;

    //销售单号
    private String SalesCode;

    /**
     * Has no default, so it stays null until a list is set.
     */
    private List<CommodityAddBean> Detail;
}
