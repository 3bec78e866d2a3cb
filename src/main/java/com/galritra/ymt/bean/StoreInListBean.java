/*
 * Carries stock movement list data in one self-nested shape: the same class can act as the outer
 * envelope (response), as a page holding rows (data plus dataCount), and as a single row with
 * code, customer, times, amount, audit status and in/out type. Every value is kept as a String,
 * and none of them is parsed or checked. The equals, hashCode and toString methods all walk into
 * response and every element of data. Their cost therefore grows with the nesting depth and the
 * list length. A bean changed through a setter after being used as a HashMap key or HashSet member
 * will no longer be found there, because the hash follows the fields.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

public class StoreInListBean implements Serializable{
    /**
     * Nested instance of the same class. It is compared, hashed and printed by recursion, so it
     * must never point back to this object or to one of its ancestors, or those three methods
     * recurse without end.
     */
    private StoreInListBean response;
    /**
     * Rows of the page. Equality goes through List.equals, so two beans holding the same rows in a
     * different order are unequal, and a null list is not equal to an empty one.
     */
    private List<StoreInListBean> data;
    /**
     * Kept apart from data and never checked against data.size(). A count of "20" with three rows
     * in data is stored as is.
     */
    private String dataCount;
    private String Code;//单号
    private String CustomerName;
    private String AuditCompleteTime;
    private String CreateTime;
    /**
     * Compared as text, so "10.0" and "10.00" make two beans unequal even though the amounts
     * match.
     */
    private String TotalAmount;//金额
    private String AuditStatus;//状态
    private String WarehousingType;//入库类型
    private String WarehouseOutType;//出库类型

    public void setAuditCompleteTime(String AuditCompleteTime){
        this.AuditCompleteTime=AuditCompleteTime;
    }
    public void setAuditStatus(String AuditStatus){
        this.AuditStatus=AuditStatus;
    }
    public void setCode(String Code){
        this.Code=Code;
    }
    public void setCreateTime(String CreateTime){
        this.CreateTime=CreateTime;
    }
    public void setCustomerName(String CustomerName){
        this.CustomerName=CustomerName;
    }
    public void setData(List<StoreInListBean> data){
        this.data=data;
    }
    public void setDataCount(String dataCount){
        this.dataCount=dataCount;
    }
    public void setResponse(StoreInListBean response){
        this.response=response;
    }
    public void setTotalAmount(String TotalAmount){
        this.TotalAmount=TotalAmount;
    }
    public void setWarehouseOutType(String WarehouseOutType){
        this.WarehouseOutType=WarehouseOutType;
    }
    public void setWarehousingType(String WarehousingType){
        this.WarehousingType=WarehousingType;
    }
    public String getAuditCompleteTime(){
        return this.AuditCompleteTime;
    }
    public String getAuditStatus(){
        return this.AuditStatus;
    }
    public String getCode(){
        return this.Code;
    }
    public String getCreateTime(){
        return this.CreateTime;
    }
    public String getCustomerName(){
        return this.CustomerName;
    }
    public List<StoreInListBean> getData(){
        return this.data;
    }
    public String getDataCount(){
        return this.dataCount;
    }
    public StoreInListBean getResponse(){
        return this.response;
    }
    public String getTotalAmount(){
        return this.TotalAmount;
    }
    public String getWarehouseOutType(){
        return this.WarehouseOutType;
    }
    public String getWarehousingType(){
        return this.WarehousingType;
    }

    @Override
    public String toString() {
        // Prints the nested response and the whole data list through their own toString calls.
        // With many rows or deep nesting the result can be very long.
        return "StoreInListBean(response=" + this.getResponse() + ", data=" + this.getData() + ", dataCount=" + this.getDataCount() + ", Code=" + this.getCode() + ", CustomerName=" + this.getCustomerName() + ", AuditCompleteTime=" + this.getAuditCompleteTime() + ", CreateTime=" + this.getCreateTime() + ", TotalAmount=" + this.getTotalAmount() + ", AuditStatus=" + this.getAuditStatus() + ", WarehousingType=" + this.getWarehousingType() + ", WarehouseOutType=" + this.getWarehouseOutType() + ")";
    }

    /**
     * Lets a subclass that overrides this refuse equality with plain instances. Because equals
     * asks the other object, a.equals(b) and b.equals(a) give the same answer.
     */
    protected boolean canEqual(Object other) {
        return other instanceof StoreInListBean;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once. After that, anything that is not this type, including
        // null, is unequal.
        if (o == this) return true;
        if (!(o instanceof StoreInListBean)) return false;
        StoreInListBean other = (StoreInListBean)o;
        // Asks the other object rather than this one, so a subclass with a stricter canEqual can
        // veto the match from either side.
        if (!other.canEqual(this)) return false;
        StoreInListBean this$response = this.getResponse();
        StoreInListBean other$response = other.getResponse();
        // Null-safe check used for every field: both null counts as equal, one null as unequal,
        // otherwise the field's own equals decides. The method returns at the first mismatch.
        if (this$response == null ? other$response != null : !this$response.equals(other$response)) return false;
        List<StoreInListBean> this$data = this.getData();
        List<StoreInListBean> other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        String this$dataCount = this.getDataCount();
        String other$dataCount = other.getDataCount();
        if (this$dataCount == null ? other$dataCount != null : !this$dataCount.equals(other$dataCount)) return false;
        String this$Code = this.getCode();
        String other$Code = other.getCode();
        if (this$Code == null ? other$Code != null : !this$Code.equals(other$Code)) return false;
        String this$CustomerName = this.getCustomerName();
        String other$CustomerName = other.getCustomerName();
        if (this$CustomerName == null ? other$CustomerName != null : !this$CustomerName.equals(other$CustomerName))
            return false;
        String this$AuditCompleteTime = this.getAuditCompleteTime();
        String other$AuditCompleteTime = other.getAuditCompleteTime();
        if (this$AuditCompleteTime == null ? other$AuditCompleteTime != null : !this$AuditCompleteTime.equals(other$AuditCompleteTime))
            return false;
        String this$CreateTime = this.getCreateTime();
        String other$CreateTime = other.getCreateTime();
        if (this$CreateTime == null ? other$CreateTime != null : !this$CreateTime.equals(other$CreateTime))
            return false;
        String this$TotalAmount = this.getTotalAmount();
        String other$TotalAmount = other.getTotalAmount();
        if (this$TotalAmount == null ? other$TotalAmount != null : !this$TotalAmount.equals(other$TotalAmount))
            return false;
        String this$AuditStatus = this.getAuditStatus();
        String other$AuditStatus = other.getAuditStatus();
        if (this$AuditStatus == null ? other$AuditStatus != null : !this$AuditStatus.equals(other$AuditStatus))
            return false;
        String this$WarehousingType = this.getWarehousingType();
        String other$WarehousingType = other.getWarehousingType();
        if (this$WarehousingType == null ? other$WarehousingType != null : !this$WarehousingType.equals(other$WarehousingType))
            return false;
        String this$WarehouseOutType = this.getWarehouseOutType();
        String other$WarehouseOutType = other.getWarehouseOutType();
        if (this$WarehouseOutType == null ? other$WarehouseOutType != null : !this$WarehouseOutType.equals(other$WarehouseOutType))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result = result * 59 + fieldHash, using 43 for
        // a null field. For example, with response and data both null, result goes 1 to 102 to
        // 6061 before dataCount is added. Int overflow simply wraps, and equal beans still get
        // equal hashes because the same fields feed equals.
        final int PRIME = 59;
        int result = 1;
        final Object $response = this.getResponse();
        // Hashes the nested response by recursion, the same way equals compares it.
        result = result * PRIME + ($response == null ? 43 : $response.hashCode());
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        final Object $dataCount = this.getDataCount();
        result = result * PRIME + ($dataCount == null ? 43 : $dataCount.hashCode());
        final Object $Code = this.getCode();
        result = result * PRIME + ($Code == null ? 43 : $Code.hashCode());
        final Object $CustomerName = this.getCustomerName();
        result = result * PRIME + ($CustomerName == null ? 43 : $CustomerName.hashCode());
        final Object $AuditCompleteTime = this.getAuditCompleteTime();
        result = result * PRIME + ($AuditCompleteTime == null ? 43 : $AuditCompleteTime.hashCode());
        final Object $CreateTime = this.getCreateTime();
        result = result * PRIME + ($CreateTime == null ? 43 : $CreateTime.hashCode());
        final Object $TotalAmount = this.getTotalAmount();
        result = result * PRIME + ($TotalAmount == null ? 43 : $TotalAmount.hashCode());
        final Object $AuditStatus = this.getAuditStatus();
        result = result * PRIME + ($AuditStatus == null ? 43 : $AuditStatus.hashCode());
        final Object $WarehousingType = this.getWarehousingType();
        result = result * PRIME + ($WarehousingType == null ? 43 : $WarehousingType.hashCode());
        final Object $WarehouseOutType = this.getWarehouseOutType();
        result = result * PRIME + ($WarehouseOutType == null ? 43 : $WarehouseOutType.hashCode());
        return result;
    }

}
