/*
 * Renders tag models as one horizontally scrollable row of chips, each labelled "@" plus the tag
 * name and shown active or not by its flag. Clicking a chip passes the bare name, without "@", to
 * the caller's callback.
 */
package com.ralvivel.shared.satistag.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun TagLayout(
        modifier: Modifier = Modifier,
        tags: List<SatisTagUi> = emptyList(),
        onTagClick: (String) -> Unit = {},
) {
    // The scroll state is remembered, so the offset survives recomposition; the gap between chips
    // reuses a border-radius dimension.
    Row(
            modifier = modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.border_radius_2)),
            verticalAlignment = Alignment.Top
    ) {
        tags.forEach {
            SatistagChip(
                    value = "@${it.tagName}",
                    active = it.active,
                    onClick = {
                        onTagClick(it.tagName)
                    }
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun TagLayout_Preview() {
    SatisTheme {
        // The default arguments give an empty tag list, so the preview shows a row with no chips.
        TagLayout()
    }
}
