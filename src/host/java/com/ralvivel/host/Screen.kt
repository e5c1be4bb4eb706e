package com.ralvivel.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * What the device's screen shows, for the start: the window of the activity in front and the
 * windows over it (dialogs, bottom sheets, popups), the texts on them (classic views and Compose
 * semantics), what a user taps or types into there, and a picture of it all. A user reaches the
 * topmost window only, and the ones under it where it lets touches through. A control that shows no
 * word (a switch, an image button, a field with no label) goes by "#" and the name of its id, as a field and a described
 * control also do.
 */
class Screen(private val top: Activity) {

    /** Something on the screen that a user taps or types into, found by one of its [keys]. */
    class Target(val keys: List<String>, val window: View, val view: View?, val node: SemanticsNode?, val field: Boolean, val focused: Boolean)

    /** The activity's window first, then those over it, in the order they came. */
    val windows: List<View> = top.window.decorView.let { decor ->
        listOf(decor) + WindowManagerGlobal.getInstance().windowViews.filter {
            it !== decor && it.visibility == View.VISIBLE && activityOf(it.context) === top
        }
    }

    private val lines = windows.associateWith { mutableListOf<String>() }
    private val targets = mutableListOf<Target>()

    /** The Compose controls that take a tap, with their windows. */
    private val controls = mutableListOf<Pair<View, SemanticsNode>>()

    /** The Compose lists that compose only the rows they show (a lazy list's), with their windows. */
    private val lists = mutableListOf<Pair<View, SemanticsNode>>()

    init {
        for (window in windows) collect(window, window)
    }

    /** The screen as text: the activity, the windows over it and the texts of each. */
    fun describe(): String = buildString {
        appendLine("activity: ${top.javaClass.name}")
        for (window in windows.drop(1)) appendLine("over it: ${nameOf(window)}")
        for (window in windows) {
            appendLine(if (window === windows[0]) "texts:" else "texts of ${nameOf(window)}:")
            lines.getValue(window).forEach { appendLine("  $it") }
        }
    }

    /** The texts alone, to tell when the screen has stopped changing. */
    fun texts(): String = lines.values.joinToString("\n") { it.joinToString("\n") }

    /** The first target, in the windows that a user reaches, whose key is [text] (else contains it). */
    fun find(text: String, field: Boolean = false): Target? {
        val want = normal(text)
        val reachable = reachableWindows()
        val candidates = targets.filter { it.window in reachable && (!field || it.field) }
            .sortedBy { reachable.indexOf(it.window) }
        val exact = candidates.filter { t -> t.keys.any { normal(it) == want } }
        // a heading over a field that reads as the field's own label: the finger goes to the field
        return exact.firstOrNull { t -> t.field || t.node?.let { n -> generateSequence(n) { it.parent }.any { it.config.contains(SemanticsProperties.EditableText) } } == true }
            ?: exact.firstOrNull() ?: candidates.firstOrNull { t -> t.keys.any { normal(it).contains(want) } }
    }

    /**
     * The tallest list of the topmost window that composes only the rows it shows; a row below the
     * screen's foot is found once the list is scrolled on to it.
     */
    fun lazyList(): SemanticsNode? = reachableWindows().first().let { window ->
        lists.filter { it.first === window }.maxByOrNull { it.second.size.height }?.second
    }

    /** The field that has the focus in the topmost window. */
    fun focusedField(): Target? = targets.firstOrNull { it.field && it.focused && it.window === reachableWindows().first() }

    /**
     * Taps [target] as an accessibility service's tap does: the view that takes clicks (it or the
     * nearest parent that does) is clicked, a field takes the focus, a Compose node runs its click
     * action; what has none gets a touch at its centre. Null if it was tapped, else why not.
     */
    fun tap(target: Target): String? {
        outside(target.window)
        val node = target.node
        if (node != null) {
            if (node.config.contains(SemanticsProperties.Disabled)) {
                // a read-only field in a clickable box (a picker's) takes the box's tap, as a touch on it does
                generateSequence(node.parent) { it.parent }.firstOrNull { !it.config.contains(SemanticsProperties.Disabled) }
                    ?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return null }
                return "it is disabled"
            }
            val centre = node.boundsInWindow.center
            // a read-only field reads its presses, as a picker's field does: a touch on it gives them
            if (node.config.contains(SemanticsProperties.EditableText) && !node.config.contains(SemanticsActions.SetText)) {
                return touch(target.window, centre.x, centre.y)
            }
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return null }
            return touch(target.window, centre.x, centre.y)
        }
        val view = target.view!!
        if (!view.isEnabled) return "it is disabled"
        // a field's first tap gives it the focus, the next one clicks it (a picker's field opens its picker); one that takes no focus is clicked at once
        if (view is EditText && !view.isFocused && view.requestFocus()) return null
        val clickable = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AdapterView<*> }
        // a list's row (a popup menu's item) is clicked through its list, as a reader's click on the row is
        val list = clickable?.parent as? AdapterView<*>
        if (clickable != null && list != null && !clickable.isClickable) {
            val position = list.getPositionForView(clickable)
            return null.also { list.performItemClick(clickable, position, list.getItemIdAtPosition(position)) }
        }
        // a radio button or check box takes a finger's touch, as its screen may read the press itself
        if (clickable != null && clickable !is CompoundButton) return if (clickable.isEnabled) null.also { clickable.performClick() } else "it is disabled"
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also(view::getLocationInWindow)
        return touch(target.window, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** A press held on [target], as a long press: it or the nearest parent that takes a long click gets it. Null if it did, else why not. */
    fun hold(target: Target): String? {
        outside(target.window)
        val node = target.node
        if (node != null) {
            val action = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnLongClick)?.action }
            return if (action == null) "it takes no long press" else null.also { action() }
        }
        val view = generateSequence(target.view) { it.parent as? View }.firstOrNull { it.isLongClickable } ?: return "it takes no long press"
        return if (view.isEnabled) null.also { view.performLongClick() } else "it is disabled"
    }

    /** A touch just above [target]'s words, where a picture over its caption takes the tap that the words don't. */
    fun tapAbove(target: Target): String? {
        outside(target.window)
        val above = 24 * target.window.resources.displayMetrics.density
        val node = target.node
        if (node != null) return touch(target.window, node.boundsInWindow.center.x, node.boundsInWindow.top - above)
        val view = target.view!!
        val at = IntArray(2).also(view::getLocationInWindow)
        return touch(target.window, at[0] + view.width / 2f, at[1] - above)
    }

    /**
     * A tap on the Compose control beside [target]'s words: the nearest after them on their line (a
     * radio button that shows no word, a "see all" of several at its row's end), as a finger finds it there.
     */
    fun tapBeside(target: Target): String? {
        outside(target.window)
        // where each stands, off the screen too (a long page's end), where the bounds that the window clips are empty
        fun SemanticsNode.place() = androidx.compose.ui.geometry.Rect(positionInWindow, size.toSize())
        val words = target.node?.place() ?: return "its words are no Compose text"
        val control = controls.filter { (window, node) ->
            window === target.window && node.place().let { it.left >= words.right - 1 && it.top < words.bottom && it.bottom > words.top }
        }.minByOrNull { it.second.place().left }?.second ?: return "no control stands beside it"
        return null.also { control.config[SemanticsActions.OnClick].action?.invoke() }
    }

    /** Types [text] into [target] as a keyboard does, after giving it the focus. */
    fun type(target: Target, text: String) {
        val node = target.node
        if (node != null) {
            val config = node.config
            config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
            val insert = config.getOrNull(SemanticsActions.InsertTextAtCursor)?.action
            if (insert != null) {
                insert(AnnotatedString(text))
            } else {
                val old = config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
                config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(old + text))
            }
            return
        }
        val field = target.view as EditText
        if (!field.isFocused) tap(target)
        if (!field.isFocused) field.requestFocus()
        val input = field.onCreateInputConnection(EditorInfo())
        if (input != null) {
            // a key at a time, as a keyboard commits them: a field that formats what it is given (a code's
            // " - ") sees each key, not the whole text at once, which it would empty and write again
            text.codePoints().forEach { input.commitText(String(Character.toChars(it)), 1) }
            input.finishComposingText()
        } else {
            field.text.insert(field.selectionStart.coerceAtLeast(0), text)
        }
    }

    /** Empties [target] as the delete key held down does, after giving it the focus (a code field that keeps a wrong code). */
    fun clear(target: Target) {
        val node = target.node
        if (node != null) {
            node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
            node.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(""))
            return
        }
        (target.view as EditText).run { requestFocus(); text.clear() }
    }

    /** Presses the back key in the topmost window that takes the focus (a tooltip's popup takes none); false if nothing took it. */
    fun back(): Boolean {
        val window = windows.last { (((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 }
        val down = window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val up = window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        return down || up
    }

    /** Draws the screen, the windows over the activity at their places, into a PNG file. */
    fun picture(file: File) {
        val decor = windows[0]
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        for (window in windows.drop(1)) {
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val place = Rect()
            Gravity.apply(params?.gravity ?: Gravity.CENTER, window.width, window.height, Rect(0, 0, decor.width, decor.height), params?.x ?: 0, params?.y ?: 0, place)
            canvas.save()
            canvas.translate(place.left.toFloat(), place.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun reachableWindows(): List<View> {
        val reachable = mutableListOf<View>()
        for (window in windows.asReversed()) {
            reachable += window
            val flags = (window.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
            // a window that takes no focus (a tooltip's popup) lets the touches outside it through too, as FLAG_NOT_FOCUSABLE implies
            if (flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) break
        }
        return reachable
    }

    /**
     * A finger drawn down the topmost window, from a quarter of its height to three quarters, as a user pulls a list to refresh it;
     * or up, from three quarters to a quarter, as a user scrolls a list on.
     */
    fun swipe(down: Boolean): String? {
        val window = reachableWindows().first()
        outside(window)
        val x = window.width / 2f
        val time = SystemClock.uptimeMillis()
        val ys = (0..20).map { window.height * (if (down) 0.25f + it * 0.025f else 0.75f - it * 0.025f) }
        val events = ys.mapIndexed { i, y ->
            MotionEvent.obtain(time, time + i * 16L, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0)
        } + MotionEvent.obtain(time, time + ys.size * 16L, MotionEvent.ACTION_UP, x, ys.last(), 0)
        val taken = events.map { window.dispatchTouchEvent(it).also { _ -> it.recycle() } }.any { it }
        return if (taken) null else "nothing there takes a swipe"
    }

    /** A finger put down on [window] is outside each window over it that watches for that (a tooltip's popup, which then closes): each gets ACTION_OUTSIDE, as the device sends it. */
    private fun outside(window: View) {
        for (over in windows.drop(windows.indexOf(window) + 1)) {
            if (((over.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH == 0) continue
            val time = SystemClock.uptimeMillis()
            MotionEvent.obtain(time, time, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0).also { over.dispatchTouchEvent(it) }.recycle()
        }
    }

    private fun touch(window: View, x: Float, y: Float): String? {
        if (x < 0 || y < 0 || x >= window.width || y >= window.height) return "it is off the screen"
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        val up = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0)
        val taken = window.dispatchTouchEvent(down) or window.dispatchTouchEvent(up)
        down.recycle()
        up.recycle()
        return if (taken) null else "nothing there takes a tap"
    }

    private fun collect(view: View, window: View) {
        if (view.visibility != View.VISIBLE) return
        val out = lines.getValue(window)
        val off = if (!view.isEnabled && (view.isClickable || view is CompoundButton)) " (disabled)" else ""
        val description = view.contentDescription?.toString().orEmpty()
        when (view) {
            is EditText -> {
                val named = generateSequence(view.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint?.toString()
                    ?: view.hint?.toString() ?: description
                val label = named.ifBlank { idName(view) }
                out += "field \"$label\": ${view.text}$off"
                targets += Target(listOf(label, description, view.text.toString(), idName(view)), window, view, null, field = true, focused = view.isFocused)
            }
            is CompoundButton -> {
                val name = view.text?.toString()?.ifBlank { null } ?: description.ifBlank { idName(view) }
                out += "$name [${if (view.isChecked) "on" else "off"}]$off"
                targets += Target(listOf(name, idName(view)), window, view, null, field = false, focused = false)
            }
            is TextView -> if (!view.text.isNullOrBlank() || description.isNotBlank()) {
                val state = if (view is MaterialButton && view.isCheckable) " [${if (view.isChecked) "on" else "off"}]" else ""
                out += (view.text?.toString()?.takeIf { it.isNotBlank() } ?: "($description)") + state + off
                targets += Target(listOf(view.text.toString(), description), window, view, null, field = false, focused = false)
            }
            else -> if (description.isNotBlank() || view is ImageView && view.isClickable) {
                val name = description.ifBlank { idName(view) }
                out += "($name)$off"
                targets += Target(listOf(name, idName(view)), window, view, null, field = false, focused = false)
            }
        }
        if (view is ViewRootForTest) collectCompose(view, window)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), window)
    }

    /** Compose: the texts of each node as a reader sees them, the merged nodes as a finger finds them. */
    private fun collectCompose(root: ViewRootForTest, window: View) {
        val out = lines.getValue(window)
        fun walk(node: SemanticsNode) {
            val config = node.config
            val off = if (config.contains(SemanticsProperties.Disabled)) " (disabled)" else ""
            val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
            val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").orEmpty()
            val editable = config.getOrNull(SemanticsProperties.EditableText)
            val toggle = when (config.getOrNull(SemanticsProperties.ToggleableState)) {
                ToggleableState.On -> " [on]"
                ToggleableState.Off -> " [off]"
                else -> ""
            }
            when {
                editable != null -> out += "field \"${text.ifBlank { description }}\": ${editable.text}$off"
                text.isNotBlank() -> out += "$text$toggle$off"
                description.isNotBlank() -> out += "($description)$toggle$off"
                toggle.isNotEmpty() -> out += "switch$toggle$off"
            }
            node.children.forEach(::walk)
        }
        val owner = root.semanticsOwner
        walk(owner.unmergedRootSemanticsNode)
        for (node in owner.getAllSemanticsNodes(mergingEnabled = true)) {
            val config = node.config
            val keys = listOfNotNull(
                config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
                config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
                config.getOrNull(SemanticsProperties.EditableText)?.text,
                tagOf(config),
            ).filter { it.isNotBlank() }
                // a switch or a button that shows no word is found as the screen prints it
                .ifEmpty {
                    listOfNotNull(when {
                        config.contains(SemanticsProperties.ToggleableState) -> "switch"
                        config.contains(SemanticsActions.OnClick) -> "button".also { out += "(button)" }
                        else -> null
                    })
                }
            val field = config.contains(SemanticsActions.SetText)
            val focused = config.getOrNull(SemanticsProperties.Focused) == true
            if (keys.isNotEmpty() || field && focused) targets += Target(keys, window, null, node, field, focused)
            if (config.contains(SemanticsActions.OnClick) && !config.contains(SemanticsProperties.Disabled)) controls += window to node
            if (config.contains(SemanticsActions.ScrollToIndex) && config.contains(SemanticsProperties.VerticalScrollAxisRange)) lists += window to node
        }
    }

    /** A Compose control's id: "#" and its test tag, which it gives as its resource id. */
    private fun tagOf(config: SemanticsConfiguration): String? =
        config.getOrNull(SemanticsProperties.TestTag)?.let { "#" + it.removePrefix("maestro:id:") }

    private fun nameOf(window: View): String {
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView === window }
        val fragment = (top as? FragmentActivity)?.supportFragmentManager?.let(::dialogFragments)
            ?.firstOrNull { it.dialog === dialog && dialog != null }
        return when {
            fragment != null -> "${fragment.javaClass.simpleName} (${dialog!!.javaClass.simpleName})"
            dialog != null -> dialog.javaClass.simpleName
            else -> (window.layoutParams as? WindowManager.LayoutParams)?.title?.toString()?.ifBlank { null } ?: window.javaClass.simpleName
        }
    }

    private fun dialogFragments(manager: FragmentManager): Sequence<DialogFragment> = manager.fragments.asSequence()
        .flatMap { sequenceOf(it).filterIsInstance<DialogFragment>() + dialogFragments(it.childFragmentManager) }

    private companion object {
        fun activityOf(context: Context): Activity? =
            generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?

        /** "#" and the name of its id: what a control that shows no word is found by. */
        fun idName(view: View): String =
            "#" + (view.id.takeIf { it != View.NO_ID }?.let { runCatching { view.resources.getResourceEntryName(it) }.getOrNull() }
                ?: view.javaClass.simpleName)

        fun normal(text: String) = text.trim().replace(Regex("\\s+"), " ").lowercase()
    }
}
