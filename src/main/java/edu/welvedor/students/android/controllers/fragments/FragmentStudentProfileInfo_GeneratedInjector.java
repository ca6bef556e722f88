/*
 * Declares a Hilt entry point installed in the fragment component; its one method lets Hilt inject
 * dependencies into FragmentStudentProfileInfo.
 */
package edu.welvedor.students.android.controllers.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FragmentStudentProfileInfo.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentStudentProfileInfo_GeneratedInjector {
  void injectFragmentStudentProfileInfo(FragmentStudentProfileInfo fragmentStudentProfileInfo);
}
