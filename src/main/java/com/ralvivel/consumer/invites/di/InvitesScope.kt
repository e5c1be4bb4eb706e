/*
 * Defines the scope annotation that binds objects to one InvitesComponent.
 */
package com.ralvivel.consumer.invites.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class InvitesScope
