/*
 * Draws the screen where the user types a short code to link a benefit, driven by a
 * LinkBenefitUiState and callbacks for typing, verifying, going back, asking for help and ending
 * the error shake. LinkBenefitContent builds a top bar with a next button, a header, the code
 * field, an optional retry warning and a help footer. It also owns the focus requester and one
 * Animatable that ShakeEffect writes and the code field reads as its horizontal offset.
 * Verification starts from the top bar button, which gets enableNextButton as its enabled flag, or
 * from the keyboard Done action, which checks the same flag. When shakeError turns true, the shake
 * plays and then onResetShakeError lets the caller clear the flag.
 */
package com.ralvivel.consumer.settings.benefits

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.header.RalvivelIconHeader
import com.ralvivel.consumer.composables.icon.RegularDangerSignIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.navbar_spacer.NavBarSpacer
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Every callback defaults to a no-op, so the previews below can render the screen from a state
 * object alone.
 */
@Composable
fun LinkBenefitContent(
    uiState: LinkBenefitUiState,
    onNavigateBack: () -> Unit = {},
    onCodeChange: (String) -> Unit = {},
    onVerify: () -> Unit = {},
    onResetShakeError: () -> Unit = {},
    onHelpClick: () -> Unit = {},
) {
    // Remembered so the same requester stays attached to the field across recompositions; a new
    // one each time would lose the link made by focusRequester().
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    val density = LocalDensity.current
    // Starts at 0, the field's resting position; ShakeEffect moves it and the code field reads its
    // value.
    val shakeOffset = remember { Animatable(0f) }
    // Converts the dp shake distance to pixels once per density, e.g. 4dp at density 2.0 gives
    // 8px, and recomputes only if the density changes.
    val shakePixel = remember(density) { with(density) { SHAKE_OFFSET_DP.dp.toPx() } }

    // Keyed on Unit, so it runs once when the screen enters composition; effects run after the
    // composition is applied, so the requester is already attached to the field here.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // Runs before the Scaffold in every composition, but its keyed effect only restarts when
    // shakeError changes value.
    ShakeEffect(
        shakeError = uiState.shakeError,
        shakePixel = shakePixel,
        shakeOffset = shakeOffset,
        onVibrate = { context.vibrateForError() },
        onResetShakeError = onResetShakeError,
    )

    Scaffold(
        topBar = {
            LinkBenefitTopBar(
                enableNextButton = uiState.enableNextButton,
                isLoading = uiState.isLoading,
                onNavigateBack = onNavigateBack,
                onVerify = onVerify,
            )
        },
        containerColor = colorResource(R.color.surface_color_base),
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            ) {
                LinkBenefitHeader()
                // shakeOffset.value is read here during composition, so each animation frame
                // recomposes this screen and passes the new offset down.
                LinkBenefitCodeInput(
                    code = uiState.code,
                    isLoading = uiState.isLoading,
                    isError = uiState.retryText != null,
                    offsetX = shakeOffset.value,
                    requester = focusRequester,
                    onCodeChange = onCodeChange,
                    onVerify = { if (uiState.enableNextButton) onVerify() },
                )
                // The warning and the field's error styling come from the same field: a non-null
                // retryText turns on both.
                RetryWarning(retryText = uiState.retryText)
                // Takes the height left in the column so the help footer and nav bar spacer sit at
                // the bottom.
                Spacer(modifier = Modifier.weight(1f))
                HelpFooter(onHelpClick = onHelpClick)
                NavBarSpacer()
            }
        }
    }
}

// On error: vibrate, shake the field left and right twice, settle back at 0, then reset the error flag.
@Composable
private fun ShakeEffect(
    shakeError: Boolean,
    shakePixel: Float,
    shakeOffset: Animatable<Float, AnimationVector1D>,
    onVibrate: () -> Unit,
    onResetShakeError: () -> Unit,
) {
    // Each change of shakeError relaunches this block, and the reset to false relaunches it only
    // to return at once. Five 80ms steps make a 400ms shake. onResetShakeError runs only after the
    // offset has settled at 0.
    LaunchedEffect(shakeError) {
        if (!shakeError) return@LaunchedEffect
        onVibrate()
        repeat(2) {
            shakeOffset.animateTo(
                -shakePixel,
                tween(SHAKE_ANIMATION_DURATION_MS, easing = LinearEasing),
            )
            shakeOffset.animateTo(
                shakePixel,
                tween(SHAKE_ANIMATION_DURATION_MS, easing = LinearEasing),
            )
        }
        shakeOffset.animateTo(
            0f,
            tween(SHAKE_ANIMATION_DURATION_MS, easing = LinearEasing),
        )
        onResetShakeError()
    }
}

@Composable
private fun LinkBenefitTopBar(
    enableNextButton: Boolean,
    isLoading: Boolean,
    onNavigateBack: () -> Unit,
    onVerify: () -> Unit,
) {
    // The start padding offsets the back button from the edge; the transparent container lets the
    // Scaffold's base surface colour show through.
    StandardTopAppBar(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_4)),
        containerColor = Color.Transparent,
        navigationIcon = {
            MediumTertiaryIconButton(
                icon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                },
                onClick = onNavigateBack,
            )
        },
        actions = {
            StandardPrimaryButton(
                text = stringResource(R.string.generic_next),
                modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_4)),
                loading = isLoading,
                enabled = enableNextButton,
                onClick = onVerify,
            )
        },
    )
}

@Composable
private fun LinkBenefitHeader() {
    RalvivelIconHeader(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
            )
        },
    )

    // Spacing here follows the header icon; title and message below are each followed by a
    // spacing_4 gap before the code field.
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_5)))

    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.link_welfare_header_title),
        color = colorResource(R.color.text_color_primary),
        style = SatisTheme.typography.mosaicoTitleXs,
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
    Text(
        text = stringResource(R.string.link_welfare_header_message),
        color = colorResource(R.color.text_color_body),
        style = SatisTheme.typography.mosaicoBodySmRegular,
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
}

@Composable
private fun LinkBenefitCodeInput(
    code: String,
    isLoading: Boolean,
    isError: Boolean,
    offsetX: Float,
    requester: FocusRequester,
    onCodeChange: (String) -> Unit,
    onVerify: () -> Unit,
) {
    val modifier =
        Modifier
            .fillMaxWidth()
            .offset { IntOffset(offsetX.toInt(), 0) }
            .focusRequester(requester)

    val placeholder = stringResource(R.string.meal_vouchers_pair_code_placeholder)
    // Characters capitalization only asks the keyboard for upper case; pasted or typed lower-case
    // text still reaches onCodeChange unchanged.
    val options =
        KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            imeAction = ImeAction.Done,
        )
    val actions =
        KeyboardActions(
            onDone = { onVerify() },
        )

    // Disabled while loading so the code cannot change during verification, and limited to one
    // line so Done, not a newline, ends input.
    StandardTextField(
        modifier = modifier,
        value = code,
        onValueChange = onCodeChange,
        label = placeholder,
        maxCharLimit = CODE_MAX_LENGTH,
        enabled = !isLoading,
        maxLines = 1,
        keyboardOptions = options,
        keyboardActions = actions,
        isError = isError,
    )
}

@Composable
private fun RetryWarning(retryText: String?) {
    // Returns before the spacer, so with no retryText the warning takes no space at all.
    if (retryText == null) return
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RegularDangerSignIcon(color = colorResource(R.color.icon_color_warning))
        Text(
            text = stringResource(R.string.generic_too_many_retry_time, retryText),
            color = colorResource(R.color.text_color_body),
            style = SatisTheme.typography.mosaicoBodyLabelRegular,
        )
    }
}

@Composable
private fun HelpFooter(onHelpClick: () -> Unit) {
    // The whole padded text is one click target, with no ripple, rather than only the marked-up
    // part of the string.
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.spacing_5))
                .clickableWithoutRipple(onClick = onHelpClick),
        text = AnnotatedString.fromHtml(
            stringResource(R.string.signup_generic_help_button_title_format),
        ),
        textAlign = TextAlign.Center,
        style =
            SatisTheme.typography.mosaicoBodyXs.copy(
                color = colorResource(R.color.text_color_body),
            ),
    )
}

/**
 * A filled code with no loading or retry state.
 */
@Preview(showBackground = true)
@Composable
private fun LinkBenefitContentPreview() {
    SatisTheme {
        LinkBenefitContent(
            uiState = LinkBenefitUiState(code = "ABC123"),
        )
    }
}

/**
 * Loading state: the field is disabled and the next button gets loading = true.
 */
@Preview(showBackground = true)
@Composable
private fun LinkBenefitContentLoadingPreview() {
    SatisTheme {
        LinkBenefitContent(
            uiState = LinkBenefitUiState(code = "ABC123", isLoading = true),
        )
    }
}

/**
 * Blocked state: a non-null retryText shows the warning and puts the field into error styling.
 */
@Preview(showBackground = true)
@Composable
private fun LinkBenefitContentBlockedPreview() {
    SatisTheme {
        LinkBenefitContent(
            uiState = LinkBenefitUiState(code = "ABC123", retryText = "05:00"),
        )
    }
}

/**
 * Default state, built from LinkBenefitUiState's default values.
 */
@Preview(showBackground = true)
@Composable
private fun LinkBenefitContentEmptyPreview() {
    SatisTheme {
        LinkBenefitContent(uiState = LinkBenefitUiState())
    }
}

/**
 * Passed to the code field as its character limit.
 */
private const val CODE_MAX_LENGTH = 6
/**
 * Length of each shake step; with five steps the full shake lasts 400ms.
 */
private const val SHAKE_ANIMATION_DURATION_MS = 80
/**
 * Distance of each swing to either side, converted to pixels in LinkBenefitContent.
 */
private const val SHAKE_OFFSET_DP = 4
