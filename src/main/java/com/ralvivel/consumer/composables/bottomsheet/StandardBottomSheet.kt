package com.ralvivel.consumer.composables.bottomsheet

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * This is a wrapper over the older material ModalBottomSheetLayout, which draws both the sheet and
 * the screen behind it.
 */
@Deprecated(message = "use StandardModalBottomSheet instead")
@Composable
fun StandardBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    shape: Shape = RoundedCornerShape(
        topStart = dimensionResource(id = R.dimen.border_radius_3),
        topEnd = dimensionResource(id = R.dimen.border_radius_3)
    ),
    sheetGesturesEnabled: Boolean = true,
    containerColor: Color = colorResource(id = R.color.bg_app_bottomsheet),
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    sheetContent: @Composable ColumnScope.() -> Unit,
    screenContent: @Composable () -> Unit
) = ModalBottomSheetLayout(
    sheetContent = sheetContent,
    modifier = modifier,
    sheetState = sheetState,
    sheetGesturesEnabled = sheetGesturesEnabled,
    sheetShape = shape,
    sheetBackgroundColor = containerColor,
    scrimColor = scrimColor,
    content = screenContent
)

/**
 * @param showDragHandle If true, shows a scaffold drag handle bar at the top of the sheet. By
 * default it's true.
 * @param containerColor The color used for the background of this bottom sheet
 * @param shape The shape of the bottom sheet
 * @param shouldDismissOnBackPress Whether the bottom sheet can be dismissed pressing the back
 * button. By default it's true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StandardModalBottomSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    showDragHandle: Boolean = true,
    containerColor: Color = colorResource(id = R.color.bg_app_bottomsheet),
    shape: Shape = RoundedCornerShape(
        topStart = dimensionResource(id = R.dimen.border_radius_3),
        topEnd = dimensionResource(id = R.dimen.border_radius_3)
    ),
    shouldDismissOnBackPress: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    val properties = ModalBottomSheetProperties(shouldDismissOnBackPress = shouldDismissOnBackPress)
    // A lambda is always passed. When showDragHandle is false it renders nothing, which replaces
    // the library's default handle instead of keeping it.
    val dragHandle: @Composable () -> Unit = {
        if (showDragHandle) {
            BottomSheetDragHandle(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.spacing_1_5)),
            )
        }
    }

    // NavigationBarContrastFix emits no UI and only adjusts the sheet's window before the caller's
    // content.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        dragHandle = dragHandle,
        properties = properties,
        content = {
            NavigationBarContrastFix()
            content()
        }
    )
}

/**
 * @param containerColor The color used for the background of this bottom sheet
 * @param shape The shape of the bottom sheet
 * @param shouldDismissOnBackPress Whether the bottom sheet can be dismissed pressing the back
 * button. By default it's true.
 * @param maxHeightFraction Value between 0 and 1 that represents which portion of the window
 * height the bottom sheet can take at most.
 * @param showDragHandle If true, shows a scaffold drag handle bar at the top of the sheet. By
 * default it's true.
 * @param content the content of the sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StandardModalBottomSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = colorResource(id = R.color.bg_app_bottomsheet),
    shape: Shape = RoundedCornerShape(
        topStart = dimensionResource(id = R.dimen.border_radius_3),
        topEnd = dimensionResource(id = R.dimen.border_radius_3)
    ),
    shouldDismissOnBackPress: Boolean = true,
    maxHeightFraction: Float,
    showDragHandle: Boolean = true,
    header: (@Composable ColumnScope.() -> Unit)? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val windowInfo = LocalWindowInfo.current
    val density = LocalDensity.current
    // The cap is taken from the window height, not its width. For example, a 2000 px tall window
    // at density 2.5 is 800 dp, and with maxHeightFraction 0.9 the cap is 720 dp.
    val maxBottomSheetWidth = with(density) {
        (windowInfo.containerSize.height.toDp().value * maxHeightFraction).dp
    }
    // Both measured heights start at 0, so until a value is stored the remaining height equals the
    // full cap.
    val headerHeightPx = remember { mutableIntStateOf(0) }
    val bottomContentHeightPx = remember { mutableIntStateOf(0) }
    val headerHeight = with(density) { headerHeightPx.intValue.toDp() }
    val bottomContentHeight = with(density) { bottomContentHeightPx.intValue.toDp() }
    // This recomputes when the cap, header or bottom content height changes. For example, 720 dp −
    // 40 dp − 80 dp gives 600 dp for the main content. It is clamped at 0 dp so it never goes
    // negative when the fixed parts exceed the cap.
    val remainingHeight by remember(maxBottomSheetWidth, headerHeight, bottomContentHeight) {
        derivedStateOf {
            (maxBottomSheetWidth - headerHeight - bottomContentHeight).coerceAtLeast(0.dp)
        }
    }
    val properties = ModalBottomSheetProperties(shouldDismissOnBackPress = shouldDismissOnBackPress)
    val dragHandle: @Composable () -> Unit = {
        if (showDragHandle) {
            BottomSheetDragHandle(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.spacing_1_5)),
            )
        }
    }

    // Here the modifier is handed to the inner content rather than to the sheet itself.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest, sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        dragHandle = dragHandle,
        properties = properties,
        content = {
            StandardModalBottomSheetContent(
                modifier, maxBottomSheetWidth, header, footer, headerHeightPx,
                remainingHeight, content, bottomContentHeightPx
            )
        }
    )
}

/**
 * The content of the capped sheet: the header and footer keep their place and the content scrolls
 * between them. Their heights are measured into the two states, from which the sheet computes the
 * height left to the content, [remainingHeight].
 */
@Composable
private fun StandardModalBottomSheetContent(
    modifier: Modifier,
    maxHeight: Dp,
    header: (@Composable ColumnScope.() -> Unit)?,
    footer: (@Composable ColumnScope.() -> Unit)?,
    headerHeightPx: MutableIntState,
    remainingHeight: Dp,
    content: @Composable ColumnScope.() -> Unit,
    footerHeightPx: MutableIntState,
) {
    Column(modifier = modifier.heightIn(max = maxHeight)) {
        NavigationBarContrastFix()
        header?.let {
            Column(modifier = Modifier.onSizeChanged { headerHeightPx.intValue = it.height }) {
                it()
            }
        }
        Column(
            modifier = Modifier
                .heightIn(max = remainingHeight)
                .verticalScroll(rememberScrollState()),
            content = content
        )
        footer?.let {
            Column(modifier = Modifier.onSizeChanged { footerHeightPx.intValue = it.height }) {
                it()
            }
        }
    }
}

@Composable
private fun NavigationBarContrastFix() {
    val view = LocalView.current
    // Preview and layout-editor rendering has no real window to adjust, so this is skipped there.
    if (!view.isInEditMode) {
        // The cast yields null when the view is not hosted in a dialog window, and then nothing is
        // changed.
        val window = (view.parent as? DialogWindowProvider)?.window
        // Keyed on the window, so the flag is set once per window rather than on every
        // recomposition.
        LaunchedEffect(window) {
            // isNavigationBarContrastEnforced exists only from API 29. Turning it off stops the
            // system from drawing a translucent scrim behind the navigation bar, so the sheet
            // colour shows through.
            if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            }
        }
    }
}

@Composable
fun StandardBottomSheetPreview() {
    // The preview starts fully expanded with the half-expanded state skipped, so the sheet is
    // visible without interaction.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )
    SatisTheme {
        val sheetContent1: @Composable ColumnScope.() -> Unit = {
            Text(
                text = "Header",
                color = colorResource(id = R.color.content_primary),
                style = MaterialTheme.typography.bodyLarge
            )
            //same ColumnScope
            Text(
                text = "Content",
                color = colorResource(id = R.color.content_primary),
                style = MaterialTheme.typography.labelLarge
            )
        }

        val content1: @Composable () -> Unit = {
            Text(
                text = "Body",
                color = colorResource(id = R.color.content_primary)
            )
        }
        StandardBottomSheet(
            sheetState = bottomSheetState,
            sheetContent = sheetContent1,
            screenContent = content1
        )
    }
}
