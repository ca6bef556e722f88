/*
 * Stores a degree plan as a tree of plan, term, experience requirement, term course and assessment
 * rows, replaced in one transaction. It also keeps a separate list of term learning plan rows and
 * reads plans back as FullDegreePlanData. Every method blocks the calling thread.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import edu.welvedor.students.mvvm.db.model.degreeplan.AssessmentsEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.DegreePlanEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.ExperienceRequirement
import edu.welvedor.students.mvvm.db.model.degreeplan.FullDegreePlanData
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.TermEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.TermLearningPlanEntity
import edu.welvedor.students.mvvm.degreeplan.model.CourseState

@Dao
abstract class DegreePlanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDegreePlan(courseEntity: DegreePlanEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTermCourseEntity(termEntity: TermCourseEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTermEntity(termEntity: TermEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAssessmentEntity(termEntity: AssessmentsEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExperienceRequirement(experienceRequirement: ExperienceRequirement?)

    @Transaction
    @Query("SELECT * FROM degree_plan WHERE id = :degreePlanVersionId")
    abstract fun getFullDegreePlanId(degreePlanVersionId: String): FullDegreePlanData?

    @Transaction
    @Query("SELECT * FROM degree_plan LIMIT 1")
    abstract fun getFirstFullDegreePlan(): FullDegreePlanData?

    @Transaction
    open fun insertFullDegreePlanData(fullDegreePlanData: FullDegreePlanData) {
        // Deletes all degree_plan rows first, so that table then holds only the plan written next;
        // the term, term course, requirement and assessment tables are not cleared by this method.
        cleanDegreePlanTable()
        insertDegreePlan(fullDegreePlanData.degreePlan)
        fullDegreePlanData.terms.forEach { fullTermData ->
            insertTermEntity(fullTermData.termEntity)
            // experienceRequirement is read without a null check, so each term data object must
            // carry one; its requirementEntity is passed on as is.
            insertExperienceRequirement(fullTermData.experienceRequirement.requirementEntity)
            fullTermData.termCourse.forEach { fullTermCourseData ->
                insertTermCourseEntity(fullTermCourseData.termCourseEntity)
                fullTermCourseData.assessments.forEach { assessmentsEntity ->
                    insertAssessmentEntity(assessmentsEntity)
                }
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTermLearningPlanEntity(termLearningPlanEntity: TermLearningPlanEntity?)

    @Query("Select * from term_learning_plan_entity")
    abstract fun getAllTermLearningPlanEntity(): List<TermLearningPlanEntity?>

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from term_learning_plan_entity where id =:id")
    abstract fun getTermLearningPlanEntityById(id: String): TermLearningPlanEntity?

    @Query("DELETE FROM degree_plan")
    abstract fun cleanDegreePlanTable()

    @Query("DELETE FROM term_learning_plan_entity")
    abstract fun cleanTermLearningPlan()

    open fun insertFullTermLearning(termLearningPlan: List<TermLearningPlanEntity>) {
        termLearningPlan.forEach { termLearningPlanEntity ->
            insertTermLearningPlanEntity(termLearningPlanEntity)
        }
    }

    @Transaction
    @Query("SELECT * FROM term_course WHERE courseVersionId =:courseVersionId")
    abstract fun getTermCoursesByCourseVersionId(courseVersionId: String): List<TermCourseEntity>

    /**
     * The termCode argument is compared with the termId column, so only rows matching both termId
     * and courseVersionId change.
     */
    @Transaction
    @Query("UPDATE term_course SET state =:state WHERE termId =:termCode AND courseVersionId =:courseVersionId")
    abstract fun updateStateInCourse(courseVersionId: String, termCode: String, state: CourseState?)
}
