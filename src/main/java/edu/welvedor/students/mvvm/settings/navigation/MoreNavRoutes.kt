/*
 * Lists the More section's routes, each object exposing the path string that identifies it.
 */
package edu.welvedor.students.mvvm.settings.navigation

sealed class MoreNavRoutes(
    val path: String,
) {
    data object More : MoreNavRoutes("more")

    data object StudentInfo : MoreNavRoutes("student_info")

    data object PrivacyPolicy : MoreNavRoutes("privacy_policy")
}
