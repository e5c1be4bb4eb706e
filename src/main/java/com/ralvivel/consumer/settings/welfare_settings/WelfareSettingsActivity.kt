/*
 * Runs the welfare settings screen. The activity decodes a JSON list of employers from its intent,
 * passes it to the view model, sends Init, and renders WelfareSettingsScreen with callbacks that
 * start other activities or finish this one. The screen collects the view model's UI state and its
 * one-shot events. Events drive navigation, a local bottom sheet for picking an employer to
 * unlink, and a pending-requests error dialog, while the unlink confirmation dialog follows
 * uiState.employerToUnlink. Every tap goes back to the view model as a WelfareSettingsAction
 * through viewModel.onUser.
 */
package com.ralvivel.consumer.settings.welfare_settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.composables.SettingsRow
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.settings.api.models.WelfareEmployer
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The caller receives RESULT_OK only through onUnlinkSuccess; otherwise no result is set here.
 */
class WelfareSettingsActivity : BaseActivity(true) {

    /**
     * Created lazily on first access in onCreate, by DefaultViewModelFactory with
     * archExceptionHandler passed as a function reference.
     */
    private val viewModel: WelfareSettingsViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, WelfareSettingsViewModel::class.java)
    }

    /**
     * Registered as a property so registration happens before the activity starts, which
     * registerForActivityResult requires. A successful return re-sends Init, and any other result
     * code is ignored.
     */
    private val preferredWalletLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(WelfareSettingsAction.Init)
            }
        }

    /**
     * A successful link sends only RefreshEmployers, not a full Init; a cancelled return does
     * nothing.
     */
    private val linkWelfareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(WelfareSettingsAction.RefreshEmployers)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs first and requires applicationContext to be an App, or the cast throws.
        DaggerSettingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        // Set employers from Intent extra before initializing
        val employersJson = intent.getStringExtra(EXTRA_EMPLOYERS) ?: ""
        // A missing extra or any text that does not decode as a list of WelfareEmployer falls into
        // the catch, so the view model gets an empty list instead of the activity crashing.
        val employers = try {
            Json.decodeFromString<ArrayList<WelfareEmployer>>(employersJson)
        } catch (e: Throwable) {
            emptyList()
        }
        viewModel.setEmployers(employers)

        // onCreate runs again after recreation, so setEmployers and Init are repeated then against
        // the surviving view model.
        viewModel.onUser(WelfareSettingsAction.Init)

        // The screen never touches intents itself; each navigation or result step is one of these
        // activity callbacks.
        setContent {
            WelfareSettingsScreen(
                viewModel = viewModel,
                onNavigateToPreferredWallet = {
                    preferredWalletLauncher.launch(junction.settings.yourWallets.apply {
                        // The extra is added to the wallet intent before launch.
                        putExtra("COMING_FROM", "settings")
                    })
                },
                onNavigateToLinkWelfare = {
                    linkWelfareLauncher.launch(junction.settings.linkBenefits)
                },
                onUnlinkSuccess = {
                    setResult(RESULT_OK)
                    showToast(getString(R.string.settings_welfare_unlinked_message))
                },
                onNavigateBack = { finish() },
                onNavigateToFlexbenRequests = {
                    startActivity(junction.flexben.home)
                }
            )
        }
    }

    companion object {
        /**
         * Key for the JSON array of WelfareEmployer that callers must put in the starting intent.
         */
        const val EXTRA_EMPLOYERS = "extra_employers"
    }
}

@Composable
internal fun WelfareSettingsScreen(
    viewModel: WelfareSettingsViewModel,
    onNavigateToPreferredWallet: () -> Unit,
    onNavigateToLinkWelfare: () -> Unit,
    onUnlinkSuccess: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToFlexbenRequests: () -> Unit,
) {
    // Sheet visibility, the employers it lists and the error dialog live in remember, not in the
    // view model, so they survive recomposition but not a configuration change.
    SatisTheme {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()
        // skipPartiallyExpanded means the sheet is either fully open or hidden, so hide() goes
        // straight to hidden.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        var showUnlinkSheet by remember { mutableStateOf(false) }
        var unlinkEmployers by remember { mutableStateOf<List<WelfareEmployer>>(emptyList()) }
        var pendingRequestsError by remember { mutableStateOf<PendingRequestsErrorState?>(null) }

        viewModel.events.CollectEventsWithLifecycle { event ->
            when (event) {
                is WelfareSettingsEvent.NavigateToPreferredWallet -> onNavigateToPreferredWallet()
                is WelfareSettingsEvent.NavigateToLinkWelfare -> onNavigateToLinkWelfare()
                is WelfareSettingsEvent.ShowUnlinkBottomSheet -> {
                    // The list is set before the flag, so the sheet's first composition already
                    // has its employers.
                    unlinkEmployers = event.employers
                    showUnlinkSheet = true
                }

                is WelfareSettingsEvent.UnlinkSuccess -> {
                    // hide() suspends for the animation, so it runs in a coroutine. The flag is
                    // cleared only afterwards so the sheet is not removed mid-animation, while
                    // onUnlinkSuccess runs at once without waiting.
                    coroutineScope.launch {
                        sheetState.hide()
                        showUnlinkSheet = false
                    }
                    onUnlinkSuccess()
                }

                is WelfareSettingsEvent.UnlinkError -> {
                    // On error the sheet just closes; no message is shown by this branch.
                    coroutineScope.launch {
                        sheetState.hide()
                        showUnlinkSheet = false
                    }
                }

                is WelfareSettingsEvent.ShowPendingRequestsError -> {
                    coroutineScope.launch {
                        sheetState.hide()
                        showUnlinkSheet = false
                    }
                    // The error dialog state is set immediately while the sheet is still hiding in
                    // parallel.
                    pendingRequestsError = PendingRequestsErrorState(
                        titleRes = event.titleRes,
                        messageRes = event.messageRes,
                    )
                }
            }
        }

        // Remembered per viewModel so the same lambda instances reach WelfareSettingsContent on
        // every recomposition.
        val onPreferredWalletClick = remember(viewModel) { { viewModel.onUser(WelfareSettingsAction.NavigateToPreferredWallet) } }
        val onLinkWelfareClick = remember(viewModel) { { viewModel.onUser(WelfareSettingsAction.NavigateToLinkWelfare) } }
        val onUnlinkWelfareClick = remember(viewModel) { { viewModel.onUser(WelfareSettingsAction.UnlinkWelfareClicked) } }

        WelfareSettingsContent(
            uiState = uiState,
            onNavigateBack = onNavigateBack,
            onPreferredWalletClick = onPreferredWalletClick,
            onLinkWelfareClick = onLinkWelfareClick,
            onUnlinkWelfareClick = onUnlinkWelfareClick,
        )

        // Shown whenever employerToUnlink is non-null. The screen never clears it, so both buttons
        // rely on the view model to do so.
        uiState.employerToUnlink?.let { employer ->
            SatisDialog(
                title = stringResource(
                    R.string.settings_welfare_unlink_alert_title,
                    employer.employer.name,
                ),
                description =
                stringResource(
                    R.string.settings_welfare_unlink_alert_message,
                ),
                confirmationText = stringResource(R.string.settings_welfare_yes_unlink),
                dismissText = stringResource(R.string.generic_cancel),
                onDismiss = { viewModel.onUser(WelfareSettingsAction.DismissUnlinkDialog) },
                onConfirmation = { viewModel.onUser(WelfareSettingsAction.ConfirmUnlink(employer)) },
            )
        }

        // The sheet is composed only while the flag is true; isLoading passes straight through
        // from uiState.
        if (showUnlinkSheet) {
            SelectEmployerBottomSheet(
                sheetState = sheetState,
                employers = unlinkEmployers,
                isLoading = uiState.isLoading,
                onConfirmUnlink = { employer ->
                    coroutineScope.launch {
                        // The sheet hides fully before ShowConfirmationDialog is sent, so the
                        // confirmation dialog never appears while the sheet is still on screen.
                        sheetState.hide()
                        showUnlinkSheet = false
                        viewModel.onUser(WelfareSettingsAction.ShowConfirmationDialog(employer))
                    }
                },
                onDismissRequest = {
                    coroutineScope.launch {
                        // Dismissal hides first, then removes the sheet, matching the other close
                        // paths.
                        sheetState.hide()
                        showUnlinkSheet = false
                    }
                },
            )
        }

        // Purely local. Both buttons clear it, and confirm also starts the flexben requests
        // screen.
        pendingRequestsError?.let { error ->
            SatisDialog(
                title = stringResource(error.titleRes),
                description = stringResource(error.messageRes),
                confirmationText = stringResource(R.string.generic_go_to_requests),
                dismissText = stringResource(R.string.generic_cancel),
                onDismiss = { pendingRequestsError = null },
                onConfirmation = {
                    pendingRequestsError = null
                    onNavigateToFlexbenRequests()
                },
            )
        }
    }
}

/**
 * Stateless, with defaults on every parameter so the preview can call it with no arguments.
 */
@Composable
private fun WelfareSettingsContent(
    uiState: WelfareSettingsUiState = WelfareSettingsUiState(),
    onNavigateBack: () -> Unit = {},
    onPreferredWalletClick: () -> Unit = {},
    onLinkWelfareClick: () -> Unit = {},
    onUnlinkWelfareClick: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            StandardTopAppBar(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_4)),
                title = stringResource(R.string.store_detail_widget_welfare_title),
                containerColor = Color.Transparent,
                actions = {
                    MediumTertiaryIconButton(
                        { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) },
                        onClick = onNavigateBack,
                    )
                },
            )
        },
        containerColor = colorResource(R.color.surface_color_base),
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues: PaddingValues ->
        Column(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))) {
                // The preferred wallet row appears only if at least one employer has
                // unpairingEnabled; an empty list hides it.
                if (uiState.employers.any { it.unpairingEnabled }) {
                    SettingsRow(
                        title = stringResource(R.string.welfare_preferred_wallet),
                        description = uiState.preferredWallet,
                        icon = { Icon(imageVector = Icons.Filled.Star, contentDescription = null) },
                        onClick = onPreferredWalletClick,
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
                    )
                    SatisDivider()
                }

                // The link row is always shown, even with no employers.
                SettingsRow(
                    title = stringResource(R.string.settings_welfare_link_another),
                    description = stringResource(R.string.settings_welfare_link_desc),
                    icon = { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
                    onClick = onLinkWelfareClick,
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
                )
                SatisDivider()

                if (uiState.employers.any { it.unpairingEnabled }) {
                    // Exactly one employer shows its name; otherwise the formatted count shows.
                    // The size counts all employers, so with A (unpairing enabled) and B
                    // (disabled) it shows the string for 2.
                    val linkedCompaniesDescription = if (uiState.employers.size == 1) {
                        uiState.employers.first().employer.name
                    } else {
                        stringResource(
                            R.string.settings_welfare_number_linked,
                            uiState.employers.size,
                        )
                    }
                    SettingsRow(
                        title = stringResource(R.string.settings_welfare_unlink),
                        description = linkedCompaniesDescription,
                        icon = { Icon(imageVector = Icons.Filled.Delete, contentDescription = null) },
                        onClick = onUnlinkWelfareClick,
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
                    )
                    SatisDivider()
                }
            }
        }
    }
}

/**
 * Uses the default WelfareSettingsUiState, so it renders the screen with default values and no
 * callbacks.
 */
@Preview
@Composable
private fun WelfareSettingsContentPreview() {
    SatisTheme {
        WelfareSettingsContent()
    }
}
