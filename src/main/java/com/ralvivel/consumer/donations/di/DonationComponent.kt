/*
 * Declares the Dagger component for the donation screens. It takes shared bindings from
 * ApplicationComponent, scopes its own under DonationScope and adds DonationViewModelModule. Each
 * inject overload fills the @Inject members of one activity, fragment or view model.
 */
package com.ralvivel.consumer.donations.di

import com.ralvivel.consumer.donations.DonationsLinkHandlerActivity
import com.ralvivel.consumer.donations.home.DonationActivity
import com.ralvivel.consumer.donations.home.DonationsViewModel
import com.ralvivel.consumer.donations.payment.DonationPaymentActivity
import com.ralvivel.consumer.donations.payment.DonationPaymentViewModel
import com.ralvivel.consumer.donations.share.ShareMenuFragment
import com.ralvivel.consumer.donations.share.ShareMenuViewModel
import com.ralvivel.consumer.donations.thanks.DonationThanksActivity
import com.ralvivel.consumer.donations.thanks.DonationThanksViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

/**
 * A DonationScope binding is shared within one component instance only; each Factory.create call
 * makes a new instance.
 */
@DonationScope
@Component(dependencies = [ApplicationComponent::class], modules = [DonationViewModelModule::class])
interface DonationComponent {

    /**
     * Dagger picks the overload from the argument's static type, so each target type needs its own
     * method.
     */
    fun inject(activity: DonationActivity)
    fun inject(viewModel: DonationsViewModel)

    fun inject(activity: DonationPaymentActivity)
    fun inject(viewModel: DonationPaymentViewModel)

    fun inject(fragment: ShareMenuFragment)
    fun inject(viewModel: ShareMenuViewModel)

    fun inject(activity: DonationThanksActivity)
    fun inject(viewModel: DonationThanksViewModel)

    fun inject(activity: DonationsLinkHandlerActivity)

    @Component.Factory
    interface Factory {
        // The app component is the only input. Dagger generates DaggerDonationComponent from this,
        // and the link handler uses it.
        fun create(appComponent: ApplicationComponent): DonationComponent
    }
}
