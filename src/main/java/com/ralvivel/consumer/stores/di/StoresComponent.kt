/*
 * Builds the dependency graph for the stores screens on top of ApplicationComponent, combining the
 * stores provider and binding modules with ContentCardsModule. A caller creates it through Factory
 * with the application component, then passes each activity, fragment or ViewModel to the matching
 * inject method to fill its @Inject members. The graph carries StoresScope, so any binding marked
 * with that scope is shared for the life of one component instance.
 */
package com.ralvivel.consumer.stores.di

import com.ralvivel.consumer.contentcard.di.ContentCardsModule
import com.ralvivel.consumer.stores.StoreLinkHandlerActivity
import com.ralvivel.consumer.stores.actiontemplate.booking.TemplateBookingActivity
import com.ralvivel.consumer.stores.actiontemplate.booking.TemplateBookingViewModel
import com.ralvivel.consumer.stores.actiontemplate.delivery.TemplateDeliveryActivity
import com.ralvivel.consumer.stores.actiontemplate.delivery.TemplateDeliveryViewModel
import com.ralvivel.consumer.stores.actiontemplate.takeaway.TemplateTakeAwayActivity
import com.ralvivel.consumer.stores.actiontemplate.takeaway.TemplateTakeAwayViewModel
import com.ralvivel.consumer.stores.categories.StoreCategoriesFragment
import com.ralvivel.consumer.stores.categories.StoreCategoriesViewModel
import com.ralvivel.consumer.stores.detail.StoreDetailActivity
import com.ralvivel.consumer.stores.detail.StoresDetailViewModel
import com.ralvivel.consumer.stores.home.StoresFragment
import com.ralvivel.consumer.stores.home.StoresViewModel
import com.ralvivel.consumer.stores.presentation.payment.OldStorePaymentActivity
import com.ralvivel.consumer.stores.presentation.payment.OldStorePaymentViewModel
import com.ralvivel.consumer.stores.presentation.payment.StorePaymentActivity
import com.ralvivel.consumer.stores.presentation.payment.StorePaymentViewModel
import com.ralvivel.consumer.stores.search.StoreSearchActivity
import com.ralvivel.consumer.stores.search.StoreSearchViewModel
import com.ralvivel.consumer.stores.search.old.OldStoreSearchActivity
import com.ralvivel.consumer.stores.search.old.OldStoreSearchViewModel
import com.ralvivel.consumer.stores.search.old.SearchLocationBottomSheetFragment
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactFragment
import com.ralvivel.consumer.stores.storedetailcontacts.StoresDetailContactsViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

/**
 * The provider methods in StoresProvidesModule carry no scope, so their results are built again
 * for every injection rather than shared.
 */
@StoresScope
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [StoresProvidesModule::class, StoresBindingsModule::class, ContentCardsModule::class]
)
interface StoresComponent {

    @Component.Factory
    interface Factory {
        /**
         * Each call returns a new component, so callers that want scoped instances shared must
         * keep and reuse the same one.
         */
        fun create(appComponent: ApplicationComponent): StoresComponent
    }

    fun inject(activity: StoreLinkHandlerActivity)
    fun inject(fragment: StoresFragment)
    /**
     * ViewModels are listed alongside screens, so they also receive their dependencies through
     * these calls.
     */
    fun inject(viewModel: StoresViewModel)
    fun inject(viewModel: StoreSearchViewModel)
    fun inject(activity: StoreSearchActivity)
    fun inject(viewModel: StorePaymentViewModel)
    fun inject(viewModel: OldStorePaymentViewModel)
    fun inject(viewModel: StoresDetailViewModel)
    fun inject(activity: StoreDetailActivity)
    fun inject(fragment: StoreCategoriesFragment)
    fun inject(viewModel: StoreCategoriesViewModel)
    fun inject(activity: StorePaymentActivity)
    fun inject(activity: OldStorePaymentActivity)
    fun inject(fragment: StoreDetailContactFragment)
    fun inject(viewModel: StoresDetailContactsViewModel)
    fun inject(activity: TemplateBookingActivity)
    fun inject(activity: TemplateDeliveryActivity)
    fun inject(activity: TemplateTakeAwayActivity)
    fun inject(viewModel: TemplateBookingViewModel)
    fun inject(viewModel: TemplateDeliveryViewModel)
    fun inject(viewModel: TemplateTakeAwayViewModel)
    fun inject(activity: OldStoreSearchActivity)
    fun inject(viewModel: OldStoreSearchViewModel)
    /**
     * Each type needs its own overload because Dagger injects by the declared parameter type;
     * passing a subclass would fill only the fields of the declared type.
     */
    fun inject(fragment: SearchLocationBottomSheetFragment)
}
