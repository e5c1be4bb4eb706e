/*
 * Renders one order item as a row with an icon at the start, the operation text in the middle and
 * the amount at the end, all placed through a ConstraintLayoutScope. Each composition first
 * records that the content ran, then resets the scope and declares fresh constraints for the three
 * children. After the composition is applied, a side effect clones the scope's constraint object
 * and either seeds the shared start and end sets or sends the clone over the channel. Both sets
 * must be seeded before anything is sent, so the first pass never reaches the channel.
 */
package com.ralvivel.shared.payment.ui.composables.review

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val item: OrderItem,
    private val imageUrl: String,
    private val transferDirectionTag: String,
    private val transferDirection: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the tracker that ConstraintMeasurePolicy reads during measure, so running this
        // content can invalidate that measure.
        contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the constraints recorded by the previous composition so they do not mix with the
        // ones declared below.
        scope.reset()

        val (icon, operation, amount) = scope.createRefs()
        Icon(item.type, scope.constrainAs(Modifier, icon) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }, imageUrl)
        // The middle column is bounded by the icon's end and the amount's start, and
        // fillToConstraints makes it take exactly that gap, so long titles wrap inside the FlowRow
        // instead of overlapping the amount.
        FlowRow(
            modifier = scope.constrainAs(
                Modifier.padding(
                    horizontal = dimensionResource(
                        R.dimen.spacing_2,
                    ),
                ), operation,
            ) {
                start.linkTo(icon.end)
                end.linkTo(amount.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)

                width = Dimension.fillToConstraints
            },
        ) {
            Text(
                text = transferDirection,
                modifier = Modifier.maestroTag(transferDirectionTag),
                style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(color = colorResource(id = R.color.text_color_title)),
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_0_5)))
            Text(
                text = item.title(),
                style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(color = colorResource(id = R.color.text_color_title)),
                modifier = Modifier.maestroTag(
                    when (item.type) {
                        OrderItemType.YOUR_BALANCE -> "plans_invest_review_operation_your_balance_title"
                        OrderItemType.INVESTED_MONEY_BOX -> "plans_invest_review_operation_interest_title"
                    },
                ),
            )
        }
        MediumAmountText(
            item.amount,
            scope.constrainAs(
                Modifier,
                amount,
            ) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            item.operationSymbol,
        )

        // After each composition, publish the new constraints or seed the initial ones.
        val ref: () -> Unit =
            remember(scope, channel) {
                {
                    // Cloning matters because the scope's container object is reused and reset on
                    // the next composition, which would otherwise change a set already published.
                    val set = scope.containerObject
                    val rawSet = RawConstraintSet(set.clone())
                    // On the first pass both are null, so start and end are set to the same clone.
                    // From then on each clone goes to the channel through trySend, which does not
                    // suspend inside the side effect.
                    if (start.value == null || end.value == null) {
                        start.value = rawSet
                        end.value = start.value
                    } else {
                        channel.trySend(rawSet)
                    }
                }
            }
        // SideEffect runs only after a successful composition, so the clone holds all three
        // children's constraints.
        SideEffect(ref)
    }
}
