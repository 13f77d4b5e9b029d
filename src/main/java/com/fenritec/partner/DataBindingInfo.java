/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenritec.partner;

public class DataBindingInfo {}
