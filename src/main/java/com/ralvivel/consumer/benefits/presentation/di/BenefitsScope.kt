/*
 * Scope for bindings that exist once per BenefitsComponent instance.
 */
package com.ralvivel.consumer.benefits.presentation.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BenefitsScope
