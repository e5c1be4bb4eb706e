/*
 * Defines the Dagger scope that ties scoped bindings to the lifetime of one BudgetComponent
 * instance.
 */
package com.ralvivel.consumer.budget.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BudgetScope
