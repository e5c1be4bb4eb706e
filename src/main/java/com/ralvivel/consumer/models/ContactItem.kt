/*
 * Describes one contact with a nullable name, type and value, plus a ContactPurpose holding its
 * flags; it implements Serializable, so it can be passed through Java serialization together with
 * its purpose.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class ContactItem(
    val name: String?,
    val type: String?,
    val value: String?,
    val purpose: ContactPurpose
) : Serializable {
    /**
     * Known values for the type field; because type is a plain nullable String, values outside
     * this set are not rejected.
     */
    companion object {
        const val PUBLIC_EMAIL = "PUBLIC_EMAIL"
        const val URL = "URL"
        const val EMAIL = "EMAIL"
        const val TELEGRAM = "TELEGRAM"
        const val USERNAME = "USERNAME"
        const val WEBSITE = "WEBSITE"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val MESSENGER = "MESSENGER"
        const val WHATSAPP = "WHATSAPP"
        const val PUBLIC_PHONE = "PUBLIC_PHONE"
    }
}
