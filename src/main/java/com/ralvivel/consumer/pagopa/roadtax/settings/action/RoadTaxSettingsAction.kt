/*
 * Actions the road tax settings screen can receive: creation, a new name, a reminder toggle, or a
 * nullable expiry date with a reminder flag.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.action

import java.util.Date

internal sealed class RoadTaxSettingsAction {
    object OnCreate : RoadTaxSettingsAction()
    class SetName(val name: String) : RoadTaxSettingsAction()
    class SetReminder(val reminder: Boolean) : RoadTaxSettingsAction()
    class SetExpireDate(val expireDate: Date?, val hasToSetReminderOn: Boolean) : RoadTaxSettingsAction()
}
