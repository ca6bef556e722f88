/*
 * Lets code that Hilt cannot inject directly obtain the singleton-scoped AuthRepository through
 * EntryPoints.
 */
package edu.welvedor.students.mvvm.repository.auth

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The authentication repository entry point.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AuthRepositoryEntryPoint {
    val authRepository: AuthRepository
}
