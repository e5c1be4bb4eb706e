/*
 * Builds the body of a ConstraintLayout for an investments withdraw screen: an amount area placed
 * through one reference and a control column placed through a second reference. Each run marks the
 * content tracker, records the composition source, resets the shared ConstraintLayoutScope and
 * creates both references before any child uses them. It then emits the nodes directly: a Box
 * holding a centered Column with an optional source chip and the editable amount, and a Column
 * holding an optional info box, a review button and a keypad. Click and key callbacks are
 * remembered against onUser and onPaymentAction. Every opened group, marker and node is closed in
 * reverse order. The run finishes by registering a remembered SideEffect built from scope, start,
 * end and channel.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentState
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MosaicoPaymentChip
import com.ralvivel.shared.payment.ui.composables.info_box.InfoBoxPayment
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad

import kotlinx.coroutines.channels.Channel

/**
 * Content of the withdraw screen's ConstraintLayout: the amount box on top and
 * the column with info box, review button and keypad below it.
 */
class WithdrawConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val uiState: InvestmentsWithdrawPaymentState,
    private val paymentUiState: NewPaymentState,
    private val onUser: (Any?) -> Unit,
    private val onPaymentAction: (Any?) -> Unit,
) : (Composer, Int) -> Unit {

    /**
     * Runs once for each composition or recomposition of the layout content, reading uiState and
     * paymentUiState as they are at that moment; changed carries the caller's change flags and,
     * with composer.skipping, decides whether the body can be skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(
            composer,
            "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8"
        )
        // The full body runs unless the change flags and composer.skipping together allow a skip;
        // a skipped call falls through to skipToGroupEnd, so the nodes from the previous run stay
        // as they are.
        if (((changed and 0x3) != 0x2 || !composer.skipping)) {
            // Trace events are emitted only while a trace is recording, and traceEventEnd near the
            // end closes the same event.
            if (isTraceInProgress()) traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
            // Writing the tracker records that the content ran, so state that reads contentTracker
            // sees each run of this body.
            contentTracker.value = Unit
            // Only an Unknown source is replaced, so a source set elsewhere earlier is kept and
            // Content is not written over it.
            if (compositionSource.value === CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Resetting first clears references from an earlier run, so the createRefs call below
            // starts from an empty scope on every run.
            scope.reset()
            val scope: ConstraintLayoutScope = scope
            // This replace group wraps everything up to the endReplaceGroup just before the side
            // effect, so the children are replaced as one unit.
            composer.startReplaceGroup(908441062)
            sourceInformation(
                composer,
                "C244@11345L203,241@11212L2013,282@13381L84,279@13242L2189:InvestmentsWithdrawPaymentActivity.kt#xbknkm"
            )
            // Two references are destructured: the first places the amount Box and the second
            // places the bottom Column.
            val references: ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
            val amountReference: ConstrainedLayoutReference = references.component1()
            val keypadReference: ConstrainedLayoutReference = references.component2()
            // The amount Box spans the full width, and the constraint block below is added to it.
            val modifier: Modifier = Modifier.fillMaxWidth()
            composer.startReplaceGroup(5004770)
            sourceInformation(composer, "CC(remember):InvestmentsWithdrawPaymentActivity.kt#9igjgp")
            // The amount constraint block is remembered, and it is rebuilt only on the first run
            // or when keypadReference differs from the previous run; otherwise the stored block is
            // reused.
            val invalid: Boolean = composer.changed(keypadReference)
            var value: Any? = composer.rememberedValue()
            if (invalid || value === Composer.Empty) {
                value = `InvestmentsWithdrawPaymentActivity$WithdrawContent$2$1$1$1`(keypadReference)
                composer.updateRememberedValue(value)
            }
            // The remembered value is cast back to the ConstrainScope receiver lambda that
            // constrainAs expects.
            val amountConstraints = value as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            // constrainAs is a ConstraintLayoutScope member, so it is called inside with(scope)
            // and ties the full-width modifier to amountReference.
            val constrainAs: Modifier =
                with(scope) { modifier.constrainAs(amountReference, amountConstraints) }
            sourceInformationMarkerStart(
                composer,
                1042775818,
                "CC(Box)N(modifier,contentAlignment,propagateMinConstraints,content)71@3424L131:Box.kt#2w3rfo"
            )
            // A TopStart box policy that does not propagate minimum constraints; the Column inside
            // positions itself with its own align modifier.
            val boxMeasurePolicy: MeasurePolicy =
                maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            sourceInformationMarkerStart(
                composer,
                -1159599143,
                "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh"
            )
            // The key hash is stored on the node only when it is created, through updater.init
            // below.
            val currentCompositeKeyHash: Int =
                getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap: CompositionLocalMap =
                composer.currentCompositionLocalMap
            // materialize resolves any composed parts of the modifier against this composer before
            // the node receives it.
            val materialize: Modifier = composer.materialize(constrainAs)
            val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer,
                -553112988,
                "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp"
            )
            // Node emission needs the composer's applier to be an Applier; any other applier ends
            // in invalidApplier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A reusable node group is opened here and closed by the second endNode after the
            // amount content.
            composer.startReusableNode()
            // On the first composition a new node is built with ComposeUiNode.Constructor; on
            // later runs the node already in the slot table is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // set applies a value only while inserting or when it differs from the stored one,
            // init applies only while inserting, and reconcile runs its block on every pass.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.init(currentCompositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            updater.set(materialize, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(composer, 1833054614, "C72@3469L9:Box.kt#2w3rfo")
            // BoxScopeInstance supplies the align modifier used on the inner Column.
            val scope2: BoxScope = BoxScopeInstance
            sourceInformationMarkerStart(
                composer,
                1950056082,
                "C250@11589L1618:InvestmentsWithdrawPaymentActivity.kt#xbknkm"
            )
            // The Column is centered inside the Box, and its children are centered both vertically
            // and horizontally.
            val align: Modifier = with(scope2) { Modifier.align(Alignment.Center) }
            val center: Arrangement.Vertical = Arrangement.Center
            val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
            sourceInformationMarkerStart(
                composer,
                1341605231,
                "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo"
            )
            // The measure policy is built from the centered arrangement and alignment chosen just
            // above.
            val columnMeasurePolicy: MeasurePolicy =
                columnMeasurePolicy(center, centerHorizontally, composer, 0x36)
            sourceInformationMarkerStart(
                composer,
                -1159599143,
                "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh"
            )
            val currentCompositeKeyHash3: Int =
                getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap2: CompositionLocalMap =
                composer.currentCompositionLocalMap
            val materialize2: Modifier = composer.materialize(align)
            val constructor2: () -> ComposeUiNode = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer,
                -553112988,
                "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp"
            )
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A second reusable node, the centered Column, is opened inside the Box and closed by
            // the first endNode after the amount.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val updater2 = Updater<ComposeUiNode>(composer)
            updater2.set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater2.set(currentCompositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
            updater2.init(currentCompositeKeyHash3, ComposeUiNode.SetCompositeKeyHash)
            updater2.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            updater2.set(materialize2, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
            val scope3: ColumnScope = ColumnScopeInstance
            sourceInformationMarkerStart(
                composer,
                -360589144,
                "C275@13116L43,266@12577L608:InvestmentsWithdrawPaymentActivity.kt#xbknkm"
            )
            // The chip is wrapped in its own replace group so that showing or hiding it leaves the
            // slots of the following amount unchanged.
            composer.startReplaceGroup(-1120011198)
            sourceInformation(
                composer,
                "256@11939L36,256@11916L61,261@12281L41,257@12006L520"
            )
            // The spacer and source chip are emitted only when isLoadingBalance is false; while
            // the balance loads, only the amount is shown.
            if (!uiState.isLoadingBalance) {
                Spacer(
                    Modifier.height(dimensionResource(R.dimen.spacing_1, composer, 0)),
                    composer,
                    0
                )
                // The chip's modifier animates size changes and carries the generic_key_from tag.
                val maestroTag: Modifier = maestroTag(
                    Modifier.animateContentSize(),
                    "generic_key_from"
                )
                // The label joins the resolved generic_key_from text, one space and
                // uiState.subtitle; text "A" and subtitle "B" give "A B".
                val string: String = stringResource(
                    R.string.generic_key_from,
                    composer,
                    0
                ) + " " + uiState.subtitle
                // isMaxAmountReached is passed to the chip on every run, so its value is read
                // again whenever paymentUiState changes.
                val isMaxAmountReached: Boolean = paymentUiState.isMaxAmountReached
                MosaicoPaymentChip(
                    `ComposableSingletons$InvestmentsWithdrawPaymentActivityKt`.`lambda$701286324`,
                    string,
                    maestroTag,
                    isMaxAmountReached,
                    null,
                    composer,
                    6,
                    16
                )
            }
            composer.endReplaceGroup()
            // The amount and the raw typed string come from the same paymentUiState, so both
            // reflect one payment state.
            val amount: Money = paymentUiState.amount
            val rawInputString: String = paymentUiState.rawInputString
            // The text color depends on isPlaceholder: true selects txt_copy_paragraph and false
            // selects txt_copy_title; each branch has its own replace group because each calls
            // colorResource.
            val color: Color = if (paymentUiState.isPlaceholder) {
                composer.startReplaceGroup(-359632144)
                sourceInformation(composer, "271@12892L41")
                val colorResource: Color =
                    colorResource(R.color.txt_copy_paragraph, composer, 0)
                composer.endReplaceGroup()
                colorResource
            } else {
                composer.startReplaceGroup(-359522156)
                sourceInformation(composer, "273@13003L37")
                val colorResource2: Color = colorResource(R.color.txt_copy_title, composer, 0)
                composer.endReplaceGroup()
                colorResource2
            }
            // Besides the value color chosen above, the amount receives txt_copy_placeholder as a
            // second color and the fixed flags true and false.
            EditableWalletAmount(
                amount,
                rawInputString,
                null,
                true,
                false,
                color,
                colorResource(R.color.txt_copy_placeholder, composer, 0),
                composer,
                0xc00,
                20
            )
            // The markers and endNode calls below close the Column and then the Box, in the
            // reverse of the order they were opened; a missing or reordered close would leave the
            // groups unbalanced.
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            // Closes the centered Column node.
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            // Closes the amount Box node.
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            // The bottom Column spans the full width and is placed through keypadReference.
            val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
            composer.startReplaceGroup(1849434622)
            sourceInformation(composer, "CC(remember):InvestmentsWithdrawPaymentActivity.kt#9igjgp")
            // This block has no key, so it is stored once, on the first run, as the shared
            // INSTANCE object and reused afterwards.
            var value2: Any? = composer.rememberedValue()
            if (value2 === Composer.Empty) {
                value2 = `InvestmentsWithdrawPaymentActivity$WithdrawContent$2$1$3$1`.INSTANCE
                composer.updateRememberedValue(value2)
            }
            val keypadConstraints = value2 as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            // keypadReference is tied to the full-width modifier inside the scope, in the same way
            // as the amount Box.
            val constrainAs2: Modifier =
                with(scope) { fillMaxWidth.constrainAs(keypadReference, keypadConstraints) }
            sourceInformationMarkerStart(
                composer,
                1341605231,
                "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo"
            )
            // A plain top-to-bottom, start-aligned column, so the info box, spacer, button and
            // keypad stack in source order.
            val columnMeasurePolicy2: MeasurePolicy =
                columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            sourceInformationMarkerStart(
                composer,
                -1159599143,
                "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh"
            )
            val currentCompositeKeyHash4: Int =
                getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap3: CompositionLocalMap =
                composer.currentCompositionLocalMap
            val materialize3: Modifier = composer.materialize(constrainAs2)
            val constructor3: () -> ComposeUiNode = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer,
                -553112988,
                "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp"
            )
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // The third reusable node, the bottom Column, is opened here and closed by the endNode
            // after the keypad.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            val updater3 = Updater<ComposeUiNode>(composer)
            updater3.set(columnMeasurePolicy2, ComposeUiNode.SetMeasurePolicy)
            updater3.set(currentCompositionLocalMap3, ComposeUiNode.SetResolvedCompositionLocals)
            updater3.init(currentCompositeKeyHash4, ComposeUiNode.SetCompositeKeyHash)
            updater3.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            updater3.set(materialize3, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
            val scope4: ColumnScope = ColumnScopeInstance
            sourceInformationMarkerStart(
                composer,
                99456016,
                "C297@14099L36,297@14076L61,299@14212L50,305@14641L110,298@14158L593,313@15113L113,316@15274L117,308@14772L641:InvestmentsWithdrawPaymentActivity.kt#xbknkm"
            )
            // The info box has its own replace group so that showing or hiding it keeps the slots
            // of the button and keypad stable.
            composer.startReplaceGroup(557396229)
            sourceInformation(
                composer,
                "292@13880L127,286@13544L489"
            )
            // The info box is shown only when isStandardPlan is false, using infoBoxDescription as
            // its text.
            if (!uiState.isStandardPlan) {
                val infoBoxPayment: Modifier = Modifier
                val invoke: (Composer, Int) -> Unit =
                    `ComposableSingletons$InvestmentsWithdrawPaymentActivityKt`.`lambda$_1529287139`
                val infoBoxDescription: String = uiState.infoBoxDescription
                composer.startReplaceGroup(5004770)
                sourceInformation(
                    composer,
                    "CC(remember):InvestmentsWithdrawPaymentActivity.kt#9igjgp"
                )
                // The click handler is remembered against onUser, so a new onUser instance
                // produces a new handler; otherwise the stored one is reused.
                val invalid2: Boolean = composer.changed(onUser)
                var value3: Any? = composer.rememberedValue()
                if (invalid2 || value3 === Composer.Empty) {
                    value3 = `InvestmentsWithdrawPaymentActivity$WithdrawContent$2$1$4$1$1`(onUser)
                    composer.updateRememberedValue(value3)
                }
                val onInfoBoxClick = value3 as () -> Unit
                composer.endReplaceGroup()
                // The info box gets a bare Modifier, a shared content lambda, the description and
                // the remembered click handler.
                InfoBoxPayment(
                    infoBoxPayment,
                    invoke,
                    infoBoxDescription,
                    onInfoBoxClick,
                    composer,
                    0x36,
                    0
                )
            }
            composer.endReplaceGroup()
            // The spacer always sits above the review button, whether or not the info box was
            // shown.
            Spacer(
                Modifier.height(dimensionResource(R.dimen.spacing_3, composer, 0)),
                composer,
                0
            )
            val string2: String = stringResource(R.string.button_review_order_title, composer, 0)
            val modifier3: Modifier = maestroTag(Modifier.fillMaxWidth(), "button_review_order_title")
            // Review is enabled only when the maximum has not been reached and the amount is more
            // than zero; amount 0 gives false, amount 25 with the max not reached gives true, and
            // a reached max gives false for any amount.
            val reviewEnabled: Boolean =
                (!paymentUiState.isMaxAmountReached && paymentUiState.amount
                    .isMoreThanZero())
            // isLoading is passed to the button's loading parameter and, negated, also turns off
            // the keypad below.
            val isLoading: Boolean = uiState.isLoading
            composer.startReplaceGroup(5004770)
            sourceInformation(composer, "CC(remember):InvestmentsWithdrawPaymentActivity.kt#9igjgp")
            // The review click handler is remembered against onUser, in the same way as the info
            // box handler.
            val invalid3: Boolean = composer.changed(onUser)
            var value4: Any? = composer.rememberedValue()
            if (invalid3 || value4 === Composer.Empty) {
                value4 = `InvestmentsWithdrawPaymentActivity$WithdrawContent$2$1$4$2$1`(onUser)
                composer.updateRememberedValue(value4)
            }
            val onReviewClick = value4 as () -> Unit
            composer.endReplaceGroup()
            // The button takes the review title, a full-width tagged modifier, two null arguments,
            // the loading flag, the enabled flag and the click handler.
            StandardPrimaryButton(
                string2,
                modifier3,
                null,
                null,
                isLoading,
                reviewEnabled,
                onReviewClick,
                composer,
                0,
                12
            )
            val fillMaxWidth2: Modifier = Modifier.fillMaxWidth()
            // Keypad example: isLoading true gives keypadEnabled false, so keys are disabled while
            // the button shows loading.
            val keypadEnabled: Boolean = !uiState.isLoading
            val isDecimalSeparatorEnabled: Boolean = paymentUiState.isDecimalSeparatorEnabled
            val isCancelEnabled: Boolean = paymentUiState.isCancelEnabled
            composer.startReplaceGroup(5004770)
            sourceInformation(composer, "CC(remember):InvestmentsWithdrawPaymentActivity.kt#9igjgp")
            // Both keypad callbacks are remembered against onPaymentAction, and each is rebuilt
            // only when that callback instance changes.
            val invalid4: Boolean = composer.changed(onPaymentAction)
            var value5: Any? = composer.rememberedValue()
            if (invalid4 || value5 === Composer.Empty) {
                value5 = `InvestmentsWithdrawPaymentActivity$WithdrawContent$2$1$4$3$1`(onPaymentAction)
                composer.updateRememberedValue(value5)
            }
            // The first keypad callback wraps onPaymentAction.
            val function1 = value5 as Function1<*, *>
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            sourceInformation(composer, "CC(remember):InvestmentsWithdrawPaymentActivity.kt#9igjgp")
            // The second keypad callback also wraps onPaymentAction, in its own remember group.
            val invalid5: Boolean = composer.changed(onPaymentAction)
            var value6: Any? = composer.rememberedValue()
            if (invalid5 || value6 === Composer.Empty) {
                value6 = `InvestmentsWithdrawPaymentActivity$WithdrawContent$2$1$4$4$1`(
                    onPaymentAction
                )
                composer.updateRememberedValue(value6)
            }
            val function2 = value6 as Function1<*, *>
            composer.endReplaceGroup()
            // The keypad takes the decimal separator and cancel flags from paymentUiState, two
            // fixed false flags and the two remembered callbacks.
            PaymentKeypad(
                fillMaxWidth2,
                keypadEnabled,
                isDecimalSeparatorEnabled,
                isCancelEnabled,
                false,
                false,
                function1,
                function2,
                composer,
                6,
                0x30
            )
            // The markers close the bottom Column's content, and endNode closes its node.
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            // Closes the replace group opened before createRefs, so the side effect below sits
            // outside it.
            composer.endReplaceGroup()
            sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
            // The effect is keyed on the scope instance and the channel: it is rebuilt only on the
            // first run or when either instance changes, while start and end are captured when it
            // is built.
            val invalidEffect: Boolean = composer.changedInstance(this.scope) or
                    composer.changedInstance(channel)
            var value7: Any? = composer.rememberedValue()
            // The built effect holds this.scope, start, end and channel; on later runs with the
            // same scope and channel the stored effect is reused.
            if (invalidEffect || value7 === Composer.Empty) {
                value7 = `InvestmentsWithdrawPaymentActivity$WithdrawContent$2$invoke$$inlined$ConstraintLayout$1$1`(
                    this.scope,
                    start,
                    end,
                    channel
                )
                composer.updateRememberedValue(value7)
            }
            val sideEffect = value7 as () -> Unit
            sourceInformationMarkerEnd(composer)
            // SideEffect runs the effect after each successful composition of this body, after all
            // nodes above have been emitted.
            SideEffect(sideEffect, composer, 0)
            if (isTraceInProgress()) traceEventEnd()
            return
        }
        // Skipping keeps the whole group from the previous run, including the nodes, remembered
        // values and side effect.
        composer.skipToGroupEnd()
    }
}
