/*
 * Holds express carrier records, each with an id, name, contact and phone number. The same class
 * also serves as the envelope (response) and as the list holder (data). The equals, hashCode and
 * toString methods all recurse into response and every element of data.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

public class ThirdExpress implements Serializable {
    /**
     * Nested instance of the same class. It is compared, hashed and printed by recursion, so it
     * must never refer back to this object or to an ancestor.
     */
    private ThirdExpress response;
    /**
     * Compared through List.equals, so element order matters, and a null list differs from an
     * empty one.
     */
    private List<ThirdExpress> data;
    private String Id;
    private String Name;
    private String Contact;
    private String TelePhone;

    public void setContact(String Contact){
        this.Contact=Contact;
    }
    public void setData(List<ThirdExpress> data){
        this.data=data;
    }
    public void setId(String Id){
        this.Id=Id;
    }
    public void setName(String Name){
        this.Name=Name;
    }
    public void setResponse(ThirdExpress response){
        this.response=response;
    }
    public void setTelePhone(String TelePhone){
        this.TelePhone=TelePhone;
    }
    public String getContact(){
        return this.Contact;
    }
    public List<ThirdExpress> getData(){
        return this.data;
    }
    public String getId(){
        return this.Id;
    }
    public String getName(){
        return this.Name;
    }
    public ThirdExpress getResponse(){
        return this.response;
    }
    public String getTelePhone(){
        return this.TelePhone;
    }

    @Override
    public String toString() {
        // Output includes the nested response and every record in data, so it can grow long for
        // big lists.
        return "ThirdExpress(response=" + this.getResponse() + ", data=" + this.getData() + ", Id=" + this.getId() + ", Name=" + this.getName() + ", Contact=" + this.getContact() + ", TelePhone=" + this.getTelePhone() + ")";
    }

    /**
     * A subclass overriding this can refuse equality with base instances, which keeps equals
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ThirdExpress;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ThirdExpress)) return false;
        ThirdExpress other = (ThirdExpress)o;
        // Asks the other object, so a stricter subclass can block the match from either side.
        if (!other.canEqual(this)) return false;
        ThirdExpress this$response = this.getResponse();
        ThirdExpress other$response = other.getResponse();
        // Null-safe check used for every field: both null is equal, one null is unequal, otherwise
        // the field's own equals decides. The method returns at the first mismatch.
        if (this$response == null ? other$response != null : !this$response.equals(other$response)) return false;
        List<ThirdExpress> this$data = this.getData();
        List<ThirdExpress> other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        String this$Id = this.getId();
        String other$Id = other.getId();
        if (this$Id == null ? other$Id != null : !this$Id.equals(other$Id)) return false;
        String this$Name = this.getName();
        String other$Name = other.getName();
        if (this$Name == null ? other$Name != null : !this$Name.equals(other$Name)) return false;
        String this$Contact = this.getContact();
        String other$Contact = other.getContact();
        if (this$Contact == null ? other$Contact != null : !this$Contact.equals(other$Contact)) return false;
        String this$TelePhone = this.getTelePhone();
        String other$TelePhone = other.getTelePhone();
        if (this$TelePhone == null ? other$TelePhone != null : !this$TelePhone.equals(other$TelePhone)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result * 59 + fieldHash, using 43 for null.
        // With response and data both null, the result goes 1 to 102 to 6061. Overflow wraps.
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
        final Object $Contact = this.getContact();
        result = result * PRIME + ($Contact == null ? 43 : $Contact.hashCode());
        final Object $TelePhone = this.getTelePhone();
        result = result * PRIME + ($TelePhone == null ? 43 : $TelePhone.hashCode());
        return result;
    }

}
