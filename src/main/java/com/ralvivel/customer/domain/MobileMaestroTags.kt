package com.ralvivel.customer.domain

/**
 * A collection of test tags specifically intended for testing applications through **Maestro**.
 *
 * **Important:**
 * The values declared here **must** be prefixed with `maestro:id:`
 * before use in **Maestro** tests.
 * This ensures compatibility with **Maestro's** element selection mechanism.
 *
 * These tags are essential for automating UI interactions and should be used
 * consistently in Maestro test flows.
 */
object MobileMaestroTags {

  // region: Secure Boot Screen
  /**
   * UI Component: Dialog
   *
   *
   * ### Element Description
   * Displays a dialog explaining the user to turn
   * NFC on to register payment method.
   *
   * **Note**: The NFC State dialog remains visible until
   * the user performs an action (typically by
   * dismissing the dialog), which will then trigger navigation to the next screen.
   *
   * **Usage**: This tag identifies the NFC dialog main container.
   */
  const val NFC_HCE_DIALOG_TITLE_DISABLED = "signup_nfc_title_disabled"

  /**
   * UI Component: Dialog
   *
   */
  const val NFC_HCE_DIALOG_TEXT_DISABLED = "signup_nfc_message_disabled"

  /**
   * UI Component: Dialog
   *
   * ### Element Description
   * Headline of Periodic Review
   */
  const val PERIODIC_REVIEW_CONTENT_TITLE_INTRO =
    "periodic_review_intro_title"

  /**
   * UI Component: Dialog
   *
   * ### Element Description
   * Description of Periodic Review
   */
  const val PERIODIC_REVIEW_CONTENT_TEXT_DESCRIPTION =
    "periodic_review_intro_description"

  /**
   * UI Component: CTA
   *
   * ### Element Description
   * "Start now" text
   */
  const val PERIODIC_REVIEW_ACTIONS_BUTTON_START_NOW =
    "periodic_review_start_now"

  /**
   * UI Component: CTA
   *
   * ### Element Description
   * "I will do it later" text
   */
  const val PERIODIC_REVIEW_ACTIONS_BUTTON_LATER =
    "i_will_do_later_generic"

  /**
   * UI Component: CTA
   *
   * ### Element Description
   * Help Action Button Cancel
   */
  const val HELP_ACTIONS_BUTTON_CANCEL =
    "generic_cancel"

  /**
   * UI Component: Help Actions Button Contact US
   *
   * ### Element Description
   * "Help Action Button Contact US" text
   */
  const val HELP_ACTIONS_BUTTON_CONTACT_US =
    "generic_contact_us"

  /**
   * UI Component: Help Actions Button HELP CENTER
   *
   * ### Element Description
   * "Help Action Button HELP CENTER" text
   */
  const val HELP_ACTIONS_BUTTON_HELP_CENTER =
    "context_menu_help_center_title"
  // endregion

  // region: Pay Offline Screen
  /**
   * UI Component: Content
   *
   * ### Element Description
   * Hotp Qrcode Message is composed by 2 different [Text] component:
   * - Overpayment [Text] (**only in case of on going
   *  Overpayment
   * [PayOfflineUseCase.OnGoingOfflinePayment.isOverpayment] is `true`**): displays Satistag and
   * overpayment amount.
   * - Message [Text]: displays Satistag and shopName
   *
   * The two Text components in this composable (the Overpayment Text and the Message Text)
   * cannot be uniquely identified using a single [androidx.compose.ui.platform.testTag].
   * Overpayment Text is uniquely identified by PAY_OFFLINE_CONTENT_TEXT_OVERPAYMENT test tag.
   * The Message Text should be identified using relative position, specifically, it will be
   * the second Text if Overpayment Text is present (overpayment = `true`), otherwise it will
   * be the first Text.
   *
   * **Usage**: This tag identifies a section of bottom sheet that displays the message.
   */
  const val PAY_OFFLINE_CONTENT_TEXT_MESSAGE = "hotp_qrcode_message"

  /**
   * UI Component: Content
   *
   * ### Element Description
   * In case of on going
   * Overpayment [PayOfflineUseCase.OnGoingOfflinePayment.isOverpayment] is `true`
   * this Text displays the overpayment text.
   */
  const val PAY_OFFLINE_CONTENT_TEXT_OVERPAYMENT =
    "hotp_overpayment_description"


  /**
   * UI Component: Disclaimer
   *
   * ### Element Description
   * **Disclaimer** footer section at the bottom of the pay offline screen
   *
   * **Usage**: Provides user feedback about the maximum HOTP spend.
   */
  const val PAY_OFFLINE_DISCLAIMER_TEXT_MAX_SPEND =
    "pay_offline_disclaimer_max_spend"



  /**
   * UI Component: Content
   *
   * ### Element Description
   *
   * Displays the satistag.
   *
   * **Usage**: Identifies to show satistag on pay offline screen.
   */
  const val PAY_OFFLINE_SATISTAG = "pay_offline_satistag"
  // endregion
}
