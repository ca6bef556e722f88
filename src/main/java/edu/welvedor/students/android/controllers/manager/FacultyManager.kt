/*
 * isBrowseMode means the course hasn't started, because areWeReallyUsingFaculty2 always returns
 * true.
 */
package edu.welvedor.students.android.controllers.manager

object FacultyManager {
    fun isBrowseMode(hasCourseStarted: Boolean): Boolean {
        return (!hasCourseStarted && FacultyManager.areWeReallyUsingFaculty2())
    }
    
    fun areWeReallyUsingFaculty2(): Boolean {
        return true
    }
}
