/*
 * Wraps the injected tracker and holds no state of its own: every method makes exactly one
 * fireEvent call with a fixed event name. The methods with arguments add them through the lambda
 * passed to fireEvent. Nothing is checked or buffered here, so whatever the caller passes is
 * recorded as given.
 */
package com.ralvivel.consumer.contacts

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.OriginFlow
import javax.inject.Inject

/**
 * The contacts tab's and the P2P screens' events. Each event is named after its method; a flag
 * or count that the caller passes goes under its own key.
 */
class ContactsAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker
) {

    fun trackClickContactSearching(noResults: Boolean) {
        tracker.fireEvent("click_contact_searching") { it.putBoolean("no_results", noResults) }
    }

    fun trackClickContactsList(favorite: Boolean) {
        tracker.fireEvent("click_contacts_list") { it.putBoolean("favorite", favorite) }
    }

    /**
     * The event name spells favourite while the parameter key is favorite, the same key the list
     * click uses.
     */
    fun trackClickContactDetailsFavourite(favorite: Boolean) {
        tracker.fireEvent("click_contact_details_favourite") { it.putBoolean("favorite", favorite) }
    }

    /**
     * Events without parameters use the fireEvent call that takes no lambda, and they add no
     * parameters of their own.
     */
    fun trackClickCheckRequests() = tracker.fireEvent("click_check_requests")

    fun trackClickSeeGifts() = tracker.fireEvent("click_see_gifts")

    fun trackClickSeeRecurringPayments() = tracker.fireEvent("click_see_recurring_payments")

    fun trackClickManageRecurringPayment() = tracker.fireEvent("click_manage_recurring_payment")

    fun trackClickSetRecurringPayment() = tracker.fireEvent("click_set_recurring_payment")

    fun trackClickAddRecurringPayment() = tracker.fireEvent("click_add_recurring_payment")

    fun trackClickSendRecurringPayment() = tracker.fireEvent("click_send_recurring_payment")

    /**
     * The key is pending_requests, not the argument's name.
     */
    fun trackClickPayRequestsContact(hasPendingRequests: Boolean) {
        tracker.fireEvent("click_pay_requests_contact") { it.putBoolean("pending_requests", hasPendingRequests) }
    }

    fun trackClickPayGiftsContact() = tracker.fireEvent("click_pay_gifts_contact")

    fun trackClickPayContact() = tracker.fireEvent("click_pay_contact")

    fun trackClickContactAddressBook() = tracker.fireEvent("click_contact_address_book")

    fun trackClickSendFirstPayment() = tracker.fireEvent("click_send_first_payment")

    fun trackAddNewPhoneNumber() = tracker.fireEvent("add_new_phone_number")

    fun trackRequestPaymentTap(favorite: Boolean) {
        tracker.fireEvent("request_payment_tap") { it.putBoolean("favorite", favorite) }
    }

    fun trackSplitPaymentDescriptionClicked() = tracker.fireEvent("split_payment_description_clicked")

    /**
     * Both values are sent as whole numbers, so any fractional amount has to be converted by the
     * caller before this call.
     */
    fun trackSplitPaymentSendRequest(amount: Int, contacts: Int) {
        tracker.fireEvent("split_payment_send_request") {
            it.putInt("amount", amount)
            it.putInt("contacts", contacts)
        }
    }

    /**
     * The origin is recorded through its value property, not as the OriginFlow object itself.
     */
    fun trackPaymentToUnknownAlertAppears(origin: OriginFlow) {
        tracker.fireEvent("payment_to_unknown_alert_appears") { it.putString("origin", origin.value) }
    }

    fun trackPaymentRequestBlockedAppears() = tracker.fireEvent("payment_request_blocked_appears")
}
