/*
 * Shows the contributor privacy settings screen in Compose and connects it to
 * PrivacySettingsViewModel. onCreate first injects dependencies through a Dagger component built
 * on the application's app component, then sets content that observes the view model's state and
 * one-off events. User actions from the page are sent to viewModel::onUser. Both the NavigateBack
 * event and the app bar back button end the activity.
 */
package com.ralvivel.consumer.fundraising.privacy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.fundraising.creation.page.ContributorPrivacySettingsPage
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class ContributorPrivacySettingsActivity : BaseActivity() {

    /**
     * Created lazily on first access through the factory, which receives this activity's
     * archExceptionHandler as a function reference, so the view model is only built once something
     * reads it.
     */
    private val viewModel: PrivacySettingsViewModel by viewModels {
        ArchViewModelFactory(
            application = application,
            owner = this,
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = PrivacySettingsViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContent so injected members are ready before any composition;
        // the cast requires the application object to be an App, or it throws ClassCastException.
        DaggerFundComponent.factory().create(
            (applicationContext as App).appComponent
        ).inject(this)

        setContent {
            SatisTheme {
                // Collection pauses while the lifecycle is below STARTED, and each new state value
                // recomposes everything that reads uiState.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // Events are handled once each, unlike state, so navigation is not repeated on
                // recomposition.
                viewModel.uiEvents.CollectEventsWithLifecycle { uiEvent ->
                    when (uiEvent) {
                        PrivacySettingsEvent.NavigateBack -> finish()
                    }
                }

                PrivacySettingsContent(uiState)
            }
        }
    }

    @Composable
    private fun PrivacySettingsContent(
        uiState: PrivacySettingsState
    ) {
        val colorBackground = SatisTheme.colorScheme.background
        Scaffold(
            topBar = {
                SatisAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_2)),
                    title = stringResource(R.string.group_collections_edit_privacy_appbar_title),
                    navigationIcon = {
                        BackNavIconButton {
                            // Finishes directly without telling the view model, unlike the
                            // NavigateBack path.
                            finish()
                        }
                    }
                )
            },
            containerColor = colorBackground
        ) { innerPadding ->
            ContributorPrivacySettingsPage(
                uiState = uiState,
                onAction = viewModel::onUser,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )
        }
    }

    /**
     * Renders the same content with a default PrivacySettingsState on the theme background.
     */
    @Composable
    private fun PrivacySettingsContentPreview() {
        SatisTheme {
            Box(modifier = Modifier.background(SatisTheme.colorScheme.background)) {
                PrivacySettingsContent(
                    uiState = PrivacySettingsState()
                )
            }
        }
    }
}
