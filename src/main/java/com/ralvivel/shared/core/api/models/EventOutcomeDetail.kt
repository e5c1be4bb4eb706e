/*
 * Finer outcome reasons, each value being the lower-case constant name.
 */
package com.ralvivel.shared.core.api.models

@Suppress("EnumNaming")
enum class EventOutcomeDetail(val value: String) {
  /**
   * Limit-reached reasons sit beside plain SUCCESS and NONE, so one field covers both outcomes and
   * their causes.
   */
  NO_FLEXBEN_AVAILABLE("no_flexben_available"),
  FRINGE_LIMIT_REACHED("fringe_limit_reached"),
  SUCCESS("success"),
  FLEXBEN_LIMIT_REACHED("flexben_limit_reached"),
  NONE("none"),
  SUGGESTED("suggested"),
  PERSONALIZED("personalized"),
  PREVIOUS("previous"),
}
