/*
 * Checks two pieces of course-page logic in isolation under Robolectric with a plain Application.
 * The first is how toCourseActivityExtras turns a TermCourseEntity into the extras CourseActivity
 * opens with. The second is which days AssessmentSchedulingCalendarAdapter lays out as bookable.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.view.LayoutInflater
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.AssessmentSchedulingCalendarAdapter
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.Day
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What a course card hands to CourseActivity, and the days the assessment scheduler offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CourseEntryRulesTest {

    /**
     * Builds a term course from code, term, status and study plan type, with every other field
     * fixed or null. The course version id is always cv-1, and plan type B, the default, is
     * reported as isCosB.
     */
    private fun course(code: String?, term: String, status: CourseState?, studyPlanType: String = "B") = TermCourseEntity(
        term, "Intro to Biology", code, 3.0, false, "2026-01-01", null, null, null, null, true, null, null, null,
        null, null, null, null, null, null, null, null, "cv-1", status, null, null, null, null, studyPlanType,
        null, null, null
    )

    @Test
    fun aCourseOfTheCurrentTermOpensAsItsOwnPage() {
        // When the course's term equals currentTermCode, the extras mark it current. The title is
        // the code, a space, then the course name.
        val extras = course("C190", "202601", CourseState.Active).toCourseActivityExtras(currentTermCode = "202601")!!
        assertEquals("C190 Intro to Biology", extras.title)
        assertEquals("cv-1", extras.courseVersionId)
        assertTrue(extras.isCosB)
        assertTrue(extras.isCurrent)
        assertTrue(extras.isActiveOrPassed)
        // For a current-term course isPreview stays null; only courses outside the term get true
        // or false.
        assertNull(extras.isPreview)
        // Study plan type A gives isCosB false.
        assertFalse(course("C190", "202601", CourseState.Active, "A").toCourseActivityExtras()!!.isCosB)
    }

    @Test
    fun coursesOutsideTheCurrentTermAreShownInPreviewUnlessAlreadyTaken() {
        // A planned course in a later term opens as a preview. A passed course from an earlier
        // term, or one in progress in another term, does not.
        assertEquals(true, course("C190", "202607", CourseState.Planned).toCourseActivityExtras(currentTermCode = "202601")!!.isPreview)
        assertEquals(false, course("C190", "202407", CourseState.Passed).toCourseActivityExtras(currentTermCode = "202601")!!.isPreview)
        assertEquals(false, course("C190", "202607", CourseState.InProgress).toCourseActivityExtras(currentTermCode = "202601")!!.isPreview)
        // a missing status counts as unknown
        assertEquals(CourseState.Unknown, course("C190", "202601", null).toCourseActivityExtras()!!.courseStatus)
    }

    @Test
    fun aCourseWithoutCodeOrTermGivesNoPage() {
        // A code of only spaces, or an empty term, yields null, so no page opens.
        assertNull(course("  ", "202601", CourseState.Active).toCourseActivityExtras())
        assertNull(course("C190", "", CourseState.Active).toCourseActivityExtras())
        // the degree plan's path keeps a blank code, and the given term wins over the course's own
        assertEquals("202607", course("", "202601", CourseState.Active).toCourseActivityExtras("202607", true, "202607")!!.termCode)
    }

    @Test
    fun theSchedulerGridStartsOnSundayAndOffersOnlyTheBookableDays() {
        val start = DateTime(2026, 3, 11, 10, 0)   // a Wednesday
        val context = RuntimeEnvironment.getApplication()
        // The grid starts on a Wednesday and spans 28 bookable days.
        val adapter = AssessmentSchedulingCalendarAdapter(start, 28, object : AssessmentSchedulingCalendarAdapter.CalendarClickListener {
            override fun onDayClick(daySelected: Day) {}
        }, context, LayoutInflater.from(context))

        // The grid is padded back to the Sunday before the start, which from a Wednesday adds 3
        // days (Sunday to Tuesday). With the 28 bookable days that makes 31 cells.
        assertEquals(3 + 28, adapter.count)
        val first = adapter.getItem(0)
        assertEquals(DateTimeConstants.SUNDAY, first.dateTime.dayOfWeek)
        // Padding days are marked outside bounds so they cannot be booked.
        assertTrue(first.isOutsideBounds)
        assertFalse(adapter.getItem(3).isOutsideBounds)
        // Cell 3 is the start itself, time of day included.
        assertEquals(start, adapter.getItem(3).dateTime)
        assertFalse(adapter.getItem(adapter.count - 1).isOutsideBounds)
        // The window's end is exclusive: the day 28 days after the start is outside, while the
        // 27th, the last cell, is inside.
        assertTrue(Day(start.plusDays(28), start, 28).isOutsideBounds)
    }
}
