/*
 * Defines a closed set of singleton options for the task overview carousel, each carrying the
 * value of its matching OverviewTitle entry as its path.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.OverviewTitle

/**
 * Subclasses set path once at construction, and because the class is sealed, a when over it can be
 * exhaustive without an else branch.
 */
sealed class OverviewCarouselOption(val path: String) {
    /**
     * As a data object, its toString returns "Competencies", not the path.
     */
    data object Competencies : OverviewCarouselOption(OverviewTitle.COMPETENCIES.value)

    data object Introduction : OverviewCarouselOption(OverviewTitle.INTRODUCTION.value)

    data object Links : OverviewCarouselOption(OverviewTitle.LINKS.value)

    data object ReferenceList : OverviewCarouselOption(OverviewTitle.REFERENCE_LIST.value)

    data object Requirements : OverviewCarouselOption(OverviewTitle.REQUIREMENTS.value)

    data object Rubric : OverviewCarouselOption(OverviewTitle.RUBRIC.value)

    data object Scenario : OverviewCarouselOption(OverviewTitle.SCENARIO.value)

    data object SupportingDocuments : OverviewCarouselOption(OverviewTitle.SUPPORTING_DOCUMENTS.value)
}
