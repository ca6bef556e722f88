/*
 * Dagger qualifier, stored in class files but not visible to reflection, that selects one binding
 * of a shared type.
 */
package edu.welvedor.students.mvvm.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AssessmentsClient
