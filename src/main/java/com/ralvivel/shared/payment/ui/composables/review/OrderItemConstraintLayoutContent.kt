/*
 * Composable content for an order item's ConstraintLayout: an icon, a flowing description row
 * between the icon and the amount, and a medium amount text. Each call writes the tracker state,
 * clears the scope, creates fresh refs and attaches a constraint to every child. When the scope's
 * helpers hash differs after the children are composed, the layout is told through
 * onHelpersChanged.
 */
package com.ralvivel.shared.payment.ui.composables.review

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.resources.R

// Content of the order item's ConstraintLayout: icon, description row and amount
class OrderItemConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: OrderItem,
    private val imageUrl: String,
    private val transferDirectionTag: String,
    private val transferDirection: String
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        contentTracker.value = Unit
        // Read before reset so the comparison at the end covers everything this pass adds to the
        // scope.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (iconRef, textRef, amountRef) = createRefs()

            Icon(
                item.type,
                Modifier.constrainAs(
                    iconRef,
                    remember { OrderItemIconConstraint }
                ),
                imageUrl
            )

            FlowRow(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_2)
                ).constrainAs(
                    textRef,
                    remember(iconRef, amountRef) { OrderItemRowConstraint(iconRef, amountRef) }
                ), content = OrderItemRowContent(
                    transferDirectionTag,
                    transferDirection,
                    item
                )
            )

            MediumAmountText(
                item.amount,
                Modifier.constrainAs(
                    amountRef,
                    remember { OrderItemAmountConstraint }
                ),
                item.operationSymbol
            )
        }
        // Helpers changed during this composition: let the layout know
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect defers the callback until this composition is applied.
            SideEffect(onHelpersChanged)
        }
    }
}
