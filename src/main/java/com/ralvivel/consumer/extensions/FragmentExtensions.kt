/*
 * Extensions that let fragments and dialog fragments create view bindings, collect flows with
 * lifecycle awareness, show dialogs only when allowed, and read screen size and permission state.
 * Each flow collector launches in a lifecycle scope and uses repeatOnLifecycle, so collection is
 * cancelled when the owner drops below the given state (STARTED by default) and starts collecting
 * again when it returns. Most other helpers pass work to Context extensions through
 * requireContext, which throws if the fragment is not attached.
 */
package com.ralvivel.consumer.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Extension function to build a ViewBinding delegate.
 * [viewBindingFactory] should use viewBinding classes function. Ex: FragmentExampleBinding::bind
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * Lazily creates a ViewBinding from the Fragment's layoutInflater.
 * [factory] a (LayoutInflater) -> ViewBinding function, usually the binding class's inflate method.
 */
@JvmName("viewBinding_2")
fun <T : ViewBinding> Fragment.viewBinding(factory: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) { factory(layoutInflater) }

fun <T> Fragment.collectFlowWithLifecycle(
    flow: Flow<T>,
    onValue: (T) -> Unit,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
) {
    // Accessing viewLifecycleOwner throws when the fragment has no view, so this must be called
    // once the view exists (for example in onViewCreated). Collection then ends with the view
    // rather than with the fragment.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            // Collect flow and send values to onValue block one by one
            flow.collect { onValue(it) }
        }
    }
}

fun <T> DialogFragment.collectFlowWithLifecycle(
    flow: Flow<T>,
    onValue: (T) -> Unit,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
) {
    // This version ties collection to the dialog fragment's own lifecycle, not its view lifecycle,
    // so it does not depend on a view existing when called.
    lifecycleScope.launch {
        repeatOnLifecycle(lifecycleState) {
            // Collect flow and send values to onValue block one by one
            flow.collect { onValue(it) }
        }
    }
}
fun<T> Fragment.collectFlowImmediate(flow: Flow<T>, onValue: (T) -> Unit, lifecycleState: Lifecycle.State = Lifecycle.State.STARTED){
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            // Collection and onValue run on the main dispatcher. When already on the main thread,
            // they run straight away instead of being posted for later.
            withContext(Dispatchers.Main.immediate) {
                flow.collect {
                    onValue(it)
                }
            }
        }
    }
}
fun<T> DialogFragment.collectFlowImmediate(flow: Flow<T>, onValue: (T) -> Unit, lifecycleState: Lifecycle.State = Lifecycle.State.STARTED) {
    lifecycleScope.launch {
        repeatOnLifecycle(lifecycleState) {
            withContext(Dispatchers.Main.immediate) {
                flow.collect { onValue(it) }
            }
        }
    }
}

fun DialogFragment.safeShow(manager: FragmentManager, tag: String) {
    // After the state is saved, show() would throw IllegalStateException. This guard skips showing
    // the dialog without any error.
    if (manager.isStateSaved) {
        return
    }
    this.show(manager, tag)
}

suspend fun Fragment.saveImage(fileName: String, imageUrl: String) =
    saveImage(requireContext(), fileName, imageUrl)

fun Fragment.makeSelector(iconFileName: String, selectedIconFileName: String) =
    requireContext().makeSelector(iconFileName, selectedIconFileName)

fun Fragment.fileExists(fileName: String) = requireContext().fileExists(fileName)

fun Fragment.shareAppLink(url: String? = null) {
    requireContext().shareAppLink(url)
}

val Fragment.screenHeightInDp: Float
    get() {
        val metrics = resources.displayMetrics
        // Converts pixels to dp. For example, 2400 px at density 3.0 gives 800 dp.
        return metrics.heightPixels / metrics.density
    }

val Fragment.screenWidthInDp: Float
    get() {
        val metrics = resources.displayMetrics
        return metrics.widthPixels / metrics.density
    }

val Fragment.hasLocationPermission: Boolean
    get() = requireContext().hasLocationPermission

val Fragment.hasContactPermission: Boolean
    get() = requireContext().hasContactPermission

val Fragment.hasNotificationPermission: Boolean
    get() = requireContext().hasNotificationPermission

val Fragment.hasCameraPermission: Boolean
    get() = requireContext().hasCameraPermission
