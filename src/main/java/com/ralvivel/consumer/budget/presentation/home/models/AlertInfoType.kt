/*
 * Ties each alert kind to an icon color, a background color and a text resource id, so one enum
 * value carries everything needed to style and label that alert.
 */
package com.ralvivel.consumer.budget.presentation.home.models

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ralvivel.consumer.resources.R

enum class AlertInfoType(
    @ColorRes val iconColor: Int,
    @ColorRes val backgroundColor: Int,
    @StringRes val text: Int
) {
    /**
     * SET_BUDGET uses the alert color pair.
     */
    SET_BUDGET(
        iconColor = R.color.brd_textfield_alert,
        backgroundColor = R.color.bg_states_alert,
        text = R.string.budget_alert_info_topup_set_budget
    ),
    /**
     * IN_PROGRESS uses the confirm color pair.
     */
    IN_PROGRESS(
        iconColor = R.color.brd_textfield_confirm,
        backgroundColor = R.color.bg_states_confirm,
        text = R.string.budget_alert_info_topup_in_progress
    )
}
