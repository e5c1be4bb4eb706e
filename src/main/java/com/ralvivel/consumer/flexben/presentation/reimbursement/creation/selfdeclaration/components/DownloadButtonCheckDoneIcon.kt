/*
 * Holds a composable lambda that draws the small check-done icon, tinted with the over-background
 * icon color resource.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.SmallCheckDoneIcon
import com.ralvivel.consumer.resources.R

internal val downloadButtonCheckDoneIcon = @Composable { SmallCheckDoneIcon(color = colorResource(id = R.color.icn_over_background)) }
