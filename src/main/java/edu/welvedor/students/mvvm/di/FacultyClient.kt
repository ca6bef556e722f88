/*
 * Dagger qualifier, kept in class files only, that selects one binding among several sharing a
 * type.
 */
package edu.welvedor.students.mvvm.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FacultyClient
