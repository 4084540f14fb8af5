/*
 * Gson target for the token reply, holding the issued token and the echoed device code.
 */
package com.cy.cyphonecoverapp.net.bean;

/**
 * 类说明: v1/token/android 的应答, code 为请求时的设备id
 */
public class UserTokenBean {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
