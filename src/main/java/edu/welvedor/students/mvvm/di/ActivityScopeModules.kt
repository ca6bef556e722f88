/*
 * Hilt module installed in the activity component that builds a WebLogin from the injected
 * EncryptedAuthStorage.
 */
package edu.welvedor.students.mvvm.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.Module
import dagger.Provides
import edu.welvedor.students.mvvm.login.WebLogin
import edu.welvedor.students.mvvm.login.preference.EncryptedAuthStorage

@Module
@InstallIn(ActivityComponent::class)
object ActivityScopeModules {

    /**
     * This provider has no scope annotation, so each injection point in an activity component gets
     * a new WebLogin.
     */
    @Provides
    fun provideWebLogin(encryptedAuthStorage: EncryptedAuthStorage): WebLogin {
        return WebLogin(encryptedAuthStorage)
    }
}
