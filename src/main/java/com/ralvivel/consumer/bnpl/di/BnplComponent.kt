/*
 * Declares the Dagger component for the BNPL feature. It takes app-wide bindings from
 * ApplicationComponent and adds the payment API and repository modules, then fills the listed view
 * models and activities through member injection.
 */
package com.ralvivel.consumer.bnpl.di

import com.ralvivel.consumer.bnpl.presentation.BnplActivity
import com.ralvivel.consumer.bnpl.presentation.BnplLinkHandlerActivity
import com.ralvivel.consumer.bnpl.presentation.BnplViewModel
import com.ralvivel.consumer.bnpl.presentation.detail.BnplDetailViewModel
import com.ralvivel.consumer.bnpl.presentation.home.BnplHomeViewModel
import com.ralvivel.consumer.bnpl.presentation.purchases.BnplAllPurchasesViewModel
import com.ralvivel.consumer.payment.di.PaymentApiModule
import com.ralvivel.consumer.payment.di.PaymentRepositoryModule
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@BnplScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [PaymentApiModule::class, PaymentRepositoryModule::class]
)
interface BnplComponent {
    fun inject(viewModel: BnplViewModel)
    fun inject(activity: BnplActivity)
    fun inject(viewModel: BnplHomeViewModel)
    fun inject(viewModel: BnplDetailViewModel)
    fun inject(viewModel: BnplAllPurchasesViewModel)
    fun inject(activity: BnplLinkHandlerActivity)

    /**
     * The factory's only input is the ApplicationComponent, which is the component's single
     * declared dependency.
     */
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): BnplComponent
    }
}
