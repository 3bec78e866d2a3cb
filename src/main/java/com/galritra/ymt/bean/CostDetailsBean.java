package com.galritra.ymt.bean;

import java.io.Serializable;

/**
 * Used both as the response wrapper and as the cost detail itself.
 */
public class CostDetailsBean  implements Serializable {

    /**
     * Without Lombok, fields are accessed directly, not through getters or setters.
     */
    public CostDetailsBean response;

    public String CategoryName;
    public String Name;
    public int Type;
    public String CostAccountName;
    public String Code;
    public String CreateBy;
    public String CreateTime;
    /**
     * Money is a string, so parse it before doing arithmetic.
     */
    public String Money;
    public String CustomerName;
    public String Description;
}
