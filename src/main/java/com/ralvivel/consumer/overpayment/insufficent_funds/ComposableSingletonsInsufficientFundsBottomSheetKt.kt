/*
 * Builds a fixed piece of UI that lays out the insufficient-funds bottom sheet in a top-start
 * Column painted with the theme background, filling it with sample Italian copy and no-op
 * callbacks.
 */
package com.ralvivel.consumer.overpayment.insufficent_funds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.theme.SatisTheme

object ComposableSingletonsInsufficientFundsBottomSheetKt {
    internal val `lambda-582860401`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(SatisTheme.colorScheme.background)
        ) {
            // Arguments follow the fragment's order: title, subheadline, body, footer, confirm and
            // cancel labels, toggle text, checked state, then the confirm, toggle and cancel
            // callbacks, which do nothing here.
            InsufficientFundsBottomSheet(
                "Disponibilità non sufficiente",
                "Puoi completare il pagamento al costo di 0,25€.",
                "L'importo mancante sarà prelevato dal tuo conto corrente, riportando la tua Disponibilità in App a 0€.",
                "Per ulteriori costi di prelievo, si prega di verificare i termini e condizioni con la tua banca.",
                "Conferma pagamento",
                "Annulla",
                "",
                true,
                {},
                {},
                {},
            )
        }
    }
}
