/*
 * String constants in a companion object, so they are read without an instance: three key names
 * plus four app package identifiers.
 */
package com.ralvivel.consumer.models.contacts

class ContactStaticValues {
    companion object {
        const val ARG_CONTACT = "ARG_CONTACT"
        const val CONTACT = "CONTACT"
        const val PAYMENT_TYPE = "PAYMENT_TYPE"

        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val TELEGRAM_PACKAGE = "org.telegram.messenger"
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
        const val LINKEDIN_PACKAGE = "com.linkedin.android"
    }
}
