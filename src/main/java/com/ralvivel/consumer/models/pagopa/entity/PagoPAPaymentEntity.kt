/*
 * Serializable payment with a required id and receiver, where only the date may be null.
 */
package com.ralvivel.consumer.models.pagopa.entity

import java.io.Serializable
import java.util.Date

data class PagoPAPaymentEntity(
    val id : String,
    val date: Date?,
    val receiver: PagoPAReceiverEntity
): Serializable
