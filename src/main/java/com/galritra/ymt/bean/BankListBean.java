/*
 * Holds a name and type, and can wrap a list of itself.
 */
package com.galritra.ymt.bean;

import java.util.List;

import lombok.Data;

/**
 * 源 文 件 名：BankListBean
 */
@Data
public class BankListBean {
    private BankListBean response;
    private List<BankListBean> data;
    private int res;
    private String name;
    private String type;

    /**
     * Needed because declaring the name constructor removes Java's implicit no-argument one.
     */
    public BankListBean(){

    }

    public BankListBean(String name) {
        this.name = name;
    }
}
