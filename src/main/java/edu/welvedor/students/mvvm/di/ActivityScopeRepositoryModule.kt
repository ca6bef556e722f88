/*
 * Supplies the coaching report repository to activity-retained components. It builds the
 * repository from the coaching report API and the dispatcher set, and Hilt injects both of those.
 */
package edu.welvedor.students.mvvm.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.Module
import dagger.Provides
import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReport
import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReportDefault
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.courseofstudy.CoachingReportApi

@Module
@InstallIn(ActivityRetainedComponent::class)
object ActivityScopeRepositoryModule {

    /**
     * Consumers must request RepositoryCoachingReportDefault, because that is the declared type.
     * The RepositoryCoachingReport that is returned must therefore be a subtype of it. There is no
     * scope, so each request builds a new repository.
     */
    @Provides
    fun provideCoachingReportRepository(
        coachingReportApi: CoachingReportApi,
        wguDispatchers: WGUDispatchers,
    ): RepositoryCoachingReportDefault {
        return RepositoryCoachingReport(coachingReportApi, wguDispatchers)
    }
}
