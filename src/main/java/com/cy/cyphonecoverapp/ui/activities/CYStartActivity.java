/*
 * Gives BaseActivity the activity_cystart layout and leaves view and data setup empty, so this
 * screen shows only that layout's static content.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cy.cyphonecoverapp.R;
import com.quanono.base.mvp.BaseActivity;

public class CYStartActivity extends BaseActivity {
    @Override
    public int initLayoutId() {
        return R.layout.activity_cystart;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }
}
