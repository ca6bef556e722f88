/*
 * Saves a profile edit through MoreViewModel and reads it back, with Room in memory and a session
 * profile in SessionManager. A single UnconfinedTestDispatcher serves as Main, as the repository's
 * dispatcher and inside WGUDispatchers, so launched work runs eagerly on the calling thread. That
 * lets studentProfile.value be read straight after getStudentProfile. Main is reset and the
 * database closed after the test.
 */
package edu.welvedor.students.mvvm.settings

import androidx.room.Room
import edu.welvedor.students.android.model.dto.student.profile.UpdateProfileDTO
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.WGUDatabase
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi
import edu.welvedor.students.mvvm.repository.StudentProfileRepository
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.profile.ProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The legacy profile edit (FragmentStudentProfileInfoEdit) saves through MoreViewModel, and the
 * profile screen (FragmentStudentProfileInfo) shows what getStudentProfile reads back for the
 * signed-in username: the edited contact fields, with name, ID and program kept from the session.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreViewModelProfileTest {

    /**
     * Inline query and transaction executors keep Room on the test thread, in step with the
     * unconfined dispatcher. allowMainThreadQueries lifts Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WGUDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()

    /** The More page's URLs play no part in the profile job. */
    private val noRemoteConfig = object : RemoteConfigApi {
        // Returns empty, zero and false for every key, since the profile job asks it for nothing
        // it needs.
        override suspend fun getString(key: String) = ""
        override suspend fun getLong(key: String) = 0L
        override suspend fun getBoolean(key: String) = false
    }

    @After
    fun tearDown() {
        db.close()
        // Without this reset, later tests would inherit the test dispatcher as Main.
        Dispatchers.resetMain()
    }

    @Test
    fun editSavedThroughTheViewModelIsTheProfileShownNext() {
        val main = UnconfinedTestDispatcher()
        Dispatchers.setMain(main)
        // The assertions expect this entity to supply first name, last name, student id and
        // program, which the edit does not change.
        val session = StudentProfileEntity(
            "1234", "sstudent", "000111222", "Sam", "", "Student", "8015550000", "1 Old Rd", "",
            "Provo", "UT", "84601", "US", "BSIT", "Information Technology", "AS", "student", "",
            "8015550001", "old@example.com", false, "B.S. Information Technology", "", "2026", "MST",
            "sstudent@school.example", false, "", "IT"
        )
        // Set before the view model is built, so the profile is read for the signed-in user.
        SessionManager.setStudentProfileEntity(session)
        // The Retrofit has no converter and a placeholder base URL; the profile read back comes
        // from the in-memory DAO.
        val repository = StudentProfileRepository(
            ProfileApi(Retrofit.Builder().baseUrl("https://ccs-api-gateway.example/").build(), main),
            db.studentProfileDao(), db.callRecordingStatusDao(), main
        )
        val viewModel = MoreViewModel(
            repository, db, WGUDispatchers.createTestDispatchers(main), noRemoteConfig
        )

        // The edit supplies the contact fields checked below: phone, preferred name, both street
        // lines, city, zip, email and about-me.
        viewModel.insertStudentProfile(
            UpdateProfileDTO(
                "1234", "8015551234", "Sammy", "0000000000", "2 New St", "Apt 3", "Orem", "UT", "US",
                "new@example.com", "Hello", "84057", "MST", ArrayList()
            )
        )
        viewModel.getStudentProfile()

        with(viewModel.studentProfile.value) {
            // These four come from the session entity.
            assertEquals(listOf("Sam", "Student", "000111222", "B.S. Information Technology"),
                listOf(firstName, lastName, studentId, program))
            // These come from the saved edit, in the order passed to UpdateProfileDTO.
            assertEquals(listOf("8015551234", "Sammy", "2 New St", "Apt 3", "Orem", "84057", "new@example.com", "Hello"),
                listOf(primaryPhone, preferredName, streetLine1, streetLine2, city, zipCode, preferredEmail, aboutMe))
        }
    }
}
