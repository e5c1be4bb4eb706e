/*
 * Holds reusable content blocks for the lazy list on the fringe activities screen. Each block is a
 * composable lambda with a LazyItemScope receiver, stored as an object field so the same instance
 * is reused across recompositions. Two blocks add only vertical space, one pairs a gap with a
 * full-width LoadingBox, and one pairs a gap with the padded disclaimer text.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal object `ComposableSingletons$FringeActivitiesActivityKt` {
    // Small gap followed by a full-width loading placeholder
    internal val `lambda$631717490`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(
                dimensionResource(R.dimen.spacing_4)
            )
        )
        LoadingBox(Modifier.fillMaxWidth())
    }

    /**
     * Adds only a Spacer, at the smaller spacing_4 height.
     */
    internal val `lambda$1764641922`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(
                dimensionResource(R.dimen.spacing_4)
            )
        )
    }

    // Gap followed by the disclaimer text
    internal val `lambda$1923188113`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(
                dimensionResource(R.dimen.spacing_4)
            )
        )
        Text(
            stringResource(R.string.welfare_fringe_disclaimer_message),
            Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4)
            ),
            style = SatisTheme.typography.labelMedium
        )
    }

    /**
     * Adds the larger spacing_8 gap, with no content after it.
     */
    internal val `lambda$-248136700`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(
                dimensionResource(R.dimen.spacing_8)
            )
        )
    }
}
