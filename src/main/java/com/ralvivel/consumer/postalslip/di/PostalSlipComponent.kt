/*
 * Declares the Dagger component for the postal slip feature, built through its factory from an
 * ApplicationComponent whose exposed bindings it depends on, with PostalSlipViewModelModule
 * supplying the view model factory and map. Each listed screen, flow and view model gets its
 * @Inject members by calling the matching inject method with itself. Bindings scoped with
 * PostalSlipScope exist once per component instance.
 */
package com.ralvivel.consumer.postalslip.di

import com.ralvivel.consumer.postalslip.PostalSlipActivity
import com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity
import com.ralvivel.consumer.postalslip.PostalSlipClientMenuFragment
import com.ralvivel.consumer.postalslip.PostalSlipFlow
import com.ralvivel.consumer.postalslip.PostalSlipsLinkHandlerActivity
import com.ralvivel.consumer.postalslip.SlipPaymentActivity
import com.ralvivel.consumer.postalslip.SlipPaymentViewModel
import com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment
import com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@PostalSlipScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        PostalSlipViewModelModule::class
    ]
)
interface PostalSlipComponent {
    fun inject(activity: PostalSlipActivity)
    fun inject(activity: PostalSlipsLinkHandlerActivity)
    fun inject(activity: PostalSlipClientEditActivity)
    fun inject(fragment: PostalSlipClientMenuFragment.DeleteDialogFragment)
    fun inject(activity: SlipPaymentActivity)
    fun inject(flow: PostalSlipFlow)
    fun inject(fragment: PostalSlipScannerFragment)

    fun inject(viewModel: PostalSlipScannerViewModel)
    fun inject(viewModel: SlipPaymentViewModel)

    @Component.Factory
    interface Factory {
        // The caller must pass an ApplicationComponent, and each call builds a new component.
        fun create(appComponent: ApplicationComponent): PostalSlipComponent
    }
}
