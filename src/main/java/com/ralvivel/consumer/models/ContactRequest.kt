/*
 * Groups a list of ContactDetail entries under a single contacts field.
 */
package com.ralvivel.consumer.models

data class ContactRequest(
    val contacts: List<ContactDetail>
)
