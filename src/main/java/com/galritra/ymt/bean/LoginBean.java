/*
 * Serializable login result holding a token, its expiry and type, and an id, all public.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoginBean implements Serializable {

    public LoginBean response;

    public String token;
    public String expires_in;
    public String token_type;
    public String id;


}
