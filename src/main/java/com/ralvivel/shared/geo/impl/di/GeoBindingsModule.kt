/*
 * An empty Dagger module that contributes no bindings to the graph.
 */
package com.ralvivel.shared.geo.impl.di

import dagger.Module

@Module
internal abstract class GeoBindingsModule
