/*
 * A Dagger module that only pulls in the provides and bindings modules.
 */
package com.ralvivel.shared.geo.impl.di

import dagger.Module

@Module(includes = [GeoProvidesModule::class, GeoBindingsModule::class])
public object GeoModule
