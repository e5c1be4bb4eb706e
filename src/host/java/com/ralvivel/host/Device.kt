package com.ralvivel.host

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.Picture
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * The part of a device's activity manager that the Robolectric host leaves to its caller, for the
 * start: Robolectric only records the intents that the app starts, so this starts the app's
 * activities in one task (a back stack), runs their lifecycles as the system does, hands a result
 * back to the activity that asked for it, and lets time pass on the main looper as it passes on a
 * device. An intent that no activity of the app takes goes to another app, which is not here.
 */
class Device(private val app: Application) {

    private enum class State { CREATED, RESUMED, PAUSED, STOPPED }

    private class Record(
        val controller: ActivityController<out Activity>,
        /** the intent as its caller started it, and where its result goes */
        val request: Intent,
        val requestCode: Int,
        val resultTo: Record?,
    ) {
        val activity: Activity get() = controller.get()
        var state = State.CREATED
        /** its window is on the screen (an activity that finishes before it resumes has none) */
        var visible = false
    }

    private val stack = ArrayList<Record>()
    private val failures = HashSet<String>()
    private val looper = shadowOf(Looper.getMainLooper())

    /** The activity in front, null when the app has no screen open. */
    val top: Activity? get() = stack.lastOrNull()?.activity

    /** What the app's screen shows, so that [settle] knows when it has stopped changing. */
    var screenState: () -> String = { "" }

    /** The intent that a launcher sends when the user taps the app's icon. */
    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

    /** Starts [intent] as another app (or the launcher) does, then lets the app settle. */
    fun open(intent: Intent) {
        // Compose's dispatcher is one for the process: after other tests in this JVM, the frame that it asked for as one
        // ended went with that test's looper, and it asks for no other while it waits, so nothing of Compose would change
        (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).let { ui ->
            ui.choreographer.postFrameCallback(ReflectionHelpers.getField<Choreographer.FrameCallback>(ui, "dispatchCallback"))
        }
        guarded(Unit) { start(intent, -1, null) }
        settle()
    }

    /** The user leaves the app (its screens close, its data stays) and starts it again from the launcher. */
    fun reopen() {
        guarded(Unit) { while (stack.isNotEmpty()) close(stack.last(), deliver = false) }
        open(launcherIntent())
    }

    /**
     * Lets time pass, as on a device, until the app has been idle for [QUIET_MS] (no thread of it at
     * work, and the screen unchanged but for its numbers, which a countdown or a clock changes by
     * itself) and at least [minMs] have passed, at most [MAX_MS] after that: the main looper's clock
     * follows the real one, the activities that the app starts are started and those that finish
     * are closed.
     */
    fun settle(minMs: Long = 0) {
        val begin = System.nanoTime()
        var last = begin
        var quietSince = begin
        var state = ""
        var busy = emptyList<String>()
        while (true) {
            Thread.sleep(ROUND_MS)
            val now = System.nanoTime()
            guarded(Unit) {
                // a frame at a time, as a device draws them: an animation gets each of its frames
                var left = now - last
                while (left > 0) looper.idleFor(Duration.ofNanos(minOf(left, FRAME_MS * 1_000_000))).also { left -= FRAME_MS * 1_000_000 }
            }
            guarded(Unit) { drawFrame() }
            last = now
            val changed = guarded(true) { dispatch() }
            val newState = (top?.javaClass?.name ?: "") + guarded("") { screenState() }.replace(DIGITS, "#")
            busy = busyThreads()
            if (changed || newState != state || busy.isNotEmpty()) {
                state = newState
                quietSince = now
            }
            val elapsed = (now - begin) / 1_000_000
            if (elapsed >= minMs && (now - quietSince) / 1_000_000 >= QUIET_MS) break
            if (elapsed >= maxOf(minMs, MAX_MS)) {
                println("the app was still at work after ${elapsed / 1000} s${if (busy.isEmpty()) "" else " (${busy.joinToString()})"}; the run goes on")
                break
            }
        }
    }

    /**
     * What a device's frame does in drawing the windows, where Compose measures and places what
     * changed since (a fragment's view put in an AndroidView after it was measured empty): the
     * Robolectric host draws nothing, so Compose's roots are measured and placed here instead; and
     * a window with a view's animation (View.startAnimation, which moves as it is drawn and tells
     * the view when it ends, as a pulled list's refresh spinner reaches its place and then asks for
     * the refresh) is drawn at the frame's time, off the screen.
     */
    private fun drawFrame() {
        fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty())
        fun animated(view: View): Boolean = view.animation != null ||
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { animated(group.getChildAt(it)) } } == true
        WindowManagerGlobal.getInstance().windowViews.flatMap(::roots).filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
        WindowManagerGlobal.getInstance().windowViews.filter(::animated).forEach { window ->
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
            window.draw(Picture().beginRecording(window.width, window.height))
        }
    }

    /**
     * The app's threads (and the stand-in server's) that are at work now: running, or waiting for
     * an answer on a socket. A thread that waits for work, a timer or a selector's next event is idle.
     */
    private fun busyThreads(): List<String> = Thread.getAllStackTraces().filter { (thread, stack) ->
        thread !== Thread.currentThread() && thread.state == Thread.State.RUNNABLE && stack.isNotEmpty() &&
            stack[0].methodName !in IDLE_WAITS
    }.keys.map { it.name }

    /** Runs [block]; a crash of the app is printed, [fallback] returned, and the run goes on. */
    private fun <T> guarded(fallback: T, block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        println("the app crashed:")
        e.printStackTrace(System.out)
        fallback
    }

    /** Starts the activities that the app asked for and closes those that finished. True if any. */
    private fun dispatch(): Boolean {
        val shadow = shadowOf(app)
        val started = generateSequence { shadow.nextStartedActivityForResult }.toList().asReversed()
        shadow.clearNextStartedActivities()
        for (request in started) start(request.intent, request.requestCode, stack.lastOrNull())
        val finished = stack.filter { it.activity.isFinishing || it.activity.isDestroyed }
        for (record in finished.asReversed()) close(record, deliver = true)
        return started.isNotEmpty() || finished.isNotEmpty()
    }

    private fun start(intent: Intent, requestCode: Int, caller: Record?) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { ComponentName(it.packageName, it.name) }
        if (component == null || component.packageName != app.packageName) {
            // the files app: the user picks the receipt in Downloads and it goes back to the screen that asked
            if (intent.action in Downloads.picks && caller != null && requestCode >= 0) {
                println("the files app gives ${Downloads.receipt}")
                shadowOf(caller.activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Downloads.receipt).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                return
            }
            println("another app would open: $intent")
            return
        }
        val type = Class.forName(component.className).asSubclass(Activity::class.java)
        val flags = intent.flags
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            while (stack.isNotEmpty()) close(stack.last(), deliver = false)
        }
        val existing = stack.lastOrNull { it.activity.javaClass == type && !it.activity.isFinishing }
        val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        if (existing != null && flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            while (stack.last() !== existing) close(stack.last(), deliver = true, reveal = false)
            if (singleTop) return newIntent(existing, intent)
            close(existing, deliver = true, reveal = false)
        } else if (existing != null && flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0) {
            stack.remove(existing)
            stack.lastOrNull()?.let(::hide)
            stack.add(existing)
            return newIntent(existing, intent)
        } else if (existing != null && singleTop && existing === stack.last()) {
            return newIntent(existing, intent)
        }

        val forward = flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0 && caller != null
        val record = Record(
            Robolectric.buildActivity(type, intent),
            if (forward) caller!!.request else intent,
            if (forward) caller!!.requestCode else requestCode,
            if (forward) caller!!.resultTo else caller,
        )
        val below = stack.lastOrNull()
        below?.let(::pause)
        stack.add(record)
        try {
            record.controller.create()
            if (!record.activity.isFinishing) {
                record.controller.start().postCreate(null).resume()
                record.state = State.RESUMED
            }
            if (!record.activity.isFinishing) {
                record.controller.visible()
                looper.idleFor(Duration.ofMillis(FRAME_MS)) // the window's first layout, which attaches it
                record.controller.windowFocusChanged(true)
                record.visible = true
            }
        } catch (e: Throwable) {
            // an app that opens the same failing screen again and again prints it once
            if (failures.add("${type.name} $e")) {
                println("${type.simpleName} could not open:")
                e.printStackTrace(System.out)
            }
            stack.remove(record)
            below?.let(::show)
            return
        }
        below?.let(::hide)
    }

    private fun newIntent(record: Record, intent: Intent) {
        pause(record)
        record.controller.newIntent(intent)
        show(record)
    }

    private fun pause(record: Record) {
        if (record.state != State.RESUMED) return
        if (record.visible) record.controller.windowFocusChanged(false)
        record.controller.pause()
        record.state = State.PAUSED
    }

    /** Stops an activity that another one now covers. */
    private fun hide(record: Record) {
        pause(record)
        if (record.state != State.PAUSED) return
        record.controller.stop()
        record.state = State.STOPPED
    }

    /** Brings an activity back to the front. */
    private fun show(record: Record) {
        if (record.state == State.CREATED || record.activity.isFinishing) return
        if (record.state == State.STOPPED) record.controller.restart()
        if (record.state != State.RESUMED) record.controller.resume()
        if (record.visible) record.controller.windowFocusChanged(true)
        record.state = State.RESUMED
    }

    /**
     * Closes a finished activity; its result goes to the one that started it for one, and the one
     * below comes to the front unless [reveal] is false.
     */
    private fun close(record: Record, deliver: Boolean, reveal: Boolean = deliver) {
        val wasTop = record === stack.last()
        stack.remove(record)
        val activity = record.activity
        if (!activity.isDestroyed) {
            hide(record)
            record.controller.destroy()
        }
        val resultTo = record.resultTo
        if (deliver && record.requestCode >= 0 && resultTo != null && resultTo in stack) {
            val result = shadowOf(activity)
            shadowOf(resultTo.activity).receiveResult(record.request, result.resultCode, result.resultIntent)
        }
        if (wasTop && reveal) stack.lastOrNull()?.let(::show)
    }

    private companion object {
        const val ROUND_MS = 50L
        const val FRAME_MS = 17L
        const val QUIET_MS = 1500L
        const val MAX_MS = 60_000L
        val DIGITS = Regex("[0-9]+")
        /**
         * the native waits of threads that wait for work: the JVM's reference handler, a selector
         * (EPoll.wait), a stream's read (a test runner's command reader waits on standard input), a park
         * (the coroutines' timer thread and workers waiting for their next delay or task, which read as
         * running in the instant they go to it or wake from it)
         */
        val IDLE_WAITS = setOf("waitForReferencePendingList", "wait", "readBytes", "park")
    }
}

/**
 * The device's network as a phone's is once the system has checked that it reaches the internet
 * (Robolectric's default network is not validated, and WorkManager's network constraint waits for that).
 */
fun validatedNetwork(app: Application) {
    val manager = app.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/**
 * The phone's position as its GPS gives it, location on and the app let read it, and the apps that a
 * phone has for calls and e-mail (the stores' contacts offer only those that a phone can open).
 */
fun position(app: Application, latitude: Double, longitude: Double) {
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    manager.setLocationEnabled(true)
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    // a fix each second, as a GPS gives them to those who listen
    val handler = Handler(Looper.getMainLooper())
    handler.post(object : Runnable {
        override fun run() {
            manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                accuracy = 5f
                time = System.currentTimeMillis()
            })
            handler.postDelayed(this, 1_000)
        }
    })
    shadowOf(Looper.getMainLooper()).idle()
    for (name in listOf("com.android.phone", "com.google.android.gm")) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().also { it.packageName = name }
        })
        shadowOf(app.packageManager).setApplicationIcon(name, ColorDrawable(Color.GRAY))
    }
    // the e-mail app writes the mails that other apps hand it: a mail whose selector names mailto:,
    // which Robolectric resolves by the mail's own action, ACTION_SEND
    val compose = ComponentName("com.google.android.gm", "com.google.android.gm.Compose")
    shadowOf(app.packageManager).addActivityIfNotPresent(compose)
    shadowOf(app.packageManager).addIntentFilterForActivity(compose, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT) })
}
