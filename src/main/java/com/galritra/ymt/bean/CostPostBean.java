/*
 * Holds one cost entry as public string fields, pairing each account, category and customer id
 * with its display name.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;

public class CostPostBean implements Serializable {

    public String Type;
    public String Money;
    public String CostAccountId;
    public String CostAccountName;
    public String CategoryId;
    public String CategoryName;
    public String CustomerName;
    public String CustomerId;
    public String Description;
}
