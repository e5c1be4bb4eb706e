/*
 * Wraps the shared small text button as a localized "see all" action with a trailing arrow and a
 * fixed test tag, and passes each click to the caller.
 */
package com.ralvivel.consumer.benefits.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.button.SmallDefaultTextButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R

@Composable
fun SeeAllButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    SmallDefaultTextButton(
        text = stringResource(R.string.benefits_section_see_all),
        onClick = onClick,
        modifier = modifier.maestroTag("benefits_section_see_all"),
        iconStart = null,
        iconEnd = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null
            )
        }
    )
}
