/*
 * Dagger qualifier, kept in class files but not at runtime, that distinguishes same-typed
 * bindings.
 */
package edu.welvedor.students.mvvm.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CourseVideosClient
