/*
 * Builds the navigation action from the name-and-surname step to the residential address step,
 * carrying the chosen signupType. Callers receive only a NavDirections from the companion factory,
 * which exposes the action id and an arguments Bundle that holds signupType.
 */
package com.ralvivel.consumer.signup.nameandsurname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralvivel.consumer.models.signup.SignupType
import com.ralvivel.consumer.signup.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class NameAndSurnameFragmentDirections private constructor() {
  private data class ActionNameAndSurnameFragmentToResidentialAddressFragment(
    val signupType: SignupType
  ) : NavDirections {
    override val actionId: Int = R.id.action_nameAndSurnameFragment_to_residentialAddressFragment

    override val arguments: Bundle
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

  companion object {
    fun actionNameAndSurnameFragmentToResidentialAddressFragment(signupType: SignupType):
        NavDirections = ActionNameAndSurnameFragmentToResidentialAddressFragment(signupType)
  }
}
