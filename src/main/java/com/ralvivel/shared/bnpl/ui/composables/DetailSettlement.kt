package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.mock.installmentDataRefunded
import com.ralvivel.shared.bnpl.ui.models.InstallmentData

@Composable
fun DetailSettlement(
    modifier: Modifier = Modifier,
    installments: List<InstallmentData>,
    onClick: (Installment.Actions) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every installment is composed at once, in list order, with no lazy loading; an empty
        // list leaves an empty column. Actions from each item are passed on to onClick; an item
        // click that carries no action is not.
        installments.forEach { installmentData ->
            InstalmentFull(installmentData = installmentData, onClick = { it?.let(onClick) })
        }
    }
}

@ThemePreview
@Composable
private fun DetailSettlementPreview() {
    SatisTheme {
        // The same refunded installment appears twice to show stacking; the trailing lambda is a
        // no-op onClick.
        DetailSettlement(
            installments = listOf(
                installmentDataRefunded,
                installmentDataRefunded
            )
        ) { }
    }
}
