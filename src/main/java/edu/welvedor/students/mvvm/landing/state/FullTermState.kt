package edu.welvedor.students.mvvm.landing.state

import edu.welvedor.students.mvvm.db.model.degreeplan.ExperienceRequirement
import edu.welvedor.students.mvvm.db.model.degreeplan.FullExperienceRequirement
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData
import edu.welvedor.students.mvvm.db.model.degreeplan.TermEntity

/**
 * Class that represents the state of the current term of the full degree plan. It only wraps
 * [FullTermData].
 */
data class FullTermState(var fullTerm: FullTermData = FullTermData(
    termEntity = TermEntity(
        termCode = "",
        termPlanId = null,
        startDate = null,
        endDate = null,
        termNumber = null,
        termStatus = null,
        current = false,
        transferTerm = false,
        completed = false,
        remaining = false,
        approved = false,
        approvedDate = null,
        enrolledDate = null,
        competencyUnits = null,
        approvedBy = null,
        totalCus = null,
        pidm = null,
        startDateFormatted = null,
        endDateFormatted = null,
        lateReferralRequired = false,
        inPreviousProgram = false,
    ),
    termCourse = arrayListOf(),
    experienceRequirement = FullExperienceRequirement(
        requirementEntity = ExperienceRequirement(
            termExperienceRequirement = "",
            httpStatus = null,
        )
    )
))
