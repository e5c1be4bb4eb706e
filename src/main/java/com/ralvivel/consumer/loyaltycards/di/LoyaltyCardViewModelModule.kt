/*
 * Registers the feature's ViewModel bindings: InjectingViewModelFactory serves as
 * ViewModelProvider.Factory, and each ViewModel joins a Dagger map under its ViewModelKey class.
 */
package com.ralvivel.consumer.loyaltycards.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsViewModel
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardViewModel
import com.ralvivel.consumer.viewmodel.InjectingViewModelFactory
import com.ralvivel.consumer.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels module
 */
@Module
abstract class LoyaltyCardViewModelModule {

    /**
     * Every request for ViewModelProvider.Factory in this graph receives
     * InjectingViewModelFactory, so Dagger must be able to construct that class.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: InjectingViewModelFactory): ViewModelProvider.Factory

    // region LoyaltyCards ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoyaltyCardsViewModel::class)
    internal abstract fun provideLoyaltyCardListViewModel(
        viewModel: LoyaltyCardsViewModel
    ): ViewModel

    // endregion

    // region NewCard ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewLoyaltyCardViewModel::class)
    internal abstract fun provideLoyaltyNewCardViewModel(
        viewModel: NewLoyaltyCardViewModel
    ): ViewModel

    // endregion
}
