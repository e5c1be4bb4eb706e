/*
 * Holds one shared instance each of composable lambdas that draw the IBAN input screen in three
 * states (an error, a known bank, empty) and two icons. Every screen callback is a no-op, so these
 * only render. @JvmField makes each lambda a plain static field of the object.
 */
package com.ralvivel.consumer.composables.iban

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.icon.CameraScanIcon
import com.ralvivel.consumer.composables.icon.RegularCopyClipboardIcon

object ComposableSingletonsIbanInputScreen {
    /**
     * Error state: iban plus errorMessage, with no bankName set.
     */
    @JvmField
    internal val lambdaIbanInputScreenError: (@Composable () -> Unit) = {
        IbanInputScreen(
            state      = IbanInputState(iban = "IT60X054281110100000012345", ibanMaxLength = 34, errorMessage = "IBAN non valido"),
            onIbanChanged = { }, onScanClick = { }, onPasteClick = { },
            onFaqClick = { }, onSepaMandateClick = { }, onContactClick = { },
        )
    }

    /**
     * Bank state: bankName set and no errorMessage.
     */
    @JvmField
    internal val lambdaIbanInputScreenWithBank: (@Composable () -> Unit) = {
        IbanInputScreen(
            state      = IbanInputState(iban = "IT60X0542811101000000123456", ibanMaxLength = 34, bankName = "Intesa Sanpaolo"),
            onIbanChanged = { }, onScanClick = { }, onPasteClick = { },
            onFaqClick = { }, onSepaMandateClick = { }, onContactClick = { },
        )
    }

    @JvmField
    internal val lambdaCopyClipboardIcon: (@Composable () -> Unit) = {
        RegularCopyClipboardIcon()
    }

    @JvmField
    internal val lambdaCameraScanIcon: (@Composable () -> Unit) = {
        CameraScanIcon()
    }

    /**
     * Only ibanMaxLength is given; every other field keeps IbanInputState's defaults.
     */
    @JvmField
    internal val lambdaIbanInputScreenEmpty: (@Composable () -> Unit) = {
        IbanInputScreen(
            state      = IbanInputState(ibanMaxLength = 34),
            onIbanChanged = { }, onScanClick = { }, onPasteClick = { },
            onFaqClick = { }, onSepaMandateClick = { }, onContactClick = { },
        )
    }
}
