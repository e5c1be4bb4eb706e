/*
 * Lays out the body of a bottom sheet as a horizontally centered column: a top gap, an optional
 * drag handle, an optional close button, the caller's content, then a bottom gap. The caller's
 * modifier is extended with nested-scroll interop, optional vertical scrolling and optional
 * navigation-bar padding, and the column uses the result. The close button dismisses through the
 * activity's back dispatcher rather than through a callback parameter.
 */
package com.ralvivel.consumer.composables.bottomsheet

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.icon.RegularCloseIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StandardBottomSheetContent(
    modifier: Modifier = Modifier,
    navigationBarsPadding: Boolean = true,
    scrollable: Boolean = true,
    showCloseIcon: Boolean = false,
    showHandle: Boolean = true,
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    // Captured during composition so the click lambda can reach it later; when no owner is
    // provided, the safe calls make the close button do nothing.
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // Forwards this column's nested scroll events to an enclosing Android View, so a View-hosted
    // sheet can react to scrolling inside it.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    // The caller's modifier comes first, then interop, then scrolling and padding; with scrollable
    // false no scroll state is remembered, so turning it on starts at the top.
    val interopModifier: Modifier = modifier
        .nestedScroll(connection = nestedScrollInterop)
        .let { if (scrollable) it.verticalScroll(state = rememberScrollState()) else it }
        .let { if (navigationBarsPadding) it.navigationBarsPadding() else it }

    Column(
        modifier = interopModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_1_5)))

        if (showHandle) {
            BottomSheetDragHandle(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
            )
        }

        // The close icon acts as back, which dismisses the sheet unless the sheet is not cancelable.
        if (showCloseIcon) {
            // Aligned to the end edge, overriding the column's centered alignment for this child
            // only.
            IconButton(
                onClick = { backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() },
                modifier = Modifier.align(alignment = Alignment.End),
            ) {
                RegularCloseIcon()
            }
        }

        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_3)))

        // Runs in ColumnScope, so content can use align or weight.
        sheetContent()

        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_3)))
    }
}


@Composable
@Preview
fun StandardBottomSheetContentPreview() {
    SatisTheme {
        StandardBottomSheetContent {
            Text(text = "Hi there!")
        }
    }
}
