package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentState
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MosaicoPaymentChip
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.channels.Channel

/**
 * Content of the ConstraintLayout used by WithdrawContent: amount area on top, button and keypad below.
 */
private class WithdrawContentConstraintLayoutContent(
	private val contentTracker: MutableState<Unit>,
	private val compositionSource: Ref<CompositionSource>,
	private val scope: ConstraintLayoutScope,
	private val channel: Channel<Any>,
	private val start: MutableState<Any?>,
	private val end: MutableState<Any?>,
	private val uiState: SavingsWithdrawPaymentState,
	private val paymentUiState: NewPaymentState,
	private val onUser: (Unit) -> Unit,
	private val onPaymentAction: (PaymentAction) -> Unit
) {
	@Composable
	fun Content() {
		// Writing this state on every composition marks it changed, so anything reading
		// contentTracker is invalidated whenever this content recomposes.
		contentTracker.value = Unit
		// Only the first composition records Content as the source; any value already set is kept.
		if (compositionSource.value == CompositionSource.Unknown) {
			compositionSource.value = CompositionSource.Content
		}
		// Clears refs and constraints from the previous pass so this pass's createRefs and
		// constrainAs start fresh.
		scope.reset()
		
		val (topRef, bottomRef) = scope.createRefs()
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.constrainAs(topRef) {
					// The top area spans from the parent's top to the top of the bottom column,
					// and wraps its content within that space.
					top.linkTo(parent.top)
					bottom.linkTo(bottomRef.top)
					height = Dimension.preferredWrapContent
				},
			contentAlignment = Alignment.TopStart
		) {
			Column(
				modifier = Modifier.align(alignment = Alignment.Center),
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				MosaicoPaymentChip(
					{},
					text = "${stringResource(R.string.generic_key_from)} ${uiState.subtitle}",
					modifier = Modifier
						.animateContentSize()
						.maestroTag("generic_key_from"),
					isVisible = paymentUiState.isMaxAmountReached
				)
				Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
				// Placeholder amounts use the paragraph color, real input uses the title color.
				val amountColor = if (paymentUiState.isPlaceholder) {
					colorResource(R.color.txt_copy_paragraph)
				} else {
					colorResource(R.color.txt_copy_title)
				}
				EditableWalletAmount(
					amount = paymentUiState.amount,
					input = paymentUiState.rawInputString,
					isFree = true,
					amountColor = amountColor,
					eurNotationColor = colorResource(R.color.txt_copy_placeholder)
				)
			}
		}
		
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.constrainAs(bottomRef) {
					height = Dimension.preferredWrapContent
					end.linkTo(parent.end)
					start.linkTo(parent.start)
				},
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			StandardPrimaryButton(
				stringResource(R.string.saving_plan_operation_withdraw_button),
				Modifier
					.fillMaxWidth()
					.maestroTag("saving_plan_operation_withdraw_button"),
				isEnabled = !paymentUiState.isMaxAmountReached && paymentUiState.amount.isMoreThanZero(),
				isLoading = uiState.isLoading,
				onClick = { onUser(Unit) }
			)
			PaymentKeypad(
				modifier = Modifier.fillMaxWidth(),
				enabled = !uiState.isLoading,
				isDecimalSeparatorEnabled = paymentUiState.isDecimalSeparatorEnabled,
				isCancelEnabled = paymentUiState.isCancelEnabled,
				onKeyPressed = { onPaymentAction(it) },
				onKeyLongPressed = { onPaymentAction(it) }
			)
		}

		// Publishes the layout state once composition has been applied
		val effect: () -> Unit = remember(scope, channel) {
			{
				// The first run only fills start and end; later runs send the scope instead.
				// trySend never suspends, so a scope the channel cannot accept is not sent.
				if (start.value == null || end.value == null) {
					start.value = scope
					end.value = scope
				} else {
					channel.trySend(scope)
				}
			}
		}
		// Runs after every composition that is applied.
		SideEffect(effect)
	}
}
