/*
 * Shows a settings list of document entries and routes taps on them to their destinations.
 * DocumentsListScreen gets the view model, collects its UI state and passes it to the stateless
 * DocumentsListContent together with one action handler. The content turns each row tap into a
 * DocumentsListAction. The handler sends the average and invest actions to navController
 * destinations and hands the transparency action to the caller's callback. The invest row and its
 * divider appear only when showInvestSection is true.
 */
package com.ralvivel.consumer.settings.documents.documents_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.composables.SettingsRow
import com.ralvivel.consumer.settings.documents.documents_list.models.DocumentListState
import com.ralvivel.consumer.settings.documents.documents_list.models.DocumentsListAction
import com.ralvivel.consumer.settings.documents.navigation.DocumentsDestination
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun DocumentsListScreen(
    navController: NavController,
    onTransparencyClicked: () -> Unit
) {
    // viewModel() returns the instance already stored for the current ViewModelStoreOwner, so the
    // factory is only used when none exists yet, and later recompositions reuse the same view
    // model.
    val viewModel = viewModel<DocumentsListViewModel>(
        factory = DefaultViewModelFactory({}, DocumentsListViewModel::class.java)
    )

    // Collection runs only while the lifecycle is at least STARTED; the by delegate makes each new
    // state value trigger recomposition of this screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    DocumentsListContent(
        state = state,
        onAction = { action ->
            when (action) {
                DocumentsListAction.OnAverageBalanceClicked -> {
                    navController.navigate(DocumentsDestination.AverageBalance)
                }

                DocumentsListAction.OnInvestBalanceClicked -> {
                    navController.navigate(DocumentsDestination.InvestBalance)
                }

                // Transparency is not a DocumentsDestination here; the caller decides how to open
                // it, which keeps this screen unaware of that route.
                DocumentsListAction.OnTransparencyClicked -> {
                    onTransparencyClicked()
                }
            }
        }
    )
}

/**
 * Holds no state of its own and only reads state, which is why the preview can drive it with a
 * hand-built DocumentListState and a no-op handler.
 */
@Composable
private fun DocumentsListContent(
    state: DocumentListState,
    onAction: (DocumentsListAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied before maestroTag, and the tag string is the row's UI-test
        // identifier, so renaming it breaks tests that look it up.
        SettingsRow(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = dimensionResource(R.dimen.spacing_2))
                .maestroTag("settings_document_average_annual_balance"),
            title = stringResource(R.string.settings_document_average_annual_balance),
            trailingContent = {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            },
            onClick = {
                onAction(DocumentsListAction.OnAverageBalanceClicked)
            }
        )
        SatisDivider(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        )
        // The row and its trailing divider are hidden together, so when this is false the list
        // never shows two dividers in a row.
        if (state.showInvestSection) {
            SettingsRow(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = dimensionResource(R.dimen.spacing_2))
                    .maestroTag("settings_document_invest_balance"),
                title = stringResource(R.string.settings_document_invest_balance),
                trailingContent = {
                    Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                },
                onClick = {
                    onAction(DocumentsListAction.OnInvestBalanceClicked)
                }
            )
            SatisDivider(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )
        }
        // The transparency row has no condition and always shows, whatever the state holds.
        SettingsRow(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = dimensionResource(R.dimen.spacing_2))
                .maestroTag("transparency_activity_title"),
            title = stringResource(R.string.transparency_activity_title),
            trailingContent = {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            },
            onClick = {
                onAction(DocumentsListAction.OnTransparencyClicked)
            }
        )
        SatisDivider(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
        )
    }

}

/**
 * PreviewLightDark renders this in both light and dark themes; showInvestSection is true so that
 * all three rows appear.
 */
@PreviewLightDark
@Composable
private fun DocumentsListContentPreview() {
    SatisTheme {
        DocumentsListContent(
            state = DocumentListState(
                showInvestSection = true
            ),
            onAction = {}
        )
    }
}
