/*
 * Holds the two server path fields that subclasses set in their constructors; both start as empty
 * strings.
 */
package com.cy.cyphonecoverapp.baseconfig.Model;

public abstract class CompanyBaseModel {

    /**
     * 服务器的根路径，不包含api部分
     */
    protected String rootServicePath = "";
    /**
     * 服务器api的根路径，包含api部分
     */
    protected String serviceApiPath = "";

}
