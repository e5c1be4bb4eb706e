/*
 * Renders a screen listing the user's own entry first and then a paged list of family
 * beneficiaries, with an add button and a detail bottom sheet. FamilyBeneficiariesScreen wires the
 * view model's state, its paged beneficiaries flow and its one-shot events to local UI state.
 * FamilyBeneficiariesContent is stateless: it draws from the given state and paging items and
 * reports every user action through onUser, starting with Init. Events from the view model open or
 * close the sheet and navigate to the new-member form. The sheet's own callbacks close it, open a
 * PDF viewer or refresh the list after a delete.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.dashedBorder
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumSecondaryIconButton
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.composables.BeneficiaryItem
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.FamilyBeneficiariesAction
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.FamilyBeneficiariesEvent
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.FamilyBeneficiariesState
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FamilyBeneficiariesScreen(
    navController: NavHostController,
    onArchError: ((BaseViewModel.ExceptionData) -> Unit),
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, and the factory hands it
    // onArchError so its failures reach the caller.
    val viewModel: FamilyBeneficiariesViewModel = viewModel(
        factory = DefaultViewModelFactory(
            archExceptionHandler = onArchError,
            viewModelClass = FamilyBeneficiariesViewModel::class.java,
        ),
    )
    // Collection pauses while the lifecycle is below STARTED, so uiState keeps its last value
    // until the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Accessing an index of these items, as the list below does, is what asks the pager for
    // further pages.
    val beneficiaries = viewModel.beneficiaries.collectAsLazyPagingItems()

    // With skipPartiallyExpanded set, the sheet opens fully expanded and has no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Plain remember does not survive activity recreation, so an open sheet is closed again after
    // a configuration change.
    var showBottomSheet by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The sheet is composed only while the flag is true. Dismissal, the document and delete
    // callbacks, and the CloseBottomSheet event all clear it.
    if (showBottomSheet) {
        // The sheet reads beneficiaryId from uiState. The id must already be in state when the
        // ShowBottomSheet event sets the flag.
        StandardModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { showBottomSheet = false },
            content = {
                BeneficiaryDetailBottomSheet(
                    beneficiaryId = uiState.beneficiaryId,
                    onViewDocumentsClick = { file ->
                        showBottomSheet = false
                        val intent = ReceiptPdfReaderActivity.newIntent(context = context, file = file).apply {
                            // The file name is added to whatever extras newIntent already sets, so
                            // the viewer can show it.
                            putExtra("EXTRA_FILE_NAME", file.name)
                        }
                        context.startActivity(intent)
                    },
                    onDeleteConfirmation = {
                        showBottomSheet = false
                        beneficiaries.refresh()
                    },
                    onArchError = onArchError,
                    modifier = Modifier.fillMaxWidth(),
                )
            },
        )
    }

    // The view model's onUser is passed by reference, so each button and row click goes to one
    // entry point.
    FamilyBeneficiariesContent(
        uiState = uiState,
        beneficiaries = beneficiaries,
        onUser = viewModel::onUser,
    )

    // Only this block turns events into the local sheet flag or into navigation. The view model
    // never touches showBottomSheet directly.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            is FamilyBeneficiariesEvent.ShowBottomSheet -> showBottomSheet = true
            FamilyBeneficiariesEvent.NavigateToNewMemberInfo ->
                navController.navigate(FlexbenDestination.FamilyMemberInfo)
            FamilyBeneficiariesEvent.CloseBottomSheet -> showBottomSheet = false
        }
    }
}

@Composable
private fun FamilyBeneficiariesContent(
    uiState: FamilyBeneficiariesState,
    beneficiaries: LazyPagingItems<FlexbenBeneficiary>,
    onUser: (FamilyBeneficiariesAction) -> Unit,
) {
    // The Unit key makes Init run once per entry into composition, not on each recomposition. If
    // the content is recreated while the view model survives, Init is sent again.
    LaunchedEffect(Unit) { onUser(FamilyBeneficiariesAction.Init) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // When credit is suspended, the add button and the spacer after it are both left out. The
        // list then starts right after the top spacing.
        if (!uiState.isCreditSuspend) {
            // "Add new beneficiary" button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .clickableWithRipple { onUser(FamilyBeneficiariesAction.AddNewBeneficiaryClicked) }
                    .heightIn(min = 50.dp)
                    .dashedBorder(
                        color = colorResource(R.color.brd_card_default),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
                    )
                    .padding(vertical = dimensionResource(R.dimen.spacing_2)),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon button sends the same action as the surrounding Box click, so
                    // tapping either target behaves the same.
                    MediumSecondaryIconButton(
                        icon = {
                            Image(
                                imageVector = Icons.Default.Add,
                                contentDescription = null,
                            )
                        },
                        onClick = { onUser(FamilyBeneficiariesAction.AddNewBeneficiaryClicked) },
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                    Text(
                        text = stringResource(R.string.generic_add_item),
                        modifier = Modifier.maestroTag("generic_add_item"),
                        style = SatisTheme.typography.bodySmall.copy(
                            color = colorResource(R.color.txt_action_secondary),
                        ),
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        }

        LazyColumn {
            item {
                // The user's own row is built from the name, surname and taxCode fields of
                // uiState, not from the paged data. Because isYou is true and no onClick is passed
                // here, it is not routed to BeneficiaryClicked.
                BeneficiaryItem(
                    beneficiary = FlexbenBeneficiary(
                        name = uiState.name,
                        surname = uiState.surname,
                        taxCode = uiState.taxCode,
                    ),
                    isYou = true,
                )
            }
            item {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                    ),
                )
            }

            // The item count comes from the paging items, so the row count grows as pages load.
            items(count = beneficiaries.itemCount) { index ->
                val item = beneficiaries[index]
                // Placeholder slots come back as null and render nothing, not even a divider.
                if (item != null) {
                    BeneficiaryItem(
                        beneficiary = item,
                        onClick = { itemId ->
                            onUser(FamilyBeneficiariesAction.BeneficiaryClicked(itemId))
                        },
                        isYou = false,
                    )

                    // A divider goes only between rows. With itemCount 3, indices 0 and 1 get one
                    // and index 2 does not.
                    if (beneficiaries.itemCount - 1 != index) {
                        SatisDivider(
                            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
                        )
                    }
                }
            }

            // The spinner row is shown while the first load or a refresh is running, and while a
            // next page is appended. Because loadState is observable, it disappears as soon as
            // both stop loading.
            if (beneficiaries.loadState.refresh is LoadState.Loading || beneficiaries.loadState.append is LoadState.Loading) {
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }

            // A trailing spacer lets the last beneficiary scroll clear of the bottom edge.
            item {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_20)))
            }
        }
    }
}

/**
 * The preview feeds one static page through flowOf and PagingData.from. Its onUser is a no-op, so
 * the Init sent on entry does nothing.
 */
@PreviewLightDark
@Composable
private fun FamilyBeneficiariesContentPreview() {
    SatisTheme {
        // isCreditSuspend is not set here, so the preview uses the state's default for it, and
        // that default decides whether the add button shows.
        FamilyBeneficiariesContent(
            uiState = FamilyBeneficiariesState(
                name = "Preview user",
                taxCode = "preview",
                beneficiaryId = "",
            ),
            beneficiaries = flowOf(
                PagingData.from(
                    listOf(
                        FlexbenBeneficiary(
                            id = "1",
                            name = "Family One",
                            surname = "Family Two",
                            taxCode = "Family Four",
                        ),
                    ),
                ),
            ).collectAsLazyPagingItems(),
            onUser = {},
        )
    }
}
