package edu.welvedor.students.mvvm.di

import dagger.Binds
import dagger.Module
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApiImpl

@Module
abstract class BindRemoteConfigApi {

    @Binds
    abstract fun bindRemoteConfigApi(
        remoteConfigApiImpl: RemoteConfigApiImpl
    ): RemoteConfigApi
}
