/*
 * Declares an empty abstract activity that adds nothing to BaseActivity.
 */
package com.cy.cyphonecoverapp.ui.activities;

import com.quanono.base.mvp.BaseActivity;

public abstract class AbstraActivity extends BaseActivity {
}
