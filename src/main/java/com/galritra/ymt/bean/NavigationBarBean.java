/*
 * Self-nesting node whose children list holds more of the same type, forming a tree.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Description: 菜单的bean
 */
@Data
public class NavigationBarBean implements Serializable {

    private NavigationBarBean response;
    private List<NavigationBarBean> children;
    private String name;


}
