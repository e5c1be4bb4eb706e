/*
 * Runtime-retained Dagger scope that ties scoped bindings to a single AccountsComponent instance.
 */
package com.ralvivel.consumer.accounts.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountsScope
