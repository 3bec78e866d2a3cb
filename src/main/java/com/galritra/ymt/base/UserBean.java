package com.galritra.ymt.base;

import java.io.Serializable;

import lombok.Data;

/**
 * The user info wrapper (response, its Company), a company address, and the address that
 * v3/Address/GetAddress reads from pasted text: one bean for the three payloads.
 */
@Data
public class UserBean implements Serializable {

    public UserBean response;
    public UserBean Company;

    public String Id;
    public String PlatformName;
    public String Contact;
    public String TelePhone;
    public String DescInfo;
    public String InvitationCode;
    public String ShopQRCode;
    public String StartTime;
    public String EndTime;

    public String Name;
    public String Phone;
    public String Region;
    public String Address;
    public String Province;
    public String City;
    public String Area;
    public String CityCode;

    public String Person;
    public String Phonenum;
    public String Detail;
    public String ProvinceCode;
    public String AreaCode;
}
