/*
 * Shows a bottom sheet that introduces SatisTag: a centered image, a title and description, a
 * divider, three icon-and-text rows and two full-width buttons stacked in one column.
 * OnboardingBottomSheet wraps the layout in StandardBottomSheetContent and passes its two
 * callbacks unchanged to the buttons. Nothing here holds state, and both buttons are hard-coded as
 * enabled and not loading. Each visible text and button is marked with maestroTag and a fixed
 * string, and the preview renders the sheet with no-op callbacks.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.LargeSecondaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The only non-private entry point. Neither click closes the sheet in this code, so any dismissal
 * or navigation has to happen inside the lambdas the caller passes.
 */
@Composable
internal fun OnboardingBottomSheet(
    onEditSatisTag: () -> Unit,
    onNotNowClicked: () -> Unit,
) {
    StandardBottomSheetContent {
        SatistagBottomSheetContainer(
            onEditSatisTag = onEditSatisTag,
            onNotNowClicked = onNotNowClicked,
        )
    }
}

/**
 * Only the outer Column uses modifier. OnboardingBottomSheet passes none, so the default Modifier
 * is the one in use.
 */
@Composable
private fun SatistagBottomSheetContainer(
    onEditSatisTag: () -> Unit,
    onNotNowClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize plus spacing_4 padding on every side frames all of the content.
    // CenterHorizontally centers each direct child, which includes the image, both texts and the
    // item rows.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.spacing_4)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The drawable comes from com.ralvivel.customer.R, not the shared resources R used by
        // every other lookup here. A null contentDescription marks the image as decorative, so
        // accessibility services skip it.
        Image(
            painter = painterResource(id = com.ralvivel.customer.R.drawable.satistag_bottom_sheet_image),
            contentDescription = null,
        )
        // The maestroTag strings are literals and are not derived from the resource ids. If a tag
        // is renamed, anything that looks the element up by that string must be changed to match.
        Text(
            modifier = Modifier.maestroTag("satistag_onboarding_title"),
            text = stringResource(id = R.string.satistag_onboarding_title),
            style = SatisTheme.typography.mosaicoTitleSm,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        Text(
            modifier = Modifier.maestroTag("satistag_onboarding_description"),
            text = stringResource(id = R.string.satistag_onboarding_description),
            style = SatisTheme.typography.mosaicoBodyBaseRegular
                .copy(color = colorResource(id = R.color.text_color_body)),
        )
        // The vertical padding puts a spacing_4 gap both above and below the divider, which
        // separates the introduction from the feature rows.
        SatisDivider(modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_4)))
        // The three rows share one layout and differ only in icon, strings and tags. Each row gets
        // its own pair of tags so each text can be addressed on its own.
        SatistagOnboardingItem(
            icon = { EditPenIcon() },
            title = stringResource(R.string.satistag_onboarding_unique_title),
            description = stringResource(R.string.satistag_onboarding_unique_description),
            titleTag = "satistag_onboarding_unique_title",
            descriptionTag = "satistag_onboarding_unique_description",
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
        SatistagOnboardingItem(
            icon = { GroupCollectionIcon() },
            title = stringResource(R.string.satistag_onboarding_find_title),
            description = stringResource(R.string.satistag_onboarding_find_description),
            titleTag = "satistag_onboarding_find_title",
            descriptionTag = "satistag_onboarding_find_description",
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
        SatistagOnboardingItem(
            icon = { ThunderboltItemIcon() },
            title = stringResource(R.string.satistag_onboarding_get_paid_title),
            description = stringResource(R.string.satistag_onboarding_get_paid_description),
            titleTag = "satistag_onboarding_get_paid_title",
            descriptionTag = "satistag_onboarding_get_paid_description",
        )
        // The spacing_8 gap before the buttons is larger than the spacing_3 gaps between rows, so
        // the actions stand apart from the list.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
        // Because loading and enabled are fixed, this button always accepts taps, and every tap
        // calls onEditSatisTag again.
        LargePrimaryStandardButton(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("satistag_onboarding_personalize"),
            text = stringResource(R.string.satistag_onboarding_personalize),
            loading = false,
            enabled = true,
            onClick = onEditSatisTag,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
        // The label uses the shared generic_not_now string rather than an onboarding-specific one,
        // so changing that resource also changes other screens that use it.
        LargeSecondaryStandardButton(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("satistag_onboarding_not_now"),
            text = stringResource(R.string.generic_not_now),
            loading = false,
            enabled = true,
            onClick = onNotNowClicked,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun SatistagBottomSheet_Preview() {
    OnboardingBottomSheet(
        onEditSatisTag = {},
        onNotNowClicked = {},
    )
}

/**
 * Lays out one feature row: a caller-supplied icon slot on the left, with a semibold title above a
 * regular-weight description.
 */
@Composable
private fun SatistagOnboardingItem(
    icon: @Composable () -> Unit,
    title: String,
    description: String,
    titleTag: String,
    descriptionTag: String,
) {
    // CenterVertically centers the icon against the two-line text column, whatever the icon's
    // height.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))
        // Start alignment left-aligns the title and description inside the row, even though the
        // parent column centers its children.
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                modifier = Modifier.maestroTag(titleTag),
                text = title,
                style = SatisTheme.typography.mosaicoBodyBaseSemibold
                    .copy(color = colorResource(id = R.color.text_color_title)),
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
            Text(
                modifier = Modifier.maestroTag(descriptionTag),
                text = description,
                style = SatisTheme.typography.mosaicoBodyBaseRegular
                    .copy(color = colorResource(id = R.color.text_color_body)),
            )
        }
    }
}
