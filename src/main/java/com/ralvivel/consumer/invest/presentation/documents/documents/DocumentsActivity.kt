/*
 * Shows an investment documents menu screen in Compose and turns view-model events into navigation
 * to other screens. The activity injects itself through Dagger, then collects the view model's
 * state and one-off events while the lifecycle allows it. It renders four tappable rows whose
 * clicks go to the view model as user actions. The view model picks the event to emit, and the
 * activity maps each event to starting another activity, forwarding PRODUCT_ID and SAVING_ID from
 * its own launch intent.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import unnamed.DocumentItem

class DocumentsActivity : BaseActivity(true) {

    /**
     * The view model is created lazily on first access, which happens inside setContent after
     * injection has run; the factory receives archExceptionHandler as a function reference along
     * with the application and this activity.
     */
    private val viewModel: DocumentsViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, DocumentsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before setContent, so members it fills are ready once composition starts
        // and event handlers fire.
        DaggerInvestComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // Collection pauses while the activity is below STARTED, and each new state value
                // recomposes the content below.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // Each one-off event becomes a navigation here, while
                // NavigateToDocumentsPeriodSelector maps to Unit, so emitting it causes no
                // navigation from this screen.
                viewModel.events.CollectEventsWithLifecycle {
                    when (it) {
                        DocumentsEvent.NavigateToFundsDocuments -> {
                            navigateToDocumentDetails(UiDocumentType.FUND_DOCUMENTS)
                        }
                        DocumentsEvent.NavigateToOrderConfirmations -> {
                            navigateToDocumentDetails(UiDocumentType.ORDER_CONFIRMATIONS)
                        }
                        is DocumentsEvent.NavigateToViewDocument -> {
                            // The PDF reader receives the file and display name carried by the
                            // event itself, not anything from this activity's intent.
                            startActivity(ReceiptPdfReaderActivity.newIntent(this, it.file, it.fileName))
                        }
                        DocumentsEvent.NavigateToFinancialDocuments ->{
                            navigateToFinancialStatements()
                        }
                        is DocumentsEvent.NavigateToDocumentsPeriodSelector -> Unit
                    }
                }

                DocumentsContent(uiState = uiState)
            }
        }
    }

    /**
     * Both IDs are copied from this activity's launch intent; if the caller did not supply one,
     * getStringExtra returns null and a null extra is forwarded.
     */
    private fun navigateToFinancialStatements(){
        val financialStatements = junction.invest.financialStatements.apply {
            putExtra("PRODUCT_ID", intent.getStringExtra("PRODUCT_ID"))
            putExtra("SAVING_ID", intent.getStringExtra("SAVING_ID"))
        }
        startActivity(financialStatements)
    }

    /**
     * The same two IDs go to the details screen, plus the section type, so one target activity
     * serves both order confirmations and fund documents.
     */
    private fun navigateToDocumentDetails(documentType: UiDocumentType) {
        val documentsType = junction.invest.documentsType.apply {
            putExtra("TYPE_SECTION_DOCUMENTS", documentType)
            putExtra("PRODUCT_ID", intent.getStringExtra("PRODUCT_ID"))
            putExtra("SAVING_ID", intent.getStringExtra("SAVING_ID"))
        }
        startActivity(documentsType)
    }

    @Composable
    private fun DocumentsContent(
        uiState: DocumentsState
    ) {
        // The top bar's only action is back, which calls finish() and closes this activity.
        Scaffold(
            topBar = {
                Column {
                    StandardTopAppBar(
                        title = stringResource(R.string.plans_documents_title),
                        containerColor = colorResource(R.color.bg_card_neutral),
                        navigationIcon = {
                            MediumTertiaryIconButton(
                                icon = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_arrow_back),
                                        contentDescription = null
                                    )
                                },
                                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                                onClick = { finish() },
                            )
                        }
                    )
                }
            },
            containerColor = colorResource(R.color.bg_app_default)
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Rows never navigate directly: each click sends a user action to the view model,
                // which answers through the events flow collected in onCreate. The maestroTag
                // value gives UI tests a stable handle for the row.
                DocumentItem(
                    title = stringResource(R.string.plans_documents_order_confirmations_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple {
                            viewModel.onUser(DocumentsUserAction.OrderConfirmationsClicked)
                        }.maestroTag("plans_documents_order_confirmations_title")
                )
                // Dividers are inset by spacing_4 on both sides, so they do not span the full
                // width the rows use.
                SatisDivider(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_4)
                    )
                )
                DocumentItem(
                    title = stringResource(R.string.plans_documents_fund_documents_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple {
                            viewModel.onUser(DocumentsUserAction.FundDocumentsClicked)
                        }.maestroTag("plans_documents_fund_documents_title")
                )
                SatisDivider(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_4)
                    )
                )
                DocumentItem(
                    title = stringResource(R.string.plans_documents_financial_statements_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple {
                            viewModel.onUser(DocumentsUserAction.FinancialStatementsClicked)
                        }.maestroTag("plans_documents_financial_statements_title")
                )
                SatisDivider(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_4)
                    )
                )
                // Only this row binds loading to uiState.isLoading, so a loading state shows on
                // the terms and conditions entry alone.
                DocumentItem(
                    title = stringResource(R.string.plans_documents_terms_and_conditions),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple {
                            viewModel.onUser(DocumentsUserAction.TermsAndConditionsClicked)
                        }.maestroTag("plans_documents_terms_and_conditions"),
                    loading = uiState.isLoading
                )
                SatisDivider(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_4)
                    )
                )
            }
        }

    }

    /**
     * The preview renders DocumentsState with its default values, so the loading flag shows
     * whatever that constructor sets.
     */
    @Preview(name = "All elements loaded")
    @Composable
    private fun DocumentsContentPreview() {
        SatisTheme {
            DocumentsContent(uiState = DocumentsState())
        }
    }

}
