/*
 * Shows one step of a saving's creation, where the user picks an image for the saving and types
 * its title. The screen draws everything from the given SavingCreationState and sends every user
 * intent out through onUser as a SavingCreationAction. The only state kept locally is UI state:
 * the scroll position, the focus requester for the title field and whether the image dropdown is
 * open. On first entry the title field takes focus, but only if the title is still empty.
 */
package com.ralvivel.consumer.savings.presentation.regular

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.box.ImagePickerBox
import com.ralvivel.consumer.composables.dropdown.ImagePickerDropdown
import com.ralvivel.consumer.composables.dropdown.ImagePickerOption
import com.ralvivel.consumer.composables.scrollOnFocus
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.creation.composables.SavingCreationNavButtons
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The scroll state, focus requester and dropdown flag are held with remember, so they belong to
 * this composition and are not part of uiState.
 */
@Composable
internal fun NameAndImageScreen(
    uiState: SavingCreationState,
    onUser: (SavingCreationAction) -> Unit
) {
    // Both navigation buttons use this to clear focus before they send their action.
    val focusManager = LocalFocusManager.current
    // The same scroll state drives the inner column and scrollOnFocus on the title field, so
    // focusing the field can move that column.
    val scrollState = rememberScrollState()
    val requester = remember { FocusRequester() }
    // The dropdown's open flag lives only here and never goes through onUser, so a new composition
    // starts with it closed.
    val isImagePickerDropdownVisible = remember { mutableStateOf(false) }
    // With Unit as its key, this effect runs once when the screen enters composition. It checks
    // the title at that moment, so a screen that already has a title is not focused automatically.
    LaunchedEffect(Unit) {
        if (uiState.title.isEmpty()) {
            requester.requestFocus()
        }
    }
    // imePadding on the outer column keeps the navigation buttons above the keyboard. The inner
    // column's weight(1f) gives it all the remaining height, so only the image and title scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Tapping the image area only opens the dropdown. It receives both the state's
                // image and a placeholder painter.
                ImagePickerBox(
                    bitmap = uiState.image,
                    painter = painterResource(id = com.ralvivel.consumer.savings.R.drawable.img_saving_placeholder),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.spacing_8)
                        )
                        .clickableWithoutRipple(onClick = {
                            isImagePickerDropdownVisible.value = true
                        }),
                )
                // The dropdown closes before its option is dispatched. Each of the three options
                // maps to exactly one action: ICON to CreateIconPressed, CAMERA to
                // TakePhotoPressed and GALLERY to ChooseImagePressed.
                ImagePickerDropdown(
                    expanded = isImagePickerDropdownVisible.value,
                    onDismiss = { isImagePickerDropdownVisible.value = false },
                    onOptionClick = { option ->
                        isImagePickerDropdownVisible.value = false
                        when (option) {
                            ImagePickerOption.ICON -> onUser(SavingCreationAction.CreateIconPressed)
                            ImagePickerOption.CAMERA -> onUser(SavingCreationAction.TakePhotoPressed)
                            ImagePickerOption.GALLERY -> onUser(SavingCreationAction.ChooseImagePressed)
                        }
                    })
            }
            // The field shows uiState.title and reports each edit as TitleEntered. Typed text
            // therefore appears only once the handler puts it back into the state.
            TitleTextField(
                value = uiState.title,
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(id = R.dimen.spacing_3)
                    )
                    .focusRequester(focusRequester = requester)
                    .scrollOnFocus(scrollState = scrollState),
                onValueChange = { onUser(SavingCreationAction.TitleEntered(it)) })
        }
        // Both buttons are enabled or disabled together by actionButtonEnabled. Each one clears
        // focus before it dispatches, and Next always sends ActionButtonPressed with false.
        SavingCreationNavButtons(
            enabled = uiState.actionButtonEnabled, onNextButtonClick = {
                focusManager.clearFocus()
                onUser(SavingCreationAction.ActionButtonPressed(false))
            }, onSkipButtonClicked = {
                focusManager.clearFocus()
                onUser(SavingCreationAction.SkipButtonPressed)
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(id = R.dimen.spacing_3),
                    horizontal = dimensionResource(id = R.dimen.spacing_4)
                )
        )
    }
}

/**
 * Draws a single-line headline text field with a transparent container and indicator, so only the
 * text and cursor are visible.
 */
@Composable
private fun TitleTextField(
    value: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The text is aligned to the start while the value is empty and centered once it has text. For
    // example, "" starts at the left edge, while "Trip" is centered. The keyboard's Done action
    // clears focus, and sentence capitalization capitalizes the first letter typed.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = SatisTheme.typography.headlineMedium.copy(
            textAlign = if (value.isEmpty()) TextAlign.Start else TextAlign.Center
        ),
        placeholder = {},
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = colorResource(id = R.color.icn_over_enabled),
            selectionColors = TextSelectionColors(
                handleColor = colorResource(id = R.color.bg_action_primary),
                backgroundColor = colorResource(id = R.color.bg_opt_disabled_mid),
            ),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences
        ),
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
        }),
        singleLine = true
    )
}

/**
 * The preview renders SatisTheme with an empty body.
 */
@Preview
@Composable
private fun NameAndImageScreenPreview() {
    SatisTheme {
    }
}
