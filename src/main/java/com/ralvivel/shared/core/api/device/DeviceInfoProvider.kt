/*
 * Read-only device details: model, manufacturer, OS version text and numeric SDK level.
 */
package com.ralvivel.shared.core.api.device

interface DeviceInfoProvider {
  val model: String
  val manufacturer: String
  val osVersion: String
  val sdkInt: Int
}
