/*
 * Draws a screen for editing a tag, with a top bar holding back and confirm actions, a scrolling
 * body with the title, description, input field, validation message and suggestion chips, and a
 * help link pinned at the bottom. The layout holds no state: the tag text, validity, error and
 * loading flags all come in as parameters, and every user action goes out through a callback. The
 * caller must therefore update these parameters after each onTagValueChanged or onTagSelected
 * call, or the field and chips will not change. A preview renders the case with no suggestions and
 * no updates left.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.satistag.api.models.SatistagErrorType
import com.ralvivel.shared.satistag.ui.components.SatisTagUi
import com.ralvivel.shared.satistag.ui.components.SatistagInputField
import com.ralvivel.shared.satistag.ui.components.SatistagValidationMessage
import com.ralvivel.shared.satistag.ui.components.TagLayout

import java.util.Locale

/**
 * The confirm button is enabled only when isLoading is false, isValid is true and hasErrors is
 * false. For example, isValid = true, hasErrors = false and isLoading = true gives a disabled
 * button showing its loading state. maxTags disables the input field when it is 0 or less, and it
 * is also passed on as the remaining-update count for the validation message.
 */
@Composable
internal fun EditSatistagLayout(
    tagValue: String?,
    suggestions: List<String>,
    isValid: Boolean,
    maxTags: Int,
    hasErrors: Boolean,
    errorType: SatistagErrorType?,
    isLoading: Boolean,
    isShowingOldTags: Boolean,
    isCurrentTagOld: Boolean,
    onTagValueChanged: (String) -> Unit,
    onTagSelected: (String) -> Unit,
    onBackClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onContactClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold's paddingValues are applied to the outer Column so the body starts below the
    // top bar instead of under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            StandardTopAppBar(
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_4)),
                navigationIcon = {
                    BackNavIconButton(onClick = { onBackClicked() })
                },
                actions = {
                    SmallPrimaryStandardButton(
                        modifier = Modifier.maestroTag("edit_satistag_confirm_button"),
                        text = stringResource(id = R.string.generic_confirm),
                        loading = isLoading,
                        enabled = !isLoading && isValid && !hasErrors,
                        onClick = { onConfirmClicked() }
                    )
                },
                containerColor = colorResource(id = R.color.surface_color_base)
            )
        },
        containerColor = colorResource(id = R.color.surface_color_base),
        contentColor = colorResource(id = R.color.surface_color_base),
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // weight(1f) gives this scrolling column all the height the help text below does
                // not use. The help text sits outside the scroll, so it stays at the bottom
                // however long the suggestion list gets.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                            .maestroTag("edit_satistag_title"),
                        text = stringResource(id = R.string.satistag_edit_title),
                        style = SatisTheme.typography.mosaicoTitleSm
                    )

                    Text(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                            .maestroTag("edit_satistag_description"),
                        text = stringResource(id = R.string.satistag_edit_description),
                        style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                            color = colorResource(id = R.color.text_color_body)
                        )
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

                    // A null tagValue shows as empty text. Lowercasing with Locale.ROOT keeps the
                    // result the same on every device locale. Only the displayed value is
                    // lowercased: onTagValueChanged receives whatever the field reports,
                    // unchanged. The field's clear action is sent to onCancelClicked.
                    SatistagInputField(
                        modifier = Modifier.maestroTag("edit_satistag_text_field"),
                        wrapperModifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                        value = tagValue.orEmpty().lowercase(Locale.ROOT),
                        onValueChange = { newValue -> onTagValueChanged(newValue) },
                        onClear = { onCancelClicked() },
                        isPositive = isValid,
                        isNegative = hasErrors,
                        enabled = maxTags > 0
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

                    // defaultMinSize keeps at least spacing_6 of height here even when the message
                    // is hidden, so the suggestions below do not jump up and down as
                    // isCurrentTagOld changes.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.spacing_6)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The validation message is hidden while the current tag is one of the old ones
                        if (!isCurrentTagOld) {
                            // remainingUpdates receives maxTags, the same count that sets
                            // isInErrorOrMaxTags on the input field.
                            SatistagValidationMessage(
                                modifier = Modifier.maestroTag("edit_satistag_validation_message"),
                                remainingUpdates = maxTags,
                                isAvailable = isValid,
                                isError = hasErrors,
                                errorType = errorType
                            )
                        }
                    }

                    // The whole suggestion section, heading included, is skipped when the list is
                    // empty. The "previous tags" heading and its spacer appear only when
                    // isShowingOldTags is also true.
                    if (suggestions.isNotEmpty()) {
                        if (isShowingOldTags) {
                            Text(
                                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                                text = stringResource(id = R.string.satistag_your_previous_tags),
                                style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                                    color = colorResource(id = R.color.text_color_body)
                                )
                            )

                            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                        }

                        TagLayout(
                            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_4)),
                            tags = suggestions.map {
                                // A chip is marked active on an exact, case-sensitive match
                                // against the raw tagValue, not against the lowercased text shown
                                // in the field. For example, a tagValue of "Abc" activates no
                                // "abc" chip, and a null tagValue activates none.
                                SatisTagUi(
                                    tagName = it,
                                    active = it == tagValue
                                )
                            },
                            onTagClick = { tag -> onTagSelected(tag) }
                        )
                    }
                }

                // The string resource is parsed as HTML, so any markup in it is rendered as styled
                // text. The whole full-width line is the click target for onContactClicked, and it
                // shows no ripple.
                Text(
                    text = AnnotatedString.fromHtml(
                        stringResource(id = R.string.signup_generic_help_button_title_format)
                    ),
                    style = SatisTheme.typography.mosaicoBodyXs.copy(
                        color = colorResource(id = R.color.text_color_body)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(id = R.dimen.spacing_5))
                        .clickableWithoutRipple(onClick = { onContactClicked() }),
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}

/**
 * With maxTags = 0 the input field is disabled, with isCurrentTagOld = true the validation message
 * is hidden, and with an empty suggestion list no chips or heading are drawn. Together these show
 * the screen at its barest.
 */
@Preview(
    name = "No TagS",
    showBackground = true
)
@Composable
private fun EditSatistagLayout_Preview() {
    // SatisTheme wraps the preview so that SatisTheme.typography, used by the texts in the layout,
    // has values to read.
    SatisTheme {
        EditSatistagLayout(
            tagValue = "",
            suggestions = listOf(),
            onTagValueChanged = {},
            onTagSelected = {},
            isValid = true,
            maxTags = 0,
            hasErrors = false,
            errorType = null,
            isLoading = false,
            onBackClicked = {},
            onConfirmClicked = {},
            onCancelClicked = {},
            isShowingOldTags = false,
            isCurrentTagOld = true,
            onContactClicked = {}
        )
    }
}
