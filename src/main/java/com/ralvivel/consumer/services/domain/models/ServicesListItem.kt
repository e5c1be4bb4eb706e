/*
 * Sealed set of row kinds for a services list, so code that renders it can match each kind
 * exhaustively with when.
 */
package com.ralvivel.consumer.services.domain.models

import androidx.annotation.StringRes
import com.ralvivel.shared.services.api.models.Service

sealed interface ServicesListItem {
    data class ServiceRow(val service: Service) : ServicesListItem
    data class CountrySelector(
        @StringRes val titleRes: Int,
        val countryName: String,
        val flagIso: String,
    ) : ServicesListItem
    data class Title(@StringRes val titleRes: Int) : ServicesListItem
    data object Empty : ServicesListItem
}
