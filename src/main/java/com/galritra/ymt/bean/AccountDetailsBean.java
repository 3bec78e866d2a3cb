/*
 * Serializable holder for an account's details, in which response nests another instance and
 * CostAccountDetails holds balance entries of the same type.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

public class AccountDetailsBean implements Serializable {

    public AccountDetailsBean response;
	public String Id;
	public String Name;
	public String TypeName;
	public String Money;
	public int Type;
	public String CreateTime;
    public String Income;
	public String AfterMoney;
	public String Expenditure;
	/**
	 * This field has no initializer, so it starts as false.
	 */
	public boolean Enable;
	public String Balance;
	public String TotalBalance;
	public List<AccountDetailsBean> CostAccountDetails;// 账户余额详情
	public String BillTypeText;
	
}
