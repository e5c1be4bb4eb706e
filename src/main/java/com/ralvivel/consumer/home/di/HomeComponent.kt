/*
 * Dagger graph for the home feature. It is built on the application component plus the home,
 * content-card and payment modules. The factory must receive an ApplicationComponent, whose
 * exposed bindings satisfy this graph's dependencies. Each inject overload fills the fields of one
 * exact type: the home view model, the base transaction view model and five transaction-detail
 * dialogs.
 */
package com.ralvivel.consumer.home.di

import com.ralvivel.consumer.contentcard.di.ContentCardsModule
import com.ralvivel.consumer.home.presentation.HomeViewModel
import com.ralvivel.consumer.payment.di.PaymentApiModule
import com.ralvivel.consumer.payment.di.PaymentRepositoryModule
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionDialogFragment
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

/**
 * Bindings marked HomeScope live once per instance of this component.
 */
@HomeScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        HomeModule::class,
        ContentCardsModule::class,
        PaymentApiModule::class,
        PaymentRepositoryModule::class
    ]
)
interface HomeComponent {

    @Component.Factory
    interface Factory {
        /**
         * Each call builds a new graph, so scoped objects are not shared between instances.
         */
        fun create(appComponent: ApplicationComponent): HomeComponent
    }

    fun inject(viewModel: HomeViewModel)
    /**
     * Members injection follows the declared type. A subclass passed here gets only the fields
     * declared by BaseTransactionViewModel and its supertypes.
     */
    fun inject(viewModel: BaseTransactionViewModel)
    fun inject(fragment: P2NTransactionDialogFragment)
    fun inject(fragment: SavingTransactionDialogFragment)
    fun inject(fragment: BnplTransactionDialogFragment)
    fun inject(fragment: FlexbenTransactionDialogFragment)
    fun inject(fragment: GiftCardPdfTransactionDialogFragment)
}
