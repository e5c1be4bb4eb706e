/*
 * Hosts the Satistag edit screen in Compose. The view model comes from a shared factory that is
 * given this activity's exception handler. Its UI state is collected with lifecycle awareness, and
 * each screen interaction becomes an EditSatistagAction passed to onUser. One-shot events come
 * back through handleEvent, which closes the screen, shows the remaining-updates sheet, opens the
 * contact destination or reports a successful save to the caller.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.theme.SatisTheme

class EditSatistagActivity : BaseActivity() {

    /**
     * viewModels scopes the instance to this activity, so it survives configuration changes. The
     * factory is built lazily, on first access.
     */
    private val viewModel: EditSatistagViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            EditSatistagViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Events are collected only while the lifecycle is active, so an event does not reach
            // handleEvent while the activity is stopped.
            viewModel.events.CollectEventsWithLifecycle(onEvent = ::handleEvent)

            SatisTheme {
                // Typing and picking a suggestion both send OnSatistagChanged. A picked suggestion
                // therefore replaces the field value the same way typed text does, and the view
                // model cannot tell the two apart.
                EditSatistagScreen(
                    state = uiState,
                    onTagValueChanged = { viewModel.onUser(EditSatistagAction.OnSatistagChanged(it)) },
                    onTagSelected = { viewModel.onUser(EditSatistagAction.OnSatistagChanged(it)) },
                    onBackClicked = { viewModel.onUser(EditSatistagAction.OnBackClick) },
                    onConfirmClicked = { viewModel.onUser(EditSatistagAction.OnConfirmClick) },
                    // The input's reset clears the tag.
                    onCancelClicked = { viewModel.onUser(EditSatistagAction.OnSatistagChanged("")) },
                    onContactClicked = { viewModel.onUser(EditSatistagAction.ContactClicked) }
                )
            }
        }
    }

    /**
     * The when is exhaustive over the sealed EditSatistagEvent, so a new event type fails to
     * compile until it gets a branch here.
     */
    private fun handleEvent(event: EditSatistagEvent) {
        when (event) {
            EditSatistagEvent.NavigateBack -> finish()

            is EditSatistagEvent.ShowRemainingUpdatesBottomSheet -> {
                // The string tag is how the fragment manager identifies the sheet after it has
                // been added.
                SatistagRemainingUpdateBottomSheetFragment.newInstance(event.remainingUpdates).show(
                    supportFragmentManager,
                    "SatistagRemainingUpdateBottomSheetFragment"
                )
            }

            EditSatistagEvent.NavigateToContact -> {
                val intent = junction.faqRouter.home
                startActivity(intent)
            }

            EditSatistagEvent.SatistagSaved -> {
                // RESULT_OK tells the launching screen that the tag was saved. NavigateBack
                // finishes without a result, which leaves the caller with the default
                // RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
