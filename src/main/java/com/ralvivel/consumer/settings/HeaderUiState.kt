/*
 * Header state for the user's image, name and plus flags; the tag and personal IBAN default to
 * null.
 */
package com.ralvivel.consumer.settings

data class HeaderUiState(
    val userImageUrl: String = "",
    val userName: String = "",
    val isRalvivelPlusUser: Boolean = false,
    val isRalvivelPlusEnabled: Boolean = false,
    val showSatisTag: Boolean = false,
    val satisTag: String? = null,
    val personalIban: String? = null
)
