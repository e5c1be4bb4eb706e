/*
 * Dagger scope annotation that ties a binding's lifetime to one PeriodicReviewComponent instance.
 */
package com.ralvivel.consumer.periodicreview.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PeriodicReviewScope
