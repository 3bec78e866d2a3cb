/*
 * Serializable holder for cost or category records, in which one class serves as the outer wrapper
 * through response, the list through data, and each row's fields.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 成本费用、类别 
 */
public class AccountCostListBean implements Serializable {

    public AccountCostListBean response;
    public List<AccountCostListBean> data;
	public String Id;
	public String Name;
	public String Code;
	public String CostAccountName;
	public String CategoryName;
	public String CustomerName;
	public String Money;
	public String CreateTime;
	/**
	 * Starts as true unless another value is assigned.
	 */
	public boolean Enable = true;
	public int Type;
	public String TypeName;
	
}
