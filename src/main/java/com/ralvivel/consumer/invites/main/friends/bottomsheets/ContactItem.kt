/*
 * Pairs a contact with optional promo text for one list row.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

import com.ralvivel.consumer.models.contacts.Contact

data class ContactItem(
    val contact: Contact,
    val promo: String?
)
