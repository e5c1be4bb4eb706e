package com.ralvivel.consumer.invest.presentation.documents.financialstatements

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.theme.SatisTheme

class FinancialStatementsActivity : BaseActivity() {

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
                viewModel.events.CollectEventsWithLifecycle { event ->
                    when (event) {
                        // Back only finishes this activity and sets no result.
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

    private fun navigateToDocumentDetails() = startActivity(
        junction.invest.documentsType.apply {
            putExtra("TYPE_SECTION_DOCUMENTS", UiDocumentType.FINANCIAL_DOCUMENTS)
            // PRODUCT_ID and SAVING_ID are passed through from the launching intent.
            // getStringExtra returns null when the caller left them out, so the next screen then
            // receives null.
            putExtra("PRODUCT_ID", intent.getStringExtra("PRODUCT_ID"))
            putExtra("SAVING_ID", intent.getStringExtra("SAVING_ID"))
        }
    )
    private fun navigateToPeriodSelector(documentType: UiDocumentType, savingId: String) = startActivity(
        junction.invest.documentPeriodSelector.apply {
            // Unlike the documents route, the saving id here comes from the event, and no
            // PRODUCT_ID is sent.
            putExtra("TYPE_SECTION_DOCUMENTS", documentType)
            putExtra("SAVING_ID", savingId)
        }
    )
}
