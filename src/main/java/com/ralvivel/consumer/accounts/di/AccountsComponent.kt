/*
 * Dagger component for the accounts feature, created through its Factory on top of
 * ApplicationComponent and scoped with AccountsScope. It declares no modules and injects the link
 * handler activity and AccountsViewModel.
 */
package com.ralvivel.consumer.accounts.di

import com.ralvivel.consumer.accounts.presentation.AccountsLinkHandlerActivity
import com.ralvivel.consumer.accounts.presentation.AccountsViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

@AccountsScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [],
)
interface AccountsComponent {
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): AccountsComponent
    }

    fun inject(activity: AccountsLinkHandlerActivity)

    fun inject(viewModel: AccountsViewModel)
}
