/*
 * Maps each supported student status to its status code string.
 */
package edu.welvedor.students.mvvm.repository.auth

enum class StudentStatus(val value: String) {
    ACTIVE("AS"),
    INTAKE("IN"),
    GRADUATED("IG")
}
