package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ralvivel.consumer.composables.avatar.SmallWalletAvatar
import com.ralvivel.consumer.models.WalletType

/**
 * This standalone avatar body uses key 931930009, which must match the key registered for it in
 * the singletons object.
 */
internal object `ComposableSingletons$AccountsCardListKt$lambda$931930009$1` : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    sourceInformation(composer, "C140@4993L168:AccountsCardList.kt#lxe7f9")
    // The body runs unless the low two bits of changed equal 2 with skipping allowed; in that case
    // skipToGroupEnd keeps the last output.
    if ((changed and 0x3) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          931930009,
          changed,
          -1,
          "com.ralvivel.consumer.accounts.presentation.composables.ComposableSingletons\$AccountsCardListKt.lambda\$931930009.<anonymous> (AccountsCardList.kt:140)"
        )
      }
      SmallWalletAvatar(
        WalletType.FLEXBEN,
        null,
        false,
        composer,
        390,
        2
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
