/*
 * Marks a signup as Fast or Slow; the enum is Serializable.
 */
package com.ralvivel.consumer.models.signup

import java.io.Serializable

enum class SignupType : Serializable { Fast, Slow }
