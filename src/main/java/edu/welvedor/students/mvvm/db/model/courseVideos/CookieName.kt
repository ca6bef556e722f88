/*
 * Pairs each constant with the literal cookie name it represents.
 */
package edu.welvedor.students.mvvm.db.model.courseVideos

enum class CookieName(val cookie: String) {
    ASPXAUTH(".ASPXAUTH"),
    CSRFTOKEN("csrfToken")
}
