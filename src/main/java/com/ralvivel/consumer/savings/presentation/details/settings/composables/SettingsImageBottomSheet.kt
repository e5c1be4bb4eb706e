/*
 * Shows a modal bottom sheet offering ways to set a picture: take a photo, open the gallery, build
 * an icon, or cancel. The public composable wraps the private content in the shared modal sheet
 * and forwards each callback unchanged, so no state is held here. The caller's SheetState and
 * callbacks decide when the sheet shows and what each choice does. The content stacks a title, a
 * divider, three secondary buttons, another divider and a tertiary cancel button.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The modifier reaches only the inner content, not the sheet. Cancel and dismissal are separate
 * callbacks: the cancel button never calls onDismissRequest, so a caller that wants the sheet
 * closed on cancel must hide it in onCancelClick as well.
 */
@Composable
fun SettingsImageBottomSheet(
    sheetState: SheetState,
    onTakePhotoClick: () -> Unit,
    onChoosePhotoClick: () -> Unit,
    onCreateIcon: () -> Unit,
    onCancelClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With showDragHandle false, no drag handle is drawn at the top of the sheet.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        showDragHandle = false
    ) {
        SettingsImageBottomSheetContent(
            onTakePhotoClick = onTakePhotoClick,
            onChoosePhotoClick = onChoosePhotoClick,
            onCreateIcon = onCreateIcon,
            onCancelClick = onCancelClick,
            modifier = modifier
        )
    }
}

@Composable
private fun SettingsImageBottomSheetContent(
    onTakePhotoClick: () -> Unit,
    onChoosePhotoClick: () -> Unit,
    onCreateIcon: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the outer content wrapper. The Column starts from a fresh
    // Modifier, so caller modifiers cannot change its width or horizontal padding.
    StandardBottomSheetContent(modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each maestroTag is a literal matching the name of the shown string resource, so tags
            // stay the same whatever language the text appears in.
            Text(
                text = stringResource(R.string.saving_plan_setting_edit_picture),
                modifier = Modifier.maestroTag("saving_plan_setting_edit_picture"),
                style = SatisTheme.typography.labelMedium
            )
            // Every element is separated by the same spacing_3 gap, including around both
            // dividers.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            SatisDivider()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // Each click calls onTakePhotoClick directly, so repeated taps call it once per tap.
            SecondaryButton(
                stringResource(R.string.generic_take_a_picture),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_take_a_picture"),
                onClick = { onTakePhotoClick() }
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            SecondaryButton(
                stringResource(R.string.generic_open_gallery),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_open_gallery"),
                onClick = { onChoosePhotoClick() }
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            SecondaryButton(
                stringResource(R.string.icon_builder_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("icon_builder_title"),
                onClick = { onCreateIcon() }
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            SatisDivider()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // Cancel is styled as a tertiary button and only invokes onCancelClick.
            StandardTertiaryButton(
                stringResource(R.string.generic_cancel),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_cancel"),
                onClick = { onCancelClick() }
            )
            // This trailing gap leaves space below the cancel button at the bottom of the sheet.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
        }
    }
}

/**
 * Renders only the content, without the modal wrapper, so no SheetState is needed; it is previewed
 * in light and dark themes with no-op callbacks.
 */
@PreviewLightDark
@Composable
private fun PreviewSettingsImageBottomSheetContent() = SatisTheme {
    SettingsImageBottomSheetContent(
        onTakePhotoClick = {},
        onChoosePhotoClick = {},
        onCreateIcon = {},
        onCancelClick = {}
    )
}
