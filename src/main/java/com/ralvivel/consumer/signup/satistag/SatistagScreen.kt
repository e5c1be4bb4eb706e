/*
 * Builds the Compose screen where a user picks a tag during signup, drawn entirely from a
 * SatistagRegistrationState and reporting every user action through callback lambdas.
 * SatistagScreen forwards its arguments to SatistagScreenContent, which lays out a top action row,
 * a scrollable middle section and a help line at the bottom. The middle section shows the input
 * field, a status line and any suggested tags. The screen keeps no state of its own, so the caller
 * must feed back a new state after each callback for the view to change.
 */
package com.ralvivel.consumer.signup.satistag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallSecondaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.satistag.api.models.SatistagErrorType
import com.ralvivel.shared.satistag.ui.components.SatisTagUi
import com.ralvivel.shared.satistag.ui.components.SatistagInputField
import com.ralvivel.shared.satistag.ui.components.TagLayout

/**
 * Passes every argument unchanged to SatistagScreenContent, so both take the same state and
 * callbacks.
 */
@Composable
fun SatistagScreen(
    state: SatistagRegistrationState,
    onTagValueChanged: (String) -> Unit,
    onTagSelected: (String) -> Unit,
    onNotNowClicked: () -> Unit,
    onNextClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onContactClicked: () -> Unit
) {
    SatistagScreenContent(
        state = state,
        onTagValueChanged = onTagValueChanged,
        onTagSelected = onTagSelected,
        onNotNowClicked = onNotNowClicked,
        onNextClicked = onNextClicked,
        onCancelClicked = onCancelClicked,
        onContactClicked = onContactClicked
    )
}

/**
 * Stacks three areas in a full-screen column: the top action row, a weighted scrollable body, and
 * a clickable help line.
 */
@Composable
fun SatistagScreenContent(
    state: SatistagRegistrationState,
    onTagValueChanged: (String) -> Unit,
    onTagSelected: (String) -> Unit,
    onNotNowClicked: () -> Unit,
    onNextClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onContactClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.surface_color_base))
    ) {
        // Aligns the single action button to the end of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The button depends only on whether tagValue is null or empty, not on validity. For
            // example, "" or null shows Not now, while "a" shows Next even before validation has
            // finished.
            if (!state.tagValue.isNullOrEmpty()) {
                // Next is enabled only when all three hold: not loading, isValid true and
                // hasErrors false. Both buttons use the same test tag, so UI tests find whichever
                // one is shown under one name.
                SmallPrimaryStandardButton(
                    modifier = Modifier
                        .padding(end = dimensionResource(id = R.dimen.spacing_4))
                        .maestroTag("satistag_top_bar_button_next"),
                    text = stringResource(id = R.string.generic_next),
                    loading = state.isLoading,
                    enabled = !state.isLoading && state.isValid && !state.hasErrors,
                    onClick = onNextClicked
                )
            } else {
                // With no tag entered, this button only needs loading to be false to be enabled,
                // and it calls onNotNowClicked instead of onNextClicked.
                SmallSecondaryStandardButton(
                    modifier = Modifier
                        .padding(end = dimensionResource(id = R.dimen.spacing_4))
                        .maestroTag("satistag_top_bar_button_next"),
                    text = stringResource(id = R.string.generic_not_now),
                    loading = state.isLoading,
                    enabled = !state.isLoading,
                    onClick = onNotNowClicked
                )
            }
        }
        // weight(1f) gives this column all height left after the top row and the help line, so the
        // help line stays at the bottom while this body scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(id = R.string.satistag_registration_title),
                modifier = Modifier.maestroTag("satistag_title"),
                style = SatisTheme.typography.mosaicoTitleSm
            )
            Text(
                text = stringResource(id = R.string.satistag_registration_description),
                modifier = Modifier.maestroTag("satistag_description"),
                style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                    color = colorResource(R.color.text_color_body)
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            // A null tagValue is shown as an empty field. The clear action is wired to
            // onCancelClicked, and the positive and negative looks come straight from isValid and
            // hasErrors.
            SatistagInputField(
                value = state.tagValue ?: "",
                onValueChange = onTagValueChanged,
                onClear = onCancelClicked,
                isPositive = state.isValid,
                isNegative = state.hasErrors,
                modifier = Modifier.maestroTag("satistag_text_field_label")
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The minimum height keeps this slot the same size when no status is shown, so the
            // suggestions below stay in place as the status appears and disappears.
            Box(
                modifier = Modifier.defaultMinSize(
                    minHeight = dimensionResource(id = R.dimen.spacing_6)
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // At most one status line is shown. Errors win over availability, and if neither
                // branch matches, the slot stays empty.
                when {
                    // hasErrors with a null errorType shows nothing, because both flags must be
                    // set for a message to appear.
                    state.hasErrors && state.errorType != null -> {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Maps each error type to its own message string, and all are drawn
                            // with the close icon in the negative color.
                            val errorMessage = when (state.errorType) {
                                SatistagErrorType.TAKEN -> stringResource(
                                    id = R.string.satistag_registration_taken_error
                                )
                                SatistagErrorType.MODERATED -> stringResource(
                                    id = R.string.satistag_registration_moderated_error
                                )
                                SatistagErrorType.INVALID_CHARACTERS -> stringResource(
                                    id = R.string.satistag_registration_character_error
                                )

                                SatistagErrorType.TOO_SHORT -> stringResource(
                                    id = R.string.satistag_registration_too_short_error
                                )

                                SatistagErrorType.TOO_LONG -> stringResource(
                                    id = R.string.satistag_registration_too_long_error
                                )

                                // Running out of updates has no specific message and shows the
                                // generic error title instead.
                                SatistagErrorType.NO_UPDATES_REMAINING -> stringResource(
                                    id = R.string.generic_ops_error_title
                                )

                            }
                            TagAvailabilityResponse(
                                iconRes = R.drawable.ic_close_16,
                                text = errorMessage,
                                iconColor = R.color.icon_color_negative,
                                textColor = R.color.text_color_body
                            )
                        }
                    }
                    // The available message appears only when validation passed and no error is
                    // flagged.
                    !state.hasErrors && state.isValid -> {
                        TagAvailabilityResponse(
                            iconRes = R.drawable.ic_check_done_16,
                            text = stringResource(id = R.string.satistag_registration_tag_available),
                            iconColor = R.color.icon_color_positive,
                            textColor = R.color.text_color_body
                        )
                    }
                }
            }
            // The suggestion layout is left out entirely when the list is empty.
            if (state.suggestions.isNotEmpty()) {
                // A suggestion is marked active only when it exactly equals the current tagValue.
                // For example, with suggestions ["ana", "ana1"] and tagValue "ana1", only the
                // second is active.
                val tags = state.suggestions.map { tag ->
                    SatisTagUi(
                        tagName = tag,
                        active = tag == state.tagValue
                    )
                }
                // Tapping a tag passes its string to onTagSelected. The screen does not copy it
                // into the field itself, so that is left to the caller's state.
                TagLayout(
                    onTagClick = onTagSelected,
                    tags = tags
                )
            }
        }
        // The help string is parsed as HTML into styled text, and the whole full-width line opens
        // contact support through onContactClicked without a ripple.
        Text(
            text = AnnotatedString.fromHtml(stringResource(id = R.string.signup_generic_help_button_title_format)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.spacing_5))
                .clickableWithoutRipple(onClick = onContactClicked),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodyXs.copy(
                color = colorResource(R.color.text_color_body)
            )
        )
    }
}

/**
 * Composable that displays an icon and text for tag availability status.
 */
@Composable
private fun TagAvailabilityResponse(
    iconRes: Int,
    text: String,
    iconColor: Int,
    textColor: Int
) {
    // Places the icon and message side by side, centered vertically.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so its content description is null. iconRes and iconColor are
        // resource IDs resolved here.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = colorResource(iconColor)
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_1)))
        // textColor is passed as Text's color argument, which in Compose takes precedence over the
        // color copied into the style.
        Text(
            text = text,
            modifier = Modifier.maestroTag("satistag_tag_availability"),
            color = colorResource(id = textColor),
            style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(
                color = colorResource(id = R.color.text_color_body)
            )
        )
    }
}

/**
 * Renders the screen in the IDE preview with a default-constructed state and no-op callbacks.
 */
@Composable
@Preview
private fun SatistagScreen_Preview() {
    SatisTheme {
        SatistagScreen(
            state = SatistagRegistrationState(),
            onTagValueChanged = {},
            onNextClicked = {},
            onCancelClicked = {},
            onNotNowClicked = {},
            onContactClicked = {},
            onTagSelected = {},
        )
    }
}
