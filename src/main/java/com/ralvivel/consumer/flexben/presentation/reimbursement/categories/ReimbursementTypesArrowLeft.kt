package com.ralvivel.consumer.flexben.presentation.reimbursement.categories

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.icon.ArrowLeftIcon

@Composable
internal fun ReimbursementTypesArrowLeft() {
    // Shows the shared left-arrow icon with no arguments of its own.
    ArrowLeftIcon()
}
