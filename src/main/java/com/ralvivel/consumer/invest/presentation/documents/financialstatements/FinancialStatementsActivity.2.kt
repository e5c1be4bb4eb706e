package com.ralvivel.consumer.invest.presentation.documents.financialstatements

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

import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.invest.presentation.documents.documents.components.DocumentsAppBar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import unnamed.DocumentItem

/**
 * Stateless: every click is forwarded as a FinancialStatementsAction through onAction, so
 * navigation and any state live with the caller.
 */
@Composable
fun FinancialStatementScreenContent(onAction: (FinancialStatementsAction) -> Unit) {
    Scaffold(
        containerColor = colorResource(R.color.bg_app_default),
        topBar = {
            Column {
                DocumentsAppBar(
                    documentType = UiDocumentType.FINANCIAL_DOCUMENTS,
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
            // The row's own divider is off, and the inset SatisDivider after it draws the
            // separator instead. The tag is a fixed literal, so renaming the string resource
            // leaves it unchanged.
            DocumentItem(
                title = stringResource(R.string.plans_documents_quarterly_statements_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(onClick = { onAction(FinancialStatementsAction.OnQuarterlyInvestmentStatementClick) })
                    .maestroTag("plans_documents_quarterly_statements_title"),
                showDivider = false
            )
            // Inset by spacing_4 on both sides, so the line stops short of the screen edges.
            SatisDivider(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )
            DocumentItem(
                title = stringResource(R.string.plans_invest_document_kind_certificate_of_loss),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(onClick = { onAction(FinancialStatementsAction.OnCertificateOfLossClick) })
                    .maestroTag("plans_invest_document_kind_certificate_of_loss"),
                showDivider = false
            )
            // A divider follows the last row as well.
            SatisDivider(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )
        }
    }
}

@Preview
@Composable
private fun FinancialStatementsScreenPreview() {
    SatisTheme {
        // No-op handler: clicks in the preview do nothing.
        FinancialStatementScreenContent(onAction = {})
    }
}
