/*
 * Holds a recurring top-up's receiver, with an optional profile picture, and must be Serializable
 * because MobileRecurringTopUp holds one.
 */
package com.ralvivel.consumer.models.mobiletopup

import com.ralvivel.consumer.models.images.ProfilePictureResponse
import java.io.Serializable

data class ReceiverRecurringTopUp(
    val id: String,
    val phone_number: String,
    val profile_picture: ProfilePictureResponse?
) : Serializable
