/*
 * Builds the navigation directions for each action leaving the NFC intro destination, pairing an
 * action id from the signup module's resources with an argument Bundle. The constructor and the
 * direction classes are private, so callers get instances only through the companion's factory
 * functions. Actions with arguments write them under fixed keys that the destination must read by
 * the same names. Actions without arguments use ActionOnlyNavDirections.
 */
package com.ralvivel.consumer.signup.nfc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvivel.consumer.models.signup.SignupType
import java.io.Serializable

class NfcFragmentDirections private constructor() {
  private data class ActionNfcIntroToNameAndSurnameFragment(
    public val signupType: SignupType,
  ) : NavDirections {
    public override val actionId: Int =
        com.ralvivel.consumer.signup.R.id.action_nfcIntro_to_nameAndSurnameFragment

    public override val arguments: Bundle
      /**
       * The Bundle is rebuilt on every read. The cast warning is suppressed because the compiler
       * cannot see the runtime type check below.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SignupType::class.java)) {
          result.putParcelable("signupType", this.signupType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignupType::class.java)) {
          result.putSerializable("signupType", this.signupType as Serializable)
        } else {
          // This fails only when arguments is read, not when the factory creates the direction.
          throw UnsupportedOperationException(SignupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This action carries a single Boolean, so it needs no type check, unlike the SignupType
   * actions.
   */
  private data class ActionNfcIntroToNfcHelpDialogFragment(
    public val retry: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        com.ralvivel.consumer.signup.R.id.action_nfcIntro_to_nfcHelpDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("retry", this.retry)
        return result
      }
  }

  private data class ActionNfcIntroToResidentialAddressFragment(
    public val signupType: SignupType,
  ) : NavDirections {
    public override val actionId: Int =
        com.ralvivel.consumer.signup.R.id.action_nfcIntro_to_residentialAddressFragment

    public override val arguments: Bundle
      /**
       * This makes the same Parcelable-then-Serializable choice as the name-and-surname action,
       * under the same "signupType" key.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SignupType::class.java)) {
          result.putParcelable("signupType", this.signupType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignupType::class.java)) {
          result.putSerializable("signupType", this.signupType as Serializable)
        } else {
          throw UnsupportedOperationException(SignupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionNfcIntroToNameAndSurnameFragment(signupType: SignupType): NavDirections =
        ActionNfcIntroToNameAndSurnameFragment(signupType)

    public fun actionNfcIntroToResidentialAddressFragment(signupType: SignupType): NavDirections =
        ActionNfcIntroToResidentialAddressFragment(signupType)

    /**
     * These three destinations take no arguments, so the shared ActionOnlyNavDirections is enough.
     */
    public
        fun actionNfcIntroToSignupProfileBirthDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(com.ralvivel.consumer.signup.R.id.action_nfcIntro_to_signupProfileBirthDetailsFragment)

    public fun actionNfcIntroToSignupProfileTaxCodeFragment(): NavDirections =
        ActionOnlyNavDirections(com.ralvivel.consumer.signup.R.id.action_nfcIntro_to_signupProfileTaxCodeFragment)

    public fun actionNfcIntroToDocumentChooserFragment(): NavDirections =
        ActionOnlyNavDirections(com.ralvivel.consumer.signup.R.id.action_nfcIntro_to_documentChooserFragment)

    /**
     * The retry value is passed unchanged into the dialog's "retry" argument.
     */
    public fun actionNfcIntroToNfcHelpDialogFragment(retry: Boolean): NavDirections =
        ActionNfcIntroToNfcHelpDialogFragment(retry)
  }
}
