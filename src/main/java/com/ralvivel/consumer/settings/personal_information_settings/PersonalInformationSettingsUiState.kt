/*
 * Holds the personal information settings state as one immutable value, so any change needs a new
 * instance.
 */
package com.ralvivel.consumer.settings.personal_information_settings

import com.ralvivel.consumer.settings.DialogState

/**
 * Every default is empty, false or DialogState.None, so a no-argument instance carries no user
 * data, no promo code flag and no active dialog.
 */
data class PersonalInformationSettingsUiState(
  val userImageUrl: String = "",
  val userName: String = "",
  val userPhone: String = "",
  val userMail: String = "",
  val userAddress: String = "",
  val userUid: String = "",
  val userSignupPromoCode: String = "",
  val showPromoCode: Boolean = false,
  val activeDialog: DialogState = DialogState.None
)
