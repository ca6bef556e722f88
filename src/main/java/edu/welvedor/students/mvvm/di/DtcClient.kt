/*
 * Dagger qualifier, stored in class files but not reflectively visible, that separates same-typed
 * bindings.
 */
package edu.welvedor.students.mvvm.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DtcClient
