package com.ralvivel.consumer.invest.presentation.documents.periodselector

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfReaderWithButtonsActivity
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import java.io.File

class DocumentPeriodSelectorActivity : BaseActivity() {

    /**
     * The view model is created lazily on first access, which happens inside setContent, and it is
     * kept across configuration changes.
     */
    private val viewModel: DocumentsPeriodSelectorViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            DocumentsPeriodSelectorViewModel::class.java,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the application is not App. Injection runs after super.onCreate and
        // before setContent, so injected members are set before composition starts.
        DaggerInvestComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                // Collection pauses while the activity is below STARTED.
                val state = viewModel.uiState.collectAsStateWithLifecycle()
                viewModel.events.CollectEventsWithLifecycle {
                    when (it) {
                        DocumentsPeriodSelectorEvent.NavigateBack -> onGoBackClick()
                        is DocumentsPeriodSelectorEvent.OpenPdf -> openFileViewer(it.file, it.fileName)
                    }
                }
                DocumentPeriodSelectorScreenContent(state.value, viewModel::onUser)
            }
        }
    }

    private fun onGoBackClick() {
        finish()
    }

    /**
     * The viewer starts as a new activity on top of this one, so going back from it returns here.
     */
    private fun openFileViewer(file: File, fileName: String){
        startActivity(
            PdfReaderWithButtonsActivity.newIntent(
                this@DocumentPeriodSelectorActivity,
                file,
                fileName,
            ),
        )
    }
}
