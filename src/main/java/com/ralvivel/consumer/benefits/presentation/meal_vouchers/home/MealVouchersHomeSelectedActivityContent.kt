/*
 * Reads the shared selection holder on each composition of the bottom sheet body. Because it reads
 * value, a selection written by the event callback recomposes this content.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.benefits.presentation.common.ActivityDetailBottomSheet

// Shows the selected activity's details, or an empty placeholder while nothing is selected.
class MealVouchersHomeSelectedActivityContent(
    private val selectedMealVoucher: MutableState<BenefitsActivity?>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // run with a receiver makes the selected activity this, which is passed straight to
        // ActivityDetailBottomSheet.
        selectedMealVoucher.value?.run {
            ActivityDetailBottomSheet(this)
        } ?: run {
            // The empty Box gets a 200 dp inset on every side, so the sheet body still has size
            // when nothing is selected.
            Box(Modifier.padding(200.dp))
        }
    }
}
