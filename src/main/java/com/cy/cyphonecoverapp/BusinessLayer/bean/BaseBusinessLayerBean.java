/*
 * Result holder for business-layer calls: a success flag, false until set, and an error message,
 * null until set.
 */
package com.cy.cyphonecoverapp.BusinessLayer.bean;

public class BaseBusinessLayerBean {
    public boolean isSuccess;
    public String errorMessage;

    public void setSuccess(boolean success) {
        this.isSuccess = success;
    }
    public boolean isSuccess() {
        return this.isSuccess;
    }
    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }
    public String getErrorMessage(){
        return this.errorMessage;
    }


}
