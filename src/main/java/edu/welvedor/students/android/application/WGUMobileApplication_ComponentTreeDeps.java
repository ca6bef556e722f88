/*
 * Empty final class with no members, carrying no state or behavior.
 */
package edu.welvedor.students.android.application;

public final class WGUMobileApplication_ComponentTreeDeps {
}
