package com.ralvivel.consumer.models.contacts

/**
 * Enum che indica una scelta di una lista di numeri
 */
enum class ListType {
    /**
     * USERS_ALL is the default list type in ContactSelectionConfig.
     */
    USERS_ALL,
    USERS_ALL_AND_CHECK_IF_RALVIVEL,
    USERS_WITH_RALVIVEL,
    USERS_WITHOUT_RALVIVEL,
    WHATSAPP_USERS_WITHOUT_RALVIVEL,
    USERS_WHATSAPP
}
