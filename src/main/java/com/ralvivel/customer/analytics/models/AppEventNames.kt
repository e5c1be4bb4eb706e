/*
 * Holds the event name strings for the invite-merchant and invite-friend buttons.
 */
package com.ralvivel.customer.analytics.models

object AppEventNames {

    const val INVITE_MERCHANT_BUTTON_CLICKED = "INVITE_MERCHANT_BUTTON_CLICKED"

    const val INVITE_FRIEND_BUTTON_CLICKED = "INVITE_FRIEND_BUTTON_CLICKED"
}
