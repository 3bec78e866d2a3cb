/*
 * Holds one set of ten boolean audit switches, covering payment, proceeds, purchase, sales,
 * warehouse in and out, and their returns, together with an Id and CompanyId. The set can be
 * wrapped in a nested response of the same type. Each flag starts false, so any flag that is never
 * set reads as off. The boolean flags are read through is-prefixed getters and written through
 * matching setters. The equals and hashCode methods cover the nested response and all thirteen
 * values.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;

public class SystemSettingBean  implements Serializable{
    /**
     * Nested instance of the same class. It is compared, hashed and printed by recursion, so it
     * must never refer back to this object or to an ancestor.
     */
    private SystemSettingBean response;
    private String Id;
    private String CompanyId;
    /**
     * The explicit false equals the Java default. A flag that is never set stays false and reads
     * as off.
     */
    private boolean PaymentAuditStatus=false;
    private boolean ProceedsAuditStatus=false;
    private boolean PurchaseAuditStatus=false;
    /**
     * The field, its setter and its is-getter all share this exact spelling, so code that looks
     * the property up by name must use it as written.
     */
    private boolean PurchaseReturnAudiStatus=false;
    private boolean SalesAuditStatus=false;
    private boolean SalesReturnAuditStatus=false;
    private boolean WarehouseOutAuditStatus=false;
    private boolean WarehouseOutReturnAuditStatus=false;
    private boolean WarehousingAuditStatus=false;
    private boolean WarehousingReturnAuditStatus=false;

    public void setCompanyId(String CompanyId){
        this.CompanyId=CompanyId;
    }
    public void setId(String Id){
        this.Id=Id;
    }
    public void setPaymentAuditStatus(boolean PaymentAuditStatus){
        this.PaymentAuditStatus=PaymentAuditStatus;
    }
    public void setProceedsAuditStatus(boolean ProceedsAuditStatus){
        this.ProceedsAuditStatus=ProceedsAuditStatus;
    }
    public void setPurchaseAuditStatus(boolean PurchaseAuditStatus){
        this.PurchaseAuditStatus=PurchaseAuditStatus;
    }
    public void setPurchaseReturnAudiStatus(boolean PurchaseReturnAudiStatus){
        this.PurchaseReturnAudiStatus=PurchaseReturnAudiStatus;
    }
    public void setResponse(SystemSettingBean response){
        this.response=response;
    }
    public void setSalesAuditStatus(boolean SalesAuditStatus){
        this.SalesAuditStatus=SalesAuditStatus;
    }
    public void setSalesReturnAuditStatus(boolean SalesReturnAuditStatus){
        this.SalesReturnAuditStatus=SalesReturnAuditStatus;
    }
    public void setWarehouseOutAuditStatus(boolean WarehouseOutAuditStatus){
        this.WarehouseOutAuditStatus=WarehouseOutAuditStatus;
    }
    public void setWarehouseOutReturnAuditStatus(boolean WarehouseOutReturnAuditStatus){
        this.WarehouseOutReturnAuditStatus=WarehouseOutReturnAuditStatus;
    }
    public void setWarehousingAuditStatus(boolean WarehousingAuditStatus){
        this.WarehousingAuditStatus=WarehousingAuditStatus;
    }
    public void setWarehousingReturnAuditStatus(boolean WarehousingReturnAuditStatus){
        this.WarehousingReturnAuditStatus=WarehousingReturnAuditStatus;
    }
    public String getCompanyId(){
        return this.CompanyId;
    }
    public String getId(){
        return this.Id;
    }
    public SystemSettingBean getResponse(){
        return this.response;
    }

    /**
     * Boolean flags use the is-prefix getter form, unlike the String fields, which use get.
     */
    public boolean isPaymentAuditStatus() {
        return PaymentAuditStatus;
    }

    public boolean isProceedsAuditStatus() {
        return ProceedsAuditStatus;
    }

    public boolean isPurchaseAuditStatus() {
        return PurchaseAuditStatus;
    }

    public boolean isPurchaseReturnAudiStatus() {
        return PurchaseReturnAudiStatus;
    }

    public boolean isSalesAuditStatus() {
        return SalesAuditStatus;
    }

    public boolean isSalesReturnAuditStatus() {
        return SalesReturnAuditStatus;
    }

    public boolean isWarehouseOutAuditStatus() {
        return WarehouseOutAuditStatus;
    }

    public boolean isWarehouseOutReturnAuditStatus() {
        return WarehouseOutReturnAuditStatus;
    }

    public boolean isWarehousingAuditStatus() {
        return WarehousingAuditStatus;
    }

    public boolean isWarehousingReturnAuditStatus() {
        return WarehousingReturnAuditStatus;
    }

    @Override
    public String toString() {
        // Prints the nested response by recursion, followed by every flag as true or false.
        return "SystemSettingBean(response=" + this.getResponse() + ", Id=" + this.getId() + ", CompanyId=" + this.getCompanyId() + ", PaymentAuditStatus=" + this.isPaymentAuditStatus() + ", ProceedsAuditStatus=" + this.isProceedsAuditStatus() + ", PurchaseAuditStatus=" + this.isPurchaseAuditStatus() + ", PurchaseReturnAudiStatus=" + this.isPurchaseReturnAudiStatus() + ", SalesAuditStatus=" + this.isSalesAuditStatus() + ", SalesReturnAuditStatus=" + this.isSalesReturnAuditStatus() + ", WarehouseOutAuditStatus=" + this.isWarehouseOutAuditStatus() + ", WarehouseOutReturnAuditStatus=" + this.isWarehouseOutReturnAuditStatus() + ", WarehousingAuditStatus=" + this.isWarehousingAuditStatus() + ", WarehousingReturnAuditStatus=" + this.isWarehousingReturnAuditStatus() + ")";
    }

    /**
     * Lets a subclass that overrides this decline equality with base instances, so equals gives
     * the same answer in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SystemSettingBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SystemSettingBean)) return false;
        SystemSettingBean other = (SystemSettingBean)o;
        // Asks the other object, so a subclass with a stricter canEqual can block the match
        // whichever side calls equals.
        if (!other.canEqual(this)) return false;
        SystemSettingBean this$response = this.getResponse();
        SystemSettingBean other$response = other.getResponse();
        // Both null counts as equal and one null as unequal. Otherwise the nested bean's equals
        // decides by recursion.
        if (this$response == null ? other$response != null : !this$response.equals(other$response)) return false;
        String this$Id = this.getId();
        String other$Id = other.getId();
        if (this$Id == null ? other$Id != null : !this$Id.equals(other$Id)) return false;
        String this$CompanyId = this.getCompanyId();
        String other$CompanyId = other.getCompanyId();
        if (this$CompanyId == null ? other$CompanyId != null : !this$CompanyId.equals(other$CompanyId)) return false;
        // Primitive flags have no null case, so they are compared directly with !=, and the first
        // differing flag ends the check.
        if (this.isPaymentAuditStatus() != other.isPaymentAuditStatus()) return false;
        if (this.isProceedsAuditStatus() != other.isProceedsAuditStatus()) return false;
        if (this.isPurchaseAuditStatus() != other.isPurchaseAuditStatus()) return false;
        if (this.isPurchaseReturnAudiStatus() != other.isPurchaseReturnAudiStatus()) return false;
        if (this.isSalesAuditStatus() != other.isSalesAuditStatus()) return false;
        if (this.isSalesReturnAuditStatus() != other.isSalesReturnAuditStatus()) return false;
        if (this.isWarehouseOutAuditStatus() != other.isWarehouseOutAuditStatus()) return false;
        if (this.isWarehouseOutReturnAuditStatus() != other.isWarehouseOutReturnAuditStatus()) return false;
        if (this.isWarehousingAuditStatus() != other.isWarehousingAuditStatus()) return false;
        if (this.isWarehousingReturnAuditStatus() != other.isWarehousingReturnAuditStatus()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the values in declaration order as result = result * 59 + part, where a null
        // object contributes 43. For a fresh bean with response, Id and CompanyId all null, result
        // goes 1 to 102 to 6061 to 357642 before the first flag is added. Overflow wraps silently.
        final int PRIME = 59;
        int result = 1;
        final Object $response = this.getResponse();
        result = result * PRIME + ($response == null ? 43 : $response.hashCode());
        final Object $Id = this.getId();
        result = result * PRIME + ($Id == null ? 43 : $Id.hashCode());
        final Object $CompanyId = this.getCompanyId();
        result = result * PRIME + ($CompanyId == null ? 43 : $CompanyId.hashCode());
        // A true flag contributes 79 and a false flag 97, so flipping any single flag changes the
        // hash, apart from rare collisions after wrap-around.
        result = result * PRIME + (this.isPaymentAuditStatus() ? 79 : 97);
        result = result * PRIME + (this.isProceedsAuditStatus() ? 79 : 97);
        result = result * PRIME + (this.isPurchaseAuditStatus() ? 79 : 97);
        result = result * PRIME + (this.isPurchaseReturnAudiStatus() ? 79 : 97);
        result = result * PRIME + (this.isSalesAuditStatus() ? 79 : 97);
        result = result * PRIME + (this.isSalesReturnAuditStatus() ? 79 : 97);
        result = result * PRIME + (this.isWarehouseOutAuditStatus() ? 79 : 97);
        result = result * PRIME + (this.isWarehouseOutReturnAuditStatus() ? 79 : 97);
        result = result * PRIME + (this.isWarehousingAuditStatus() ? 79 : 97);
        result = result * PRIME + (this.isWarehousingReturnAuditStatus() ? 79 : 97);
        return result;
    }

}
