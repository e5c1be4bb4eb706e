/*
 * Scope annotation tying bindings to one BnplComponent instance's lifetime.
 */
package com.ralvivel.consumer.bnpl.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class BnplScope
