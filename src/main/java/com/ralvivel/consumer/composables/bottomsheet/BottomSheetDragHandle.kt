package com.ralvivel.consumer.composables.bottomsheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Drag handle indicator for bottom sheets.
 *
 * Displays a bar at the top of bottom sheets to signal to users
 * that the sheet can be dragged.
 *
 * ## Design Specs
 * - Background: `bg_action_disabled` color token
 * - Shape: Rounded (dimensions.border_radius_1)
 */
@Composable
fun BottomSheetDragHandle(modifier: Modifier = Modifier) {
    // The Surface has no content, so its size comes only from the modifier. Callers must set width
    // and height, or it may measure to zero and not show.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1)),
        color = colorResource(R.color.bg_action_disabled),
        content = {})
}

/**
 * Renders the handle in both light and dark themes, since its color comes from a themed resource.
 */
@PreviewLightDark
@Composable
private fun BottomSheetDragHandlePreview() {
    SatisTheme {
        BottomSheetDragHandle()
    }
}
