/*
 * Sealed set of share-screen events; an exhaustive when over it covers all five, and payload-free
 * ones are singleton objects.
 */
package com.ralvivel.consumer.contacts.action

sealed class ShareLinkMoneyBoxAction {
    object OnViewCreated : ShareLinkMoneyBoxAction()
    data class MoneyBoxSelected(val id: String) : ShareLinkMoneyBoxAction()
    object CreateMoneyBoxTapped : ShareLinkMoneyBoxAction()
    data class ShareButtonTapped(val link: String) : ShareLinkMoneyBoxAction()
    data class CopyButtonTapped(val link: String) : ShareLinkMoneyBoxAction()
}
