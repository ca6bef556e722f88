/*
 * Selects which header scheme AuthInterceptor applies to each request.
 */
package edu.welvedor.students.mvvm.network

sealed class AuthType {
    object General: AuthType()
    object Ping: AuthType()

}
