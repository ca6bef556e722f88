/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package edu.welvedor.students.android.controllers.adapters;

public class AdapterWGUBrowserTabs {
}
