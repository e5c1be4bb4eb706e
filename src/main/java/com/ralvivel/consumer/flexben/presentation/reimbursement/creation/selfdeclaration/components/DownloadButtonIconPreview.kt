/*
 * Holds a composable lambda that draws the small download icon in white; colorResource looks up
 * the color on each composition.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.SmallDownloadButtonIcon
import com.ralvivel.consumer.resources.R

internal val downloadButtonIconPreview = @Composable { SmallDownloadButtonIcon(color = colorResource(id = R.color.white)) }
