/*
 * Holds warehouse entries, each with an id and a name. The same class also serves as the envelope
 * (response) and as the list holder (data). The equals, hashCode and toString methods recurse into
 * response and every element of data.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

public class WarehouseListBean implements Serializable{
    /**
     * Nested instance of the same class. It is compared, hashed and printed by recursion, so it
     * must never refer back to this object or to an ancestor.
     */
    private WarehouseListBean response;
    /**
     * Compared through List.equals, so the order of warehouses matters, and a null list is not
     * equal to an empty one.
     */
    private List<WarehouseListBean> data;
    private String Id;
    private String Name;

    public void setData(List<WarehouseListBean> data){
        this.data=data;
    }
    public void setId(String Id){
        this.Id=Id;
    }
    public void setName(String Name){
        this.Name=Name;
    }
    public void setResponse(WarehouseListBean response){
        this.response=response;
    }
    public List<WarehouseListBean> getData(){
        return this.data;
    }
    public String getId(){
        return this.Id;
    }
    public String getName(){
        return this.Name;
    }
    public WarehouseListBean getResponse(){
        return this.response;
    }

    @Override
    public String toString() {
        return "WarehouseListBean(response=" + this.getResponse() + ", data=" + this.getData() + ", Id=" + this.getId() + ", Name=" + this.getName() + ")";
    }

    /**
     * A subclass overriding this can refuse equality with base instances, which keeps equals
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof WarehouseListBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WarehouseListBean)) return false;
        WarehouseListBean other = (WarehouseListBean)o;
        // Asks the other object, so a stricter subclass can veto the match from either side.
        if (!other.canEqual(this)) return false;
        WarehouseListBean this$response = this.getResponse();
        WarehouseListBean other$response = other.getResponse();
        // Null-safe check used for every field: both null is equal, one null is unequal, otherwise
        // the field's own equals decides.
        if (this$response == null ? other$response != null : !this$response.equals(other$response)) return false;
        List<WarehouseListBean> this$data = this.getData();
        List<WarehouseListBean> other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        String this$Id = this.getId();
        String other$Id = other.getId();
        if (this$Id == null ? other$Id != null : !this$Id.equals(other$Id)) return false;
        String this$Name = this.getName();
        String other$Name = other.getName();
        if (this$Name == null ? other$Name != null : !this$Name.equals(other$Name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result * 59 + fieldHash, using 43 for null.
        // With every field null, the result runs 1, 102, 6061, 357642 and ends at 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $response = this.getResponse();
        result = result * PRIME + ($response == null ? 43 : $response.hashCode());
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        final Object $Id = this.getId();
        result = result * PRIME + ($Id == null ? 43 : $Id.hashCode());
        final Object $Name = this.getName();
        result = result * PRIME + ($Name == null ? 43 : $Name.hashCode());
        return result;
    }

}
