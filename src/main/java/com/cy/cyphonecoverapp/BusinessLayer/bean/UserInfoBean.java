/*
 * Business result for user data, adding nothing to the base flag and message.
 */
package com.cy.cyphonecoverapp.BusinessLayer.bean;

public class UserInfoBean extends BaseBusinessLayerBean {
}
