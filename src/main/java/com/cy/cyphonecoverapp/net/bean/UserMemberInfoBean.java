/*
 * Gson target for the current user's membership: a message, plus data with the card flag, the card
 * type and the balance.
 */
package com.cy.cyphonecoverapp.net.bean;

/**
 * 类说明: 当前用户的会员卡, isCard 为0时没有会员卡
 */
public class UserMemberInfoBean {
    private String msg;
    /**
     * Gson leaves this null when the reply has no data object, so check it before reading the
     * fields.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isCard;
        private int type;
        private int balance;

        public int getIsCard() {
            return isCard;
        }

        public int getType() {
            return type;
        }

        public int getBalance() {
            return balance;
        }
    }
}
