/*
 * Renders FundsHomeContent from a default FundsState with an empty onUser callback, so emitted
 * events are dropped.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsState

internal val fundsHomeContentPreview: @Composable () -> Unit = { FundsHomeContent(uiState = FundsState(), onUser = { }) }
