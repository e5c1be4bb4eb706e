/*
 * Draws a full-width location row with a location icon, the title above the address, and the whole
 * row wired to onClick. isManualLocation picks the trailing icon: a chevron when false, or a close
 * icon that resets the location when true.
 */
package com.ralvivel.consumer.stores.search.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.RegularCloseIcon
import com.ralvivel.consumer.composables.icon.SmallChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LocationActionItem(
    onClick: () -> Unit,
    onResetLocationClick: () -> Unit,
    isManualLocation: Boolean,
    title: String,
    address: String,
) {
    ActionItem(
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = { LocationIcon() },
        title = title,
        subtitle = address,
        onClick = onClick,
        trailingIcon = {
            if (!isManualLocation) {
                // This is the non-manual case. The chevron has no click handler of its own.
                SmallChevronRightIcon(
                    color = colorResource(R.color.icn_over_background),
                )
            } else {
                // This is the manual case. The close icon attaches its own click handler without
                // ripple, calling onResetLocationClick instead of the row's onClick.
                RegularCloseIcon(
                    color = colorResource(R.color.icn_over_secondary),
                    modifier = Modifier.clickableWithoutRipple(onClick = onResetLocationClick),
                )
            }
        },
    )
}

@Composable
@Preview
private fun LocationActionItemPreview() {
    // The preview only shows the non-manual state, so the chevron is drawn.
    SatisTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            LocationActionItem(
                isManualLocation = false,
                onClick = {},
                onResetLocationClick = {},
                title = "Torino",
                address = "Via Roma 123",
            )
        }
    }
}
