/*
 * A serializable payment record with a required id, status and status_detail, and a nullable
 * insert_date.
 */
package com.ralvivel.consumer.models.mobiletopup

import java.io.Serializable
import java.util.Date

data class LastPaymentRecurringTopUp(
    val id:String,
    val status:String,
    val status_detail:String,
    val insert_date:Date?
): Serializable
