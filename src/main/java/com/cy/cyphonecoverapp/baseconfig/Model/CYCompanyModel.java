/*
 * Supplies one company's server addresses and start screen: the constructor fills the inherited
 * path fields, the getters return them, and startActivity builds a new activity on every call.
 */
package com.cy.cyphonecoverapp.baseconfig.Model;

import android.app.Activity;

import com.cy.cyphonecoverapp.ui.activities.CYStartActivity;

public class CYCompanyModel extends CompanyBaseModel implements ICompanyBaseModel {

    public CYCompanyModel() {
        rootServicePath = "https://www.server-one.example";
        // Built from the root, so changing rootServicePath also moves the API path.
        serviceApiPath = rootServicePath + "/BM.API/api/";
    }

    @Override
    public String getRootServicePath() {
        return rootServicePath;
    }

    @Override
    public String getServiceApiPath() {
        return serviceApiPath;
    }

    @Override
    public Activity startActivity() {
        return new CYStartActivity();
    }
}
