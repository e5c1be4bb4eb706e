package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.accounts.presentation.models.AccountsCardData
import com.ralvivel.consumer.accounts.presentation.models.AccountsCardState
import com.ralvivel.consumer.accounts.presentation.models.AccountsItemCardLayout
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Composes a padded Column with two fixed sample card lists, one using FILL and one using SCROLL.
 */
internal object `ComposableSingletons$AccountsCardListKt$3` : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(composer: Composer, changed: Int) {
    sourceInformation(composer, "C115@3906L36,117@4002L36,118@4079L11,114@3843L3134:AccountsCardList.kt#lxe7f9")
    // This is the inverted skip check; when nothing changed, the else branch keeps the previous
    // output.
    if ((changed and 0x3) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -225703547,
          changed,
          -1,
          "com.ralvivel.consumer.accounts.presentation.composables.ComposableSingletons\$AccountsCardListKt.lambda\$-225703547.<anonymous> (AccountsCardList.kt:114)"
        )
      }
      // The same spacing_4 resource sets both the gap between children and the outer padding.
      val verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(
        dimensionResource(R.dimen.spacing_4, composer, 0)
      )
      // Padding comes before background, so the background only fills the area inside the padding.
      val modifier: Modifier = Modifier
        .padding(dimensionResource(R.dimen.spacing_4, composer, 0))
        .background(SatisTheme.getColorScheme(composer, SatisTheme.`$stable`).background)
      // Five source-information markers open from here on. Two close before endNode and three
      // after, and they must stay balanced.
      sourceInformationMarkerStart(composer, 1341605231, "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo")
      val horizontalAlignment: Alignment.Horizontal = Alignment.Start
      val measurePolicy: MeasurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
      sourceInformationMarkerStart(composer, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh")
      // The Long key hash is folded to an Int by Long.hashCode, which XORs its high and low 32
      // bits.
      val compositeKeyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
      val materialized: Modifier = composer.materializeModifier(modifier)
      val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
      sourceInformationMarkerStart(composer, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
      // Fails fast when the composer is not driving a UI node tree.
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      // Pairs with endNode below. A fresh node is created while inserting; otherwise the existing
      // node is reused.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      // Each set call writes only when its value differs from the last one, and init writes only
      // for a newly created node.
      val updater: Updater<ComposeUiNode> = Updater(composer)
      updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      updater.init(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
      updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
      updater.set(materialized, ComposeUiNode.SetModifier)
      sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
      val localColumnScopeInstance: ColumnScope = ColumnScopeInstance
      sourceInformationMarkerStart(composer, -1037400068, "C133@4734L3,146@5278L3,120@4127L1288,166@6043L3,179@6594L3,185@6828L3,153@5429L1538:AccountsCardList.kt#lxe7f9")

      // Cards sharing the available width
      val benefitsAvatar: Function2<Composer, Int, Unit> = `ComposableSingletons$AccountsCardListKt`.`lambda$_1943713256`
      val benefitsBalance = Money(125_000L, "EUR")
      // Composer.Empty marks the first composition, so an empty tap handler is stored once and
      // later recompositions get the same instance back. Start and end group calls must stay
      // paired.
      composer.startReplaceGroup(1849434622)
      sourceInformation(composer, "CC(remember):AccountsCardList.kt#9igjgp")
      var benefitsOnTap: Any? = composer.rememberedValue()
      if (benefitsOnTap === Composer.Empty) {
        benefitsOnTap = {}
        composer.updateRememberedValue(benefitsOnTap)
      }
      composer.endReplaceGroup()
      // Active carries a balance, while the Invite card below has none.
      val benefitsCard = AccountsCardData(
        "benefits",
        AccountsCardState.Active(benefitsAvatar, "Benefits", benefitsBalance, benefitsOnTap as () -> Unit)
      )
      val flexBenAvatar: Function2<Composer, Int, Unit> = `ComposableSingletons$AccountsCardListKt`.`lambda$931930009`
      composer.startReplaceGroup(1849434622)
      sourceInformation(composer, "CC(remember):AccountsCardList.kt#9igjgp")
      var flexBenOnTap: Any? = composer.rememberedValue()
      if (flexBenOnTap === Composer.Empty) {
        flexBenOnTap = {}
        composer.updateRememberedValue(flexBenOnTap)
      }
      composer.endReplaceGroup()
      val flexBenCard = AccountsCardData(
        "flexben",
        AccountsCardState.Invite(flexBenAvatar, "FlexBen", flexBenOnTap as () -> Unit)
      )
      // The FILL layout gets exactly two cards sharing the width.
      AccountsItemCardList(
        listOf(benefitsCard, flexBenCard),
        null,
        AccountsItemCardLayout.FILL,
        composer,
        384,
        2
      )

      // Horizontally scrolling cards
      val benefitsScrollAvatar: Function2<Composer, Int, Unit> = `ComposableSingletons$AccountsCardListKt`.`lambda$_1460809215`
      val benefitsScrollBalance = Money(125_000L, "EUR")
      composer.startReplaceGroup(1849434622)
      sourceInformation(composer, "CC(remember):AccountsCardList.kt#9igjgp")
      var benefitsScrollOnTap: Any? = composer.rememberedValue()
      if (benefitsScrollOnTap === Composer.Empty) {
        benefitsScrollOnTap = {}
        composer.updateRememberedValue(benefitsScrollOnTap)
      }
      composer.endReplaceGroup()
      val benefitsScrollCard = AccountsCardData(
        "benefits_scroll",
        AccountsCardState.Active(benefitsScrollAvatar, "Benefits", benefitsScrollBalance, benefitsScrollOnTap as () -> Unit)
      )
      val flexBenScrollAvatar: Function2<Composer, Int, Unit> = `ComposableSingletons$AccountsCardListKt`.`lambda$368397122`
      composer.startReplaceGroup(1849434622)
      sourceInformation(composer, "CC(remember):AccountsCardList.kt#9igjgp")
      var flexBenScrollOnTap: Any? = composer.rememberedValue()
      if (flexBenScrollOnTap === Composer.Empty) {
        flexBenScrollOnTap = {}
        composer.updateRememberedValue(flexBenScrollOnTap)
      }
      composer.endReplaceGroup()
      val flexBenScrollCard = AccountsCardData(
        "flexben_scroll",
        AccountsCardState.Invite(flexBenScrollAvatar, "FlexBen", flexBenScrollOnTap as () -> Unit)
      )
      // The Create state takes only a tap handler, with no avatar, title or balance.
      composer.startReplaceGroup(1849434622)
      sourceInformation(composer, "CC(remember):AccountsCardList.kt#9igjgp")
      var createScrollOnTap: Any? = composer.rememberedValue()
      if (createScrollOnTap === Composer.Empty) {
        createScrollOnTap = {}
        composer.updateRememberedValue(createScrollOnTap)
      }
      composer.endReplaceGroup()
      val createScrollCard = AccountsCardData(
        "create_scroll",
        AccountsCardState.Create(createScrollOnTap as () -> Unit)
      )
      // The SCROLL layout gets three cards, including the Create card.
      AccountsItemCardList(
        listOf(benefitsScrollCard, flexBenScrollCard, createScrollCard),
        null,
        AccountsItemCardLayout.SCROLL,
        composer,
        384,
        2
      )
      sourceInformationMarkerEnd(composer)
      sourceInformationMarkerEnd(composer)
      // Closes the node opened by startReusableNode, after all the Column children have been
      // composed.
      composer.endNode()
      sourceInformationMarkerEnd(composer)
      sourceInformationMarkerEnd(composer)
      sourceInformationMarkerEnd(composer)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Nothing changed, so the whole Column group is skipped.
      composer.skipToGroupEnd()
    }
  }
}
