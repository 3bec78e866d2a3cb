/*
 * Self-nesting customer model: response links to another instance and data to a list of them, with
 * Lombok generating accessors.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Used both as the response wrapper and as a single customer item.
 */
@Data
public class CustomerListBean implements Serializable {

    public CustomerListBean response;
    public List<CustomerListBean> data;

    public String Id;
    public String CompanyId;
    /**
     * Primitive boolean, so it reads false whenever it is never set.
     */
    public boolean IsEnable;
    public String Name;
    public String Region;
    public String Telephone;
    public String UserType;
    public String Address;
    public String Contacts;
    public String Province;
    public String City;
    public String Area;
    public String text;

}
