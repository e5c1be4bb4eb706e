/*
 * Runtime-retained Dagger scope that ties bindings to one ProfileComponent instance.
 */
package com.ralvivel.consumer.profile.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class ProfileScope
