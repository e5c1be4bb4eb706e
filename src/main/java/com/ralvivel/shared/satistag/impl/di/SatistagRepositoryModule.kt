/*
 * Dagger module that binds SatistagRepositoryImpl as SatistagRepository, the same binding
 * SatistagModule declares, so a component installs only one of the two.
 */
package com.ralvivel.shared.satistag.impl.di

import com.ralvivel.shared.satistag.api.models.SatistagRepository

import dagger.Binds
import dagger.Module

@Module
abstract class SatistagRepositoryModule {

    @Binds
    abstract fun bindSatistagRepository(
        impl: SatistagRepositoryImpl
    ): SatistagRepository

}
