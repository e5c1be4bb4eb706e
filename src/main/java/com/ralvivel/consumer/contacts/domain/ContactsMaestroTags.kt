/*
 * Collects string keys that the contacts screens pass to lookups for titles, messages and button
 * labels; the value, not the constant name, is the key that is used.
 */
package com.ralvivel.consumer.contacts.domain

object ContactsMaestroTags {
    const val SATISTAG_REQUEST_UNAVAILABLE_HEADER_TITLE = "satistag_request_unavailable_title"
    const val SATISTAG_REQUEST_UNAVAILABLE_CONTENT_TEXT_MESSAGE =
        "satistag_request_unavailable_message"
    /**
     * Points at a shared generic key, not a satistag-specific one, so this button shares its entry
     * with any other user of that key.
     */
    const val SATISTAG_REQUEST_UNAVAILABLE_ACTIONS_BUTTON_DISMISS = "generic_got_it"

    const val SATISTAG_PAYMENT_INFO_HEADER_TITLE = "satistag_payment_info_banner_title"
    const val SATISTAG_PAYMENT_INFO_CONTENT_TEXT_MESSAGE =
        "satistag_payment_info_banner_message"

    const val CONTACT_SELECTION_SATISTAG_SEARCH_ITEM = "contacts_satistag_search_item"
    const val CONTACT_SELECTION_SATISTAG_SEARCH_TITLE = "contacts_satistag_search_title"
    const val CONTACT_SELECTION_SATISTAG_SEARCH_USERNAME = "contacts_satistag_search_username"
    const val CONTACTS_BUTTON_RECURRING = "contacts_button_recurring"
    const val CONTACTS_BUTTON_REQUESTS = "contacts_button_requests"
    const val CONTACTS_BUTTON_GIFTS = "contacts_button_gifts"
}
