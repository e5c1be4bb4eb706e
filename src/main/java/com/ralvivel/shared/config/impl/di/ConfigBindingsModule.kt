/*
 * Tells Dagger which implementation to supply for the config repository and its two config data
 * sources, so consumers inject only the interfaces.
 */
package com.ralvivel.shared.config.impl.di

import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.config.impl.AwsConfigDataSource
import com.ralvivel.shared.config.impl.AwsConfigDataSourceImpl
import com.ralvivel.shared.config.impl.ConfigRepositoryImpl
import com.ralvivel.shared.config.impl.FirebaseConfigDataSource
import com.ralvivel.shared.config.impl.FirebaseConfigDataSourceImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class ConfigBindingsModule {

  @Binds
  abstract fun bindConfigRepository(impl: ConfigRepositoryImpl): ConfigRepository

  @Binds
  abstract fun bindAwsConfigDataSource(impl: AwsConfigDataSourceImpl): AwsConfigDataSource

  @Binds
  abstract fun bindFirebaseConfigDataSource(impl: FirebaseConfigDataSourceImpl): FirebaseConfigDataSource

}
