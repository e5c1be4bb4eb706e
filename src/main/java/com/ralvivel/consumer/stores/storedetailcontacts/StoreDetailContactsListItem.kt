/*
 * Turns a store contact record into a list row that can resolve its own icon and label. The
 * record's type field picks a branch first. For phone-number and username types, the name field
 * then picks the channel. WhatsApp, Telegram and Messenger icons and names come from
 * SocialManager. Both lookups build a new SocialManager from the given Context on every call, so
 * nothing is cached between calls.
 */
package com.ralvivel.consumer.stores.storedetailcontacts

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.customer.R

object StoreDetailContactsListItem {

    /**
     * Default view type that every ContactViewItem reports unless another value is passed.
     */
    const val CONTACT = 0

    data class ContactViewItem(val storeContactResponse: StoreContactDto,
                               override val viewType: Int = CONTACT) : RecyclerViewItem {
        /**
         * Returns null when the type and name pair matches no branch, or when SocialManager has no
         * entry for that app. TELEGRAM is recognised both as a phone number and as a username.
         */
        fun resolveImage(context: Context): Drawable? {
            val socialManager = SocialManager(context)
            when (storeContactResponse.type) {
                "EMAIL" -> return ContextCompat.getDrawable(context, R.drawable.ic_email)
                "URL" -> return ContextCompat.getDrawable(context, R.drawable.ic_website_small)
                "PHONE_NUMBER" -> return when(storeContactResponse.name) {
                    "PHONE_NUMBER", "PUBLIC_PHONE" -> ContextCompat.getDrawable(context, R.drawable.ic_call)
                    "WHATSAPP" -> return socialManager.whatsApp?.icon
                    "TELEGRAM" -> return socialManager.telegram?.icon
                    else -> null
                }
                "USERNAME" -> return when (storeContactResponse.name) {
                    "TELEGRAM" -> return socialManager.telegram?.icon
                    "MESSENGER" -> return socialManager.fbMessenger?.icon
                    else -> null
                }
            }
            // Reached only when the type is none of EMAIL, URL, PHONE_NUMBER or USERNAME.
            return null
        }

        /**
         * Builds the label as the channel name followed by the contact value in parentheses,
         * mirroring the type and name branches of resolveImage.
         */
        fun resolveName(context: Context): String {
            val socialManager = SocialManager(context)
            val name = when (storeContactResponse.type) {
                "EMAIL" -> "E-mail"
                "URL" -> context.getString(com.ralvivel.consumer.resources.R.string.generic_website)
                "PHONE_NUMBER" -> when(storeContactResponse.name) {
                    "PHONE_NUMBER", "PUBLIC_PHONE" -> context.getString(com.ralvivel.consumer.resources.R.string.contacts_launcher_phone)
                    "WHATSAPP" -> socialManager.whatsApp?.name
                    "TELEGRAM" -> socialManager.telegram?.name
                    else -> null
                }
                "USERNAME" -> when (storeContactResponse.name) {
                    "TELEGRAM" -> socialManager.telegram?.name
                    "MESSENGER" -> socialManager.fbMessenger?.name
                    else -> null
                }
                else -> null
            }

            // URL contacts show only their host. If parsing yields no host, the suffix becomes
            // empty parentheses. Every other type shows the raw value unchanged.
            val data = if (storeContactResponse.type == "URL") " (${Uri.parse(storeContactResponse.value).host ?: ""})"
                        else " (${storeContactResponse.value})"

            return "$name$data"
        }
    }
}
