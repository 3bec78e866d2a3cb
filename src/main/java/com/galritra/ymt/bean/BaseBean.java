/*
 * Common status code, message and success flag, with Lombok accessors.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 返回基类
 */

@Data
public class BaseBean implements Serializable{
    private int status;
    private String msg;
    private boolean success;
}
