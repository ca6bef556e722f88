/*
 * Singleton-component module that binds the RemoteConfigApi interface to RemoteConfigApiImpl, so
 * any request for the interface receives the implementation.
 */
package edu.welvedor.students.mvvm.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApiImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class BindRemoteConfigApi {

    /**
     * No scope is set here, so whether the instance is shared depends on annotations on
     * RemoteConfigApiImpl itself.
     */
    @Binds
    abstract fun bindRemoteConfigApi(
        remoteConfigApiImpl: RemoteConfigApiImpl
    ): RemoteConfigApi
}
