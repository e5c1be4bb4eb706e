/*
 * Success or failure outcome, each carrying its lower-case string for reporting.
 */
package com.ralvivel.shared.core.api.models

enum class EventOutcome(val value: String) {
  SUCCESS("success"),
  FAILURE("failure")
}
