/*
 * Helpers for contact templates that open an order or booking flow and compose the message sent to
 * a store. getIntentByServiceType picks the activity for a service-type string. messageFormatter
 * fills a localized template's placeholders per scene and bold style for the chosen channel, then
 * URI-encodes the result unless the channel is EMAIL. showPickerDateTime chains a date dialog into
 * a time dialog and reports only non-past moments. emailObject builds the matching mail subject.
 */
package com.ralvivel.consumer.stores.actiontemplate

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64

import com.ralvivel.consumer.models.ContactItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.actiontemplate.booking.TemplateBookingActivity
import com.ralvivel.consumer.stores.actiontemplate.delivery.TemplateDeliveryActivity
import com.ralvivel.consumer.stores.actiontemplate.takeaway.TemplateTakeAwayActivity

import java.util.Calendar

import timber.log.Timber

/**
 * Scene codes shared by messageFormatter, getBusinessAppLink and emailObject; any other value
 * follows the booking branches.
 */
const val DELIVERY_SCENE = 1
const val TAKEAWAY_SCENE = 2
const val BOOKING_SCENE = 3

/**
 * Returns null for any service type other than the three exact uppercase strings.
 */
fun getIntentByServiceType(
    context: Context,
    storeId: String?,
    serviceType: String,
    contactItem: ContactItem
): Intent? {
    return when (serviceType) {
        "DELIVERY" -> {
            TemplateDeliveryActivity.newIntent(context, storeId, serviceType, contactItem)
        }
        "TAKEAWAY" -> {
            TemplateTakeAwayActivity.newIntent(context, storeId, serviceType, contactItem)
        }
        "BOOKING" -> {
            TemplateBookingActivity.newIntent(context, storeId, serviceType, contactItem)
        }
        else -> {
            null
        }
    }
}

fun messageFormatter(
    context: Context,
    social: String,
    scene: Int,
    addressSelected: String? = null,
    dateFormatted: String? = null,
    personNameAndSurname: String? = null,
    phoneNumber: String? = null,
    numberOfPeople: String? = null,
    order: String? = null,
): String {
    // WHATSAPP wraps bold in single asterisks, TELEGRAM in double, every other channel gets no
    // markers.
    val boldStyleIn = boldStyleIn(social)
    val boldStyleOut = boldStyleOut(social)
    val templateMessage = when (scene) {
        DELIVERY_SCENE -> context.getString(R.string.action_template_with_address)
        else -> context.getString(R.string.action_template_without_address)
    }
    val tagValueDeliveryType = when (scene) {
        DELIVERY_SCENE -> "Delivery"
        TAKEAWAY_SCENE -> "Take-away"
        else -> {
            context.getString(R.string.generic_reservation)
        }
    }
    val tagPlaceholderNumberPeople = context.getString(R.string.store_contact_people_field)

    // Bold tags are swapped first so the number-of-people line added below uses the same markers
    // directly.
    val messageFormatted = templateMessage
        .replace("<b>", boldStyleIn)
        .replace("</b>", boldStyleOut)
        .replace("%name_surname", personNameAndSurname.orEmpty())
        .replace("%phonenumber", phoneNumber.orEmpty())
        .replace("%address", addressSelected.orEmpty())
        .replace("%payment_method", "Ralvivel")
        .replace("%delivery_type", tagValueDeliveryType)
        .replace("%date_and_time", dateFormatted.orEmpty())
        .let {
            // Only bookings get a bold people-count line ending in a newline; other scenes drop
            // the placeholder.
            if (scene == BOOKING_SCENE)
                it.replace("%number_person", "$boldStyleIn$tagPlaceholderNumberPeople$boldStyleOut: ${numberOfPeople.orEmpty()}\n")
            else it.replace("%number_person", "")
        }
        .replace("%message", order.orEmpty())
        .replace("%url", getBusinessAppLink(scene, phoneNumber))

    Timber.d("messageFormatter - social: $social")
    Timber.d("messageFormatter - social: $scene")
    Timber.d("messageFormatter - messageFormatted:\n$messageFormatted")

    // Non-email channels get the text percent-encoded for placement in a URI.
    return if (social == "EMAIL") {
        messageFormatted
    } else Uri.encode(messageFormatted)

}

fun showPickerDateTime(context: Context, callback: (year: Int, month: Int, day: Int, hour: Int, minute: Int) -> Unit) {
    val calendar = Calendar.getInstance()
    val currentYear = calendar.get(Calendar.YEAR)
    val currentMonth = calendar.get(Calendar.MONTH)
    val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
    val currentMinute = calendar.get(Calendar.MINUTE)

    val datePickerDialog = DatePickerDialog(context,
        { _, year, monthOfYear, dayOfMonth ->
            val timePickerDialog = TimePickerDialog(context,
                { _, hourOfDay, minute ->
                    if (year != currentYear || monthOfYear != currentMonth || dayOfMonth != currentDay ||
                        (hourOfDay >= currentHour && (hourOfDay > currentHour || minute >= currentMinute))) {
                        callback(year, monthOfYear, dayOfMonth, hourOfDay, minute)
                    }
                },
                currentHour, currentMinute, true)
            timePickerDialog.show()
        },
        currentYear, currentMonth, currentDay)

    // One second earlier than now keeps today selectable while blocking past dates.
    datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
    datePickerDialog.show()
}

fun boldStyleIn(social : String) = if (social == "WHATSAPP") "*" else if(social == "TELEGRAM") "**" else ""
fun boldStyleOut(social : String) = if (social == "WHATSAPP") "*" else if(social == "TELEGRAM") "**" else ""

private fun getBusinessAppLink(scene: Int, phoneNumber: String?): String {
    // The path id is the Base64 of the phone number's bytes, or empty when there is no number.
    val id = phoneNumber?.let { Base64.encodeToString(it.toByteArray(), Base64.DEFAULT) }.orEmpty()

    val defaultLink = "https://www.business-app.example/business-app/request/$id"

    // Bookings and unknown scenes get no link.
    return when(scene) {
        DELIVERY_SCENE, TAKEAWAY_SCENE -> defaultLink
        else -> ""
    }
}


/**
 * Delivery and take-away format the subject with their label; other scenes use the reservation
 * string unformatted.
 */
fun emailObject(context: Context, scene: Int): String {
    val subjectEmail = when (scene) {
        DELIVERY_SCENE -> context.getString(R.string.store_contact_mail_subject, "Delivery")
        TAKEAWAY_SCENE -> context.getString(R.string.store_contact_mail_subject, "Take-away")
        else -> {
            context.getString(R.string.generic_reservation)
        }
    }

    return subjectEmail
}
