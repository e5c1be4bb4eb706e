/*
 * Builds the three picker text-style presets that are returned as PickerStyleSet values. Each
 * preset copies a theme typography style and overrides only color and font size. All three share
 * one color pair: the title color for the selected item and the placeholder color for the rest.
 * The presets differ only in base style and size dimensions.
 */
package com.ralvivel.consumer.composables.period_pickers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Pre-bundled picker style presets: [big], [medium] and [small].
 *
 * Each preset captures two levels (selected vs unselected), each with its own color and
 * font size read from resources.
 *
 * The factories are `@Composable` because they read theme and resource values.
 */
internal object PickerStyles {
    /**
     * Selected text uses the big picker dimension and unselected text uses the mid one. Both start
     * from bodyMedium, so only size and color mark the selection.
     */
    @Composable
    fun big(): PickerStyleSet {
        // .value.sp takes the raw number of the dimension and reads it as sp. A 20dp resource
        // becomes 20.sp, so the text then follows the user's font scale.
        return PickerStyleSet(
            selected =
                SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(id = R.color.txt_copy_title),
                    fontSize = dimensionResource(id = R.dimen.picker_text_size_big).value.sp,
                ),
            unselected =
                SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(id = R.color.txt_copy_placeholder),
                    fontSize = dimensionResource(id = R.dimen.picker_text_size_mid).value.sp,
                ),
        )
    }

    /**
     * Same shape as big, but sized by the month-year dimensions.
     */
    @Composable
    fun medium(): PickerStyleSet {
        return PickerStyleSet(
            selected =
                SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(id = R.color.txt_copy_title),
                    fontSize = dimensionResource(id = R.dimen.picker_month_year_text_size_big).value.sp,
                ),
            unselected =
                SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(id = R.color.txt_copy_placeholder),
                    fontSize = dimensionResource(id = R.dimen.picker_month_year_text_size_mid).value.sp,
                ),
        )
    }

    @Composable
    fun small(): PickerStyleSet {
        // Unlike big and medium, the two states start from different base styles, mosaicoBodySm
        // and mosaicoBodyXs. Attributes other than color and size can therefore also differ
        // between them.
        return PickerStyleSet(
            selected =
                SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(id = R.color.txt_copy_title),
                    fontSize = dimensionResource(id = R.dimen.picker_custom_dates_text_size_big).value.sp,
                ),
            unselected =
                SatisTheme.typography.mosaicoBodyXs.copy(
                    color = colorResource(id = R.color.txt_copy_placeholder),
                    fontSize = dimensionResource(id = R.dimen.picker_custom_dates_text_size_mid).value.sp,
                ),
        )
    }
}
