/*
 * Feeds MentorOfficeHoursDeserializer.deserialize a JSON array of two mentors. It checks that the
 * nested Start and End of each shift become five flat fields per office-hour entry, in input
 * order, alongside the mentor's contact fields.
 */
package edu.welvedor.students.android.utility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The mentor list as the mentor service sends it: each mentor's office hours come nested under
 * "Shift" with Start and End objects, and are stored flat.
 */
class MentorOfficeHoursDeserializerTest {
    @Test
    fun flattensEachShiftOfEachMentor() {
        val json = """[{"pidm":"42","firstName":"Ann","emailAddress":"ann@example.test","phoneNumber":"5550100",
            "type":"COURSE_INSTRUCTOR","courseCode":"C123",
            "officeHours":{"Shift":[
              {"Start":{"Day":"Monday","Time":"09:00"},"End":{"Day":"Monday","Time":"11:00"},"Offset":"-07:00"},
              {"Start":{"Day":"Friday","Time":"13:00"},"End":{"Day":"Friday","Time":"14:30"},"Offset":"-07:00"}]}},
            {"pidm":"43","officeHours":{"Shift":null}}]"""

        val mentors = MentorOfficeHoursDeserializer.deserialize(json).toList()

        assertEquals(2, mentors.size)
        val ann = mentors[0]
        assertEquals("42", ann.pidm)
        assertEquals("ann@example.test", ann.email)
        assertEquals("5550100", ann.phone)
        assertEquals("C123", ann.courseCode)
        // Each entry reads as [startDay, startTime, endDay, endTime, offset], so the first row is
        // Monday 09:00 to 11:00 at -07:00.
        val hours = ann.officeHours.map { listOf(it.startDay, it.startTime, it.endDay, it.endTime, it.offset) }
        assertEquals(
            listOf(
                listOf("Monday", "09:00", "Monday", "11:00", "-07:00"),
                listOf("Friday", "13:00", "Friday", "14:30", "-07:00")
            ), hours
        )
        // A mentor with only a pidm and a null Shift still parses, with an empty office-hours list
        // rather than null.
        assertEquals(0, mentors[1].officeHours.size)
        // An empty string gives null rather than an empty list.
        assertNull(MentorOfficeHoursDeserializer.deserialize(""))
    }
}
