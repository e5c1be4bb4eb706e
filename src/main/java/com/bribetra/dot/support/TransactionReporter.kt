/*
 * Each DataStore request is turned into one Transaction built from the application info, the event
 * fields and the client's token. That transaction is wrapped in a TransactionRequest, encoded to
 * JSON and posted to the application's path. Nothing is kept between calls.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.transaction.service.Application
import com.bribetra.dot.core.transaction.service.Transaction
import com.bribetra.dot.core.transaction.service.TransactionRequest
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Sends each transaction to the transaction counting service through [client].
 */
internal class TransactionReporter(
    private val client: RemoteClient,
    private val application: DataStore.ApplicationInfo2,
) : DataStore {

    override suspend fun process(event: DataStore.Request2) {
        // Reference, id and timestamp are sent as their toString() text, so their format is
        // whatever those types print.
        val transaction = Transaction(
            application = Application(application.tags, application.name, event.reference.toString()),
            reference = event.id.toString(),
            payload = event.timestamp.toString(),
            token = client.token,
            label = event.type.name,
        )
        // The request always carries a list of exactly one transaction, and the Key2 outcome of
        // sendRequest is not used.
        client.sendRequest(application.path, Json.encodeToString(TransactionRequest(listOf(transaction))))
    }
}
