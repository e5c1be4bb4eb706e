/*
 * Declares a Dagger component that builds the object graph for the fundraising activities and view
 * models, using the bindings that ApplicationComponent exposes. A caller obtains it through the
 * nested factory by passing an application component. It then hands each activity or view model to
 * the matching inject overload, which fills that object's injected members. Bindings marked with
 * FundScope are shared within one component instance.
 */
package com.ralvivel.consumer.fundraising.di

import com.ralvivel.consumer.fundraising.FundraisingLinkHandlerActivity
import com.ralvivel.consumer.fundraising.archive.FundsArchiveActivity
import com.ralvivel.consumer.fundraising.archive.FundsArchiveViewModel
import com.ralvivel.consumer.fundraising.contribute.ContributeActivity
import com.ralvivel.consumer.fundraising.contribute.ContributeViewModel
import com.ralvivel.consumer.fundraising.creation.CreateFundActivity
import com.ralvivel.consumer.fundraising.creation.CreateFundViewModel
import com.ralvivel.consumer.fundraising.detail.DetailsFundraisingActivity
import com.ralvivel.consumer.fundraising.detail.DetailsFundraisingViewModel
import com.ralvivel.consumer.fundraising.home.HomeActivity
import com.ralvivel.consumer.fundraising.home.HomeViewModel
import com.ralvivel.consumer.fundraising.payment.FundPaymentViewModel
import com.ralvivel.consumer.fundraising.privacy.ContributorPrivacySettingsActivity
import com.ralvivel.consumer.fundraising.privacy.PrivacySettingsViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

@FundScope
@Component(
    dependencies = [ApplicationComponent::class]
)
interface FundComponent {

    /**
     * Dagger generates the implementation of this factory. Its argument satisfies the component
     * dependency declared above, so no component can be built without one.
     */
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): FundComponent
    }

    /**
     * Overloads are picked by the argument's static type, and Dagger fills the injected members of
     * that declared class.
     */
    fun inject(activity: HomeActivity)
    fun inject(activity: FundraisingLinkHandlerActivity)
    fun inject(activity: DetailsFundraisingActivity)
    fun inject(activity: CreateFundActivity)
    fun inject(activity: ContributeActivity)
    fun inject(activity: FundsArchiveActivity)
    fun inject(activity: ContributorPrivacySettingsActivity)

    /**
     * These view models get members injection rather than constructor injection, so their injected
     * fields stay unset until the matching call runs.
     */
    fun inject(viewModel: HomeViewModel)
    fun inject(viewModel: DetailsFundraisingViewModel)
    fun inject(viewModel: CreateFundViewModel)
    fun inject(viewModel: ContributeViewModel)
    fun inject(viewModel: FundPaymentViewModel)
    fun inject(viewModel: FundsArchiveViewModel)
    fun inject(viewModel: PrivacySettingsViewModel)
}
