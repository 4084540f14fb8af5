/*
 * Empty utility class with no members.
 */
package com.cy.cyphonecoverapp.utils;

public class MyBeanUtils {

}
