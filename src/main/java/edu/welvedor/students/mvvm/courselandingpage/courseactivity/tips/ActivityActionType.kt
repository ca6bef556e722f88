/*
 * The two kinds of action on an activity: marking it complete or incomplete, and skipping or
 * unskipping it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

enum class ActivityActionType {
    CompleteOrIncomplete, SkipOrUnSkip
}
