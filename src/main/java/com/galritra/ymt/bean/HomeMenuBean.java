/*
 * Lombok data class for a menu entry that nests child entries of its own type; constructors build
 * it empty, named, or named with an int image.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class HomeMenuBean implements Serializable {
    private String name;
    private int number;
    private String path;
    /**
     * Starts as an empty list so children can be added right after construction.
     */
    private List<HomeMenuBean> menus = new ArrayList<>();
    private int image;

    public HomeMenuBean() {
    }

    public HomeMenuBean(String name) {
        this.name = name;
    }

    public HomeMenuBean(String name, int image) {
        this.name = name;
        this.image = image;
    }
}
