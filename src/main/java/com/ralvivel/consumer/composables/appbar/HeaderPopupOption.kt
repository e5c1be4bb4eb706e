/*
 * Describes one entry of a header popup menu: an optional Money amount plus a Type that picks the
 * entry's localized title, a plain string tag, and a tinted icon. Each of the three members
 * switches on type with an exhaustive when, so a new Type constant needs a branch in all three.
 * title and Icon read Android resources and can only run during composition, while getMaestroTag
 * can be called anywhere.
 */
package com.ralvivel.consumer.composables.appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.icon.LargeSettingsIcon
import com.ralvivel.consumer.composables.icon.RegularBalanceFeatureIcon
import com.ralvivel.consumer.composables.icon.RegularDocumentIcon
import com.ralvivel.consumer.composables.icon.RegularForkKnifeIcon
import com.ralvivel.consumer.composables.icon.RegularSavingsFeatureIcon
import com.ralvivel.consumer.composables.icon.RegularShoppingBenefitsIcon
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R

/**
 * amount is optional and defaults to null; type alone decides every value below.
 */
data class HeaderPopupOption(
    val amount: Money? = null,
    val type: Type,
) {
    enum class Type {
        BALANCE,
        SAVINGS,
        MEAL_VOUCHERS,
        BENEFITS,
        SETTINGS,
        DOCUMENTS,
    }

    val title: String
        @Composable get() = when (type) {
            Type.BALANCE -> stringResource(R.string.main_balance_label_text)
            Type.SAVINGS -> stringResource(R.string.services_saving_title)
            Type.MEAL_VOUCHERS -> stringResource(R.string.meal_vouchers_title)
            Type.BENEFITS -> stringResource(R.string.welfare_fringe_title)
            Type.SETTINGS -> stringResource(R.string.generic_settings)
            Type.DOCUMENTS -> stringResource(R.string.plans_documents_title)
        }

    /**
     * Each tag spells the same resource key name that title resolves for that type, for example
     * BALANCE gives "main_balance_label_text", so renaming a string resource means updating both
     * branches.
     */
    fun getMaestroTag() = when (type) {
        Type.BALANCE -> "main_balance_label_text"
        Type.SAVINGS -> "services_saving_title"
        Type.MEAL_VOUCHERS -> "meal_vouchers_title"
        Type.BENEFITS -> "welfare_fringe_title"
        Type.SETTINGS -> "generic_settings"
        Type.DOCUMENTS -> "plans_documents_title"
    }

    /**
     * Emits the icon for the type and resolves its tint from a color resource, so it must be
     * called inside a composable.
     */
    @Composable
    fun Icon() = when (type) {
        Type.BALANCE -> RegularBalanceFeatureIcon(
            colorResource(R.color.icn_over_secondary),
        )
        Type.SAVINGS -> RegularSavingsFeatureIcon(
            colorResource(R.color.icn_creative_blue),
        )
        Type.MEAL_VOUCHERS -> RegularForkKnifeIcon(
            colorResource(R.color.icn_creative_lilac),
        )
        Type.BENEFITS -> RegularShoppingBenefitsIcon(
            colorResource(R.color.icn_creative_blue),
        )
        Type.SETTINGS -> LargeSettingsIcon(
            colorResource(R.color.icn_over_background),
        )
        Type.DOCUMENTS -> RegularDocumentIcon(
            colorResource(R.color.icn_over_background),
        )
    }
}
