/*
 * Renders a bordered, centred document-upload card whose look and buttons depend on an
 * UploadDocumentStatus value. The public UploadDocumentBox maps the six statuses onto four private
 * layouts: waiting, loading, error and success. It hands each layout only the title, description,
 * icon and callback that layout uses. No state is held here: the caller owns the status and moves
 * it on in response to onUpload and onDelete, and each recomposition with a new status swaps the
 * whole layout. A preview composes every status one above the other with labels.
 */
package com.ralvivel.consumer.flexben.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.dashedBorder
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.flexben.R
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Displays a document upload area that adapts its appearance and interaction behavior
 * based on the current upload status.
 *
 * @param status Current upload state (TO_BE_UPLOADED, IN_PROGRESS, ERROR, EXCEED_MAX_FILE_SIZE, DONE, SUBMITTED).
 * @param toBeUploadedTitle Title when waiting for upload.
 * @param toBeUploadedDescription Optional description when waiting for upload.
 * @param toBeUploadedPainter Icon shown initially.
 * @param loadingTitle Title while uploading.
 * @param loadingDescription Optional description while uploading.
 * @param loadingPainter Icon while uploading.
 * @param errorTitle Title on error or file too large.
 * @param errorDescription Optional description on error or file too large.
 * @param errorPainter Icon shown on error or file too large.
 * @param successTitle Title when uploaded or submitted.
 * @param successDescription Optional description when uploaded or submitted.
 * @param successPainter Icon shown on success.
 * @param enabled Whether the interactions are enabled.
 * @param onUpload Callback for upload action.
 * @param onDelete Callback for delete action.
 */
@Composable
fun UploadDocumentBox(
    status: UploadDocumentStatus,
    toBeUploadedTitle: String,
    toBeUploadedDescription: String? = null,
    toBeUploadedPainter: Painter = painterResource(R.drawable.ic_upload_document),
    loadingTitle: String,
    loadingDescription: String? = null,
    loadingPainter: Painter = painterResource(R.drawable.ic_upload_document_spinner),
    errorTitle: String,
    errorDescription: String? = null,
    errorPainter: Painter = painterResource(R.drawable.ic_unsupported_document),
    successTitle: String,
    successDescription: String? = null,
    successPainter: Painter = painterResource(R.drawable.ic_complete_document),
    enabled: Boolean = true,
    onUpload: () -> Unit,
    onDelete: () -> Unit
) {
    // Each status selects exactly one layout, and only the texts for that status are read, so the
    // other title parameters are still required but ignored on this pass. For example, with
    // IN_PROGRESS the toBeUploaded, error and success strings go unused.
    when (status) {
        // Waiting state: this is one of two branches that can call onUpload. The other is the
        // error branch.
        UploadDocumentStatus.TO_BE_UPLOADED -> {
            UploadDocumentBoxToBeUploaded(
                title = toBeUploadedTitle,
                description = toBeUploadedDescription,
                painter = toBeUploadedPainter,
                enabled = enabled,
                onUpload = onUpload
            )
        }

        // No enabled flag or callback is passed here, so the loading card has no button. A tap on
        // the card itself does nothing, and onUpload and onDelete cannot fire while this status is
        // shown.
        UploadDocumentStatus.IN_PROGRESS -> {
            UploadDocumentBoxLoading(
                title = loadingTitle,
                description = loadingDescription,
                painter = loadingPainter
            )
        }

        // Both failure statuses share one layout and one set of texts. The card looks the same for
        // a generic error and an oversized file unless the caller passes different errorTitle or
        // errorDescription values per status.
        UploadDocumentStatus.ERROR,
        UploadDocumentStatus.EXCEED_MAX_FILE_SIZE -> {
            UploadDocumentBoxError(
                title = errorTitle,
                description = errorDescription,
                painter = errorPainter,
                enabled = enabled,
                onUpload = onUpload
            )
        }

        // DONE and SUBMITTED share the success layout. The only difference is the delete button,
        // which is computed just below.
        UploadDocumentStatus.DONE,
        UploadDocumentStatus.SUBMITTED -> {
            // showDelete is true only for DONE, so onDelete is reachable only before submission.
            // For SUBMITTED the card becomes read-only whatever enabled is.
            UploadDocumentBoxSuccess(
                title = successTitle,
                description = successDescription,
                painter = successPainter,
                showDelete = status != UploadDocumentStatus.SUBMITTED,
                enabled = enabled,
                onDelete = onDelete
            )
        }
    }
}

/**
 * Waiting layout: dashed outline, icon, title, optional description and a primary upload button
 * that calls onUpload.
 */
@Composable
private fun UploadDocumentBoxToBeUploaded(
    title: String,
    description: String? = null,
    painter: Painter,
    onUpload: () -> Unit,
    enabled: Boolean = true,
) {
    // The minimum height of 215.dp is shared by all four layouts, so the card does not shrink
    // below that when the status changes. Taller content can still grow it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 215.dp)
            .dashedBorder(
                color = colorResource(ResourcesR.color.icn_over_enabled),
                shape = RoundedCornerShape(dimensionResource(ResourcesR.dimen.border_radius_4))
            )
            .padding(dimensionResource(ResourcesR.dimen.spacing_6)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative (null contentDescription). The title Text carries the meaning for
        // accessibility services.
        Image(
            painter = painter,
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_5)))

        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.titleMedium
        )

        // This spacing_2 gap follows the title even when there is no description. Without a
        // description, the space between title and button is only spacing_2. With one, it is
        // spacing_2, the description, then spacing_5.
        Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_2)))

        // A null description removes both the text and its trailing spacer. An empty string still
        // takes this branch and adds the spacer.
        if (description != null) {
            Text(
                text = description,
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_5)))
        }

        // enabled reaches only this button. The card keeps its normal look when disabled, and the
        // button's own disabled state is what blocks onUpload.
        StandardPrimaryButton(
            text = stringResource(ResourcesR.string.generic_upload_file),
            modifier = Modifier.maestroTag("generic_upload_file"),
            enabled = enabled,
            onClick = onUpload
        )
    }
}

/**
 * Error layout: solid alert-coloured border and a button that retries through the same onUpload
 * callback as the waiting state.
 */
@Composable
private fun UploadDocumentBoxError(
    title: String,
    description: String? = null,
    painter: Painter,
    onUpload: () -> Unit,
    enabled: Boolean = true,
) {
    // Unlike the waiting layout, this one uses a solid border whose width comes from
    // border_width_1, coloured with icn_over_alert.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 215.dp)
            .border(
                width = dimensionResource(ResourcesR.dimen.border_width_1),
                color = colorResource(ResourcesR.color.icn_over_alert),
                shape = RoundedCornerShape(dimensionResource(ResourcesR.dimen.border_radius_4))
            )
            .padding(dimensionResource(ResourcesR.dimen.spacing_6)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painter,
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_5)))

        // The inner Column groups title and description so the spacing around them stays fixed
        // whether or not a description is present.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.titleMedium
            )

            // Here the spacing_2 gap sits inside the condition, so with no description the title
            // is followed directly by the spacing_5 spacer below.
            if (description != null) {
                Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_2)))
                Text(
                    text = description,
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.bodySmall
                )
            }
        }

        // Always present, so the retry button keeps a spacing_5 gap from the text block in both
        // the described and undescribed cases.
        Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_5)))

        // The button uses a separate string and tag from the waiting state's button but invokes
        // the same onUpload lambda.
        StandardPrimaryButton(
            text = stringResource(ResourcesR.string.generic_upload_again),
            modifier = Modifier.maestroTag("generic_upload_again"),
            enabled = enabled,
            onClick = onUpload
        )
    }
}

/**
 * Loading layout: shaded background, neutral border, icon and text, with no interactive element.
 */
@Composable
private fun UploadDocumentBoxLoading(
    title: String,
    description: String? = null,
    painter: Painter,
) {
    // The background is applied before padding, so it fills the whole card, including the
    // spacing_6 inset around the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(ResourcesR.color.bg_card_exp_inactive))
            .heightIn(min = 215.dp)
            .border(
                width = dimensionResource(ResourcesR.dimen.border_width_1),
                color = colorResource(ResourcesR.color.icn_over_tab),
                shape = RoundedCornerShape(dimensionResource(ResourcesR.dimen.border_radius_4))
            )
            .padding(dimensionResource(ResourcesR.dimen.spacing_6)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The bottom padding on the icon adds to the spacing_5 spacer that follows. The
        // icon-to-title gap here is spacing_6 plus spacing_5, wider than the spacing_5 used in the
        // other layouts.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = dimensionResource(ResourcesR.dimen.spacing_6))
        )

        Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_5)))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.titleMedium
            )

            // The description follows the same rule as in the error layout: spacing_2 and the text
            // appear together, or neither appears.
            if (description != null) {
                Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_2)))
                Text(
                    text = description,
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Success layout: solid border in the same colour as the waiting outline, with an optional
 * tertiary delete button that calls onDelete.
 */
@Composable
private fun UploadDocumentBoxSuccess(
    title: String,
    description: String? = null,
    painter: Painter,
    onDelete: () -> Unit,
    showDelete: Boolean = true,
    enabled: Boolean = true
) {
    // The border colour matches the dashed outline of the waiting layout. Only the error layout
    // uses the alert colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 215.dp)
            .border(
                width = dimensionResource(ResourcesR.dimen.border_width_1),
                color = colorResource(ResourcesR.color.icn_over_enabled),
                shape = RoundedCornerShape(dimensionResource(ResourcesR.dimen.border_radius_4))
            )
            .padding(dimensionResource(ResourcesR.dimen.spacing_6)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painter,
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_5)))

        // No spacer separates this title from a description in this layout, so the two texts sit
        // directly against each other.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.titleMedium
        )

        // When a description exists, a spacing_5 spacer follows it even if the delete button is
        // hidden. For SUBMITTED with a description, that gap sits at the bottom of the card.
        if (description != null) {
            Text(
                text = description,
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_5)))
        }

        // With both a description and the delete button, two spacing_5 spacers stack before the
        // button. With no description, the title is followed by a single spacing_5 before it.
        if (showDelete) {
            Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.spacing_5)))

            // enabled only affects whether this button accepts taps. showDelete decides whether it
            // exists at all.
            StandardTertiaryButton(
                text = stringResource(ResourcesR.string.flexben_delete_file),
                modifier = Modifier.maestroTag("flexben_delete_file"),
                enabled = enabled,
                onClick = onDelete
            )
        }
    }
}

/**
 * Design-time preview that stacks all six statuses with a label above each. It makes the differing
 * spacing and borders easy to compare in one view.
 */
@Preview
@Composable
private fun UploadDocumentBoxPreview() {
    SatisTheme {
        Column {
            Text(
                style = SatisTheme.typography.titleSmall,
                text = "TO_BE_UPLOADED"
            )
            // toBeUploadedPainter is omitted so its default icon is used. The other painters are
            // passed explicitly with the same drawables as their defaults.
            UploadDocumentBox(
                status = UploadDocumentStatus.TO_BE_UPLOADED,
                toBeUploadedTitle = "Title",
                toBeUploadedDescription = "Description",
                loadingTitle = "Loading Title",
                loadingDescription = "Loading Description",
                loadingPainter = painterResource(R.drawable.ic_upload_document_spinner),
                errorTitle = "Error Title",
                errorDescription = "Error Description",
                errorPainter = painterResource(R.drawable.ic_unsupported_document),
                successTitle = "Success Title",
                successDescription = "Success Description",
                successPainter = painterResource(R.drawable.ic_complete_document),
                enabled = true,
                onUpload = {},
                onDelete = {}
            )
            // Fixed 24.dp gap between preview cards, kept separate from the theme spacing
            // resources used inside the card.
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                style = SatisTheme.typography.titleSmall,
                text = "ERROR"
            )
            // ERROR and the next case use identical arguments. The two previews render the same
            // card and differ only in the label above.
            UploadDocumentBox(
                status = UploadDocumentStatus.ERROR,
                toBeUploadedTitle = "Title",
                toBeUploadedDescription = "Description",
                loadingTitle = "Loading Title",
                loadingDescription = "Loading Description",
                loadingPainter = painterResource(R.drawable.ic_upload_document_spinner),
                errorTitle = "Error Title",
                errorDescription = "Error Description",
                errorPainter = painterResource(R.drawable.ic_unsupported_document),
                successTitle = "Success Title",
                successDescription = "Success Description",
                successPainter = painterResource(R.drawable.ic_complete_document),
                enabled = true,
                onUpload = {},
                onDelete = {}
            )
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                style = SatisTheme.typography.titleSmall,
                text = "EXCEED_MAX_FILE_SIZE"
            )
            UploadDocumentBox(
                status = UploadDocumentStatus.EXCEED_MAX_FILE_SIZE,
                toBeUploadedTitle = "Title",
                toBeUploadedDescription = "Description",
                loadingTitle = "Loading Title",
                loadingDescription = "Loading Description",
                loadingPainter = painterResource(R.drawable.ic_upload_document_spinner),
                errorTitle = "Error Title",
                errorDescription = "Error Description",
                errorPainter = painterResource(R.drawable.ic_unsupported_document),
                successTitle = "Success Title",
                successDescription = "Success Description",
                successPainter = painterResource(R.drawable.ic_complete_document),
                enabled = true,
                onUpload = {},
                onDelete = {}
            )
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                style = SatisTheme.typography.titleSmall,
                text = "IN_PROGRESS"
            )
            // The loading card ignores enabled and both callbacks, so the values passed here have
            // no visible effect.
            UploadDocumentBox(
                status = UploadDocumentStatus.IN_PROGRESS,
                toBeUploadedTitle = "Title",
                toBeUploadedDescription = "Description",
                loadingTitle = "Loading Title",
                loadingDescription = "Loading Description",
                loadingPainter = painterResource(R.drawable.ic_upload_document_spinner),
                errorTitle = "Error Title",
                errorDescription = "Error Description",
                errorPainter = painterResource(R.drawable.ic_unsupported_document),
                successTitle = "Success Title",
                successDescription = "Success Description",
                successPainter = painterResource(R.drawable.ic_complete_document),
                enabled = true,
                onUpload = {},
                onDelete = {}
            )
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                style = SatisTheme.typography.titleSmall,
                text = "DONE"
            )
            // DONE shows the delete button. Compare it with SUBMITTED below, which receives the
            // same arguments but renders without the button.
            UploadDocumentBox(
                status = UploadDocumentStatus.DONE,
                toBeUploadedTitle = "Title",
                toBeUploadedDescription = "Description",
                loadingTitle = "Loading Title",
                loadingDescription = "Loading Description",
                loadingPainter = painterResource(R.drawable.ic_upload_document_spinner),
                errorTitle = "Error Title",
                errorDescription = "Error Description",
                errorPainter = painterResource(R.drawable.ic_unsupported_document),
                successTitle = "Success Title",
                successDescription = "Success Description",
                successPainter = painterResource(R.drawable.ic_complete_document),
                enabled = true,
                onUpload = {},
                onDelete = {}
            )
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                style = SatisTheme.typography.titleSmall,
                text = "SUBMITTED"
            )
            // The only visible difference from the DONE preview is the missing delete button. The
            // trailing spacer after the description remains.
            UploadDocumentBox(
                status = UploadDocumentStatus.SUBMITTED,
                toBeUploadedTitle = "Title",
                toBeUploadedDescription = "Description",
                loadingTitle = "Loading Title",
                loadingDescription = "Loading Description",
                loadingPainter = painterResource(R.drawable.ic_upload_document_spinner),
                errorTitle = "Error Title",
                errorDescription = "Error Description",
                errorPainter = painterResource(R.drawable.ic_unsupported_document),
                successTitle = "Success Title",
                successDescription = "Success Description",
                successPainter = painterResource(R.drawable.ic_complete_document),
                enabled = true,
                onUpload = {},
                onDelete = {}
            )
        }
    }
}
