/*
 * Sealed hierarchy of share-link balance actions, split into a payload-free object and
 * link-carrying data classes for copy and share taps.
 */
package com.ralvivel.consumer.contacts.action

sealed class ShareLinkBalanceAction {
    object OnViewCreated : ShareLinkBalanceAction()
    /**
     * Holds a nullable CharSequence rather than a parsed amount, so parsing and null handling fall
     * to the receiver.
     */
    data class NewCustomImportInserted(val import: CharSequence?) : ShareLinkBalanceAction()
    data class CustomBalanceCopyTapped(val link: String) : ShareLinkBalanceAction()
    data class CustomBalanceShareTapped(val link: String) : ShareLinkBalanceAction()
    data class GenericBalanceCopyTapped(val link: String) : ShareLinkBalanceAction()
    data class GenericBalanceShareTapped(val link: String) : ShareLinkBalanceAction()
}
