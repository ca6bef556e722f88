/*
 * Opens the OrmLite store on the bare Application and registers it with DatabaseAccessor. It then
 * writes one assessment through AssessmentsDAO and reads it back by course version id. After
 * DatabaseAccessor.reset the same query must come back empty. The DAO is used only after
 * setDatabase, so that order must stay.
 */
package edu.welvedor.students.android.model.database

import android.app.Application
import edu.welvedor.students.android.model.dao.assessment.AssessmentsDAO
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The legacy OrmLite store as the application opens it and sign-out empties it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrmLiteSqliteDatabaseTest {

    @Test
    fun accessorCreatesItsTableAndResetEmptiesEveryTable() {
        val database = OrmLiteSqliteDatabase.instance(RuntimeEnvironment.getApplication())
        DatabaseAccessor.setDatabase(database)
        val assessment = AssessmentEntity().apply {
            assessmentId = "A1"
            courseVersionId = "CV1"
            courseCode = "C100"
        }

        AssessmentsDAO.instance().createAndUpdate(assessment)
        assertEquals(listOf("A1"), AssessmentsDAO.instance().getByCourseVersionId("CV1").map { it.assessmentId })
        // The helper's file name and schema version 3 are pinned here, so a change to either fails
        // this test.
        assertEquals("WGUDatabase.db", database.helper.databaseName)
        assertEquals(3, database.helper.readableDatabase.version)

        DatabaseAccessor.reset()

        // The query after reset returns an empty list rather than failing, so the table is still
        // there and only its rows are gone.
        assertTrue(AssessmentsDAO.instance().getByCourseVersionId("CV1").isEmpty())
    }
}
