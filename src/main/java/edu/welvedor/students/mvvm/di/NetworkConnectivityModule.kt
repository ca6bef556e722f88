/*
 * Binds the NetworkConnectivity interface to NetworkConnectivityImpl across the whole application
 * graph.
 */
package edu.welvedor.students.mvvm.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import edu.welvedor.students.mvvm.network.NetworkConnectivity
import edu.welvedor.students.mvvm.network.NetworkConnectivityImpl
import javax.inject.Singleton

@Module()
@InstallIn(SingletonComponent::class)
abstract class NetworkConnectivityModule {

	@Binds
	@Singleton
	abstract fun bindNetworkConnectivity(networkConnectivityImpl: NetworkConnectivityImpl): NetworkConnectivity

}
