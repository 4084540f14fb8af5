/*
 * Supplies one company's server addresses and start screen: the constructor fills the inherited
 * path fields, the getters return them, and startActivity builds a new activity on every call.
 */
package com.cy.cyphonecoverapp.baseconfig.Model;

import android.app.Activity;

import com.cy.cyphonecoverapp.ui.activities.MYStartActivity;

public class MYCompanyModel extends CompanyBaseModel implements ICompanyBaseModel {

    public MYCompanyModel() {
        rootServicePath = "https://api.server-two.example";
        // Built from the root, so the API path is always the root followed by /api/.
        serviceApiPath = rootServicePath + "/api/";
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
        return new MYStartActivity();
    }
}
