/*
 * Qualifier that marks the program-planning Retrofit binding.
 */
package edu.welvedor.students.mvvm.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ProgramPlanningClient
