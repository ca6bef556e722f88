/*
 * Dagger qualifier with binary retention that picks out one binding among several of the same
 * type.
 */
package edu.welvedor.students.mvvm.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AssessmentTaskClient
