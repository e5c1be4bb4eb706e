/*
 * Tells Dagger which implementation to inject for each profile interface: the repository, both
 * data sources, the persistence manager, the cache coordinator and the IBAN use case. Because
 * @Binds maps types without factory code, each implementation must itself be constructible by
 * Dagger.
 */
package com.ralvivel.shared.profile.impl.di

import com.ralvivel.shared.profile.api.ProfilePersistenceManager
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.usecase.HasValidIbanUseCase
import com.ralvivel.shared.profile.impl.ProfilePersistenceManagerImpl
import com.ralvivel.shared.profile.impl.ProfileRepositoryImpl
import com.ralvivel.shared.profile.impl.sources.ProfileCacheCoordinator
import com.ralvivel.shared.profile.impl.sources.ProfileCacheCoordinatorImpl
import com.ralvivel.shared.profile.impl.sources.ProfileDataSource
import com.ralvivel.shared.profile.impl.sources.ProfileDataSourceImpl
import com.ralvivel.shared.profile.impl.sources.ProfileLocalDataSource
import com.ralvivel.shared.profile.impl.sources.ProfileLocalDataSourceImpl
import com.ralvivel.shared.profile.impl.usecase.HasValidIbanUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class ProfileBindingsModule {

    /**
     * Each impl parameter type must implement the returned interface, or Dagger rejects the
     * binding at compile time.
     */
    @Binds
    abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository

    @Binds
    abstract fun bindProfileDataSource(impl: ProfileDataSourceImpl): ProfileDataSource

    @Binds
    abstract fun bindProfileLocalDataSource(impl: ProfileLocalDataSourceImpl): ProfileLocalDataSource

    @Binds
    abstract fun bindProfilePersistenceManager(impl: ProfilePersistenceManagerImpl): ProfilePersistenceManager

    @Binds
    abstract fun bindProfileCacheCoordinator(impl: ProfileCacheCoordinatorImpl): ProfileCacheCoordinator

    @Binds
    abstract fun bindHasValidIbanUseCase(impl: HasValidIbanUseCaseImpl): HasValidIbanUseCase
}
