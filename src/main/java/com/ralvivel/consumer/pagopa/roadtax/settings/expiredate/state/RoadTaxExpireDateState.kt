/*
 * Lists the states the expire-date screen can show: initial data with the month and year labels
 * and a validity flag, a changed selection given as year and month positions, and a final date
 * with an optional reminder flag.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.expiredate.state

import java.util.Date

sealed class RoadTaxExpireDateState {
    class OnData(
        val isValidDate: Boolean,
        val monthsStrings: Array<String>,
        val yearsString: List<String>,
    ) : RoadTaxExpireDateState()

    class ChangedDate(
        val isValidDate: Boolean,
        val positionYear: Int,
        val positionMonth: Int
    ) : RoadTaxExpireDateState()

    class SetDateAndFinish(
        val newDate: Date,
        val hasToSetReminderOn: Boolean?,
    ) : RoadTaxExpireDateState()
}
