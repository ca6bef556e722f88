/*
 * Maps a notification's category label to the drawable shown as its leading icon. Each constant
 * pairs one category text with one drawable resource, and several categories share the same
 * drawable. findForCategory turns a label into a constant and falls back to NOTIFICATIONS when
 * nothing matches.
 */
package edu.welvedor.students.mvvm.notifications.state

import androidx.annotation.DrawableRes
import edu.welvedor.students.android.R

/**
 * category is the exact text that findForCategory compares against, and drawable is a drawable
 * resource id.
 */
enum class NotificationLeadingIcon(
    val category: String,
    @DrawableRes val drawable: Int
) {
    ACADEMICS("Academics", drawable = R.drawable.ic_academics_solid_white),
    ACTION_ITEMS("Action Items", drawable = R.drawable.ic_todos_solid),
    ADMISSIONS("Admissions", drawable = R.drawable.ic_admissions_solid),
    ASSESSMENT_SCHEDULING("Assessment Scheduling", drawable = R.drawable.ic_schedule_solid),
    COHORT("Cohort", drawable = R.drawable.ic_cohorts_solid),
    COMMUNITIES("Communities", drawable = R.drawable.ic_discussions_solid),
    DISCUSSIONS("Discussions", drawable = R.drawable.ic_discussions_solid),
    FINANCIAL_AID("Financial Aid", drawable = R.drawable.ic_finance_solid),
    FINANCIAL_SERVICES("Financial Services", drawable = R.drawable.ic_finance_solid),
    GLOBAL("Global", drawable = R.drawable.ic_notifications_solid_white),
    MAIL("Mail", drawable = R.drawable.ic_mail_solid),
    MENTOR("Mentor", drawable = R.drawable.ic_mentor_solid),
    MY_COURSES("My Courses", drawable = R.drawable.ic_academics_solid_white),
    MY_DEGREE_PLAN("My Degree Plan", drawable = R.drawable.ic_academics_solid_white),
    NEWS("News", drawable = R.drawable.ic_news_solid),
    NOTIFICATIONS("Notifications", drawable = R.drawable.ic_notifications_solid_white),
    ORIENTATION("Orientation", drawable = R.drawable.ic_orientation_solid),
    PROFILE("Profile", drawable = R.drawable.ic_profile_solid),
    RECORDS("Records", drawable = R.drawable.ic_records_solid),
    RESOURCES("Resources", drawable = R.drawable.ic_notifications_solid_white),
    SCHEDULE("Schedule", drawable = R.drawable.ic_schedule_solid),
    STUDENT_SUPPORT("Student Support", drawable = R.drawable.ic_student_support_solid),
    SUCCESS_CENTERS("Success Centers", drawable = R.drawable.ic_success_centers_solid),
    TASK_STREAM("Task Stream", drawable = R.drawable.ic_notifications_solid_white),
    WGU("WGU", drawable = R.drawable.ic_notifications_solid_white);

    companion object {
        fun findForCategory(category: String): NotificationLeadingIcon {
            // Scans the constants in declaration order and returns the first one whose label
            // matches. No two constants share a label, so at most one can match.
            NotificationLeadingIcon.values().forEach {
                // The comparison is exact and case-sensitive, so "academics" or "Academics " does
                // not match ACADEMICS.
                if (it.category == category) return it
            }
            // Any unmatched label, such as "Billing", returns NOTIFICATIONS, which is also
            // NotificationItem's default leadingIcon.
            return NOTIFICATIONS
        }
    }
}
