/*
 * Maps each notification type to the localized message shown before disabling it, read through the
 * given Context from string resources. The JvmName annotation sets the generated Java class name
 * to NotificationsTypeKt.
 */
@file:JvmName("NotificationsTypeKt")

package com.ralvivel.consumer.settings.notifications.model

import android.content.Context
import com.ralvivel.consumer.resources.R

/**
 * The when has no else branch, so adding a NotificationsType stops compilation until it gets a
 * message here.
 */
fun NotificationsType.getConfirmationMessage(context: Context): String = when (this) {
    NotificationsType.PROMO_PUSH -> context.getString(R.string.profile_settings_notifications_disable_confirm_promotional_push_alert_message)
    NotificationsType.PROMO_EMAIL -> context.getString(R.string.profile_settings_notifications_disable_confirm_promotional_email_alert_message)
    NotificationsType.EDU_PUSH -> context.getString(R.string.profile_settings_notifications_disable_confirm_edu_push_alert_message)
    NotificationsType.EDU_EMAIL -> context.getString(R.string.profile_settings_notifications_disable_confirm_edu_email_alert_message)
}
