/*
 * Describes one shareable money box, whose type defaults to SAVING and whose isSelected flag can
 * change.
 */
package com.ralvivel.consumer.models.contacts.sharelink

data class ShareLinkMoneyBox(val id: String, val type: String = "SAVING", val title: String, val link: String, val iconUrl: String? = null, var isSelected: Boolean = false)
