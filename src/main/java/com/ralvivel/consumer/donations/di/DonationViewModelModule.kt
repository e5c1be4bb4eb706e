/*
 * Binds the ViewModel factory and puts DonationPaymentViewModel into the ViewModel map, keyed by
 * its class.
 */
package com.ralvivel.consumer.donations.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvivel.consumer.donations.payment.DonationPaymentViewModel
import com.ralvivel.consumer.viewmodel.InjectingViewModelFactory
import com.ralvivel.consumer.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DonationViewModelModule {
    /**
     * Any request for ViewModelProvider.Factory receives InjectingViewModelFactory.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: InjectingViewModelFactory): ViewModelProvider.Factory

    /**
     * In this module, only the payment view model is put in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DonationPaymentViewModel::class)
    internal abstract fun provideDonationsPaymentViewModel(viewModel: DonationPaymentViewModel): ViewModel
}
