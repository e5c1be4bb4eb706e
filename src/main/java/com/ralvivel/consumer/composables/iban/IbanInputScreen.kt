/*
 * Renders a stateless IBAN entry screen from an IbanInputState snapshot and reports user actions
 * through callbacks; the only state it keeps itself is the scroll position. The outer column has
 * two parts: a weighted, scrolling body and a contact line pinned below it. The body holds the
 * header, title, optional learn-more text, text field, error or bank-name line, paste and scan
 * chips, and mandate text. isEnabled gates the field, the chips and the three tappable texts. The
 * optional tags object attaches maestroTag identifiers to single elements, and an element gets a
 * plain Modifier when the object or its own tag is null.
 */
package com.ralvivel.consumer.composables.iban

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.chip.ChipDefaults
import com.ralvivel.consumer.composables.chip.SecondaryActionChip
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.field.StandardTextFieldColors
import com.ralvivel.consumer.composables.header.RalvivelIconHeader
import com.ralvivel.consumer.composables.icon.RegularDangerSignIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Callers own all state and must feed changes back: onIbanChanged receives the field's raw text,
 * and the new value appears only once the caller supplies a state whose iban holds it.
 * onHeaderLongClick defaults to a no-op and fires whatever isEnabled is.
 */
@Composable
fun IbanInputScreen(
    state: IbanInputState,
    onIbanChanged: (String) -> Unit,
    onScanClick: () -> Unit,
    onPasteClick: () -> Unit,
    onFaqClick: () -> Unit,
    onSepaMandateClick: () -> Unit,
    onContactClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onHeaderLongClick: () -> Unit = {},
    tags: IbanInputMaestroTags? = null,
) {
    // Kept across recompositions, so the body holds its offset while a new state arrives on each
    // keystroke.
    val scrollState = rememberScrollState()
    // Paste and scan stay enabled only while the screen is enabled and there is no error text
    // (null or empty both count as none) and no bank name. A resolved bank name or any shown error
    // disables both chips.
    val chipsEnabled = isEnabled && state.errorMessage.isNullOrEmpty() && state.bankName.isEmpty()

    // The inner column below takes weight(1f), so it gets all height left after the contact text
    // is measured and scrolls within it. The contact text stays visible at the bottom however long
    // the body grows.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.surface_color_base)),
    ) {
        // Header, form & actions: scrollable
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .weight(1f)
                .verticalScroll(scrollState),
        ) {
            // Only onLongPress is given to detectTapGestures, so single taps and double taps on
            // the header trigger nothing.
            RalvivelIconHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(onHeaderLongClick) {
                        // Keyed on onHeaderLongClick, so the detector restarts when a new lambda
                        // is passed and always calls the current one.
                        detectTapGestures(
                            onLongPress = {
                                onHeaderLongClick()
                            },
                        )
                    },
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

            // Title
            Text(
                text = stringResource(R.string.signupprofile_iban_title_v2),
                modifier = tags?.title?.let { Modifier.maestroTag(it) } ?: Modifier,
                style = SatisTheme.typography.mosaicoTitleXs.copy(
                    color = colorResource(R.color.text_color_title),
                ),
            )

            // The spacer and learn-more text are skipped together when showSubtitle is false, so
            // the title is then followed by one gap, not two. The HTML string is styled text, and
            // the whole Text is one click target that calls onFaqClick only while isEnabled, with
            // no ripple either way.
            if (state.showSubtitle) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

                // Learn more
                Text(
                    text = AnnotatedString.fromHtml(
                        stringResource(R.string.signup_iban_learn_more),
                    ),
                    modifier = Modifier
                        .clickableWithoutRipple { if (isEnabled) onFaqClick() }
                        .let { base -> tags?.learnMoreText?.let { base.maestroTag(it) } ?: base },
                    style = SatisTheme.typography.mosaicoBodySmRegular.copy(
                        color = colorResource(R.color.text_color_title),
                    ),
                )
            }

            // For the field below, maxCharLimit is passed only when showCounter is true: with
            // ibanMaxLength 27 it passes 27, otherwise null. The field's text goes straight to
            // onIbanChanged, with no case change or trimming here. isError is true for any
            // non-null errorMessage, even an empty one. The message row only shows non-empty text,
            // so "" marks the field in error and shows no message.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

            // IBAN field. Read-only while isEnabled is false
            StandardTextField(
                value = state.iban,
                onValueChange = onIbanChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .let { base -> tags?.inputField?.let { base.maestroTag(it) } ?: base },
                maxLines = 1,
                colors = StandardTextFieldColors.newIbanColors(),
                label = stringResource(R.string.signup_iban_title),
                focusedPlaceholder = stringResource(R.string.signup_iban_title),
                maxCharLimit = if (state.showCounter) state.ibanMaxLength else null,
                readOnly = !isEnabled,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                ),
                isError = state.errorMessage != null,
            )

            // Error / status message
            state.errorMessage?.takeIf { it.isNotEmpty() }?.let { errorText ->
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                // Built only for non-empty error text; the row centres its children vertically so
                // the icon lines up with a single line of text.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon takes the warning color, while the message beside it uses the body
                    // text color.
                    RegularDangerSignIcon(
                        color = colorResource(R.color.icon_color_warning)
                    )
                    Text(
                        text = errorText,
                        style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(
                            color = colorResource(R.color.text_color_body),
                        ),
                    )
                }
            }

            // Bank name
            if (state.bankName.isNotEmpty()) {
                // Shown whenever bankName is non-empty, apart from errorMessage, so if both are
                // set, both lines render one after the other. Either one alone disables the chips.
                Text(
                    text = state.bankName,
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_0_5)),
                    style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(
                        color = colorResource(R.color.text_color_body),
                    ),
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // Action buttons row
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_1),
                ),
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_1),
                ),
            ) {
                // The chips wrap to a new line when the width cannot hold both side by side, with
                // spacing_1 between them in both directions. Both share chipsEnabled and the same
                // padding and differ only in text, icon, tag and callback. Their icons have a null
                // contentDescription, so they are treated as decorative next to the chip text.
                SecondaryActionChip(
                    text = stringResource(R.string.signup_iban_past_from_clipboard),
                    dimens = ChipDefaults.smallDimens.copy(
                        horizontalPadding = dimensionResource(R.dimen.spacing_2),
                        verticalPadding = dimensionResource(R.dimen.spacing_3),
                    ),
                    modifier = tags?.pasteChip?.let { Modifier.maestroTag(it) } ?: Modifier,
                    enabled = chipsEnabled,
                    onClick = onPasteClick,
                    startIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_paste),
                            contentDescription = null,
                        )
                    },
                )
                // Unlike the tappable texts, the chips pass their callbacks without an isEnabled
                // check; gating is left to the enabled parameter, which already folds in
                // isEnabled.
                SecondaryActionChip(
                    text = stringResource(R.string.signup_scan_iban),
                    dimens = ChipDefaults.smallDimens.copy(
                        horizontalPadding = dimensionResource(R.dimen.spacing_2),
                        verticalPadding = dimensionResource(R.dimen.spacing_3),
                    ),
                    modifier = tags?.scanChip?.let { Modifier.maestroTag(it) } ?: Modifier,
                    enabled = chipsEnabled,
                    onClick = onScanClick,
                    startIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_scan),
                            contentDescription = null,
                        )
                    },
                )
            }

            // The mandate text that follows is the last item inside the scrolling body.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

            // SEPA mandate text
            Text(
                text = AnnotatedString.fromHtml(
                    stringResource(R.string.signup_iban_mandate_description),
                ),
                modifier = Modifier
                    .clickableWithoutRipple {
                        // Checked at tap time; while disabled, a tap on the paragraph is taken
                        // without ripple and without a callback.
                        if (isEnabled) onSepaMandateClick()
                    }
                    .let { base -> tags?.mandateText?.let { base.maestroTag(it) } ?: base },
                style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(
                    color = colorResource(R.color.text_color_body),
                ),
            )
        }

        // Contact us
        Text(
            text = AnnotatedString.fromHtml(
                stringResource(R.string.signup_generic_help_button_title_format),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.spacing_5))
                .clickableWithoutRipple {
                    // Same guard as the other texts, but this Text sits outside the scroll body,
                    // full width and centred, with vertical padding from spacing_5.
                    if (isEnabled) onContactClick()
                }
                .let { base -> tags?.helpText?.let { base.maestroTag(it) } ?: base },
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodyXs.copy(
                color = colorResource(R.color.text_color_body),
            ),
        )
    }
}

// region Previews

@Preview
@Composable
private fun PreviewIbanInputScreen() {
    // SatisTheme wraps each preview because the screen reads its typography through
    // SatisTheme.typography.
    SatisTheme {
        // Default state, enabled and without tags: the baseline layout with both chips enabled if
        // the defaults carry no error and no bank name.
        IbanInputScreen(
            state = IbanInputState(),
            isEnabled = true,
            onIbanChanged = {},
            onPasteClick = {},
            onScanClick = {},
            onSepaMandateClick = {},
            onFaqClick = {},
            onContactClick = {},
        )
    }
}

@Preview
@Composable
private fun PreviewIbanInputScreenWithError() {
    SatisTheme {
        // A non-empty errorMessage marks the field in error, shows the warning row and disables
        // both chips.
        IbanInputScreen(
            state = IbanInputState(errorMessage = "L'IBAN inserito non è valido"),
            isEnabled = true,
            onIbanChanged = {},
            onPasteClick = {},
            onScanClick = {},
            onSepaMandateClick = {},
            onFaqClick = {},
            onContactClick = {},
        )
    }
}

@Preview
@Composable
private fun PreviewIbanInputScreenWithBank() {
    SatisTheme {
        // With a bank name set and no error, the name line appears under the field and both chips
        // are still disabled.
        IbanInputScreen(
            state = IbanInputState(iban = "IT60X0542811101000000123456", bankName = "Intesa Sanpaolo"),
            isEnabled = true,
            onIbanChanged = {},
            onPasteClick = {},
            onScanClick = {},
            onSepaMandateClick = {},
            onFaqClick = {},
            onContactClick = {},
        )
    }
}

// endregion
