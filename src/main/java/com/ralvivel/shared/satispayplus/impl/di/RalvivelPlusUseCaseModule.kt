/*
 * Maps each of the three use-case interfaces to its implementation class for Dagger, with no
 * method bodies, because @Binds methods only declare the mapping.
 */
package com.ralvivel.shared.satispayplus.impl.di

import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase
import com.ralvivel.shared.satispayplus.impl.use_case.IsRalvivelPlusEnabledUseCaseImpl
import com.ralvivel.shared.satispayplus.impl.use_case.IsRalvivelPlusPaymentEnabledUseCaseImpl
import com.ralvivel.shared.satispayplus.impl.use_case.IsRalvivelPlusUserUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
internal interface RalvivelPlusUseCaseModule {

    /**
     * Dagger keys each binding on its return type, not on the method name, so renaming these
     * methods leaves the graph unchanged, while two bindings returning the same type would clash.
     */
    @Binds
    fun bindIsStatispayPlusEnabledUseCase(
        useCaseImpl: IsRalvivelPlusEnabledUseCaseImpl,
    ): IsRalvivelPlusEnabledUseCase

    @Binds
    fun bindIsStatispayPlusUserUseCase(
        useCaseImpl: IsRalvivelPlusUserUseCaseImpl,
    ): IsRalvivelPlusUserUseCase

    @Binds
    fun bindIsStatispayPlusPaymentEnabledUseCase(
        useCaseImpl: IsRalvivelPlusPaymentEnabledUseCaseImpl,
    ): IsRalvivelPlusPaymentEnabledUseCase
}
