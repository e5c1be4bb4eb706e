/*
 * Four mutable flags, all false by default, that mark a contact's purposes; it is Serializable
 * because ContactItem embeds it.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class ContactPurpose(
    var info: Boolean = false,
    var takeaway: Boolean = false,
    var delivery: Boolean = false,
    var booking: Boolean = false
) : Serializable
