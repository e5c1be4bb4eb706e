/*
 * Carries the captured selfie result as the single required navigation argument and converts it to
 * and from a Bundle or SavedStateHandle. Each conversion checks at runtime whether
 * LiveSelfieResult is Parcelable or Serializable to pick the storage form, and throws
 * UnsupportedOperationException if it is neither. Reading throws IllegalArgumentException when the
 * key is absent or holds null, so a bad argument fails when the args are built rather than later.
 * Every direction uses the key "liveSelfieResult", which the view model also reads directly from
 * its SavedStateHandle.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.result

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import java.io.Serializable

data class PassiveLiveSelfieResultFragmentArgs(
	val liveSelfieResult: LiveSelfieResult,
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		// Parcelable is checked first, so a type implementing both interfaces is stored as
		// Parcelable.
		if (Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
			result.putParcelable("liveSelfieResult", this.liveSelfieResult as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
			result.putSerializable("liveSelfieResult", this.liveSelfieResult as Serializable)
		} else {
			throw UnsupportedOperationException(LiveSelfieResult::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	/**
	 * Mirrors toBundle with the same key and type check, but writes into a new SavedStateHandle.
	 */
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
			result.set("liveSelfieResult", this.liveSelfieResult as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
			result.set("liveSelfieResult", this.liveSelfieResult as Serializable)
		} else {
			throw UnsupportedOperationException(LiveSelfieResult::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PassiveLiveSelfieResultFragmentArgs {
			// Sets the class loader so the Bundle can instantiate the app's LiveSelfieResult class
			// when unparcelling.
			bundle.setClassLoader(PassiveLiveSelfieResultFragmentArgs::class.java.classLoader)
			val __liveSelfieResult : LiveSelfieResult?
			if (bundle.containsKey("liveSelfieResult")) {
				if (Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java) ||
						Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
					// A null stored under a present key gets its own error, separate from the
					// missing-key error below.
					__liveSelfieResult = bundle.get("liveSelfieResult") as LiveSelfieResult?
					if (__liveSelfieResult == null) {
						throw IllegalArgumentException("Argument \"liveSelfieResult\" is marked as non-null but was passed a null value.")
					}
				} else {
					throw UnsupportedOperationException(LiveSelfieResult::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"liveSelfieResult\" is missing and does not have an android:defaultValue")
			}
			return PassiveLiveSelfieResultFragmentArgs(__liveSelfieResult)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassiveLiveSelfieResultFragmentArgs {
			val __liveSelfieResult : LiveSelfieResult?
			if (savedStateHandle.contains("liveSelfieResult")) {
				if (Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java) ||
						Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
					// Unlike fromBundle, no class loader is set before reading.
					__liveSelfieResult = savedStateHandle.get<LiveSelfieResult?>("liveSelfieResult")
					if (__liveSelfieResult == null) {
						throw IllegalArgumentException("Argument \"liveSelfieResult\" is marked as non-null but was passed a null value")
					}
				} else {
					throw UnsupportedOperationException(LiveSelfieResult::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"liveSelfieResult\" is missing and does not have an android:defaultValue")
			}
			return PassiveLiveSelfieResultFragmentArgs(__liveSelfieResult)
		}
	}
}
