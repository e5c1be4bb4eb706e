/*
 * Describes a budget bottom sheet as string resource IDs for its title, subtitle and two button
 * labels, plus one click callback per button. The sealed base declares these six members, and
 * three data-class variants override them, two of them adding preformatted amount strings. Callers
 * pick a variant and read the shared members without needing to know which variant they hold.
 */
package com.ralvivel.consumer.budget.presentation.set_budget.models

import androidx.annotation.StringRes

/**
 * Sealed, so a when over its three variants can be exhaustive without an else branch.
 */
sealed class ManageBudgetBottomSheetUi(
    @StringRes open val title: Int,
    @StringRes open val subtitle: Int,
    @StringRes open val primaryButtonLabel: Int,
    @StringRes open val secondaryButtonLabel: Int,
    open val onPrimaryButtonClick: () -> Unit,
    open val onSecondaryButtonClick: () -> Unit,
) {
    data class SetBudgetDoLater(
        @StringRes override val title: Int,
        @StringRes override val subtitle: Int,
        @StringRes override val primaryButtonLabel: Int,
        @StringRes override val secondaryButtonLabel: Int,
        override val onPrimaryButtonClick: () -> Unit,
        override val onSecondaryButtonClick: () -> Unit,
    ) : ManageBudgetBottomSheetUi(
        title,
        subtitle,
        primaryButtonLabel,
        secondaryButtonLabel,
        onPrimaryButtonClick,
        onSecondaryButtonClick,
    )

    /**
     * Adds two strings that are already formatted, so any amount formatting has to happen before
     * this object is built.
     */
    data class EditBudgetChangeBudget(
        val formattedBudgetProposal: String,
        val formattedBudgetToZero: String,
        @StringRes override val title: Int,
        @StringRes override val subtitle: Int,
        @StringRes override val primaryButtonLabel: Int,
        @StringRes override val secondaryButtonLabel: Int,
        override val onPrimaryButtonClick: () -> Unit,
        override val onSecondaryButtonClick: () -> Unit,
    ) : ManageBudgetBottomSheetUi(
        title,
        subtitle,
        primaryButtonLabel,
        secondaryButtonLabel,
        onPrimaryButtonClick,
        onSecondaryButtonClick,
    )

    /**
     * Same shape as EditBudgetChangeBudget but keeps only the budget-to-zero string; data-class
     * equality also compares the callback lambdas.
     */
    data class EditBudgetChangeRules(
        val formattedBudgetToZero: String,
        @StringRes override val title: Int,
        @StringRes override val subtitle: Int,
        @StringRes override val primaryButtonLabel: Int,
        @StringRes override val secondaryButtonLabel: Int,
        override val onPrimaryButtonClick: () -> Unit,
        override val onSecondaryButtonClick: () -> Unit,
    ) : ManageBudgetBottomSheetUi(
        title,
        subtitle,
        primaryButtonLabel,
        secondaryButtonLabel,
        onPrimaryButtonClick,
        onSecondaryButtonClick,
    )
}
