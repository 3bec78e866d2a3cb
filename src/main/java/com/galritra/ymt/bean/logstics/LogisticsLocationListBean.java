/*
 * A Serializable data holder whose Lombok @Data annotation generates getters, setters, equals,
 * hashCode and toString for its fields. The same type serves both as an outer envelope (response,
 * totaldata, data, dataCount) and as each record inside it. A record's fields cover contacts,
 * addresses, payment and per-status order counts.
 */
package com.galritra.ymt.bean.logstics;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Description :物流位置
 */
@Data
public class LogisticsLocationListBean implements Serializable{

    /**
     * Because this is a primitive boolean, it starts false and Lombok names its getter isSelect
     * rather than getSelect; PayStatus and ThirdExpressPayStatus likewise get is-prefixed getters.
     */
    private boolean select;

    private LogisticsLocationListBean response;

    private String dataCount;

    private LogisticsLocationListBean totaldata;

    /**
     * Each element is itself a full LogisticsLocationListBean, so records carry every envelope
     * field too.
     */
    private List<LogisticsLocationListBean> data;

    /**
     * 联系人
     */
    private String Person;
    /**
     * 手机号
     */
    private String Phonenum;
    /**
     * 详细地址
     */
    private String Detail;
    /**
     * 省编码
     */
    private String ProvinceCode;
    /**
     * 市编码
     */
    private String CityCode;
    /**
     * 区编码
     */
    private String AreaCode;
    /**
     * 物流路线Id
     */
    private String Id;
    /**
     * 物流路线名称
     */
    private String Name;
    /**
     * 物流路线电话
     */
    private String Phone;
    /**
     * 物流路线省
     */
    private String Province;
    /**
     * 物流路线市
     */
    private String City;
    /**
     * 物流路线所在区
     */
    private String Area;
    private String Region;
    /**
     * 联系地址
     */
    private String Address;
    /**
     * 资料类型
     */
    private Integer Type;
    /**
     * 认证状态
     */
    private String AuditStatus;
    /**
     * 总金额
     */
    private String TotalAmount;
    /**
     * 支付时间
     */
    private String PayTime;
    private String Code;
    private String CreateTime;
    private String ThirdExpressId;
    private String ThirdExpressName;
    private String GoodsNum;
    private boolean PayStatus;
    private boolean ThirdExpressPayStatus;
    private String GoodsAmount;
    /**
     * 支付平台
     */
    private Integer PayType;
    /**
     * 支付方式
     */
    private String PayMethod;
    /**
     * 订单备注
     */
    private String Remark;
    /**
     * 收货地址
     */
    private String ReceiveGoodsProvince;
    private String ReceiveGoodsCity;
    private String ReceiveGoodsArea;
    private String ReceiveGoodsAddress;
    private String ReceiveGoodsRegion;
    /**
     * 收货人名称
     */
    private String ReceiveGoodsName;
    /**
     * 收货人电话
     */
    private String ReceiveGoodsPhone;
    /**
     * 发货地址
     */
    private String SendGoodsProvince;
    private String SendGoodsCity;
    private String SendGoodsArea;
    private String SendGoodsAddress;
    private String SendGoodsRegion;
    /**
     * 发货人名称
     */
    private String SendGoodsName;
    /**
     * 发货人电话
     */
    private String SendGoodsPhone;
    private String SalesCode;
    /**
     * 未处理订单
     */
    private Integer UntreatedCount;
    /**
     * 所有订单
     */
    private Integer OrderTotalCount;
    /**
     * 待发货
     */
    private Integer NotShippedCount;
    /**
     * 待付款
     */
    private Integer NotPaymentCount;
    /**
     * 配送中
     */
    private Integer HaulageingCount;
    /**
     * 已完成
     */
    private Integer CompleteCount;
}
