/*
 * Holds an immutable snapshot of the fund-creation screen; every field has a default, so a blank
 * state needs no arguments.
 */
package com.ralvivel.consumer.fundraising.creation.model

import com.ralvivel.consumer.fundraising.model.UiFund

/**
 * pages is its own list rather than every CreateFundPage entry, so each state chooses which steps
 * appear.
 */
data class CreateFundState(
    val isLoading: Boolean = false,
    val progress: Float = 0f,
    val showBackButton: Boolean = false,
    val appBarTitle: String = "",
    val isEditMode: Boolean = false,
    val showAppBarProgress: Boolean = true,
    val showClose: Boolean = false,
    val showPrivacyDisclaimer: Boolean = true,
    val privacyButtonTitle: String = "",
    val isPrintButtonLoading: Boolean = false,
    val fund: UiFund = UiFund(),
    val pages: List<CreateFundPage> = emptyList(),
    val groupCollections: List<GroupCollection> = emptyList()
)
