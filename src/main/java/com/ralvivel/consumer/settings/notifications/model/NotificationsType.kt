/*
 * Four notification categories: promotional and educational, each sent by push or email.
 */
package com.ralvivel.consumer.settings.notifications.model

enum class NotificationsType {

    PROMO_PUSH,
    PROMO_EMAIL,
    EDU_PUSH,
    EDU_EMAIL
}
