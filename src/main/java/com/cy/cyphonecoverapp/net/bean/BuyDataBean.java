/*
 * Gson target for the server's reply to a data purchase: an error code, a message, and the new
 * order's id in data.
 */
package com.cy.cyphonecoverapp.net.bean;

/**
 * 类说明: 购买数据的订单; errorCode 不为0时是拒绝, 40010 的 msg 提示给用户
 */
public class BuyDataBean {
    private int errorCode;
    private String msg;
    private DataBean data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Integer, so an id missing from the reply stays null instead of becoming 0.
         */
        private Integer id;

        public Integer getId() {
            return id;
        }
    }
}
