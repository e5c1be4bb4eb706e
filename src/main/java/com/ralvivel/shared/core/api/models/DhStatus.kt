/*
 * Two consumer states, login or sign-up, with no string form attached.
 */
package com.ralvivel.shared.core.api.models

enum class DhStatus {
  CONSUMER_LOGIN,
  CONSUMER_SIGN_UP
}
