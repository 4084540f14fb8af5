/*
 * The contract each company configuration implements: server root, API root, and the activity to
 * start with.
 */
package com.cy.cyphonecoverapp.baseconfig.Model;

import android.app.Activity;

public interface ICompanyBaseModel {

    /**
     * 服务器的根路径，不包含api部分
     */
    String getRootServicePath();

    /**
     * 服务器api的根路径，包含api部分
     */
    String getServiceApiPath();

    /**
     * 使用该公司的启动activity
     */
    Activity startActivity();

}
