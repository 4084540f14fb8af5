/*
 * Declares an empty class in the base configuration package, with no fields or methods.
 */
package com.cy.cyphonecoverapp.baseconfig;

public class BaseConfigInit {
}
