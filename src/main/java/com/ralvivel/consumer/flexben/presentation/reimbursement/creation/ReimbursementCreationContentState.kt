/*
 * Holds the immutable state of a reimbursement creation screen: its title, category, progress,
 * current navigation destination, which controls are shown, exit dialog and delete status.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

/**
 * Every field has a default, so the no-argument constructor gives the starting state with a null
 * destination and type, and changes are made with copy().
 */
data class ReimbursementCreationContentState(
    val title: String = "",
    val categoryTypeId: String = "",
    val hasFringeOnly: Boolean = false,
    val progress: Float = 0f,
    val currentDestination: FlexbenDestination? = null,
    val showAppBar: Boolean = true,
    val showCloseButton: Boolean = true,
    val showExitDialog: Boolean = false,
    val isDeleteInProgress: Boolean = false,
    val type: FlexbenReimbursementType.Type? = null,
)
