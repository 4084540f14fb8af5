/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.cy.cyphonecoverapp.ui.frameworks;

public class BaseFramework {
}
