/*
 * A Lombok data class holding summary counts, amounts and rates, all kept as Strings; its response
 * field nests another instance of the same type, so one class models both wrapper and payload.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeBean implements Serializable {
    private HomeBean response;
    private String costAmount;
    private String customerNum;
    private String orderAmount;
    private String orderNum;
    private String paidAmount;
    private String profitAmount;
    private String profitRate;
    private String purchaseNum;
    private String quantityNumber;
    private String receivableAmount;
    private String salesAmount;
    private String totalAmount;
    private String purchaseAmount;
}
