/*
 * Holds a composable lambda that renders ScreenContent with freshly built default self-declaration
 * and creation states and an action handler that ignores every action.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentState

internal object ComposableSingletonsSelfDeclarationScreenKt {

	/**
	 * Stored as a val in an object, so the lambda is created once and shared by every caller.
	 */
	val lambda374965733: @Composable (() -> Unit) =
		@Composable {

			val selfDeclarationState = SelfDeclarationState()
			val creationState = ReimbursementCreationContentState()
			ScreenContent(
				selfDeclarationState = selfDeclarationState,
				creationState = creationState,
				onAction = {},
			)
		}
}
