/*
 * Holds one composable lambda that builds a fixed PurchaseDetailState and passes it to
 * ScreenContent. The state has a title and an HTML description. Its action handler ignores every
 * action, so the screen body can be drawn without anything behind it.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object ComposableSingletons {
    @JvmField
    val lambda130504890: @Composable () -> Unit =
        @Composable {
            // The state is created again on every recomposition because it is not remembered.
            // imageUrl keeps its empty default, and isLoading and the dialog flag stay false. The
            // description is a raw string, so its backslashes and each line's leading spaces are
            // kept in the text.
            val state =
                PurchaseDetailState(
                    title = "XNottare by Booking",
                    description =
                        """
                    <meta charset=\"UTF-8\"><p>Fondata nel 1996 ad Amsterdam, Booking.com è nata come una piccola start up. Oggi è una delle aziende più grandi del mondo attiva nel settore dei viaggi.
                    </p><p>Tramite Xnottare powered by Booking.com, potrai prenotare soggiorni in tutto il mondo utilizzando il tuo credito welfare!</p><p>Grazie ad un’eccellente affidabilità e ad un 
                    ampio catalogo, Xnottare powered by Booking.com offre una vasta gamma di soluzioni tra cui scegliere: da boutique hotel in spiaggia e accoglienti bed and breakfast in campagna a 
                    lussuosi resort e appartamenti nelle città europee e non solo.</p><p>Con Xnottare powered by Booking.com, tutte le prenotazioni sono a conferma immediata. Una volta trovato l’alloggio 
                    perfetto, bastano pochi click per finalizzare il pagamento, rendendo semplice e veloce organizzare la tua prossima avventura.</p><p>Affidati a Xnottare powered by Booking.com per un 
                    servizio efficiente e versatile, adatto a ogni esigenza e garantito dalla sicurezza di un player leader nel mercato come Booking.com. Scopri un nuovo modo di viaggiare in modo comodo, 
                    semplice e accessibile con il tuo credito welfare.</p>
                    """,
                )
            // Any action the content sends to onAction is dropped here.
            ScreenContent(
                onAction = {},
                state = state,
            )
        }
}
