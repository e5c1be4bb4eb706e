/*
 * Holds two fixed composable lambdas: one draws a tinted edit icon, and the other renders
 * SatistagRemainingUpdateBottomSheetContent with the value 2 and an empty callback.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R

/**
 * Padding is applied before size, so the 32 dp box sits inside the spacing_4 inset and the whole
 * icon ends up larger than 32 dp; the null description makes it decorative.
 */
internal val editIconContent: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.ic_edit_modify_16),
        contentDescription = null,
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.spacing_4))
            .size(32.dp),
        tint = colorResource(id = R.color.icon_color_secondary)
    )
}

internal val remainingUpdateBottomSheetPreviewContent: @Composable (() -> Unit) = {
    SatistagRemainingUpdateBottomSheetContent(
        2,
        { }
    )
}
