package com.ralvivel.host

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.startup.InitializationProvider
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.ralvivel.customer.appbase.App
import com.ralvivel.server.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowView
import java.io.File
import java.time.Duration

/**
 * The start (build-support/start runs it; README, "Start"): the app on one device under the
 * Robolectric host, with the stand-in server as its back end. The server starts first and the
 * device's parts that the host lacks are given, then the app is created (App.onCreate) and
 * started from its launcher, and a user's actions follow, one a line, from the file that the
 * system property `start.script` names (`-`: standard input). After each, the screen is printed
 * and drawn to a PNG in the folder that `start.out` names. `{code}` in a line is the code of the
 * last SMS or e-mail that the server sent, as the user reads it off the phone.
 */
@RunWith(RobolectricTestRunner::class)
// a phone's screen and density (the wheel pickers count a row within 50 px of their centre as chosen: a phone's rows are over 100 px);
// the app itself, not the tests' TestApp
@Config(qualifiers = "w411dp-h914dp-420dpi", shadows = [HostGeocoder::class, HostFingerprint::class], application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class Start {

    private val out = File(System.getProperty("start.out", "target/start"))
    private var shots = 0

    @Test
    fun run() {
        val server = BackEnd.start()
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        // a device with an Italian SIM
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("it")
        // on a device, androidx.startup's provider initializes WorkManager, EmojiCompat and the process's lifecycle as the app starts
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        validatedNetwork(app)
        // the phone book, whose contacts the user has let the app read
        PhoneBook.install()
        // the files app, whose Downloads hold a receipt
        Downloads.install()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        // the phone is in Milan, by Porta Ticinese
        position(app, 45.4580, 9.1810)
        // the device is online: a network callback hears of the network when it is registered (the contacts refresh waits for it)
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setNetworkCallbacksEnabled(true)
        // a fingerprint sensor, with the user's finger enrolled
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        out.mkdirs()
        out.listFiles { f -> f.name.endsWith(".png") }?.forEach(File::delete)

        // frames come with the clock, which follows the real one: an endless animation can't hold the run
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))  // 60 frames a second
        // a view's animation moves in the frames that draw it (Device.drawFrame), as on a device, and not on
        // Robolectric's own runner, which never tells the view that it ended (a setting of the JVM: the start's only)
        ShadowView.setUseRealViewAnimations(true)
        val device = Device(app)
        device.screenState = { device.top?.let { Screen(it).texts() }.orEmpty() }
        device.open(device.launcherIntent())
        show(device, "start")

        val script = System.getProperty("start.script", "-")
        val reader = (if (script == "-") System.`in` else File(script).inputStream()).bufferedReader()
        try {
            reader.lineSequence().map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
                val action = line.replace("{code}", server.lastCode().orEmpty())
                println("> $action")
                act(device, server, action)
                show(device, line.substringBefore(' '))
            }
        } finally {
            server.stop()
        }
    }

    /** Runs one action; one that finds nothing says so. */
    private fun act(device: Device, server: StandInServer, line: String) {
        val word = line.substringBefore(' ').lowercase()
        val rest = line.substringAfter(' ', "").trim()
        if (word == "reopen") return device.reopen()
        if (word == "network") return network(server, rest != "off").also { device.settle() }
        if (word == "open") return device.open(Intent(Intent.ACTION_VIEW, Uri.parse(rest)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        if (word == "push") return push(rest).also { device.settle(); notifications() }
        if (word == "notification") return notification(device, rest)
        if (word == "tap" && HostFingerprint.press(rest)) return device.settle()
        if (word == "finger") return HostFingerprint.touch(rest != "other").let { it?.let(::println); device.settle() }
        if (word == "wait") return device.settle((rest.toDoubleOrNull() ?: 1.0).times(1000).toLong())
        if (word == "page") return page(device, rest)
        val top = device.top ?: return println("the app has no screen open: 'reopen' starts it")
        val screen = Screen(top)
        val problem = when (word) {
            // 'tap above TEXT': a picture that shows no word, over its caption; 'tap beside TEXT': the control after the words, on their line
            "tap" -> {
                val how = listOf("above ", "beside ").firstOrNull(rest::startsWith).orEmpty()
                when (val found = reach(device, screen, rest.removePrefix(how))) {
                    null -> "nothing on the screen reads '${rest.removePrefix(how)}'"
                    else -> when (how) {
                        "above " -> found.first.tapAbove(found.second)
                        "beside " -> found.first.tapBeside(found.second)
                        else -> found.first.tap(found.second)
                    }?.let { why -> "'$rest' takes no tap: $why" }
                }
            }
            "hold" -> when (val found = reach(device, screen, rest)) {
                null -> "nothing on the screen reads '$rest'"
                else -> found.first.hold(found.second)?.let { why -> "'$rest' takes no long press: $why" }
            }
            "type" -> {
                val (field, text) = if (" = " in rest) rest.substringBefore(" = ") to rest.substringAfter(" = ") else null to rest
                val target = if (field == null) screen.focusedField() else screen.find(field, field = true)
                if (target == null) (if (field == null) "no field has the focus" else "no field reads '$field'") else null.also { screen.type(target, text) }
            }
            // 'clear': the focused field, 'clear FIELD': the field that FIELD names
            "clear" -> when (val target = if (rest.isEmpty()) screen.focusedField() else screen.find(rest, field = true)) {
                null -> if (rest.isEmpty()) "no field has the focus" else "no field reads '$rest'"
                else -> null.also { screen.clear(target) }
            }
            "back" -> null.also { if (!screen.back()) println("nothing took the back key") }
            "swipe" -> if (rest == "down" || rest == "up") screen.swipe(down = rest == "down") else "only 'swipe down' and 'swipe up' are known"
            else -> "no such action: $word (tap, hold, type, clear, swipe down, swipe up, back, open, reopen, wait, network, push, notification, finger, page)"
        }
        problem?.let(::println)
        device.settle()
    }

    /**
     * What reads [text] on the screen, or in the rows of its list below the screen's foot, which a
     * Compose list composes only once shown: the user scrolls the list on, a screenful at a time,
     * as a tap on a view of a scrolling screen brings it into view. A list that does not hold the
     * words goes back to where it stood.
     */
    private fun reach(device: Device, screen: Screen, text: String): Pair<Screen, Screen.Target>? {
        screen.find(text)?.let { return screen to it }
        val list = screen.lazyList() ?: return null
        val range = list.config[SemanticsProperties.VerticalScrollAxisRange]
        val from = range.value()
        while (range.value() < range.maxValue()) {
            val before = range.value()
            list.config[SemanticsActions.ScrollBy].action?.invoke(0f, list.size.height.toFloat())
            device.settle()
            val now = Screen(device.top ?: return null)
            now.find(text)?.let { return now to it }
            if (range.value() <= before) break
        }
        list.config[SemanticsActions.ScrollBy].action?.invoke(0f, from - range.value())
        device.settle()
        return null
    }

    /** A push message as the push service hands it to the app's messaging service: `key=value` pairs, `;` between them. */
    private fun push(rest: String) {
        val app = RuntimeEnvironment.getApplication()
        val data = rest.split(';').filter { '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        val receiver = app.packageManager.queryIntentServices(Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo
        val service = Robolectric.buildService(Class.forName(receiver.name).asSubclass(HmsMessageService::class.java)).create().get()
        service.onMessageReceived(RemoteMessage(data))
    }

    /**
     * The web page of the app's web view calls what the app handed its script, `page OBJECT.METHOD TEXT`
     * (as `page androidBridge.receiveMessage {...}`): the host's web view shows no page and runs no script.
     * What the app then runs in the page is printed as `page: SCRIPT`.
     */
    private fun page(device: Device, rest: String) {
        val web = device.top?.window?.decorView?.let(::webView) ?: return println("no web page is on the screen")
        val (name, method) = rest.substringBefore(' ').split('.', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val bridge = shadowOf(web).getJavascriptInterface(name) ?: return println("the page's script has no '$name'")
        val call = bridge.javaClass.methods.firstOrNull { it.name == method && it.isAnnotationPresent(JavascriptInterface::class.java) }
            ?: return println("'$name' has no '$method' for the page's script")
        val before = shadowOf(web).lastEvaluatedJavascript
        call.apply { isAccessible = true }.invoke(bridge, rest.substringAfter(' ', ""))
        device.settle()
        shadowOf(web).lastEvaluatedJavascript?.takeIf { it !== before }?.let { println("page: $it") }
    }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** The notifications as the shade lists them: a group's summary stands for its children, and is left out while one is posted. */
    private fun posted() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.let { all ->
        all.filter { n -> n.flags and Notification.FLAG_GROUP_SUMMARY == 0 || all.none { it !== n && it.group == n.group } }
    }

    private fun notifications() = posted().forEach { n ->
        println("notification: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}")
    }

    /** The user taps the notification whose title or text contains [text]. */
    private fun notification(device: Device, text: String) {
        val tapped = posted().lastOrNull { n ->
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { n.extras.getCharSequence(it)?.contains(text) == true }
        } ?: return println("no notification reads '$text'")
        device.open(shadowOf(tapped.contentIntent).savedIntent)
    }

    private var connected: NetworkInfo? = null

    /** The device's network goes (the server is out of reach, the device knows no network) or comes back. */
    private fun network(server: StandInServer, on: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        if (on) {
            server.restart()
            connectivity.setActiveNetworkInfo(connected)
        } else {
            connected = connected ?: manager.activeNetworkInfo
            server.stop()
            connectivity.setActiveNetworkInfo(null)
        }
    }

    private fun show(device: Device, word: String) {
        val top = device.top ?: return println("screen: the launcher (the app has no screen open)")
        val screen = Screen(top)
        print(screen.describe())
        HostFingerprint.held(top)
        HostFingerprint.prompt()?.let { println("biometric prompt: $it") }
        val file = File(out, "%02d-%s.png".format(shots++, word.lowercase().filter(Char::isLetterOrDigit)))
        screen.picture(file)
        println("picture: ${file.path}")
        println()
    }
}
