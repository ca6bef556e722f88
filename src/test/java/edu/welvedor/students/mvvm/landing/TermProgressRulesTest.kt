package edu.welvedor.students.mvvm.landing

import edu.welvedor.students.android.model.dto.TermProgressDaysWeeksDTO.Type
import edu.welvedor.students.mvvm.degreeplan.model.ProgramProgress
import edu.welvedor.students.mvvm.landing.viewmodel.calculateDaysLeftForTermByEndDateDto
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The home header's term progress: the time left in the term (days up to 30, then whole weeks
 * rounded up) and the two rings (CUs completed out of 100, terms completed out of all terms).
 */
class TermProgressRulesTest {

    private fun left(endDate: String) = runBlocking { calculateDaysLeftForTermByEndDateDto(endDate) }

    @Test
    fun timeLeftIsInDaysUpToThirtyThenInWeeksRoundedUp() {
        val soon = left(DateTime.now().plusDays(10).plusHours(1).toString())
        assertEquals(10 to Type.DAYS, soon.numberToDisplay to soon.daysOrWeek)
        val later = left(DateTime.now().plusDays(45).plusHours(1).toString())
        assertEquals(7 to Type.WEEKS, later.numberToDisplay to later.daysOrWeek)
        val unreadable = left("not a date")
        assertEquals(0 to Type.DAYS, unreadable.numberToDisplay to unreadable.daysOrWeek)
    }

    @Test
    fun ringsTurnCompletedShareIntoDegrees() {
        val weeks = left(DateTime.now().plusDays(45).toString())
        val progress = ProgramProgress(2, "", 45, 8, 3, 37, weeks)
        assertEquals(162f, progress.cuProgress(), 0.01f)
        assertEquals(135f, progress.termProgress(), 0.01f)
        assertEquals(0f, ProgramProgress.blankProgramProgressData.termProgress(), 0f)
    }
}
