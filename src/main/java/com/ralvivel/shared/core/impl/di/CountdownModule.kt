/*
 * Dagger module that injects OtpTimer wherever a CountdownTimer is requested.
 */
package com.ralvivel.shared.core.impl.di

import com.ralvivel.shared.core.api.timer.CountdownTimer
import com.ralvivel.shared.core.impl.OtpTimer
import dagger.Binds
import dagger.Module

@Module
abstract class CountdownModule {
    @Binds abstract fun bindOtpTimer(timer: OtpTimer): CountdownTimer
}
