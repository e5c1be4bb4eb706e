/*
 * Tells Dagger which concrete classes to inject for the personal IBAN data source and repository
 * interfaces, so dependents ask only for the interfaces.
 */
package com.ralvivel.shared.personal_iban.impl.di

import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository
import com.ralvivel.shared.personal_iban.impl.PersonalIbanRepositoryImpl
import com.ralvivel.shared.personal_iban.impl.sources.PersonalIbanDataSource
import com.ralvivel.shared.personal_iban.impl.sources.PersonalIbanDataSourceImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class PersonalIbanDataModule {
    @Binds
    abstract fun bindPersonalIbanDataSource(impl: PersonalIbanDataSourceImpl): PersonalIbanDataSource

    @Binds
    abstract fun bindPersonalIbanRepository(impl: PersonalIbanRepositoryImpl): PersonalIbanRepository
}
