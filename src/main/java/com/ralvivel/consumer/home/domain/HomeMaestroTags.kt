/*
 * Holds the string keys for home-screen texts: the empty transaction history title and message,
 * and the new-changes bottom sheet with its explore button.
 */
package com.ralvivel.consumer.home.domain

object HomeMaestroTags {
    const val HOME_TRANSACTION_EMPTY_MESSAGE = "history_no_transaction_msg"
    const val HOME_TRANSACTION_EMPTY_TITLE = "history_no_transaction"
    const val NEW_CHANGES_HEADER_TITLE = "wayfare_home_tutorial_bottomsheet_title"
    const val NEW_CHANGES_CONTENT_TEXT_MESSAGE = "wayfare_home_tutorial_bottomsheet_message"
    const val NEW_CHANGES_ACTIONS_BUTTON_EXPLORE = "generic_explore"
}
