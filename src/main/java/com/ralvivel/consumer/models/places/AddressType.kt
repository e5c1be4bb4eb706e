/*
 * Pairs each address component kind with its lowercase string key.
 */
package com.ralvivel.consumer.models.places

@Suppress("unused")
enum class AddressType(val value: String) {

    ROUTE(value = "route"),
    COUNTRY(value = "country"),
    POSTAL_CODE(value = "postal_code"),
    STREET_NUMBER(value = "street_number"),
    LOCALITY(value = "locality");

    companion object {
        /**
         * Scans entries in order and compares case-sensitively, so an unknown or differently cased
         * string yields null.
         */
        fun fromValue(value: String) = entries.find { it.value == value }
    }
}
