/*
 * Puts a profile and an auth response into the shared SessionManager and reads identity back
 * through both the getter calls and the properties, which must agree. endSession(false) clears the
 * profile, token, username and wguID, and expires the DEGREE_PLAN cache date for the pidm.
 * SessionManager is shared between tests, so each test sets what it reads.
 */
package edu.welvedor.students.android.utility.session

import edu.welvedor.students.android.utility.cache.CacheExpiration
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.network.authentication.entities.AuthResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The signed-in session the screens read, in both the call and the property forms they use, and
 * sign-out, which forgets it together with the student's cache dates.
 */
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    /**
     * The constructor is positional. Only pidm, username, user id, first name, type label, student
     * status, person type and program are set, and the rest stay null or false.
     */
    private fun profile(pidm: String, personType: String?, studentStatus: String?) = StudentProfileEntity(
        pidm, "astudent", "000123", "Ann", null, "Student", null, null, null, null, null, null, null,
        null, null, studentStatus, personType, null, null, null, false, "Computer Science", null, null,
        null, null, false, null, null
    )

    @Test
    fun answersTheSignedInStudentAndForgetsThemOnSignOut() {
        SessionManager.setStudentProfileEntity(profile("12345", "Student", "AS"))
        SessionManager.setAuthResponse(AuthResponse(accessToken = "token-1"))
        // reset stamps the degree-plan cache for pidm 12345 as fresh, so isExpired stays false
        // until sign-out.
        CacheExpiration.DEGREE_PLAN.reset("12345")

        assertEquals("12345", SessionManager.getPidm())
        assertEquals("12345", SessionManager.pidm)
        assertEquals("astudent", SessionManager.username)
        assertEquals("000123", SessionManager.getUserId())
        assertEquals("token-1", SessionManager.accessToken)
        // The pidm 12345 is odd, so this is true, while 12344 in the third test gives false.
        assertTrue(SessionManager.isOddPidm())
        assertFalse(SessionManager.isEmployee())
        assertFalse(CacheExpiration.DEGREE_PLAN.isExpired("12345"))

        SessionManager.endSession(false)

        assertNull(SessionManager.getStudentProfileEntity())
        // After sign-out the token and username read back as empty strings, while the profile
        // getter returns null.
        assertEquals("", SessionManager.getAccessToken())
        assertEquals("", SessionManager.getUsername())
        assertTrue(CacheExpiration.DEGREE_PLAN.isExpired("12345"))
    }

    @Test
    fun signOutForgetsTheWguId() {
        SessionManager.wguID = "wgu-1"
        SessionManager.endSession(false)
        assertNull(SessionManager.getWguID())
    }

    @Test
    fun employeeIsAPersonTypeWithoutStudentStatus() {
        // A person type of Employee counts as an employee only while the student status is null.
        // Adding status "AS" below turns isEmployee false.
        SessionManager.setStudentProfileEntity(profile("12344", "Employee", null))
        assertTrue(SessionManager.isEmployee())
        assertFalse(SessionManager.isOddPidm())
        SessionManager.setStudentProfileEntity(profile("12344", "Employee", "AS"))
        assertFalse(SessionManager.isEmployee())
    }
}
