/*
 * Converts the one required signupType navigation argument between a typed object and either a
 * navigation Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "signupType", and fromBundle and fromSavedStateHandle read that same key back, so the key must
 * match on both sides. Each path picks Parcelable or Serializable storage by checking SignupType's
 * class at runtime and throws if neither fits. Reading also throws when the key is absent or holds
 * null.
 */
package com.ralvivel.consumer.signup.residentialaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralvivel.consumer.models.signup.SignupType
import java.io.Serializable

data class ResidentialAddressFragmentArgs(
  val signupType: SignupType,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable. A type
    // that is only Serializable, such as any Kotlin enum, takes the second branch.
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
      // SavedStateHandle.set takes the value directly, so the Parcelable or Serializable cast only
      // asserts the type before it is stored.
      result.set("signupType", this.signupType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignupType::class.java)) {
      result.set("signupType", this.signupType as Serializable)
    } else {
      throw UnsupportedOperationException(SignupType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResidentialAddressFragmentArgs {
      // The Bundle is given this class's loader so that a Parcelable SignupType stored in it can
      // be recreated from the app's classes.
      bundle.setClassLoader(ResidentialAddressFragmentArgs::class.java.getClassLoader())
      val __signupType : SignupType?
      if (bundle.containsKey("signupType")) {
        if (Parcelable::class.java.isAssignableFrom(SignupType::class.java) ||
            Serializable::class.java.isAssignableFrom(SignupType::class.java)) {
          // The cast trusts that whatever sits under the key is a SignupType, and a value of
          // another type throws ClassCastException here.
          __signupType = bundle.get("signupType") as SignupType?
        } else {
          throw UnsupportedOperationException(SignupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected, which keeps the constructed property
        // non-null.
        if (__signupType == null) {
          throw IllegalArgumentException("Argument \"signupType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a missing key is an error rather than a fallback value.
        throw IllegalArgumentException("Required argument \"signupType\" is missing and does not have an android:defaultValue")
      }
      return ResidentialAddressFragmentArgs(__signupType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResidentialAddressFragmentArgs {
      val __signupType : SignupType?
      if (savedStateHandle.contains("signupType")) {
        if (Parcelable::class.java.isAssignableFrom(SignupType::class.java) ||
            Serializable::class.java.isAssignableFrom(SignupType::class.java)) {
          // No class loader setup is done on this path before the value is read from the handle.
          __signupType = savedStateHandle.get<SignupType?>("signupType")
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
      return ResidentialAddressFragmentArgs(__signupType)
    }
  }
}
