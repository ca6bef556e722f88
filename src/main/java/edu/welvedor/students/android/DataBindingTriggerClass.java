/*
 * Declares an empty public class with no fields or methods.
 */
package edu.welvedor.students.android;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
