/*
 * Single-method interface that takes a FragmentContactWGU instance for member injection.
 */
package edu.welvedor.students.android.controllers.fragments.contactwgu;

public interface FragmentContactWGU_GeneratedInjector {
  void injectFragmentContactWGU(FragmentContactWGU fragmentContactWGU);
}
