/*
 * Carries the required signupType navigation argument for the name-and-surname step and converts
 * it to and from a Bundle or a SavedStateHandle, always under the key "signupType". The two
 * factory methods read the value, cast it to SignupType and reject a missing key or a null value
 * with IllegalArgumentException, so every built instance holds a non-null type. The two writers
 * store it as Parcelable when SignupType implements that, otherwise as Serializable. All four
 * methods throw UnsupportedOperationException when SignupType is neither.
 */
package com.ralvivel.consumer.signup.nameandsurname

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralvivel.consumer.models.signup.SignupType
import java.io.Serializable

data class NameAndSurnameFragmentArgs(val signupType: SignupType) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NameAndSurnameFragmentArgs {
      // Points the bundle at this class's loader so that a Parcelable value can be unmarshalled
      // into the app's own classes when it is read below.
      bundle.classLoader = NameAndSurnameFragmentArgs::class.java.classLoader
      val __signupType : SignupType?
      if (bundle.containsKey("signupType")) {
        if (Parcelable::class.java.isAssignableFrom(SignupType::class.java) ||
            Serializable::class.java.isAssignableFrom(SignupType::class.java)) {
          // The cast fails with ClassCastException if the key holds a value of some other type.
          __signupType = bundle.get("signupType") as SignupType?
        } else {
          throw UnsupportedOperationException(SignupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds a null value is rejected, just like a missing key.
        if (__signupType == null) {
          throw IllegalArgumentException("Argument \"signupType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"signupType\" is missing and does not have an android:defaultValue")
      }
      return NameAndSurnameFragmentArgs(__signupType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NameAndSurnameFragmentArgs {
      val __signupType : SignupType?
      if (savedStateHandle.contains("signupType")) {
        if (Parcelable::class.java.isAssignableFrom(SignupType::class.java) ||
            Serializable::class.java.isAssignableFrom(SignupType::class.java)) {
          __signupType = savedStateHandle.get<Any?>("signupType") as SignupType?
        } else {
          throw UnsupportedOperationException(SignupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__signupType == null) {
          throw IllegalArgumentException("Argument \"signupType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"signupType\" is missing and does not have an android:defaultValue")
      }
      return NameAndSurnameFragmentArgs(__signupType)
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is written with
    // putParcelable; an enum, being Serializable, takes the second branch.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SignupType::class.java)) {
      result.set("signupType", this.signupType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignupType::class.java)) {
      result.set("signupType", this.signupType as Serializable)
    } else {
      throw UnsupportedOperationException(SignupType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
