/*
 * Dagger module that builds a new BiometricAuthenticator from the injected Context for every
 * injection, since the provider is unscoped.
 */
package com.ralvivel.shared.biometric.ui.di

import android.content.Context
import com.ralvivel.shared.biometric.ui.BiometricAuthenticator
import dagger.Module
import dagger.Provides

@Module
object BiometricUiModule {

    @Provides
    fun provideBiometricAuthenticator(context: Context): BiometricAuthenticator =
        BiometricAuthenticator(context)
}
