/*
 * Dagger scope: one instance per TransactionsComponent for each binding annotated with it.
 */
package com.ralvivel.consumer.transactions.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TransactionsScope
