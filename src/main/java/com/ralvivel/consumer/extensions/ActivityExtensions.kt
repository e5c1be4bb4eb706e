/*
 * Extension helpers for activities: lazy view binding, lifecycle-aware flow collection, screen and
 * status bar measurements, keyboard dismissal, system bar appearance, device size and font scale
 * checks, top-anchored HTML snackbars and screenshot blocking. Both flow collectors launch in
 * lifecycleScope and use repeatOnLifecycle, so collection stops when the activity drops below the
 * given state and starts again, from a fresh collect, when it returns. The status bar helpers read
 * isDarkMode to choose icon appearance.
 */
package com.ralvivel.consumer.extensions

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * The lazy delegate postpones calling layoutInflater until first access, such as in onCreate. NONE
 * mode adds no locking, so reads are expected on the main thread only.
 */
fun <T : ViewBinding> Activity.viewBinding(factory: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        factory.invoke(layoutInflater)
    }

/**
 * Same restart behaviour as collectFlowWithLifecycle, but the state is fixed at STARTED.
 */
fun <T> AppCompatActivity.collectFlowImmediate(flow: Flow<T>, onCollect: (value: T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Collect on the immediate main dispatcher so that values are delivered
            // without waiting for an extra dispatch
            withContext(Dispatchers.Main.immediate) {
                flow.collect { onCollect.invoke(it) }
            }
        }
    }
}

fun <T> AppCompatActivity.collectFlowWithLifecycle(
    flow: Flow<T>,
    onValue: (value: T) -> Unit,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(lifecycleState) {
            // The whole collect is cancelled when the state is left, so onValue never runs while
            // the activity is below lifecycleState.
            flow.collect { value -> onValue.invoke(value) }
        }
    }
}

val Activity.screenHeight: Int
    /**
     * On API 30 and later this uses the current window bounds; older versions fall back to the
     * display metrics.
     */
    @Suppress("DEPRECATION")
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.height()
    } else {
        resources.displayMetrics.heightPixels
    }

val Activity.screenWidth: Int
    @Suppress("DEPRECATION")
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        resources.displayMetrics.widthPixels
    }

val Activity.statusBarHeight: Int
    get() = Rect().let {
        window.decorView.getWindowVisibleDisplayFrame(it)
        it.top
    }

fun Activity.dismissKeyboard() {
    // Does nothing when no view has focus, since a window token is needed to hide the input.
    currentFocus?.let {
        val inputMethod = getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethod?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

val Activity.isDarkMode: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration
        .UI_MODE_NIGHT_YES

fun Activity.applyLightStatusBar(statusBarColor: Int = Color.TRANSPARENT) {
    // Passing false selects light icons meant for a dark background, whatever the current dark
    // mode.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
    window.statusBarColor = statusBarColor
}

fun Activity.applyAutoStatusBar(statusBarColor: Int = Color.TRANSPARENT) {
    // Dark icons in light mode and light icons in dark mode.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isDarkMode
    window.statusBarColor = statusBarColor
}

fun Activity.applyLightSystemBars(
    statusBarColor: Int = Color.TRANSPARENT,
    navigationBarColor: Int = Color.TRANSPARENT,
) {
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = false
        isAppearanceLightNavigationBars = false
    }
    window.run {
        this.statusBarColor = statusBarColor
        this.navigationBarColor = navigationBarColor
        // On API 29 and later this stops the system from adding a contrast scrim behind a
        // transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isNavigationBarContrastEnforced = false
    }
}

/**
 * Small and normal size classes count as small; large, xlarge and undefined do not.
 */
fun Activity.isSmallDevice() = when (resources.configuration.screenLayout and
    Configuration.SCREENLAYOUT_SIZE_MASK) {
    Configuration.SCREENLAYOUT_SIZE_SMALL,
    Configuration.SCREENLAYOUT_SIZE_NORMAL,
    -> true
    else -> false
}

/**
 * The comparison is strict, so a scale of exactly 1.3 returns false.
 */
fun Activity.hasMaxFont() = resources.configuration.fontScale > 1.3f

/**
 * Show a Snackbar using HTML formatting.
 * Message can use the 'html' formatting, for instance:
 *
 * showToast("<b>Hello</b><br>My awesome message!")
 *
 * @param title the title message, NB: can be blank
 * @param description the body message, NB: can be blank
 * @param isShort truthful if the Snackbar should stay just a couple of seconds, '0' otherwise
 * @param startIcon leading icon
 * @param endIcon trailing icon
 */
fun Activity.showToast(
    title: String? = null,
    description: String? = null,
    isShort: Boolean = true,
    startIcon: Drawable? = null,
    endIcon: Drawable? = null,
) {
    // Example: title "Hi" with description null gives "<b>Hi</b>"; with description "Saved" it
    // gives "<b>Hi</b><br>Saved".
    val msg = if (title == null && description != null) {
        description
    } else if (title != null && description == null) {
        "<b>$title</b>"
    } else {
        "<b>$title</b><br>$description"
    }
    val duration = if (isShort) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG

    val snackBar = Snackbar.make(findViewById(android.R.id.content), msg.fromHtml(), duration)

    // Enforce Snackbar over status bar
    snackBar.view.applySystemBarInsetsMargin()
    // The cast relies on the android.R.id.content parent giving the snackbar FrameLayout params;
    // TOP gravity moves it from the bottom.
    snackBar.view.layoutParams = (snackBar.view.layoutParams as FrameLayout.LayoutParams).apply {
        gravity = Gravity.TOP
    }

    snackBar.setBackgroundTint(ContextCompat.getColor(this, R.color.spc_action_inverted))
    snackBar.view.findViewById<TextView>(
        com.google.android.material.R.id.snackbar_text,
    ).apply {
        // Allows the HTML line break to show as a second line.
        setSingleLine(false)
        setCompoundDrawablesWithIntrinsicBounds(startIcon, null, endIcon, null)
        if (startIcon != null || endIcon != null) {
            // Padding is added only when an icon exists, so text-only snackbars keep their default
            // spacing.
            compoundDrawablePadding =
                this@showToast.resources.getDimensionPixelOffset(R.dimen.spacing_1)
        }
    }

    snackBar.show()
}

fun Activity.applySecureFlagForRelease() {
    // The same value passed as flags and mask changes only the secure bit, which blocks
    // screenshots and display on non-secure screens.
    window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE,
    )
}

fun Activity.removeSecureFlagForRelease() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
