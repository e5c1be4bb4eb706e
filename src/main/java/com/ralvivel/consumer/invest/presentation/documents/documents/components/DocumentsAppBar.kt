/*
 * Draws the top bar of a documents screen: a column with a standard top app bar and a divider
 * under it. The nullable document type drives two parallel when expressions, one for the test tag
 * and one for the title text. Each of the four listed types gets a matching tag and title. A null
 * or any other type gets an empty tag and a blank title. The back arrow button passes its clicks
 * straight to onBackClick.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.resources.R

@Composable
fun DocumentsAppBar(
    type: UiDocumentType?,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandardTopAppBar(
            modifier = Modifier.maestroTag(
                when (type) {
                    UiDocumentType.ORDER_CONFIRMATIONS -> "plans_documents_order_confirmations_title"
                    UiDocumentType.FUND_DOCUMENTS -> "plans_documents_fund_documents_title"
                    // Financial documents are tagged with the financial statements key, the same
                    // resource the title uses.
                    UiDocumentType.FINANCIAL_DOCUMENTS -> "plans_documents_financial_statements_title"
                    UiDocumentType.CERTIFICATE_OF_LOSS -> "plans_invest_document_kind_certificate_of_loss"
                    else -> ""
                }
            ),
            title = {
                Text(
                    text = when (type) {
                        // A null type falls through to else here, so the bar still renders but
                        // with an empty title.
                        UiDocumentType.ORDER_CONFIRMATIONS -> stringResource(R.string.plans_documents_order_confirmations_title)
                        UiDocumentType.FUND_DOCUMENTS -> stringResource(R.string.plans_documents_fund_documents_title)
                        UiDocumentType.FINANCIAL_DOCUMENTS -> stringResource(R.string.plans_documents_financial_statements_title)
                        UiDocumentType.CERTIFICATE_OF_LOSS -> stringResource(R.string.plans_invest_document_kind_certificate_of_loss)
                        else -> ""
                    },
                    color = colorResource(id = R.color.bg_card_neutral),
                )
            },
            navigationIcon = {
                MediumTertiaryIconButton(
                    icon = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                    onClick = { onBackClick() }
                )
            }
        )
        // The divider is placed after the app bar in the top-aligned column, so it sits directly
        // below the bar.
        SatisDivider()
    }
}
