/*
 * Serializable holder for commission accounts that nests as wrapper and list; Lombok's @Data also
 * generates accessors, equals, hashCode and toString.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <p> 抽成账户列表
 */
@Data
public class AccountListBean implements Serializable {

    public AccountListBean response;
    public List<AccountListBean> data;
	public String Name;
	public int Type;
	public String TypeName;
	public String Id;
	public String Money;
	public String Balance;
	public String TotalBalance;
	/**
	 * Starts as true unless another value is assigned.
	 */
	public boolean Enable = true;
	
}
