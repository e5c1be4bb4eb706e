/*
 * Converts the single required liveSelfieResult argument to and from a Bundle or a
 * SavedStateHandle under the key "liveSelfieResult". The key matches the one the dialog fragment
 * passes when navigating. Each direction checks at runtime whether LiveSelfieResult is Parcelable
 * or Serializable, and checks Parcelable first. Reading throws IllegalArgumentException when the
 * key is missing or its value is null. It throws UnsupportedOperationException when the type is
 * neither Parcelable nor Serializable.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import java.io.Serializable

/**
 * The argument is non-null, so every reader below rejects a stored null.
 */
data class PassiveLiveSelfieIntroFragmentArgs(
    val liveSelfieResult: LiveSelfieResult
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A type that implements both interfaces is stored as Parcelable. The throw is reached
        // only when it implements neither.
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
     * This uses the same order of checks as toBundle, so both forms store the value the same way.
     */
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
        fun fromBundle(bundle: Bundle): PassiveLiveSelfieIntroFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable class.
            // Without it, reading a custom Parcelable can fail to find the class.
            bundle.classLoader = PassiveLiveSelfieIntroFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are kept apart. An absent key gives this error,
            // while a present key with a null value gives the error below.
            if (!bundle.containsKey("liveSelfieResult")) {
                throw IllegalArgumentException("Required argument \"liveSelfieResult\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java) &&
                !Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
                throw UnsupportedOperationException(LiveSelfieResult::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get returns Any?, so a value of another type would fail with
            // ClassCastException at the cast below.
            val liveSelfieResult = bundle.get("liveSelfieResult")
            if (liveSelfieResult == null) {
                throw IllegalArgumentException("Argument \"liveSelfieResult\" is marked as non-null but was passed a null value.")
            }
            return PassiveLiveSelfieIntroFragmentArgs(liveSelfieResult as LiveSelfieResult)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassiveLiveSelfieIntroFragmentArgs {
            // contains checks only whether the key is present. A null value stored under it passes
            // here and is caught by the null check below.
            if (!savedStateHandle.contains("liveSelfieResult")) {
                throw IllegalArgumentException("Required argument \"liveSelfieResult\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java) &&
                !Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
                throw UnsupportedOperationException(LiveSelfieResult::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The type argument only declares the expected type. The handle itself does not check
            // the stored value's class.
            val liveSelfieResult = savedStateHandle.get<LiveSelfieResult?>("liveSelfieResult")
            if (liveSelfieResult == null) {
                throw IllegalArgumentException("Argument \"liveSelfieResult\" is marked as non-null but was passed a null value")
            }
            return PassiveLiveSelfieIntroFragmentArgs(liveSelfieResult)
        }
    }
}
