/*
 * Stacks every given instalment from top to bottom, aligned to the start edge. Each row is drawn
 * with InstallmentSimpleData whatever its icon type, so none of them gets the detailed, clickable
 * layout that InstalmentFull can choose.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.models.InstallmentData

@Composable
fun PaymentSettlement(
    modifier: Modifier = Modifier,
    installments: List<InstallmentData>,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The last-row flag is true only for the final index; for three instalments, only index 2
        // gets it. An empty list draws nothing.
        installments.forEachIndexed { index, bnplData ->
            InstallmentSimpleData(
                bnplData,
                index == installments.size - 1
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PaymentSettlementPreview() {
    SatisTheme {
    }
}
