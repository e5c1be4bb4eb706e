/*
 * Qualifier that marks the countdown binding used for OTP flows at injection points.
 */
package com.ralvivel.shared.core.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OtpCountdown
