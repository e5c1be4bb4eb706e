/*
 * An empty Dagger object module that supplies no provider methods.
 */
package com.ralvivel.shared.geo.impl.di

import dagger.Module

@Module
public object GeoProvidesModule
