package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Used both as the response wrapper and as the nested stock summary model.
 */
@Data
public class CommodityListBean  implements Serializable {

    /**
     * The class nests in itself: the outer instance is the wrapper and the nested ones carry the
     * summary and list.
     */
    private CommodityListBean response;
    private CommodityListBean StockSumModel;
    private String ProductNum;
    private String ProductMoney;
    private int dataCount;
    private List<CommodityAddBean> data;
}
