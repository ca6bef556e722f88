/*
 * Converts a network degree-plan response into a FullDegreePlanData tree made of one
 * DegreePlanEntity, one FullTermData per term, and one TermCourseEntity per course with its
 * AssessmentsEntity list. toFullDegreePlanData builds the plan and its terms, and calls
 * getTermCourses for each term. getTermCourses in turn calls assessmentCount and
 * stringToCourseState for each course. The plan id, as a string, is copied into every term's
 * termPlanId, and each term's termCode is copied into its courses and assessments, which links the
 * records together. Null lists become empty lists, and null key strings become "".
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.network.degreeplan.entities.DegreePlanResponse
import edu.welvedor.students.network.degreeplan.entities.TermAssessmentsEntity
import edu.welvedor.students.network.degreeplan.entities.TermResponse

object FullDegreePlanDataDTO {

    /**
     * Inside with(response), `this` is the response itself, so the let block below runs once and
     * never receives null.
     */
    fun toFullDegreePlanData(response: DegreePlanResponse): FullDegreePlanData? = with(response) {
        return this.let { degreePlanResponse ->
            if(this.id == null)
            {
                // This is a non-local return from toFullDegreePlanData, so a response with no id
                // produces no data at all, not even an empty plan.
                return null
            }
            // The id is stored through toString(), so a numeric id such as 42 becomes "42" here
            // and in every term's termPlanId.
            val degreePlan = DegreePlanEntity(
                degreePlanVersionId = this.id.toString(),
                name = this.name,
                currentPlan = this.currentPlan,
                pidm = this.pidm,
                uuid = this.uuid,
                includeTransferTerm =this.includeTransferTerm,
                lastFaaTermCode = this.lastFaaTermCode,
                fillerTerms = this.fillerTerms,
                numberOfCompletedTerms = this.numberOfCompletedTerms,
                completedCus = this.completedCus,
                currentTermCompletedCus = this.currentTermCompletedCus,
                transferCus = this.transferCus,
                earnedCus = this.earnedCus,
                fieldExperienceUrl = this.fieldExperienceUrl)

            // Null term elements are not skipped. Each one still yields a TermEntity with termCode
            // "" and every other field null, plus an empty course list. A null terms list gives
            // null here, which is replaced by an empty list below.
            val terms = degreePlanResponse.terms?.map { term ->
                val termEntity  =  TermEntity(
                    termCode = term?.termCode ?: "",
                    termPlanId = this.id.toString(),
                    startDate = term?.startDate,
                    endDate = term?.endDate,
                    termNumber = term?.termNumber,
                    termStatus = term?.termStatus,
                    current = term?.current,
                    transferTerm = term?.transferTerm,
                    completed = term?.completed,
                    remaining = term?.remaining,
                    approved = term?.approved,
                    approvedDate = term?.approvedDate,
                    enrolledDate = term?.enrolledDate,
                    competencyUnits = term?.competencyUnits,
                    approvedBy = term?.approvedBy,
                    totalCus = term?.totalCus,
                    pidm = term?.pidm,
                    startDateFormatted = term?.startDateFormatted,
                    endDateFormatted = term?.endDateFormatted,
                    lateReferralRequired = term?.lateReferralRequired,
                    inPreviousProgram = term?.inPreviousProgram)

                // The experience requirement is keyed by the term's termCode. Its httpStatus is
                // null when the term or its fieldExperienceRequirements is null.
                FullTermData(termEntity = termEntity,
                             termCourse = getTermCourses(term),
                             experienceRequirement =  FullExperienceRequirement(
                                 ExperienceRequirement(
                                    termExperienceRequirement = term?.termCode ?: "",
                                    httpStatus = term?.fieldExperienceRequirements?.httpStatus))
                )
            }

            // Labelled return that yields the plan from the let block; the non-local return above
            // is the only other exit.
            return@let FullDegreePlanData(
                degreePlan = degreePlan,
                terms = terms ?: emptyList()
            )
        }
    }

    /**
     * Returns an empty list when the term or its course list is null. A null course entry still
     * produces an entity whose courseCode and courseVersionId are "". isCurrent copies the term's
     * current flag onto every course.
     */
    private fun getTermCourses(termEntity: TermResponse?): List<FullTermCourseData> {
        return termEntity?.courses?.map { course ->

            val termCourse = TermCourseEntity(
                termCode = termEntity.termCode ?: "",
                title = course?.title,
                courseCode = course?.courseCode ?: "",
                competencyUnits = course?.competencyUnits,
                completed = course?.completed,
                startDate = course?.startDate,
                endDate = course?.endDate,
                activityDate = course?.activityDate,
                gradeDate = course?.gradeDate,
                nonDegreeRequirement = course?.nonDegreeRequirement,
                enrolled = course?.enrolled,
                incomplete = course?.incomplete,
                version= course?.version,
                pidm = course?.pidm,
                startDateFormatted = course?.startDateFormatted,
                endDateFormatted = course?.endDateFormatted,
                courseStatusDateFormatted = course?.courseStatusDateFormatted,
                gradeDateFormatted = course?.gradeDateFormatted,
                activityDateFormatted = course?.activityDateFormatted,
                courseGradeDescription = course?.courseGradeDescription,
                courseStatus = course?.courseStatus,
                courseUrl = course?.courseUrl,
                courseVersionId = course?.courseVersionId ?: "",
                courseStatusCode = stringToCourseState(course?.courseStatusCode, course?.courseStatus),
                crossWalking = course?.crossWalking,
                dropped = course?.dropped,
                courseLevel = course?.courseLevel,
                courseType = course?.courseType,
                studyPlanType = course?.studyPlanType,
                isCurrent = termEntity.current,
                objective = assessmentCount(
                    course?.assessments),
                performance = assessmentCount(
                    course?.assessments, objectives = false)
                )

            // Assessments are keyed by the course's courseVersionId together with the term's
            // termCode. A null course or a null assessment list gives an empty list.
            val assessments = if (course != null && course.assessments != null) {
                course.assessments?.map { assessment ->
                    AssessmentsEntity(
                        assessmentsEntityID = course.courseVersionId ?: "",
                        type = assessment?.type,
                        status = assessment?.status,
                        title = assessment?.title,
                        termCode = termEntity.termCode ?: ""
                    )
                } ?: emptyList()
            } else {
                emptyList()
            }

            // The pairing is positional: each course keeps exactly the assessments mapped from its
            // own list.
            FullTermCourseData(termCourse, assessments)
        } ?: emptyList()
    }

    // Counts objective ("O") assessments, or performance ("P") assessments when objectives is false
    private fun assessmentCount(
        assessments: List<TermAssessmentsEntity?>?,
        objectives: Boolean = true
    ): Int? {
        // A null list returns 0, never null, despite the Int? return type, and null elements never
        // match. For types [O, P, O, null], the objective count is 2 and the performance count is
        // 1.
        val assessmentType = if (objectives) "O" else "P"
        return assessments?.count {
            it?.type == assessmentType
        } ?: 0
    }

    /**
     * The status code is checked first, and matching is case-sensitive, so "PA", "P" and lowercase
     * "passed" are three separate entries that all give Passed. A null or unmatched code falls
     * through to the courseStatus text. For example, code "XX" with status "planned" gives
     * Planned, while code "P" with status "enrolled" gives Passed because the code wins.
     */
    private fun stringToCourseState(courseStatusCode: String?, courseStatus: String?): CourseState {
        if(courseStatusCode != null) {
            when (courseStatusCode) {
                "I" -> return CourseState.Incomplete
                "IP" -> return CourseState.InProgress
                "NS" -> return CourseState.NotPassed
                "PA" -> return CourseState.Passed
                "P" -> return CourseState.Passed
                "TR" -> return CourseState.Transferred
                "NP" -> return CourseState.NotPassed
                "WD" -> return CourseState.NotPassed
                "FD" -> return CourseState.NotPassed
                "FUTURE" -> return CourseState.NotEnrolled
                "passed" -> return CourseState.Passed
            }
        }
        when {
            (courseStatus == "planned") -> return CourseState.Planned
            (courseStatus == "enrolled") -> return CourseState.Enrolled
            else -> return CourseState.Unknown
        }
    }
}
