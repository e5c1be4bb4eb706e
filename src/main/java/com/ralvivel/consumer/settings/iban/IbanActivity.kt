/*
 * Shows the user's IBANs as a paged list with pull-to-refresh, and feeds the results of the sign,
 * verify and add flows back into the view model as IbanAction values. The activity holds the view
 * model and several result launchers that are all registered when it is constructed. Each launcher
 * callback either dispatches actions, finishes the screen, or both. onCreate injects dependencies,
 * then dispatches init, then sets the Compose content. The overridden finish reads the view model
 * state to build the result for the caller, and the composables below draw the top bar, the rows
 * and the add button from IbanState and LazyPagingItems.
 */
package com.ralvivel.consumer.settings.iban

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.icon.RegularAddPlusIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.iban.composables.IbanItem
import com.ralvivel.consumer.settings.iban.models.IbanAction
import com.ralvivel.consumer.settings.iban.models.IbanState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.profile.api.models.ProfileIban
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class IbanActivity : BaseActivity(true) {

    /**
     * Built lazily on first access by a factory that gets archExceptionHandler as a function
     * reference along with the class to create; the launcher callbacks and finish all read this
     * same instance.
     */
    internal val viewModel by viewModels<IbanViewModel> {
        DefaultViewModelFactory(::archExceptionHandler, IbanViewModel::class.java)
    }

    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the activity is started; the other launchers follow the same rule.
     */
    internal val signIbanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any result other than RESULT_OK falls through and does nothing. On success the
                // list is reloaded first, and only then does the registration check decide whether
                // to close the screen.
                viewModel.onUser(IbanAction.DownloadIban)
                // Read from the view model state rather than the intent, so it only holds once
                // Init has been handled.
                if (viewModel.uiState.value.isFromRegistration) {
                    // finish reads refreshProfile from the state to fill IS_REGISTRATION, so this
                    // action is sent before finish is called.
                    viewModel.onUser(IbanAction.SetRefreshProfile)
                    finish()
                }
            }
        }

    /**
     * Unlike the launchers that check for RESULT_OK, this callback runs for every result code and
     * always closes the screen.
     */
    internal val signIbanLauncherOld: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode, Intent().apply {
                putExtra("IS_REGISTRATION", viewModel.uiState.value.isFromRegistration)
            })

            finish()
        }

    internal val verifyIbanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The safe cast yields null when the extra is missing or is not a
                // MultiIbanResponse. The view model therefore has to accept a null signIban.
                val responseSignIban = result.data?.extras?.getSerializable(
                    "SIGN_IBAN"
                ) as? MultiIbanResponse
                // getBoolean already returns false for a missing key, so the elvis fallback only
                // applies when data or extras is null. For example, a result with no data gives
                // false for both flags.
                val isFromRegistration =
                    result.data?.extras?.getBoolean("IS_REGISTRATION")
                        ?: false
                val isResentAmounts =
                    result.data?.extras?.getBoolean("ARG_RESENT_AMOUNTS")
                        ?: false

                // The three values are passed as one action, so the view model sees the sign
                // response and both flags together rather than as separate updates.
                viewModel.onUser(
                    IbanAction.OnVerifyIbanResult(
                        signIban = responseSignIban,
                        isRegistration = isFromRegistration,
                        resentAmounts = isResentAmounts
                    )
                )
            }
        }

    /**
     * Ignores both the result code and the data, and simply closes this screen whenever the
     * launched flow returns.
     */
    internal val verifyIbanLauncherOld: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

    internal val addIbanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                // A cancelled or failed add flow leaves the list and the state untouched.
                return@registerForActivityResult
            }
            // getBooleanExtra defaults to false for a missing key, and the elvis operator covers
            // the case where the result carries no Intent at all.
            val isIbanVerificationInProgress =
                result.data?.getBooleanExtra("IBAN_VERIFICATION_IN_PROGRESS", false) ?: false

            if (isIbanVerificationInProgress) {
                // Setting the flag here lets finish report IBAN_VERIFICATION_IN_PROGRESS back to
                // the caller later. The toast only tells the user about it.
                viewModel.onUser(IbanAction.SetIbanVerificationInProgress)
                showToast(
                    title = getString(R.string.multi_iban_verification_in_progress_notification_title),
                    description = getString(R.string.multi_iban_verification_in_progress_notification_message)
                )
            }

            // Runs for every successful add, whether or not verification is in progress, so the
            // new IBAN shows up in the list.
            viewModel.onUser(IbanAction.DownloadIban)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before dispatchInit and setContent, so the
        // members it sets are in place before either of them runs.
        DaggerSettingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // An Intent without the extra counts as not coming from registration.
        val isFromRegistration = intent.getBooleanExtra("IS_REGISTRATION", false)
        // The view model stores the flag, and loads the list unless the screen was opened from
        // the registration flow.
        dispatchInit(isFromRegistration)

        setContent {
            SatisTheme {
                // Collects the view model's events and shows the dialogs, the list and the sheets.
                IbanActivityContent(this, isFromRegistration).Content()
            }
        }
    }

    /**
     * The IBAN list inside a pull-to-refresh box whose refresh is forwarded to the view model as
     * [IbanAction.Refresh]; innerPadding is applied to the whole box, so the indicator and the
     * list both stay clear of the bars.
     */
    @Composable
    internal fun NewIbanContent(
        newIbanState: IbanState,
        ibans: LazyPagingItems<ProfileIban>,
        onDismissIban: (IbanAction) -> Unit,
        onFinish: () -> Unit,
        onAddIban: () -> Unit,
    ) {
        // Both states are remembered, so scroll position and pull progress survive recomposition.
        // They are lost when the activity is recreated.
        val scrollState = rememberLazyListState()
        val pullToRefreshState = rememberPullToRefreshState()
        // Read once per composition and handed to IbanList, where it hides the add block while it
        // is true.
        val isLoading = newIbanState.isLoading

        // Ends the loading that Refresh and the IBAN operations start once the list's refresh
        // load is no longer running.
        LaunchedEffect(ibans.loadState.refresh) {
            // The effect restarts each time the refresh load state changes. For example, Refresh
            // sets isLoading, the refresh state goes from Loading to NotLoading or Error, and this
            // sends RefreshCompleted. newIbanState is the value from the composition that launched
            // the effect.
            if (newIbanState.isLoading && ibans.loadState.refresh !is LoadState.Loading) {
                onDismissIban(IbanAction.RefreshCompleted)
            }
        }
        Scaffold(
            topBar = { IbanTopBar(onBackPressed = onFinish) },
            containerColor = colorResource(id = R.color.surface_color_base),
        ) { innerPadding ->
            // remember keyed on the activity keeps one onRefresh lambda across recompositions.
            // The spinner shows while isRefreshing is true, so the view model controls when it
            // stops.
            PullToRefreshBox(
                isRefreshing = newIbanState.isRefreshing,
                onRefresh = remember(this) {
                    { viewModel.onUser(IbanAction.Refresh) }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(innerPadding),
                state = pullToRefreshState,
                indicator = {
                    // The refreshing flag comes from the state rather than from
                    // pullToRefreshState.
                    PullToRefreshIndicator(newIbanState.isRefreshing, pullToRefreshState)
                },
            ) {
                // onDismissIban is passed on as onUser, so row clicks, verify requests and FAQ
                // taps reach the same callback as RefreshCompleted.
                IbanList(
                    scrollState = scrollState,
                    items = ibans,
                    uiState = newIbanState,
                    onUser = onDismissIban,
                    isLoading = isLoading,
                    onAddIban = onAddIban,
                )
            }
        }
    }

    /**
     * Always reports RESULT_OK, including when it is reached from a launcher callback that ran on
     * a cancelled result. The IS_REGISTRATION key carries refreshProfile here, not the
     * isFromRegistration flag the screen was opened with.
     */
    override fun finish() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("IS_REGISTRATION", viewModel.uiState.value.refreshProfile)
                putExtra("IBAN_VERIFICATION_IN_PROGRESS", viewModel.uiState.value.isIbanVerificationInProgress)
            })

        super.finish()
    }

    @Preview
    @Composable
    private fun PersonalIbanDetailContentPreview() {
        SatisTheme {
            // A single fixed page wrapped in flowOf gives collectAsLazyPagingItems data to show
            // without any network, and the state is a default IbanState.
            val flow: Flow<PagingData<ProfileIban>> = flowOf(
                PagingData.from(
                    listOf(
                        ProfileIban(
                            "1234",
                            "IT93W0300203280278482946924",
                            null,
                            false,
                            "ING"
                        )
                    )
                )
            )
            val initialState =
                IbanState()
            NewIbanContent(
                newIbanState = initialState,
                ibans = flow.collectAsLazyPagingItems(),
                onDismissIban = {},
                onFinish = {},
                onAddIban = {}
            )
        }
    }
}

@Composable
private fun IbanTopBar(onBackPressed: () -> Unit) {
    // The tag is attached through the project's maestroTag extension, and the title string
    // resource is reused as the text the tag names.
    StandardTopAppBar(
        modifier = Modifier.maestroTag("settings_banks_topup_title"),
        title = stringResource(id = R.string.settings_banks_topup_title),
        containerColor = Color.Transparent,
        navigationIcon = {
            // onBackPressed runs only when the button is clicked, never during composition.
            MediumTertiaryIconButton(
                onClick = { onBackPressed() },
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_3)),
                icon = { ArrowLeftIcon() }
            )
        }
    )
}

/**
 * Row order is fixed: the leading description, the IBAN rows, the add block, then the loading
 * row. scrollState keeps the position across recompositions.
 */
@Composable
private fun IbanList(
    scrollState: LazyListState,
    items: LazyPagingItems<ProfileIban>,
    uiState: IbanState,
    onUser: (IbanAction) -> Unit,
    isLoading: Boolean,
    onAddIban: () -> Unit,
) {
    // Passing the hoisted scrollState keeps the same list position while rows are added or removed
    // by paging.
    LazyColumn(modifier = Modifier.fillMaxSize(), state = scrollState) {
        item { Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2))) }
        item {
            Text(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                text = stringResource(id = R.string.settings_banks_topup_desc),
                style = SatisTheme.typography.mosaicoBodyBaseRegular,
                color = colorResource(id = R.color.text_color_body),
            )
        }
        item { Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4))) }
        // itemCount includes placeholders that have not loaded yet, so some indexes can return
        // null below.
        items(count = items.itemCount) { index ->
            // Reading through the index operator also tells Paging which position is on screen,
            // which drives loading of further pages. A null item is a placeholder that has not
            // loaded yet; a missing profile gives a null status and no required actions.
            val item = items[index]
            if (item != null) {
                // Every row gets the same account status and required actions from the profile,
                // and each callback wraps its arguments in an IbanAction.
                IbanItem(
                    profileIban = item,
                    accountStatus = uiState.profile?.account?.status,
                    requiredActions = uiState.profile?.requiredActions.orEmpty(),
                    onClick = { onUser(IbanAction.OnIbanClick(iban = item)) },
                    onVerifyIban = { iban, status -> onUser(IbanAction.VerifyIban(iban = iban, type = status)) },
                    onFaqClicked = { onUser(IbanAction.FaqFailedClicked) }
                )
            }
        }
        // While the state reports loading, the add block and the spacers around it are left out,
        // so the user cannot start an add during a reload.
        if (!isLoading) {
            item { Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2))) }
            item { IbanAddButton(onAddIban) }
            item { Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6))) }
        }
        // Trailing loading item while the first page or a further page is being fetched
        if (items.loadState.refresh is LoadState.Loading || items.loadState.append is LoadState.Loading) {
            // The list can show the spinner even when isLoading is false, because this check uses
            // the paging load states rather than the view model flag.
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(id = R.dimen.spacing_4)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = colorResource(id = R.color.icon_color_primary))
                }
            }
        }
    }
}

@Composable
private fun IbanAddButton(onAddIban: () -> Unit) {
    // Giving Surface an onClick makes the whole rounded card one clickable target, not just the
    // icon or the text.
    Surface(
        onClick = { onAddIban() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_4)),
        color = colorResource(id = R.color.surface_color_elevated),
    ) {
        // spacedBy puts a fixed gap between the icon and the label, and vertical centering lines
        // them up.
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RegularAddPlusIcon(color = colorResource(id = R.color.icon_color_primary))
            Text(
                text = stringResource(id = R.string.multi_iban_add_new),
                style = SatisTheme.typography.mosaicoBodyBaseSemibold,
                color = colorResource(id = R.color.text_color_primary),
            )
        }
    }
}
