package com.ralvivel.consumer.contacts

/**
 * Analytics event name for a payment request started from contacts.
 */
private const val REQUEST_PAYMENT = "contacts_request_payment_action"
private const val KEY_FAVORITE = "favorite"
private const val KEY_RECENT = "recent"
