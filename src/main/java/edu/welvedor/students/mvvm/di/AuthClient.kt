/*
 * Dagger qualifier with binary retention that marks which of several same-typed bindings to
 * inject.
 */
package edu.welvedor.students.mvvm.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthClient
