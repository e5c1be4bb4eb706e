/*
 * Draws a search bar whose text field is kept in step with a caller-owned string: the caller's
 * value seeds and resets the field, and user edits are reported back through onValueChange. Focus
 * drives the layout. While the field is unfocused, an optional back button sits at the start.
 * While it is focused, a cancel button slides in at the end. The field's rounded background is
 * inset by animated start and end paddings equal to the measured widths of those side areas, so it
 * shrinks to make room for whichever button is visible.
 */
package com.ralvivel.consumer.composables.appbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularCloseIcon
import com.ralvivel.consumer.composables.icon.RegularSearchLensIcon
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.icon.SmallSecondaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonColors
import com.ralvivel.consumer.composables.mosaico.button.standard.BaseStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SearchTopBar(
    modifier: Modifier = Modifier,
    value: String,
    onBackClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onCancelClick: () -> Unit,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    handler: KeyboardActionHandler? = null,
    options: KeyboardOptions = KeyboardOptions.Default,
) {
    val focusRequester = remember { FocusRequester() }
    val textFieldState = rememberTextFieldState(value)
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    val isBlank = value.isBlank()

    // Push an externally changed value into the text field state.
    LaunchedEffect(isBlank) {
        // Skips the edit when the field already holds the value, so a blank-to-non-blank switch
        // caused by typing does not rewrite the user's text.
        if (textFieldState.text.toString() != value) {
            textFieldState.edit {
                // Replaces the whole current text, from 0 to its length, with the value.
                replace(0, length, value)
            }
        }
    }

    LaunchedEffect(textFieldState) {
        // The first emission is the initial text, not a user edit.
        var isFirstEmission = true
        // Text edits made by the effect above also change the text, so they are emitted here and
        // sent back through onValueChange with the same string.
        snapshotFlow { textFieldState.text.toString() }.collectLatest { newText ->
            if (isFirstEmission) {
                isFirstEmission = false
            } else {
                onValueChange(newText)
            }
        }
    }

    // Also runs once on first composition, so a supplied onFocusChanged first receives false
    // before any focus change happens.
    LaunchedEffect(isFocused) { onFocusChanged?.invoke(isFocused) }

    // A width of 0.dp means not yet measured. Each width is captured once, from the first layout
    // pass that reports it, and is kept after that.
    var backButtonAreaWidth by remember { mutableStateOf(0.dp) }
    var cancelButtonAreaWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    val shouldShowBackIcon by remember(isFocused, onBackClick) { derivedStateOf { !isFocused && onBackClick != null } }
    val shouldShowCancelButton by remember(isFocused) { derivedStateOf { isFocused } }

    // Animates toward the measured back-area width or toward 0.dp. For example, with a 48.dp back
    // area, focusing animates the start padding from 48.dp to 0.dp while the end padding animates
    // from 0.dp to the cancel-area width.
    val animatedStartPadding by animateDpAsState(
        targetValue = if (shouldShowBackIcon) backButtonAreaWidth else 0.dp,
        label = "searchBarStartPadding",
    )

    val animatedEndPadding by animateDpAsState(
        targetValue = if (shouldShowCancelButton) cancelButtonAreaWidth else 0.dp,
        label = "searchBarEndPadding",
    )

    // Children overlap at fixed height. The side areas are aligned to the edges, and the field row
    // fills the box and is pushed inward by the animated paddings.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.spacing_8)),
    ) {
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopStart),
            visible = shouldShowBackIcon,
            enter = fadeIn(animationSpec = tween(durationMillis = 200)) + slideInHorizontally(),
            exit = fadeOut(animationSpec = tween(durationMillis = 200)) + slideOutHorizontally(),
        ) {
            // The measured Row includes the trailing spacer, so the start padding covers both the
            // button and its gap.
            Row(
                modifier =
                    Modifier.onGloballyPositioned { coordinates ->
                        if (backButtonAreaWidth == 0.dp) {
                            with(density) {
                                // Converts the pixel width from layout coordinates into dp so it
                                // can feed animateDpAsState.
                                backButtonAreaWidth = coordinates.size.width.toDp()
                            }
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SmallSecondaryIconButton(
                    painter = painterResource(R.drawable.ic_arrow_left_16),
                    onClick = { onBackClick?.invoke() },
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
            }
        }

        // The animated padding comes before clip and background, so the visible pill itself
        // narrows. A tap anywhere in the pill, including the lens icon, requests focus for the
        // text field.
        Row(
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .fillMaxSize()
                    .padding(start = animatedStartPadding, end = animatedEndPadding)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)))
                    .background(colorResource(R.color.bg_action_tertiary))
                    .clickableWithoutRipple { focusRequester.requestFocus() }
                    .padding(horizontal = dimensionResource(R.dimen.spacing_2)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RegularSearchLensIcon(color = colorResource(R.color.txt_copy_placeholder))
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))

            val decorator =
                object : TextFieldDecorator {
                    @Composable
                    override fun Decoration(innerTextField: @Composable () -> Unit) {
                        Box(contentAlignment = Alignment.CenterStart) {
                            // Checks the live field text rather than value, so the placeholder
                            // disappears as soon as the user types, without waiting for the caller
                            // to update value.
                            if (textFieldState.text.isEmpty()) {
                                Text(
                                    text = stringResource(R.string.generic_search),
                                    modifier = Modifier.maestroTag("generic_search"),
                                    style =
                                        SatisTheme.typography.bodySmall.copy(
                                            color = colorResource(R.color.txt_copy_placeholder),
                                            fontWeight = FontWeight.Medium,
                                        ),
                                )
                            }
                            // The inner field is drawn after the placeholder in the same Box, so
                            // the cursor overlays the placeholder text.
                            innerTextField()
                        }
                    }
                }

            BasicTextField(
                state = textFieldState,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                textStyle =
                    SatisTheme.typography.bodyMedium.copy(
                        color = colorResource(R.color.txt_copy_title),
                    ),
                keyboardOptions = options,
                onKeyboardAction = handler,
                lineLimits = TextFieldLineLimits.SingleLine,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(colorResource(R.color.icn_over_enabled)),
                decorator = decorator,
            )

            if (value.isNotEmpty()) {
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
                RegularCloseIcon(
                    color = colorResource(R.color.txt_copy_placeholder),
                    modifier = Modifier.clickableWithoutRipple { onClearClick() },
                )
            }
        }

        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopEnd),
            visible = shouldShowCancelButton,
            enter =
                fadeIn(animationSpec = tween(durationMillis = 200)) +
                    slideInHorizontally(initialOffsetX = { it }),
            exit =
                fadeOut(animationSpec = tween(durationMillis = 200)) +
                    slideOutHorizontally(targetOffsetX = { it }),
        ) {
            Row(
                modifier =
                    Modifier.onGloballyPositioned { coordinates ->
                        if (cancelButtonAreaWidth == 0.dp) {
                            with(density) {
                                // Measured together with the leading spacer, so the end padding
                                // leaves the same gap between the pill and the button.
                                cancelButtonAreaWidth = coordinates.size.width.toDp()
                            }
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
                BaseStandardButton(
                    modifier = Modifier.maestroTag("generic_cancel"),
                    text = stringResource(R.string.generic_cancel),
                    sizes = ButtonSizesDefaults.small.copy(standardHorizontalPadding = 0.dp),
                    colors =
                        ButtonColors(
                            colorResource(R.color.text_color_brand),
                            backgroundDefault = colorResource(R.color.transparent),
                        ),
                    borderWidth = 0.dp,
                    onClick = { onCancelClick() },
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
@Suppress("ktlint:compose:twiddle-check")
private fun SearchTopBarPreview() = SatisTheme {}
