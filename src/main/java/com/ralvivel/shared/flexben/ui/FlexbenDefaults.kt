/*
 * Year ranges for date pickers, ending at the current year when the object is first used.
 */
package com.ralvivel.shared.flexben.ui

import java.time.LocalDateTime
import kotlin.ranges.IntRange

object FlexbenDefaults {
    val reimbursementCreationDatePickerYearRange: IntRange = 2015..LocalDateTime.now().year
    val birthDayYearRange: IntRange = 1900..LocalDateTime.now().year
}
