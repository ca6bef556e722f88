/*
 * Declares two accessors: a fragment tag and a map from strings to layout identifiers.
 */
package edu.welvedor.students.android.model;

import java.util.Map;

public interface LoaderFragmentConfiguration {

    String tagFragment();

    Map<String, Integer> layoutId();

}
