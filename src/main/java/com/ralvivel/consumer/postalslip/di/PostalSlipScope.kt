/*
 * Scope annotation that ties bindings to one PostalSlipComponent instance.
 */
package com.ralvivel.consumer.postalslip.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PostalSlipScope
