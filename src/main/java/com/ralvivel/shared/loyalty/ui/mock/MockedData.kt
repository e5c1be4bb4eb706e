/*
 * Builds fixed, read-only lists of loyalty models as top-level values, so each list is created
 * once when the file's class initializes and is then reused by every reader. The lists mix
 * UI-layer models with API-layer ones such as PrizeToClaim, and none of them takes input or shares
 * mutable state with another. Localized text is held as maps from a language code to a string.
 * Icon styling points to drawable and color resource ids from the resources module, so those ids
 * must exist there for this file to compile.
 */
package com.ralvivel.shared.loyalty.ui.mock

import com.ralvivel.consumer.models.loyalty.FrontData
import com.ralvivel.consumer.models.loyalty.LoyaltyHowItWorksItem
import com.ralvivel.consumer.models.loyalty.LoyaltyInspirationSectionItem
import com.ralvivel.consumer.models.loyalty.LoyaltyItemDescription
import com.ralvivel.consumer.models.loyalty.LoyaltyPreviewImage
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement
import com.ralvivel.shared.loyalty.api.models.PrizeToClaim
import com.ralvivel.shared.loyalty.ui.models.LoyaltyMovementUIItem
import com.ralvivel.shared.loyalty.ui.models.UiFeaturedService
import com.ralvivel.shared.loyalty.ui.utils.LoyaltyServiceHelper

/**
 * Covers one movement per type: EARN, REDEEM and PRIZE. Only the EARN item fills the payment
 * fields. REDEEM sets just type and points and leaves the rest at their defaults.
 */
val mockedMovementsList = listOf(
    LoyaltyMovementUIItem(
        movementType = LoyaltyMovement.LoyaltyMovementType.EARN,
        totalPoints = 300,
        operationDirection = LoyaltyMovement.OperationDirection.OUT,
        amountUnit = 2340,
        shopImageUrl = "https://example.com/images/shop_logo.png",
        shopName = "Starbucks Coffee",
        discountAmountUnit = 500,
        date = "2025-04-24T12:12:58.055Z"
    ),
    LoyaltyMovementUIItem(
        movementType = LoyaltyMovement.LoyaltyMovementType.REDEEM,
        totalPoints = 200,
    ),
    LoyaltyMovementUIItem(
        movementType = LoyaltyMovement.LoyaltyMovementType.PRIZE,
        totalPoints = 450,
        prize = PrizeToClaim(
            id = "ed888c0c-344f-471c-94a7-5b9417ee9709",
            consumerId = "ed888c0c-344f-471c-94a7-5b9417ee9709",
            prizeId = "ed888c0c-",
            prizeAmount = 300,
            levelSequenceNumber = 2,
            status = "UNCLAIMED"
        )
    )
)

/**
 * Three steps in display order: earning points, Multipliers, then spending points for discounts.
 * Every step gets a LoyaltyPreviewImage built from the same two empty strings, so the items differ
 * only by their description text. Each description map holds exactly the keys "it" and "en". For
 * example, looking up "en" on the second item gives "Get even more points with Multipliers!",
 * while any other language code has no entry in these maps. Adding a language means adding a key
 * to all three maps, or the steps will cover it unevenly.
 */
val mockedHowItWorksItems = listOf(
    LoyaltyHowItWorksItem(
        previewImage = LoyaltyPreviewImage("", ""),
        description = LoyaltyItemDescription(
            mapOf(
                "it" to "Per ogni tuo acquisto, accumulerai dei punti",
                "en" to "For every purchase, you will earn points"
            ),
        )
    ),
    LoyaltyHowItWorksItem(
        previewImage = LoyaltyPreviewImage("", ""),
        description = LoyaltyItemDescription(
            mapOf(
                "it" to "Ottieni ancora più punti grazie ai Moltiplicatori!",
                "en" to "Get even more points with Multipliers!"
            ),
        )
    ),
    LoyaltyHowItWorksItem(
        previewImage = LoyaltyPreviewImage("", ""),
        description = LoyaltyItemDescription(
            mapOf(
                "it" to "Utilizza i tuoi punti e ricevi sconti sui tuoi acquisti",
                "en" to "Use your points and receive discounts on your purchases"
            ),
        )
    )
)

/**
 * Each item pairs a filled FrontData with a default FrontData(). The points are 2000 and 10000.
 */
val mockedInspirationItems = listOf(
    LoyaltyInspirationSectionItem(
        FrontData(
            background = LoyaltyPreviewImage("", ""),
            points = 2000,
            description = LoyaltyItemDescription(
                mapOf(
                    "it" to "Una colazione nel tuo bar preferito",
                    "en" to "A breakfast at your favorite cafe"
                )
            )
        ),
        FrontData()
    ),
    LoyaltyInspirationSectionItem(
        FrontData(
            background = LoyaltyPreviewImage("", ""),
            points = 10000,
            description = LoyaltyItemDescription(
                mapOf(
                    "it" to "Buono Regalo Amazon.it*",
                    "en" to "Amazon.it Gift Card*"
                )
            )
        ),
        FrontData()
    )
)

/**
 * Both entries share title and icon and differ only by shop id.
 */
val mockedServices = listOf(
    UiFeaturedService(
        shopId = "1",
        title = "Pago PA",
        serviceItemIcon = LoyaltyServiceHelper.ServiceItemIcon(
            iconRes = R.drawable.ic_pago_pa_40,
            iconTint = R.color.icn_over_primary,
            bgTint = R.color.pago_pa
        )
    ),
    UiFeaturedService(
        shopId = "2",
        title = "Pago PA",
        serviceItemIcon = LoyaltyServiceHelper.ServiceItemIcon(
            iconRes = R.drawable.ic_pago_pa_40,
            iconTint = R.color.icn_over_primary,
            bgTint = R.color.pago_pa
        )
    )
)

/**
 * Arguments are positional in PrizeToClaim order: id, consumerId, prizeId, prizeAmount,
 * levelSequenceNumber, status. So "prize1" is the prizeId, 500 the amount and 1 the level.
 */
val mockedClaimablePrizes = listOf(
    PrizeToClaim("1", "consumer1", "prize1", 500, 1, "UNCLAIMED"),
    PrizeToClaim("2", "consumer1", "prize2", 1000, 2, "UNCLAIMED"),
    PrizeToClaim("3", "consumer1", "prize3", 1500, 3, "UNCLAIMED"),
)
