/*
 * Holds login form input; defaults are empty fields with discoverability enabled.
 */
package edu.welvedor.students.mvvm.login

data class Credentials(
    val username: String = "",
    val password: String = "",
    val isAccountDiscoverable: Boolean = true
)
