/*
 * Callback with no arguments, changeCount, for telling a listener that a count has changed.
 */
package com.cy.cyphonecoverapp.BusinessLayer.listeners;

public interface chossImageListenr {
    void changeCount();
}
