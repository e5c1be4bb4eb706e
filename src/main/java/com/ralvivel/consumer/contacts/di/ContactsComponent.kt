/*
 * Declares the Dagger graph for the contacts, split, recurring and request screens. It is built
 * from an ApplicationComponent, whose exposed provisions it can use, plus ContactsDaoModule, which
 * turns the database into a ContactsDao. Each inject overload fills the @Inject members of one
 * screen class. A caller must first get a component from the Factory and then call the overload
 * that matches its own type. Bindings marked with ContactsScope live as long as the component
 * instance that created them.
 */
package com.ralvivel.consumer.contacts.di

import com.ralvivel.consumer.contacts.ContactNewNumberViewModel
import com.ralvivel.consumer.contacts.ContactsLinkHandlerActivity
import com.ralvivel.consumer.contacts.details.ContactBottomSheetViewModel
import com.ralvivel.consumer.contacts.giftselector.ContactsGiftSelectorActivity
import com.ralvivel.consumer.contacts.giftselector.ContactsGiftSelectorViewModel
import com.ralvivel.consumer.contacts.home.ContactsFragment
import com.ralvivel.consumer.contacts.home.ContactsViewModel
import com.ralvivel.consumer.contacts.payment.OldUserPaymentActivity
import com.ralvivel.consumer.contacts.payment.OldUserPaymentViewModel
import com.ralvivel.consumer.contacts.payment.UserPaymentActivity
import com.ralvivel.consumer.contacts.payment.UserPaymentDetailViewModel
import com.ralvivel.consumer.contacts.payment.UserPaymentViewModel
import com.ralvivel.consumer.contacts.selection.ContactSelectionActivity
import com.ralvivel.consumer.contacts.selection.ContactSelectionViewModel
import com.ralvivel.consumer.contacts.selection.satistag.SatistagContactViewModel
import com.ralvivel.consumer.contacts.split.SearchSplitUserActivity
import com.ralvivel.consumer.contacts.split.SearchSplitUserViewModel
import com.ralvivel.consumer.contacts.split.SplitPaymentActivity
import com.ralvivel.consumer.contacts.split.SplitPaymentViewModel
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PActivity
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PViewModel
import com.ralvivel.consumer.recurring.create.DescriptionBottomSheetFragment
import com.ralvivel.consumer.recurring.home.RecurringHomeActivity
import com.ralvivel.consumer.recurring.home.RecurringHomeViewModel
import com.ralvivel.consumer.recurring.home.RecurringP2PReceiptViewModel
import com.ralvivel.consumer.requests.AcceptRequestPaymentActivity
import com.ralvivel.consumer.requests.AcceptRequestPaymentViewModel
import com.ralvivel.consumer.requests.SearchRequestActivity
import com.ralvivel.consumer.requests.SearchRequestViewModel
import com.ralvivel.consumer.requests.receipts.NotificationsListFragment
import com.ralvivel.consumer.requests.receipts.NotificationsListViewModel
import com.ralvivel.consumer.requests.receipts.RequestOutReceiptFragment
import com.ralvivel.consumer.requests.receipts.RequestReceiptFragment
import com.ralvivel.consumer.requests.receipts.RequestReceiptViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

/**
 * As a dependency, ApplicationComponent shares only what its interface exposes through provision
 * methods. ContactsDatabase, which ContactsDaoModule needs, must come from there or from an
 * injectable constructor, or the graph fails to compile.
 */
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [ContactsDaoModule::class]
)
/**
 * Any scoped binding in this graph must carry this same scope; a binding with a different scope
 * annotation fails to compile here.
 */
@ContactsScope
interface ContactsComponent {
    /**
     * Dagger picks the overload by the argument's static type and injects only the members
     * declared on that type and its supertypes, so a subclass needs its own overload to get its
     * own fields.
     */
    fun inject(viewModel: ContactsViewModel)
    fun inject(viewModel: ContactNewNumberViewModel)
    fun inject(viewModel: ContactsGiftSelectorViewModel)
    fun inject(viewModel: UserPaymentViewModel)
    fun inject(viewModel: UserPaymentDetailViewModel)
    fun inject(viewModel: OldUserPaymentViewModel)
    fun inject(viewModel: ContactSelectionViewModel)
    fun inject(viewModel: SatistagContactViewModel)
    fun inject(viewModel: SplitPaymentViewModel)
    fun inject(viewModel: SearchSplitUserViewModel)
    fun inject(viewModel: RecurringP2PReceiptViewModel)
    fun inject(viewModel: CreateRecurringP2PViewModel)
    fun inject(viewModel: RecurringHomeViewModel)
    fun inject(viewModel: AcceptRequestPaymentViewModel)
    fun inject(viewModel: SearchRequestViewModel)
    fun inject(viewModel: NotificationsListViewModel)
    fun inject(viewModel: RequestReceiptViewModel)
    fun inject(viewModel: ContactBottomSheetViewModel)

    fun inject(fragment: ContactsFragment)
    fun inject(fragment: DescriptionBottomSheetFragment)
    fun inject(fragment: NotificationsListFragment)
    fun inject(fragment: RequestOutReceiptFragment)
    fun inject(fragment: RequestReceiptFragment)

    fun inject(activity: UserPaymentActivity)
    fun inject(activity: OldUserPaymentActivity)
    fun inject(activity: ContactsGiftSelectorActivity)
    fun inject(activity: ContactsLinkHandlerActivity)
    fun inject(activity: ContactSelectionActivity)
    fun inject(activity: SearchSplitUserActivity)
    fun inject(activity: SplitPaymentActivity)
    fun inject(activity: CreateRecurringP2PActivity)
    fun inject(activity: RecurringHomeActivity)
    fun inject(activity: AcceptRequestPaymentActivity)
    fun inject(activity: SearchRequestActivity)

    /**
     * Dagger generates the implementation, and each create call returns a new component, so
     * ContactsScope objects are not shared between two components.
     */
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): ContactsComponent
    }
}
