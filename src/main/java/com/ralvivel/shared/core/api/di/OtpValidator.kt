/*
 * Qualifier that selects the OTP validator binding; binary retention suits compile-time injection.
 */
package com.ralvivel.shared.core.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OtpValidator
