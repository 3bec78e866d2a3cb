/*
 * Category tree node: an Id and Name, with nested Children of the same type.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 源 文 件 名：CategoryBean
 */
@Data
public class CategoryBean implements Serializable{

    /**
     * A list here, unlike the single response object in the other beans.
     */
    private List<CategoryBean> response;
    private Integer Id;
    private String Name;
    private List<CategoryBean> Children;

}
