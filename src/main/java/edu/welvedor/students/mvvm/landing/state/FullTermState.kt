package edu.welvedor.students.mvvm.landing.state

import edu.welvedor.students.mvvm.db.model.degreeplan.ExperienceRequirement
import edu.welvedor.students.mvvm.db.model.degreeplan.FullExperienceRequirement
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData
import edu.welvedor.students.mvvm.db.model.degreeplan.TermEntity

/**
 * Class that represents the state of the current term of the full degree plan. It only wraps
 * [FullTermData].
 */
data class FullTermState(var fullTerm: FullTermData = FullTermData(
    termDetails = TermEntity(
        termCode = "",
        termStart = "",
        termEnd = "",
        programId = "",
        standard = 0,
        daysLeft = "",
        isAccelerated = false,
        isPrevious = false,
        isCurrent = false,
        isNext = false,
        isFinalTerm = false,
        termName = "",
        opcTermStatus = "",
        opcTermId = 0,
        termDetailText = "",
        standardLength = 0.0,
        tfaReceived = "",
        tfadeadline = "",
        nextTermStart = "",
        debtAccountPaid = false,
        hasGraduationHold = false,
    ),
    courses = arrayListOf(),
    experiences = FullExperienceRequirement(
        experiences = ExperienceRequirement(
            requirementId = 0L,
            requirementType = "",
            termCode = "",
        )
    )
))
