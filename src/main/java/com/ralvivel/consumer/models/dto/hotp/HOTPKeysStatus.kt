/*
 * Two-state HOTP key status; Gson matches JSON values to these constant names.
 */
package com.ralvivel.consumer.models.dto.hotp

enum class HOTPKeysStatus { ENABLED, DISABLED }
