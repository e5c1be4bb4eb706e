/*
 * Lock flag, lock end date, time until expiry and remaining retries for IBAN verification.
 */
package com.ralvivel.consumer.models

import java.util.Date

data class VerifyIbanResponseDataError(
    val lock: Boolean,
    val lock_until_date: Date,
    val lock_expire_in: Long,
    val available_retries: Long
)
