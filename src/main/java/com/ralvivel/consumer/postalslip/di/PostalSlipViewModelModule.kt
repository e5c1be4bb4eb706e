/*
 * Dagger module that binds the shared view model factory and adds SlipPaymentViewModel to a
 * class-keyed map of ViewModel bindings through @IntoMap and @ViewModelKey.
 */
package com.ralvivel.consumer.postalslip.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvivel.consumer.postalslip.SlipPaymentViewModel
import com.ralvivel.consumer.viewmodel.InjectingViewModelFactory
import com.ralvivel.consumer.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class PostalSlipViewModelModule {
    /** IMPORTANT NOTE: both "bindViewModelFactory" and "provideXViewModel" are required!! */
    @Binds
    abstract fun bindViewModelFactory(factory: InjectingViewModelFactory): ViewModelProvider.Factory

    /**
     * Puts the constructor-injected SlipPaymentViewModel into the map under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SlipPaymentViewModel::class)
    internal abstract fun provideSlipPaymentViewModel(viewModelBase: SlipPaymentViewModel): ViewModel
}
