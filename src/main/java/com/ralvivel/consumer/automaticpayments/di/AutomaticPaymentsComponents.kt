/*
 * Declares a Dagger component, scoped by AutomaticPaymentsScope, that builds its graph on top of
 * ApplicationComponent plus AutomaticPaymentsRepositoryModule and injects fields into the
 * automatic-payments activities, fragment and view models. Callers first build it through the
 * nested Factory, passing the app component, then call the inject overload that matches each
 * target.
 */
package com.ralvivel.consumer.automaticpayments.di

import com.ralvivel.consumer.automaticpayments.PreAuthLinkHandlerActivity
import com.ralvivel.consumer.automaticpayments.bottomsheetmenu.PreAuthorizedBottomSheetMenuViewModel
import com.ralvivel.consumer.automaticpayments.bottomsheetmenu.PreAuthorizedMenuFragment
import com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailActivity
import com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailViewModel
import com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListActivity
import com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@AutomaticPaymentsScope
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [AutomaticPaymentsRepositoryModule::class]
)
interface AutomaticPaymentsComponents {

    fun inject(activity: PreAuthorizedListActivity)

    fun inject(activity: PreAuthorizedProposalDetailActivity)

    fun inject(activity: PreAuthLinkHandlerActivity)

    fun inject(fragment: PreAuthorizedMenuFragment)

    fun inject(activity: PreAuthorizedBottomSheetMenuViewModel)

    fun inject(viewModel: PreAuthorizedListViewModel)

    fun inject(activity: PreAuthorizedProposalDetailViewModel)

    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): AutomaticPaymentsComponents
    }
}
