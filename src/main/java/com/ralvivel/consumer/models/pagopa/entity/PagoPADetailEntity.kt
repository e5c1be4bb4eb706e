/*
 * Serializable payment detail with non-null id, currency and payment, and a status typed by
 * PagoPAEntity.Status.
 */
package com.ralvivel.consumer.models.pagopa.entity

import java.io.Serializable

data class PagoPADetailEntity(
    val id: String,
    val status: PagoPAEntity.Status,
    val amountUnit: Long?,
    val currency: String,
    val payment: PagoPAPaymentEntity,
): Serializable
