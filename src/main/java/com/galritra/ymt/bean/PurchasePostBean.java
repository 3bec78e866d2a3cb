package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 进货 post 提交
 */
@Data
public class PurchasePostBean implements Serializable {
    /**
     * 仓库Id
     */
    private String WarehouseId;
    /**
     * 入库类型
     */
    private String WarehousingType;
    /**
     * 出库类型
     */
    private String WarehouseOutType;
    /**
     * 仓库名
     */
    private String WarehouseName;
    /**
     * 订单总金额
     */
    private String OrderAmount;
    /**
     * 客户Id
     */
    private String CustomerId;
    /**
     * 所在地区
     */
    private String Region;
    /**
     * 客户名称
     */
    private String CustomerName;
    /**
     * 是否现结
     */
    private boolean IsCopeWith;
    /**
     * 是否应收
     */
    private boolean isReceivable;
    /**
     * 优惠金额
     */
    private String DiscountAmount;
    /**
     * 总计金额
     */
    private String TotalAmount;
    /**
     * 联系电话
     */
    private String Telephone;
    /**
     * 货品数量
     */
    private String ProductCount;
    /**
     * 单据备注
     */
    private String Description;
    /**
     * 审核通过时间
     */
    private String AuditAdoptTime;
    /**
     * 采购单详情
     */
    private List<PurchaseCommodityBean> PurchaseOrderDetailList;
    /**
     * 销售单集合
     */
    private List<PurchaseCommodityBean> SalesOrderDetailList;
    /**
     * 入库集合
     */
    private List<PurchaseCommodityBean> WarehousingDetailList;
    /**
     * 出库集合
     */
    private List<PurchaseCommodityBean> WarehouseOutDetailLists;


}
