/*
 * Checks how a benefit activity DTO maps to the domain activity for a given ActivityType. Unit
 * amounts arrive in cents and come out as BigDecimal amounts, a total amount is derived, and the
 * employer's name is read out. A row with no id maps to null.
 */
package com.ralvivel.consumer.benefits.data.mappers

import com.ralvivel.consumer.benefits.data.models.BenefitActivityDto
import com.ralvivel.consumer.benefits.data.models.EmployerDto
import com.ralvivel.consumer.benefits.domain.models.ActivityType
import com.ralvivel.consumer.models.dto.benefit.fringe.FringeStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

/** The meal-voucher and fringe activity rows, as the benefits repository maps them from the API. */
class ActivityMappersTest {

    @Test
    fun aMealVoucherCreditKeepsItsUnitAndTotalAmountsAndEmployer() {
        val activity = BenefitActivityDto(
            id = "v1",
            status = FringeStatus.AVAILABLE,
            amountUnit = 800,
            availableAmountUnit = 400,
            currency = "EUR",
            availableNumber = 3,
            totalNumber = 5,
            employer = EmployerDto("ACME"),
        ).toBenefitsActivity(ActivityType.MEAL_VOUCHER)!!

        assertEquals(ActivityType.MEAL_VOUCHER, activity.type)
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so 8
        // and 8.00 would not match.
        assertEquals(0, BigDecimal("8.00").compareTo(activity.amountUnit.amount))
        assertEquals(0, BigDecimal("4.00").compareTo(activity.availableAmountUnit.amount))
        // 40.00 is the unit amount times totalNumber: 800 cents × 5 = 4,000 cents.
        assertEquals(0, BigDecimal("40.00").compareTo(activity.totalAmount.amount))
        assertEquals("ACME", activity.employerName)
    }

    @Test
    fun anActivityWithoutIdIsDroppedAndAMissingStatusCountsAsAvailable() {
        // An amount alone is not enough: without an id the mapper returns null.
        assertNull(BenefitActivityDto(amountUnit = 100).toBenefitsActivity(ActivityType.FRINGE))
        // The status is left unset here, yet the mapped activity reports AVAILABLE.
        assertEquals(FringeStatus.AVAILABLE, BenefitActivityDto(id = "f1").toBenefitsActivity(ActivityType.FRINGE)?.status)
    }
}
