/*
 * Two payload-free results, where data object gives each a readable toString.
 */
package com.ralvivel.consumer.contacts.state

sealed class RequestReceiptState {
    data object Deleted : RequestReceiptState()
    data object Failed : RequestReceiptState()
}
