package com.cy.cyphonecoverapp.net.bean;

/**
 * 类说明: 会员卡配置, type 1 青铜, 2 金铜, 3 黄金; min 到 max 为可恢复的张数
 */
public class MemberListBean {
    private int id;
    private int type;
    private int min;
    private int max;
    private int price;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getPrice() {
        return price;
    }
}
