/*
 * Holds a satistag search result for display; every field defaults to null.
 */
package com.ralvivel.consumer.contacts.selection.satistag

data class SatistagContactSearchUiState(
    val satistagFound: String? = null,
    val userProfileImageUrl: String? = null,
    val consumerId: String? = null,
)
