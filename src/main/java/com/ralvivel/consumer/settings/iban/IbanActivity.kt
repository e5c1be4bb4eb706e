package com.ralvivel.consumer.settings.iban

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.iban.models.IbanAction
import com.ralvivel.consumer.settings.iban.models.IbanState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.profile.api.models.ProfileIban
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class IbanActivity : BaseActivity(true) {

    private val viewModel by viewModels<IbanViewModel> {
        DefaultViewModelFactory(ibanViewModelInitializer { this })
    }

    private val signIbanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onUser(IbanAction.DownloadIban)
                // Read from the view model state rather than the intent, so it only holds once
                // SetIsFromRegistration has been handled.
                if (viewModel.uiState.value.isFromRegistration) {
                    // Sent before finish() because finish() copies refreshProfile from the current
                    // state into the result.
                    viewModel.onUser(IbanAction.SetRefreshProfile)
                    finish()
                }
            }
        }

    private val signIbanLauncherOld: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode, Intent().apply {
                // This result is replaced by the one finish() sets on the next line.
                putExtra("IS_REGISTRATION", viewModel.uiState.value.isFromRegistration)
            })

            finish()
        }

    private val verifyIbanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra or an object of another type gives null, which is passed on
                // unchanged.
                val responseSignIban = result.data?.extras?.getSerializable(
                    "SIGN_IBAN"
                ) as? MultiIbanResponse
                // Missing extras count as false.
                val isFromRegistration =
                    result.data?.extras?.getBoolean("IS_REGISTRATION")
                        ?: false
                val isResentAmounts =
                    result.data?.extras?.getBoolean("ARG_RESENT_AMOUNTS")
                        ?: false

                viewModel.onUser(
                    IbanAction.OnVerifyIbanResult(
                        responseSignIban = responseSignIban,
                        isFromRegistration = isFromRegistration,
                        isResentAmounts = isResentAmounts
                    )
                )
            }
        }

    private val verifyIbanLauncherOld: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

    private val addIbanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            val isIbanVerificationInProgress =
                result.data?.getBooleanExtra("IBAN_VERIFICATION_IN_PROGRESS", false) ?: false

            // The flag is stored in state so that finish() can report it to the caller.
            if (isIbanVerificationInProgress) {
                viewModel.onUser(IbanAction.SetIbanVerificationInProgress)
                showToast(
                    title = getString(R.string.multi_iban_verification_in_progress_notification_title),
                    description = getString(R.string.multi_iban_verification_in_progress_notification_message)
                )
            }

            // Reloads the list after every successful add, whether or not verification is pending.
            viewModel.onUser(IbanAction.DownloadIban)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before the view model is first read below.
        DaggerSettingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // Defaults to false when the caller did not pass the extra.
        val isFromRegistration = intent.getBooleanExtra("IS_REGISTRATION", false)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Uses the intent value because the state flag is only set later, inside
                // composition.
                if (!isFromRegistration) {
                    withResumedStatError(stateFlow = viewModel.uiState, error = { it.errors })
                }
                // Events are collected again on every resume, and each one is cleared through
                // onEventConsumed once handled.
                withResumedStateScreenEvent(
                    stateFlow = viewModel.uiState,
                    stateEvent = { it.screenEvents },
                    clearEvent = { viewModel.onEventConsumed(it) }
                )
            }
        }

        setContent {
            SatisTheme {
                val items = viewModel.uiState.collectAsStateWithLifecycle().value
                // Remembered so that recomposition does not create a new paging flow and restart
                // loading.
                val data = remember { viewModel.iban }
                val lazyPagingItems = data.collectAsLazyPagingItems()
                // Keyed on a value that never changes for this activity, so it runs once per
                // composition.
                LaunchedEffect(isFromRegistration) {
                    if (isFromRegistration) {
                        viewModel.onUser(IbanAction.SetIsFromRegistration)
                    }
                }

                NewIbanContent(
                    state = items,
                    items = lazyPagingItems,
                    onUser = viewModel::onUser,
                    onBack = {
                        if (viewModel.uiState.value.isFromRegistration) {
                            // From registration, back leaves through finish() so the caller gets
                            // the result extras, and skips the back dispatcher.
                            finish()
                            return@NewIbanContent
                        }
                        onBackPressedDispatcher.onBackPressed()
                    },
                    onRefresh = { viewModel.onUser(IbanAction.DownloadIban) }
                )
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewIbanContent(
        state: IbanState,
        items: LazyPagingItems<ProfileIban>,
        onUser: (IbanAction) -> Unit,
        onBack: () -> Unit,
        onRefresh: () -> Unit
    ) {
        val listState = rememberLazyListState()

        // Also true while a further page is appending, so the blocking loader shows during appends
        // as well as on the first load.
        val isInitialLoading = items.loadState.refresh is LoadState.Loading ||
                items.loadState.append is LoadState.Loading

        val pullRefreshState = rememberPullToRefreshState()

        // Ends the pull-to-refresh once the refresh load is no longer running
        LaunchedEffect(items.loadState.refresh) {
            if (state.isRefreshing && items.loadState.refresh !is LoadState.Loading) {
                onUser(IbanAction.RefreshCompleted)
            }
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            containerColor = colorResource(id = R.color.surface_color_base),
            contentWindowInsets = WindowInsets.statusBars
        ) { innerPadding ->
            IbanList(
                innerPadding = innerPadding,
                pullRefreshState = pullRefreshState,
                listState = listState,
                isRefreshing = state.isRefreshing,
                lazyPagingItems = items,
                onRefresh = onRefresh,
                onUser = onUser,
                showBlockingLoader = isInitialLoading
            )
        }
    }

    /**
     * Every exit through finish() reports RESULT_OK and replaces any result set before it, so the
     * result code set in signIbanLauncherOld does not reach the caller.
     */
    override fun finish() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // The IS_REGISTRATION extra carries refreshProfile here, not isFromRegistration,
                // which is what signIbanLauncherOld and the verify result read under the same key.
                putExtra("IS_REGISTRATION", viewModel.uiState.value.refreshProfile)
                putExtra("IBAN_VERIFICATION_IN_PROGRESS", viewModel.uiState.value.isIbanVerificationInProgress)
            })

        super.finish()
    }

    @Preview
    @Composable
    private fun PersonalIbanDetailContentPreview() {
        SatisTheme {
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
                state = initialState,
                items = flow.collectAsLazyPagingItems(),
                onUser = {},
                onBack = {},
                onRefresh = {}
            )
        }
    }
}
