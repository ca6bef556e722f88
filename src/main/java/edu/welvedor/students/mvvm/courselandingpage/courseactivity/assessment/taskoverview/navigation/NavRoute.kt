/*
 * Gathers the task screens' route strings in one sealed hierarchy, so a route is picked by object
 * rather than by typing text. Only the two carousel routes carry a path argument, written in
 * braces.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation

sealed class NavRoute(val path: String) {

    //#region GENERAL TASK NAVIGATION

    object NavOverview : NavRoute("overview")

    object NavOverviewCarousel : NavRoute("overviewCarousel/{overviewPosition}")

    object NavScenario : NavRoute("scenario")

    object NavGradingAspects : NavRoute("gradingAspects") {
        /**
         * Nesting only scopes the name, as NavGradingAspects.NavGradingAspectsDetail. It extends
         * NavRoute directly, and its path gets no parent prefix.
         */
        object NavGradingAspectsDetail : NavRoute("gradingAspectsDetail")
    }

    object NavReports : NavRoute("reports")

    object NavReportCarousel : NavRoute("reportCarousel/{screenPosition}")

    object NavCompetencies : NavRoute("competencies")

    object NavSupport : NavRoute("support")

    //#endregion
}
