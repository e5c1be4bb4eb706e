/*
 * Holds the bank and branch details returned for an IBAN; every field is nullable, so any of them
 * may be absent.
 */
package com.ralvivel.consumer.models

data class ProfileIbanResponse (
    val bank : String?,
    val branch: String?,
    val address_ln1: String?,
    val city: String?,
    val bic: String?,
    val check_digits: String?,
    val national_bank_code: String?,
    val branch_code: String?,
    val cin: String?,
    val account_number: String?,
)
