/*
 * Gson-mapped bean that can serve as a response envelope nesting itself in response and data, or
 * as one record row. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.galritra.ymt.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BackListBean implements Serializable {
    private BackListBean response;
    private List<BackListBean> data;
    private String dataCount;
    private String Code;//单据号
    private String CustomerName;//购货单位
    private String AuditCompleteTime;//日期
    private String CreateTime;
    private String TotalAmount;//金额
    private String WarehousingType;
    private String WarehouseOutType;
    /**
     * Gson reads either AuditStatus or auditStatus, but writes only AuditStatus.
     */
    @SerializedName(alternate ="auditStatus",value ="AuditStatus")
    private String AuditStatus;
}
