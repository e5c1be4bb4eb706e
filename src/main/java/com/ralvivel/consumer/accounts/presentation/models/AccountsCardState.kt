/*
 * Models the three forms an accounts card takes, each exposing its click handler through the
 * shared onClick.
 */
package com.ralvivel.consumer.accounts.presentation.models

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.models.Money

sealed interface AccountsCardState {
    val onClick: (() -> Unit)?

    data class Active(val icon: @Composable () -> Unit, val title: String, val content: Money, override val onClick: () -> Unit) : AccountsCardState
    /**
     * Only this variant may have no handler, defaulting to null, hence the nullable shared
     * property.
     */
    data class Create(override val onClick: (() -> Unit)? = null) : AccountsCardState
    data class Invite(val icon: @Composable () -> Unit, val title: String, override val onClick: () -> Unit) : AccountsCardState
}
