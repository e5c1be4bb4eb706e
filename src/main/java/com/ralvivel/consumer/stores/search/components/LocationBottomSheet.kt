/*
 * Shows a modal bottom sheet for finding a location by text search, with a search bar in the
 * header and a body that switches between a prompt, a loader, an empty result and a list of
 * addresses. The caller owns all state: the sheet only reads searchQuery, isSearching and
 * addresses, and it reports edits, clears, picks, dismissal and the map choice through callbacks.
 * A FocusRequester attached to the sheet itself lets taps on the sheet, the cancel button and the
 * keyboard action pull focus out of the search field and hide the keyboard. Address rows build
 * their label from the first non-null field of an android.location.Address.
 */
package com.ralvivel.consumer.stores.search.components

import android.location.Address
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.appbar.SearchTopBar
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LocationBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    searchQuery: String,
    isSearching: Boolean,
    addresses: List<Address>,
    onQueryChanged: (String) -> Unit,
    onClearClick: () -> Unit,
    onItemClick: (Address) -> Unit,
    onDismissRequest: () -> Unit,
    onManualLocationClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the requester that clearFocus
    // calls is the same one attached to the sheet's modifier.
    val focusRequester = remember { FocusRequester() }

    // Focus is first moved onto the focusable sheet and then force-cleared, so the search field
    // gives up focus even if the sheet cannot take it.
    val clearFocus = {
        try {
            // requestFocus can throw, for example before the modifier is attached to a node, and
            // the catch lets the forced clearFocus below still run.
            focusRequester.requestFocus()
        } catch (_: Exception) {
            // Moving the focus to the sheet makes the search field lose it;
            // a failure here is ignored.
        }
        focusManager.clearFocus(force = true)
    }

    // keyboardController is null when no software keyboard controller is provided, and the safe
    // call then does nothing.
    val hideKeyboard = {
        keyboardController?.hide()
    }

    // In this modifier chain focusRequester comes before focusable, so the requester targets this
    // focusable node. Taps on empty parts of the sheet then clear the field's focus without a
    // ripple.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        // Clicking on the sheet clears the focus of the search text field
        modifier = modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .focusable()
            .clickableWithoutRipple { clearFocus() },
        maxHeightFraction = 0.8f,
        header = {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            SearchTopBar(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_4)
                ),
                value = searchQuery,
                onValueChange = onQueryChanged,
                onClearClick = onClearClick,
                onCancelClick = {
                    clearFocus()
                    hideKeyboard()
                },
                options = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                handler = KeyboardActionHandler { action ->
                    clearFocus()
                    // Focus and keyboard are handled before the IME action runs, so a Done press
                    // always ends with the field unfocused and the keyboard hidden.
                    hideKeyboard()
                    // action is the default behaviour that KeyboardActionHandler passes in, and
                    // calling it keeps the standard handling after the custom steps.
                    action()
                }
            )
        }
    ) {
        // Branch order decides the view. An empty query shows the prompt even when isSearching is
        // true or old addresses remain, and isSearching is checked before the empty-list test so
        // "no result" is not shown while a search is running. For example, query "ro" with
        // isSearching false and no addresses shows NoResult.
        when {
            searchQuery.isEmpty() -> {
                SearchLocation(onManualLocationClick)
            }
            isSearching -> {
                Loading()
            }
            addresses.isEmpty() -> {
                NoResult()
            }
            else -> {
                AddressesList(
                    addresses = addresses,
                    onItemClick = onItemClick
                )
            }
        }
    }
}

/**
 * The empty-query prompt has a title, a message, an "or" separator and a button that calls
 * onManualLocationClick directly.
 */
@Composable
private fun SearchLocation(
    onManualLocationClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_3),
                vertical = dimensionResource(R.dimen.spacing_2)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
        Text(
            text = stringResource(R.string.store_search_location_status_title),
            style = SatisTheme.typography.titleMedium.copy(textAlign = TextAlign.Center)
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        Text(
            text = stringResource(R.string.store_search_location_status_message),
            style = SatisTheme.typography.bodySmall.copy(textAlign = TextAlign.Center)
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both dividers share this fixed width, so the "or" text sits centred between two
            // equal lines.
            val dividerWidth = 50.dp
            HorizontalDivider(
                modifier = Modifier.width(dividerWidth),
                color = colorResource(R.color.brd_divider_default)
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
            Text(
                text = stringResource(R.string.generic_or),
                style = SatisTheme.typography.bodySmall.copy(textAlign = TextAlign.Center)
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
            HorizontalDivider(
                modifier = Modifier.width(dividerWidth),
                color = colorResource(R.color.brd_divider_default)
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        SmallPrimaryStandardButton(
            text = stringResource(R.string.store_search_location_from_map),
            onClick = onManualLocationClick
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
    }
}

@Composable
private fun AddressListItem(address: Address, onClick: () -> Unit) {
    // The description is not mandatory. Depending on what data is available
    // we try to have something displayed as the main item label.
    val label: String =
        if (address.getAddressLine(0) != null) {
            // getAddressLine returns a platform type, so it is accepted as String here after the
            // null check. An address with no address line but a featureName of "Central Station"
            // gets that name as its label.
            address.getAddressLine(0)
        } else if (address.featureName != null) {
            address.featureName
        } else if (address.subAdminArea != null) {
            address.subAdminArea
        } else if (address.adminArea != null) {
            address.adminArea
        } else if (address.thoroughfare != null) {
            address.thoroughfare
        } else {
            ""
        }
    // Missing parts become empty strings but the separator stays. A null locality with countryName
    // "Italy" gives ", Italy", and two nulls give ", ".
    val description =
        (address.locality ?: "") + ", " + (address.countryName ?: "")
    Column(
        modifier = Modifier.fillMaxWidth().clickableWithoutRipple(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        Text(
            text = label,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
        Text(
            text = description,
            style = SatisTheme.typography.labelLarge
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        SatisDivider()
    }
}

@Composable
private fun AddressesList(
    addresses: List<Address>,
    onItemClick: (Address) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_2)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // forEach composes every address inside a plain Column, in list order. Each row's click
        // lambda captures its own address, so onItemClick receives the Address that was tapped.
        addresses.forEach { address -> AddressListItem(address) { onItemClick(address) } }
    }
}

/**
 * The loading state centres LoadingBox with equal spacing above and below it.
 */
@Composable
private fun Loading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        LoadingBox()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
    }
}

@Composable
private fun NoResult() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription null marks the image as decorative, so accessibility services skip it
        // and only the two texts below are read.
        Image(
            painter = painterResource(R.drawable.img_empty_search),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Text(
            text = stringResource(R.string.search_no_result),
            style = SatisTheme.typography.titleMedium.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        Text(
            text = stringResource(R.string.search_no_result_msg),
            style = SatisTheme.typography.bodySmall.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
    }
}

@Preview
@Composable
private fun LocationBottomSheetPreview() {
    // The state starts Expanded with skipHiddenState set to true, so the preview draws the sheet
    // open.
    val state = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )
    SatisTheme {
        Column(
            modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // searchQuery is not empty and isSearching is true, so the when in LocationBottomSheet
            // chooses the Loading branch. The empty addresses list is never reached because
            // isSearching is checked first.
            LocationBottomSheet(
                sheetState = state,
                searchQuery = "ciao",
                isSearching = true,
                addresses = emptyList(),
                onQueryChanged = {},
                onClearClick = {},
                onItemClick = {},
                onDismissRequest = {},
                onManualLocationClick = {}
            )
        }
    }
}
