package edu.welvedor.students.mvvm.utils

/**
 * This annotation excludes a function from being included in the Jacoco test report.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport
