/*
 * Qualifier that selects the phone validator binding among same-typed validator bindings.
 */
package com.ralvivel.shared.core.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PhoneValidator
