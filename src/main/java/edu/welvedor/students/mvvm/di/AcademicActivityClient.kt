/*
 * Declares an annotation that is kept at runtime; unlike the client annotations beside it, it
 * carries no @Qualifier marker.
 */
package edu.welvedor.students.mvvm.di

@Retention(AnnotationRetention.RUNTIME)
annotation class AcademicActivityClient
