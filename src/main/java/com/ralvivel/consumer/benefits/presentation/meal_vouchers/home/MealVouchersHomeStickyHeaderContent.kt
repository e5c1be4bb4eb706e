/*
 * Builds the app bar used as the lazy list's sticky header. Its back button calls finish()
 * directly, without hiding the sheet first, unlike the system back path in
 * MealVouchersHomeContent. The info button forwards InfoNavButtonPressed to the view model, which
 * decides how to respond.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.iconbutton.InfoNavIconButton
import com.ralvivel.consumer.resources.R

class MealVouchersHomeStickyHeaderContent(
    private val activity: MealVouchersHomeActivity
)
{
    @Composable
    operator fun LazyItemScope.invoke(index: Int)
    {
        SatisAppBar(
            containerColor = colorResource(R.color.bg_card_neutral),
            navigationIcon = {
                BackNavIconButton(
                    onClick = {
                        activity.finish()
                    }
                )
            },
            actions = {
                InfoNavIconButton(
                    onClick = {
                        activity.viewModel.onUser(MealVouchersHomeAction.InfoNavButtonPressed)
                    }
                )
            }
        )
    }
}
