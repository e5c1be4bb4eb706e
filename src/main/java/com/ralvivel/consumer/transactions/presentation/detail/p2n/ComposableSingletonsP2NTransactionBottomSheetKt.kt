package com.ralvivel.consumer.transactions.presentation.detail.p2n

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransaction
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransactionShareOption
import java.time.LocalDateTime

@Suppress("unused")
object `ComposableSingletons$P2NTransactionBottomSheetKt` {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    internal val `lambda$1916676367`: @Composable () -> Unit = {
        Icon(
            /* painter = */ painterResource(R.drawable.ic_share_whatsapp_16),
            /* contentDescription = */ null
        )
    }
    /**
     * Same as the WhatsApp icon: decorative, with no content description.
     */
    internal val `lambda$71920518`: @Composable () -> Unit = {
        Icon(
            /* painter = */ painterResource(R.drawable.ic_share_telegram_16),
            /* contentDescription = */ null
        )
    }
    /**
     * Draws the sheet on the bottom-sheet background colour.
     */
    internal val `lambda$1290613232`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet))) {
            // The date keeps the current year and time of day. Setting the month first cannot fail
            // on the 29th to 31st, because the day is clamped to February's last day before it
            // becomes 12.
            P2NTransactionBottomSheet(
                transaction = P2NTransaction(
                    id = "1",
                    name = "Sofia Russo",
                    phone = "+39 333 123 4567",
                    date = LocalDateTime.now().withMonth(2).withDayOfMonth(12),
                    amount = 5000,
                    currency = "EUR",
                    status = P2NTransaction.Status.COMPLETED,
                    paymentId = 193627,
                    pendingMessage = "<b>Sofia Russo ha ancora 7 giorni per iscriversi.</b> Se non si iscrive in tempo, l’importo verrà riaccreditato immediatamente sulla tua disponibilità. Se vuoi annullare il pagamento effettuato, <font color=\"#FF3D00\">contattaci</font>.",
                ),
                isLoading = false,
                onCloseClick = {},
                shareOptions = listOf(
                    P2NTransactionShareOption.WHATSAPP,
                    P2NTransactionShareOption.TELEGRAM,
                    P2NTransactionShareOption.OTHER
                ),
                onShareItemClick = {}
            )
        }
    }
}
