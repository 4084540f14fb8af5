/*
 * Declares an empty class, so the adapters here name android.widget.BaseAdapter in full.
 */
package com.cy.cyphonecoverapp.ui.adapter;

public class BaseAdapter {

}
