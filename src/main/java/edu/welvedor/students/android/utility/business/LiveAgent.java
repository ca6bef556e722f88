/*
 * Declares an empty class with no fields or methods.
 */
package edu.welvedor.students.android.utility.business;

public class LiveAgent {
}
