/*
 * Declares an empty public class with no fields or methods.
 */
package edu.welvedor.students.android.network.services;

public class UpdateAppService {
}
