/*
 * Serializable holder for warehouse in/out document query results, with Lombok @Data generating
 * getters, setters, equals, hashCode and toString. The class nests itself: response wraps the
 * payload, and data holds the returned rows as further StoreInDetailsBean objects.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 多条件查询实体类
 */
@Data
public class StoreInDetailsBean implements Serializable {

    private StoreInDetailsBean response;//响应内容
    private List<StoreInDetailsBean> data; //查询的订单内容
    /**
     * The returned row count is kept as a String, like the amounts and times below.
     */
    private String dataCount; //返回数据数
    private String Code; //单据编号
    private String CustomerName; //客户名称
    private String PurchaseCode; //采购单号
    private String SalesCode;  //销售单号
    private String ProductCount; //产品数量
    private String Num; //总件数
    private String WarehouseName; //仓库名称
    private String CreateTime; //出入仓时间
    private String Description; //描述
    private String TotalAmount; // 总金额
    private String WarehousingType;//入仓类型
    private String WarehouseOutType;//出仓类型
    private String AuditStatus;//审核状态
    /**
     * Item lines reuse PurchaseCommodityBean rather than a type of their own.
     */
    private List<PurchaseCommodityBean> WarehouseOutDetailLists;//出入仓商品详情

    /**
     * Declared without static, so each instance needs an enclosing StoreInDetailsBean.
     */
    @Data
     public class StoreInDetailsCommodity implements Serializable {

        private List<PurchaseCommodityBean> response; //返回获得的数据

    }

}
