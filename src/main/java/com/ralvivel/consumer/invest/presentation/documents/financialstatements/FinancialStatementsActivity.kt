/*
 * Shows a Compose screen with an app bar and two document rows: quarterly statements and
 * certificate of loss. Each tap becomes a FinancialStatementsAction and goes to the view model.
 * The view model answers with FinancialStatementsEvent values, which onCreate collects and turns
 * into navigation. Each event either finishes the activity or starts another screen, carrying
 * document type and saving id extras. The content composable keeps no state and depends only on
 * its onAction callback.
 */
package com.ralvivel.consumer.invest.presentation.documents.financialstatements

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.invest.presentation.documents.documents.components.DocumentsAppBar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import unnamed.DocumentItem

class FinancialStatementsActivity : BaseActivity() {

    /**
     * The view model is created lazily, on first access inside setContent. The factory gets the
     * application, this activity, archExceptionHandler as a function reference and the view model
     * class.
     */
    private val viewModel by viewModels<FinancialStatementsViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            FinancialStatementsViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SatisTheme {
                // Data flows in a loop: the content sends actions through viewModel::onAction, and
                // the view model's events come back here. Only this block calls finish or
                // startActivity.
                viewModel.events.CollectEventsWithLifecycle { event ->
                    when (event) {
                        // finish closes only this activity, so the user returns to whatever screen
                        // lies beneath it.
                        FinancialStatementsEvent.NavigateBack -> finish()
                        FinancialStatementsEvent.NavigateQuarterlyInvestmentStatement -> navigateToDocumentDetails()
                        is FinancialStatementsEvent.NavigateToDocumentsPeriodSelector -> navigateToPeriodSelector(event.documentType, event.savingId)
                    }
                }

                FinancialStatementScreenContent(
                    onAction = viewModel::onAction
                )
            }
        }
    }

    /**
     * Forwards this activity's own PRODUCT_ID and SAVING_ID extras unchanged. getStringExtra
     * returns null when an extra is absent, and that null is put on the outgoing intent as it is.
     */
    private fun navigateToDocumentDetails() = startActivity(
        junction.invest.documentsType.apply {
            putExtra("TYPE_SECTION_DOCUMENTS", UiDocumentType.FINANCIAL_DOCUMENTS)
            putExtra("PRODUCT_ID", intent.getStringExtra("PRODUCT_ID"))
            putExtra("SAVING_ID", intent.getStringExtra("SAVING_ID"))
        }
    )
    /**
     * Unlike navigateToDocumentDetails, the document type and saving id come from the event rather
     * than this activity's intent, and no PRODUCT_ID is passed.
     */
    private fun navigateToPeriodSelector(documentType: UiDocumentType, savingId: String) = startActivity(
        junction.invest.documentPeriodSelector.apply {
            putExtra("TYPE_SECTION_DOCUMENTS", documentType)
            putExtra("SAVING_ID", savingId)
        }
    )
}

/**
 * Every tap is reported through onAction, so the same content works with the real view model or
 * the preview's empty lambda.
 */
@Composable
fun FinancialStatementScreenContent(onAction: (FinancialStatementsAction) -> Unit) {
    Scaffold(
        containerColor = colorResource(R.color.bg_app_default),
        topBar = {
            Column {
                DocumentsAppBar(
                    type = UiDocumentType.FINANCIAL_DOCUMENTS,
                    onBackClick = { onAction(FinancialStatementsAction.OnBackClick) }
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Each row fills the width and gets a maestroTag equal to the name of its title string
            // resource.
            DocumentItem(
                title = stringResource(R.string.plans_documents_quarterly_statements_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(onClick = { onAction(FinancialStatementsAction.OnQuarterlyInvestmentStatementClick) })
                    .maestroTag("plans_documents_quarterly_statements_title")
            )
            // Dividers are inset by spacing_4 on both sides. One follows each row, including the
            // last.
            SatisDivider(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )
            DocumentItem(
                title = stringResource(R.string.plans_invest_document_kind_certificate_of_loss),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(onClick = { onAction(FinancialStatementsAction.OnCertificateOfLossClick) })
                    .maestroTag("plans_invest_document_kind_certificate_of_loss")
            )
            SatisDivider(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )
        }
    }
}

/**
 * The preview passes an empty onAction, so taps and the back button do nothing here.
 */
@Preview
@Composable
private fun FinancialStatementsScreenPreview() {
    SatisTheme {
        FinancialStatementScreenContent(onAction = {})
    }
}
