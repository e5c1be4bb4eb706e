/*
 * Actions on an underage terms request; each carries the id, request or URL it needs, except Skip.
 */
package com.ralvivel.customer.underage

import com.ralvivel.consumer.models.underage.UnderageRequests

sealed class UnderageTCAction {

    data class Reject(val id: String?) : UnderageTCAction()
    data class Sign(val underageRequests: UnderageRequests?) : UnderageTCAction()
    data object Skip : UnderageTCAction()
    data class DownloadFile(val url: String?) : UnderageTCAction()
}
