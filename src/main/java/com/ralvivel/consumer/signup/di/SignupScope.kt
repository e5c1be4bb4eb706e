/*
 * Marks bindings that keep one instance per SignupComponent instance.
 */
package com.ralvivel.consumer.signup.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SignupScope
