package com.ralvivel.customer.auth.checkpin

import android.hardware.biometrics.BiometricManager
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.HostFingerprint
import com.ralvivel.host.Screen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer

/** Unlock with the fingerprint: the first one seals the PIN typed after it, the next opens the home with it; an unknown finger leaves the PIN page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp", shadows = [HostFingerprint::class])
class FingerprintUnlockTest {
    private val screens = DhScreens()
    private val device = Device(screens.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }

    init {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Shadow.extract<ShadowBiometricManager>(screens.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @After
    fun close() = screens.close()

    private fun finger(enrolled: Boolean) {
        assertNull(HostFingerprint.touch(enrolled))
        device.settle()
    }

    @Test
    fun theFingerprintKeepsThePinTypedAfterItAndThenUnlocksWithIt() {
        screens.login("333 987 6543", "24680")
        device.open(device.launcherIntent())
        finger(true)
        "24680".forEach { digit -> Screen(device.top!!).run { tap(find("$digit")!!) }; device.settle() }
        assertEquals(RootActivity::class.java, device.top!!.javaClass)

        device.reopen()
        finger(false)
        assertEquals(CheckPinActivity::class.java, device.top!!.javaClass)
        finger(true)
        assertEquals(RootActivity::class.java, device.top!!.javaClass)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
