package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ralvivel.consumer.composables.avatar.SmallWalletAvatar
import com.ralvivel.consumer.models.WalletType

/**
 * Holds the avatar lambdas as single shared instances, so every composition of the card list
 * reuses the same objects instead of allocating new ones.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$AccountsCardListKt` {
  /**
   * The integer key identifies this group across recompositions and is repeated in
   * traceEventStart, so the two values must stay equal.
   */
  internal val `lambda$_1460809215`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1460809215,
      false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C104@3390L5,103@3385L90:AccountsCardList.kt#lxe7f9")
    // When the low two bits of changed equal 2 and skipping is allowed, the last output is kept
    // and the body does not run.
    if ((changed and 0x3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return@composableLambdaInstance
    }
    // Both trace calls check the same flag, so a start is only opened when its matching end will
    // also run.
    if (isTraceInProgress()) {
      traceEventStart(-1460809215,
          changed,
          -1,
          "com.ralvivel.consumer.accounts.presentation.composables.ComposableSingletons\$AccountsCardListKt.lambda\$-1460809215.<anonymous> (AccountsCardList.kt:103)")
    }
    SmallWalletAvatar(WalletType.FLEXBEN,
        null,
        false,
        composer,
        390,
        2)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * This body is identical to the one above, but it still needs its own distinct key.
   */
  internal val `lambda$_1943713256`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1943713256,
      false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C63@2580L33,57@2255L3076:AccountsCardList.kt#lxe7f9")
    if ((changed and 0x3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      traceEventStart(-1943713256,
          changed,
          -1,
          "com.ralvivel.consumer.accounts.presentation.composables.ComposableSingletons\$AccountsCardListKt.lambda\$-1943713256.<anonymous> (AccountsCardList.kt:57)")
    }
    SmallWalletAvatar(WalletType.FLEXBEN,
        null,
        false,
        composer,
        390,
        2)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * These delegate to standalone objects; each key here must match the one that object passes to
   * traceEventStart.
   */
  internal val `lambda$931930009`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      931930009,
      false,
      `ComposableSingletons$AccountsCardListKt$lambda$931930009$1`) as Function2<Composer, Int, Unit>

  internal val `lambda$_225703547`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -225703547,
      false,
      `ComposableSingletons$AccountsCardListKt$3`) as Function2<Composer, Int, Unit>

  internal val `lambda$368397122`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      368397122,
      false,
      `ComposableSingletons$AccountsCardListKt$lambda$368397122$1`) as Function2<Composer, Int, Unit>
}
