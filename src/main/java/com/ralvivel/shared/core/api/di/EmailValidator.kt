/*
 * Qualifier that picks the email validator binding when several share one type.
 */
package com.ralvivel.shared.core.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EmailValidator
