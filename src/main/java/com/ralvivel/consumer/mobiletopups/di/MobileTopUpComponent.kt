/*
 * Declares the Dagger component that field-injects the mobile top-up activities, view models and
 * recurring-frequency bottom sheet. It lists no modules, so every dependency must come from
 * ApplicationComponent's exposed bindings or from @Inject constructors. Bindings marked
 * MobileTopUpScope live as long as one component instance.
 */
package com.ralvivel.consumer.mobiletopups.di

import com.ralvivel.consumer.mobiletopups.MobileTopUpPaymentActivity
import com.ralvivel.consumer.mobiletopups.MobileTopUpPaymentViewModel
import com.ralvivel.consumer.mobiletopups.MobileTopUpsLinkHandlerActivity
import com.ralvivel.consumer.mobiletopups.bottomsheet.MobileRecurringTopUpFrequencyBottomSheet
import com.ralvivel.consumer.mobiletopups.bottomsheet.RecurringBottomSheetViewModel
import com.ralvivel.consumer.mobiletopups.list.MobileTopUpBrandListViewModel
import com.ralvivel.consumer.mobiletopups.list.MobileTopUpListActivity
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpViewModel
import com.ralvivel.consumer.mobiletopups.recurring.home.AllRecurringViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@MobileTopUpScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [])
interface MobileTopUpComponent {

    fun inject(activity: MobileTopUpListActivity)

    fun inject(activity: MobileTopUpsLinkHandlerActivity)

    fun inject(activity: MobileTopUpPaymentActivity)

    fun inject(viewModel: MobileTopUpBrandListViewModel)

    fun inject(viewModel: MobileTopUpPaymentViewModel)

    fun inject(viewModel: RecurringBottomSheetViewModel)

    fun inject(viewModel: AllRecurringViewModel)

    fun inject(viewModel: CreateRecurringTopUpViewModel)

    /**
     * Takes the bottom sheet itself, despite the parameter name.
     */
    fun inject(viewModel: MobileRecurringTopUpFrequencyBottomSheet)

    @Component.Factory
    interface Factory {
        // Builds the component; the application component is required and supplies all inherited
        // bindings.
        fun create(
            appComponent: ApplicationComponent): MobileTopUpComponent
    }
}
