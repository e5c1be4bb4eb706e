/*
 * Groups the tag strings for the transactions list with its PIN and empty states, the transaction
 * content and status, the home unlock prompt and the filters, so callers share one name per value.
 */
package com.ralvivel.consumer.transactions.domain

object TransactionsMaestroTags {
    const val TRANSACTIONS_LIST_TITLE = "transactions_list_title"
    const val TRANSACTIONS_LIST_SEARCH_FIELD = "transactions_list_search_field"
    const val TRANSACTIONS_LIST_BUTTON_EXPORT = "transactions_list_button_export"
    const val TRANSACTIONS_LIST_BUTTON_FILTERS = "transactions_list_button_filters"
    const val TRANSACTIONS_LIST_BUTTON_ENTER_PIN = "transactions_list_button_enter_pin"
    const val TRANSACTIONS_LIST_PIN_REQUIRED_TITLE = "transactions_list_pin_required_title"
    const val TRANSACTIONS_LIST_PIN_REQUIRED_DESCRIPTION =
        "transactions_list_pin_required_description"
    const val TRANSACTIONS_LIST_EMPTY_SEARCH_TITLE = "transactions_list_empty_search_title"
    const val TRANSACTIONS_LIST_EMPTY_SEARCH_DESCRIPTION =
        "transactions_list_empty_search_description"
    const val TRANSACTIONS_LIST_EMPTY_FILTERS_TITLE = "transactions_list_empty_filters_title"
    const val TRANSACTIONS_LIST_EMPTY_FILTERS_DESCRIPTION =
        "transactions_list_empty_filters_description"

    /**
     * Unlike the list constants above, these values and the HOME_ pair below do not repeat the
     * constant name in lower case, so finding their uses by value needs the literal text.
     */
    const val TRANSACTION_CONTENT_LABEL_GIF = "gif"
    const val TRANSACTION_STATUS_TEXT_PENDING = "payment_state_pending"

    const val HOME_TRANSACTION_UNLOCK_TEXT = "checkpin_transaction_title"
    const val HOME_TRANSACTION_UNLOCK_BUTTON = "checkpin_transaction_button"

    const val TRANSACTIONS_FILTERS_TITLE = "transactions_filters_title"
    const val TRANSACTIONS_FILTERS_BUTTON_CLEAR_ALL = "transactions_filters_button_clear_all"
    const val TRANSACTIONS_FILTERS_BUTTON_APPLY = "transactions_filters_button_apply"
}
