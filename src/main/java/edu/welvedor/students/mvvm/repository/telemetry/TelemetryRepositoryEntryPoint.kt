/*
 * Exposes the singleton-scoped TelemetryRepository to code that Hilt cannot inject directly,
 * through an entry point.
 */
package edu.welvedor.students.mvvm.repository.telemetry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TelemetryRepositoryEntryPoint {
    val telemetryRepository: TelemetryRepository
}
