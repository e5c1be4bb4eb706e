/*
 * Draws one setup step for a fund: an image header, then name, description and goal fields, then a
 * Next button fixed at the bottom. Each field keeps its own local text state, seeded from `fund`.
 * Each edit updates that local state and is also reported to the caller through `onAction`. Only
 * the goal is pulled back from `fund` later, so the caller can overwrite it. The caller passes in
 * the `focusRequester` on the name field, so it decides when that field gets focus.
 */
package com.ralvivel.consumer.fundraising.creation.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.dropdown.ImagePickerOption
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.scrollOnFocus
import com.ralvivel.consumer.fundraising.creation.composables.ImageHeader
import com.ralvivel.consumer.fundraising.creation.model.CreateFundAction
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stateless towards the caller apart from the three remembered strings. Every change leaves
 * through `onAction` or `onImagePickerOptionClicked`, and nothing is returned.
 */
@Composable
fun SetupFundPage(
    fund: UiFund,
    focusRequester: FocusRequester,
    onImagePickerOptionClicked: (ImagePickerOption) -> Unit,
    onAction: (CreateFundAction) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // `remember` has no key, so `fund.title` and `fund.description` are read only on first
    // composition. Later changes to those fields in `fund` do not reach the text fields; only the
    // goal is resynced below.
    var title by remember { mutableStateOf(fund.title) }
    var description by remember { mutableStateOf(fund.description) }
    var localGoal by remember { mutableStateOf(fund.goalText) }

    // Keeps the local goal in sync when the fund's goal changes from outside
    LaunchedEffect(fund.goalText) {
        // The effect restarts each time `fund.goalText` changes. If the caller's value differs
        // from what the user typed (for example `12` typed, `12.00` received), the field shows the
        // caller's value. The equality check skips the write when the caller simply echoes the
        // typed text.
        if (fund.goalText != localGoal) {
            localGoal = fund.goalText
        }
    }

    // `imePadding` shrinks the whole page when the keyboard opens. The Next button then sits above
    // the keyboard instead of under it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
    ) {
        // `weight(1f)` gives the scrolling part whatever height is left after the bottom spacers
        // and button. Only the fields scroll; the button stays pinned.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .weight(1f)
        ) {
            // A picked bitmap takes precedence over `imageUrl`. Both branches pass the same picker
            // callback and background colour, so the header behaves the same apart from its image
            // source.
            if (fund.imageBitmap != null) {
                ImageHeader(
                    fund.imageBitmap,
                    onImagePickerOptionClicked,
                    Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.spacing_4)),
                    backgroundColor = fund.imageBackgroundColor
                )
            } else {
                ImageHeader(
                    fund.imageUrl,
                    onImagePickerOptionClicked,
                    Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.spacing_4)),
                    backgroundColor = fund.imageBackgroundColor
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            Text(
                text = stringResource(R.string.group_collections_setup_title),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("group_collections_setup_title"),
                style = SatisTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // This is the field bound to the caller's `focusRequester`. All three fields share
            // `scrollState` with the column through `scrollOnFocus`.
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .focusRequester(focusRequester)
                    .scrollOnFocus(scrollState),
                label = stringResource(R.string.group_collections_setup_name_label),
                focusedPlaceholder = stringResource(R.string.group_collections_setup_name_placeholder),
                value = title,
                onValueChange = {
                    title = it
                    onAction(CreateFundAction.NameChanged(it))
                },
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next,
                ),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            // The description is passed `maxCharLimit = 200` and `maxLines = 1`. Its
            // `ImeAction.Next` moves on towards the goal field.
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .scrollOnFocus(scrollState),
                label = stringResource(R.string.group_collections_setup_description_label),
                value = description,
                onValueChange = {
                    description = it
                    onAction(CreateFundAction.DescriptionChanged(it))
                },
                maxCharLimit = 200,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next,
                ),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            DecimalTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .scrollOnFocus(scrollState)
                    .onFocusChanged {
                        // Fires on every focus change with the full focus state, both gaining and
                        // losing focus. Clearing focus in `onDone` therefore also produces a
                        // `GoalFocusChanged` for the lost focus.
                        onAction(CreateFundAction.GoalFocusChanged(it))
                    },
                label = stringResource(R.string.group_collections_setup_goal_label),
                value = localGoal,
                onValueChange = {
                    localGoal = it
                    onAction(CreateFundAction.GoalChanged(it))
                },
                singleLine = true,
                onDone = { focusManager.clearFocus() },
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // `enabled` reads only the local `title`. An empty name disables the button, while a name
        // of only spaces still enables it, because `isNotEmpty` does not trim.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("generic_next"),
            enabled = title.isNotEmpty(),
        ) {
            // `SetupFinished` carries no values. The caller must rely on the name, description and
            // goal it already received through the earlier change actions.
            onAction(CreateFundAction.SetupFinished)
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
    }
}

@Composable
private fun SetupFundPagePreview() {
    SatisTheme {
    }
}
