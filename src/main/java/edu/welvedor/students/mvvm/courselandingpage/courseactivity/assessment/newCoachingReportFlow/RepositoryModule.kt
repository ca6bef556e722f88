/*
 * Dagger module that binds the repository interface to its implementation, so a request to inject
 * PreAssessmentRepository receives a PreAssessmentRepositoryImpl.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow

import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {
    @Binds
    abstract fun bindPreAssessmentRepository(
        impl: PreAssessmentRepositoryImpl
    ): PreAssessmentRepository
}
